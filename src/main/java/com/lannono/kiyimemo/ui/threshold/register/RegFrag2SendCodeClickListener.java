/*
 * Click listener that asks the wrapped RegFrag2_ to request a verification code for its phone
 * number.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.view.View;

class RegFrag2SendCodeClickListener implements View.OnClickListener {

    final RegFrag2_ fragment;

    RegFrag2SendCodeClickListener(RegFrag2_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestVerifyCode();
    }
}

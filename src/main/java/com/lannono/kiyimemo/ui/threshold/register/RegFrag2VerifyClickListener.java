/*
 * Click listener that makes the wrapped RegFrag2_ submit the verification code currently typed in
 * its input field.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.view.View;

class RegFrag2VerifyClickListener implements View.OnClickListener {

    final RegFrag2_ fragment;

    RegFrag2VerifyClickListener(RegFrag2_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.verifyCode();
    }
}

/*
 * Click listener that RegisterActivity_ binds to the find-password view; it forwards each click to
 * onFindPasswordClick of the wrapped activity.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.view.View;

class RegisterActivityFindPasswordClickListener implements View.OnClickListener {
    final RegisterActivity_ activity;

    RegisterActivityFindPasswordClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFindPasswordClick();
    }
}

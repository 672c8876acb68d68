/*
 * Click handler that forwards each click to the activity's forgot-password step and ignores the
 * clicked view.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

class LoginForgotClickListener implements View.OnClickListener {
    final LoginActivity_ activity;
    LoginForgotClickListener(LoginActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onForgotPasswordClick();
    }
}

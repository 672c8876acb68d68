/*
 * Click handler that forwards each click to the activity's registration step and ignores the
 * clicked view.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener{
    final LoginActivity_ activity;
    LoginRegisterClickListener(LoginActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRegisterClick();
    }
}

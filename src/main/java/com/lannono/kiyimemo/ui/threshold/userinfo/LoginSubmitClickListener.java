/*
 * Click handler that forwards each click to the activity's login submission and ignores the
 * clicked view.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener{
    final LoginActivity_ activity;
    LoginSubmitClickListener(LoginActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLoginClick();
    }
}

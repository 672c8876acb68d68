package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

/**
 * Built only through the factory method. A click cancels the login and passes the clicked view
 * along.
 */
final class LoginClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    private LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createLoginClickListener(LoginActivity activity) {
        return new LoginClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCancelClick(view);
    }
}

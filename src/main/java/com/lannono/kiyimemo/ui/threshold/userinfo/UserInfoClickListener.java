package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

/**
 * Built only through the factory method. A click goes back and passes the clicked view.
 */
final class UserInfoClickListener implements View.OnClickListener {

    private final UserInfoActivity activity;

    private UserInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createUserInfoClickListener(UserInfoActivity activity){
        return new UserInfoClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

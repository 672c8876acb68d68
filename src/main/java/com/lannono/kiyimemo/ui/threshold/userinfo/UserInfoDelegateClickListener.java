package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

/**
 * Built only through the factory method. A click opens data migration and passes the clicked
 * view along.
 */
final class UserInfoDelegateClickListener implements View.OnClickListener {

    private final UserInfoActivity activity;

    private UserInfoDelegateClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createUserInfoDelegateClickListener(UserInfoActivity activity){
        return new UserInfoDelegateClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onExchangeDataClick(view);
    }
}

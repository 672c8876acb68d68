/*
 * Click handler that logs out through the activity on each click and ignores the clicked view.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

class UserInfoLogoutClickListener implements View.OnClickListener{
    final UserInfoActivity_ activity;
    UserInfoLogoutClickListener(UserInfoActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logout();
    }
}

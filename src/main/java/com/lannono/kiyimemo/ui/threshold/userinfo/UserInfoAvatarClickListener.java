/*
 * Keeps the UserInfoActivity_ given at construction and starts its avatar picking on each click.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

/**
 * Click handler that forwards to the activity's pickAvatar and ignores the view.
 */
class UserInfoAvatarClickListener implements View.OnClickListener{
    final UserInfoActivity_ activity;
    UserInfoAvatarClickListener(UserInfoActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickAvatar();
    }
}

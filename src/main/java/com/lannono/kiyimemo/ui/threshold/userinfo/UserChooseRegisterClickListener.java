/*
 * Keeps the UserChooseActivity_ given at construction and triggers its register handler on each
 * click.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

/**
 * Click handler that forwards to the activity's onRegisterClick and ignores the clicked view.
 */
class UserChooseRegisterClickListener implements View.OnClickListener{
    final UserChooseActivity_ activity;
    UserChooseRegisterClickListener(UserChooseActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRegisterClick();
    }
}

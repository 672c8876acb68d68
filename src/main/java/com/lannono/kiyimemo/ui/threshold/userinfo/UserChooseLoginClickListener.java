/*
 * Keeps the UserChooseActivity_ given at construction and triggers its login handler on each
 * click.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

/**
 * Click handler that forwards to the activity's onLoginClick and ignores the view.
 */
class UserChooseLoginClickListener implements View.OnClickListener{
    final UserChooseActivity_ activity;
    UserChooseLoginClickListener(UserChooseActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLoginClick();
    }
}

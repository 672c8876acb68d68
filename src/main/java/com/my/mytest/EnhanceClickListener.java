package com.my.mytest;

import android.view.View;

/**
 * Turns the crop preview one quarter turn clockwise.
 */
class EnhanceClickListener implements View.OnClickListener {
    final HandlePicActivity activity;
    EnhanceClickListener(HandlePicActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.rotate(true);
    }
}

/*
 * Holds its activity and hands every click to rotate with true; it keeps no state of its own.
 */
package com.my.mytest;

import android.view.View;

/**
 * Turns the crop preview one quarter turn clockwise.
 */
class RotateClickListener implements View.OnClickListener {
    final HandlePicActivity activity;
    RotateClickListener(HandlePicActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.rotate(true);
    }
}

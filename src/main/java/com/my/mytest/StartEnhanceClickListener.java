/*
 * Starts the crop and optional enhancement run; startProcessing ignores taps while a run is
 * already in progress.
 */
package com.my.mytest;

import android.view.View;

class StartEnhanceClickListener implements View.OnClickListener {
    final HandlePicActivity activity;
    StartEnhanceClickListener(HandlePicActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startProcessing();
    }
}

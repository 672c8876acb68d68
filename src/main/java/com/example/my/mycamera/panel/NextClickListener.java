/*
 * Click handler attached in CameraActivity.initViews; it forwards to fun_onNext, which waits for
 * pending writes and then returns the shot paths.
 */
package com.example.my.mycamera.panel;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    private final CameraActivity activity;

    private NextClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CameraActivity activity) {
        return new NextClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.fun_onNext(v);
    }
}

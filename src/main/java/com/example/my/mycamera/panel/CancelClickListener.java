/*
 * Click handler attached in CameraActivity.initViews; it forwards to fun_onCancel, which waits for
 * pending writes, deletes the shots and finishes with a cancelled result.
 */
package com.example.my.mycamera.panel;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private final CameraActivity activity;

    private CancelClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CameraActivity activity) {
        return new CancelClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.fun_onCancel(v);
    }
}

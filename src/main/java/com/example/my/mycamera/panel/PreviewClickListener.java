/*
 * Click handler attached to the thumbnail in CameraActivity.initViews; it forwards to
 * fun_onIvPreviewClick, which opens SelectPicActivity to review the shots.
 */
package com.example.my.mycamera.panel;

import android.view.View;

final class PreviewClickListener implements View.OnClickListener {
    private final CameraActivity activity;

    private PreviewClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CameraActivity activity) {
        return new PreviewClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.fun_onIvPreviewClick(v);
    }
}

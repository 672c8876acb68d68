/*
 * Calls onCropClicked on the PicBrowserActivity_ fixed at construction; the clicked view is
 * ignored, so one instance can serve several views.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the activity's onCropClicked(); holds the activity reference.
 */
class PicBrowserCropClickListener implements View.OnClickListener {

    PicBrowserCropClickListener(PicBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onCropClicked();
    }

    final PicBrowserActivity_ activity_;

}

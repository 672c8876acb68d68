/*
 * Calls onRotateClicked on the PicBrowserActivity_ fixed at construction; the clicked view is
 * ignored, so one instance can serve several views.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the activity's onRotateClicked(); holds the activity reference.
 */
class PicBrowserRotateClickListener implements View.OnClickListener {

    PicBrowserRotateClickListener(PicBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onRotateClicked();
    }

    final PicBrowserActivity_ activity_;

}

/*
 * Calls onNoteInfoClicked on the PicBrowserActivity_ fixed at construction; the clicked view is
 * ignored, so one instance can serve several views.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the activity's onNoteInfoClicked(); holds the activity reference.
 */
class PicBrowserNoteInfoClickListener implements View.OnClickListener {

    PicBrowserNoteInfoClickListener(PicBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onNoteInfoClicked();
    }

    final PicBrowserActivity_ activity_;

}

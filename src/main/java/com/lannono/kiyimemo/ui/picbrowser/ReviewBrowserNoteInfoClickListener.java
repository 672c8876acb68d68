/*
 * Calls onNoteInfoClicked on the ReviewBrowserActivity_ fixed at construction; the clicked view is
 * ignored, so one instance can serve several views.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the review activity's onNoteInfoClicked(); holds the activity reference.
 */
class ReviewBrowserNoteInfoClickListener implements View.OnClickListener {

    ReviewBrowserNoteInfoClickListener(ReviewBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onNoteInfoClicked();
    }

    final ReviewBrowserActivity_ activity_;

}

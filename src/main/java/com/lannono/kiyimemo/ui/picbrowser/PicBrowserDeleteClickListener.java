package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the activity's onNoteInfoClicked(); holds the activity reference.
 */
class PicBrowserDeleteClickListener implements View.OnClickListener {

    PicBrowserDeleteClickListener(PicBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onNoteInfoClicked();
    }

    final PicBrowserActivity_ activity_;

}

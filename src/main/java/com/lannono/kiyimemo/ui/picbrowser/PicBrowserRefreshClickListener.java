package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the activity's onEditClicked(); holds the activity reference.
 */
class PicBrowserRefreshClickListener implements View.OnClickListener {

    PicBrowserRefreshClickListener(PicBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onEditClicked();
    }

    final PicBrowserActivity_ activity_;

}

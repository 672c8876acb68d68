package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the activity's onInfoClicked(); holds the activity reference.
 */
class PicBrowserShareClickListener implements View.OnClickListener {

    PicBrowserShareClickListener(PicBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onInfoClicked();
    }

    final PicBrowserActivity_ activity_;

}

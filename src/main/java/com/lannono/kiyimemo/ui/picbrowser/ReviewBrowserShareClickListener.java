package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the review activity's onInfoClicked(); holds the activity reference.
 */
class ReviewBrowserShareClickListener implements View.OnClickListener {

    ReviewBrowserShareClickListener(ReviewBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onInfoClicked();
    }

    final ReviewBrowserActivity_ activity_;

}

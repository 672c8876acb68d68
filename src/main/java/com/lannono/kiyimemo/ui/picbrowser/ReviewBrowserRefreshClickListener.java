package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the review activity's onEditClicked(); holds the activity reference.
 */
class ReviewBrowserRefreshClickListener implements View.OnClickListener {

    ReviewBrowserRefreshClickListener(ReviewBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onEditClicked();
    }

    final ReviewBrowserActivity_ activity_;

}

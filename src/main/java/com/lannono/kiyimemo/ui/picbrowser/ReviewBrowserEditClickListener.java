package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

/**
 * Forwards every click to the review activity's edit(); holds the activity reference.
 */
class ReviewBrowserEditClickListener implements View.OnClickListener {

    ReviewBrowserEditClickListener(ReviewBrowserActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.edit();
    }

    final ReviewBrowserActivity_ activity_;

}

/*
 * Runnable that opens the add-in-review screen for the panel's unit by passing the panel's
 * activity and unit to IntentNavigator.openAddInReview.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import com.lannono.kiyimemo.mutil.IntentNavigator;

/**
 * Reads the panel's activity and unit when it runs, not when it is posted.
 */
class ReviewPanelAddInReviewTask implements Runnable {

    ReviewPanelAddInReviewTask(ReviewPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        IntentNavigator.openAddInReview(panel.activity, panel.unit);
    }

    final ReviewPanel panel;

}

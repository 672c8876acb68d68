package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import com.lannono.kiyimemo.mutil.IntentNavigator;

/**
 * Reads the panel's activity and unit when it runs, not when it is posted.
 */
class ReviewPanelDismissTask implements Runnable {

    ReviewPanelDismissTask(ReviewPanel holder) {
        holder_ = holder;
    }

    @Override
    public void run() {
        IntentNavigator.openAddInReview(holder_.activity, holder_.review);
    }

    final ReviewPanel holder_;

}

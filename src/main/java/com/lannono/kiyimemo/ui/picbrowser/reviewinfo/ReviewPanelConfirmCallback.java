package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import com.lannono.kiyimemo.db.ReviewScheduler;
import com.lannono.kiyimemo.mutil.ConfirmCallback;

class ReviewPanelConfirmCallback implements ConfirmCallback {

    ReviewPanelConfirmCallback(ReviewPanel holder) {
        holder_ = holder;
    }

    @Override
    public void onConfirm() {
        ReviewScheduler.markUnitInactive(holder_.review);
        holder_.sheet.c();
    }

    final ReviewPanel holder_;

}

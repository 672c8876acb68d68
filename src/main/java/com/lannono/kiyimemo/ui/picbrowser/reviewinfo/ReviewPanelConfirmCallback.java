/*
 * Runs when the remove-from-review dialog is confirmed: it marks the panel's currently bound unit
 * inactive through ReviewScheduler, then calls the sheet's c.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import com.lannono.kiyimemo.db.ReviewScheduler;
import com.lannono.kiyimemo.mutil.ConfirmCallback;

class ReviewPanelConfirmCallback implements ConfirmCallback {

    ReviewPanelConfirmCallback(ReviewPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onConfirm() {
        ReviewScheduler.markUnitInactive(panel.unit);
        panel.sheet.c();
    }

    final ReviewPanel panel;

}

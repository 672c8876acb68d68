/*
 * Forwards clicks on ButtonHolder's button, which is shown for units with no review logs, to
 * ReviewPanel.onSaveClick, which dismisses the sheet.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.view.View;

final class ReviewPanelSaveClickListener implements View.OnClickListener {
    private final ReviewPanel panel;

    public static View.OnClickListener create(ReviewPanel panel) {
        return new ReviewPanelSaveClickListener(panel);
    }

    private ReviewPanelSaveClickListener(ReviewPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.onSaveClick(view);
    }

}

/*
 * Forwards clicks on the detail panel's in-review text to ReviewPanel.onRemoveClick, which opens
 * the remove confirmation; instances come only from create.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.view.View;

final class ReviewPanelRemoveClickListener implements View.OnClickListener {
    private final ReviewPanel panel;

    public static View.OnClickListener create(ReviewPanel panel) {
        return new ReviewPanelRemoveClickListener(panel);
    }

    private ReviewPanelRemoveClickListener(ReviewPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.onRemoveClick(view);
    }

}

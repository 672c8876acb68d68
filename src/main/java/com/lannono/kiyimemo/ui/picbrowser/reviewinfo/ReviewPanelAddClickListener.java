/*
 * Forwards clicks on the add-in-review button to ReviewPanel.onAddClick; the private constructor
 * leaves create as the only way to build one.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.view.View;

final class ReviewPanelAddClickListener implements View.OnClickListener {
    private final ReviewPanel panel;

    public static View.OnClickListener create(ReviewPanel panel) {
        return new ReviewPanelAddClickListener(panel);
    }

    private ReviewPanelAddClickListener(ReviewPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.onAddClick(view);
    }

}

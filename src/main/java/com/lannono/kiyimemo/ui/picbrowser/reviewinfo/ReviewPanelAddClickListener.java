package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.view.View;

/**
 * Forwards clicks to ReviewPanel.onAddClick; only create() builds it, so the panel reference is
 * always set.
 */
final class ReviewPanelAddClickListener implements View.OnClickListener {
    private final ReviewPanel _me;

    public static View.OnClickListener create(ReviewPanel popover) {
        ReviewPanelAddClickListener onClickListener = new ReviewPanelAddClickListener(popover);
        return onClickListener;
    }

    private ReviewPanelAddClickListener(ReviewPanel popover) {
        _me = popover;
    }

    @Override
    public void onClick(View view) {
        _me.onAddClick(view);
    }

}

package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.view.View;

/**
 * Forwards clicks to ReviewPanel.onSaveClick; only create() builds it, so the panel reference is
 * always set.
 */
final class ReviewPanelSaveClickListener implements View.OnClickListener {
    private final ReviewPanel _me;

    public static View.OnClickListener create(ReviewPanel popover) {
        ReviewPanelSaveClickListener onClickListener = new ReviewPanelSaveClickListener(popover);
        return onClickListener;
    }

    private ReviewPanelSaveClickListener(ReviewPanel popover) {
        _me = popover;
    }

    @Override
    public void onClick(View view) {
        _me.onSaveClick(view);
    }

}

package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.view.View;

/**
 * Forwards clicks to ReviewPanel.onRemoveClick; only create() builds it, so the panel reference is
 * always set.
 */
final class ReviewPanelRemoveClickListener implements View.OnClickListener {
    private final ReviewPanel _me;

    public static View.OnClickListener create(ReviewPanel popover) {
        ReviewPanelRemoveClickListener onClickListener = new ReviewPanelRemoveClickListener(popover);
        return onClickListener;
    }

    private ReviewPanelRemoveClickListener(ReviewPanel popover) {
        _me = popover;
    }

    @Override
    public void onClick(View view) {
        _me.onRemoveClick(view);
    }

}

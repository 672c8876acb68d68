package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Forwards a click to AddInReviewActivity.handleRightTextClick; build it through create, since the
 * constructor is private.
 */
final class AddInReviewSecondClickListener implements View.OnClickListener {
    private final AddInReviewActivity activity;

    private AddInReviewSecondClickListener(AddInReviewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddInReviewActivity activity) {
        return new AddInReviewSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.handleRightTextClick(view);
    }
}

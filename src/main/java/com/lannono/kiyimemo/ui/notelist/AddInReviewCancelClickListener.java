/*
 * Binds one AddInReviewActivity at construction and hands each clicked view to it. create returns
 * the listener typed as a plain View.OnClickListener, so callers never see this class.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Forwards a click to AddInReviewActivity.onCancelClick; instances come only from create,
 * since the constructor is private.
 */
final class AddInReviewCancelClickListener implements View.OnClickListener {
    private final AddInReviewActivity activity;

    private AddInReviewCancelClickListener(AddInReviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener; none is cached or shared.
     */
    public static View.OnClickListener create(AddInReviewActivity activity) {
        return new AddInReviewCancelClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.onCancelClick(view);
    }
}

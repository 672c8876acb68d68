package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Delete path: forwards a click to MultiSeletActivity.onDeleteClick with the clicked view; build
 * it through create.
 */
final class MultiSelectSecondClickListener implements View.OnClickListener {
    private final MultiSeletActivity activity;

    private MultiSelectSecondClickListener(MultiSeletActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MultiSeletActivity activity) {
        return new MultiSelectSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.onDeleteClick(view);
    }
}

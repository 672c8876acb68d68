/*
 * Binds one MultiSeletActivity at construction and passes each clicked view on to it. create
 * returns the listener typed only as View.OnClickListener.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Delete path: forwards a click to MultiSeletActivity.onDeleteClick with the clicked view; build
 * it through create.
 */
final class MultiSelectDeleteClickListener implements View.OnClickListener {
    private final MultiSeletActivity activity;

    private MultiSelectDeleteClickListener(MultiSeletActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener; none is cached or shared.
     */
    public static View.OnClickListener create(MultiSeletActivity activity) {
        return new MultiSelectDeleteClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.onDeleteClick(view);
    }
}

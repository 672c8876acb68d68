/*
 * Binds one MultiSeletActivity at construction and passes each clicked view on to it. create
 * returns the listener typed only as View.OnClickListener.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Move path: forwards a click to MultiSeletActivity.onMoveClick with the clicked view; build it
 * through create.
 */
final class MultiSelectMoveClickListener implements View.OnClickListener {
    private final MultiSeletActivity activity;

    private MultiSelectMoveClickListener(MultiSeletActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener; none is cached or shared.
     */
    public static View.OnClickListener create(MultiSeletActivity activity) {
        return new MultiSelectMoveClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.onMoveClick(view);
    }
}

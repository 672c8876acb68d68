/*
 * Binds one MultiSeletActivity at construction and passes each clicked view on to it. create
 * returns the listener typed only as View.OnClickListener.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Cancel path: forwards a click to MultiSeletActivity.onCancelClick; instances come only from
 * create.
 */
final class MultiSelectCancelClickListener implements View.OnClickListener {
    private final MultiSeletActivity activity;

    private MultiSelectCancelClickListener(MultiSeletActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener; none is cached or shared.
     */
    public static View.OnClickListener create(MultiSeletActivity activity) {
        return new MultiSelectCancelClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.onCancelClick(view);
    }
}

/*
 * Forwards every click, with the clicked view, to DragSortActivity.onCancel. The constructor is
 * private, so instances come only from create.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

final class DragSortCancelClickListener implements View.OnClickListener {
    private final DragSortActivity activity;

    private DragSortCancelClickListener(DragSortActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DragSortActivity activity) {
        return new DragSortCancelClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.onCancel(view);
    }
}

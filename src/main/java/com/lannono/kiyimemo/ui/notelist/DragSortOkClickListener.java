/*
 * Forwards every click, with the clicked view, to DragSortActivity.onOk. The constructor is
 * private, so instances come only from create.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

final class DragSortOkClickListener implements View.OnClickListener {
    private final DragSortActivity activity;

    private DragSortOkClickListener(DragSortActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DragSortActivity activity) {
        return new DragSortOkClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.onOk(view);
    }
}

package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Cancel path: forwards a click to MultiSeletActivity.onCancelClick; instances come only from
 * create.
 */
final class MultiSelectFirstClickListener implements View.OnClickListener {
    private final MultiSeletActivity activity;

    private MultiSelectFirstClickListener(MultiSeletActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MultiSeletActivity activity) {
        return new MultiSelectFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.onCancelClick(view);
    }
}

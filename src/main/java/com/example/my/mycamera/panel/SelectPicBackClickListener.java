/*
 * Click listener that forwards each click to SelectPicActivity.fun_back, passing the clicked view
 * along unchanged.
 */
package com.example.my.mycamera.panel;

import android.view.View;

final class SelectPicBackClickListener implements View.OnClickListener {
    private final SelectPicActivity activity;

    private SelectPicBackClickListener(SelectPicActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(SelectPicActivity activity) {
        return new SelectPicBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.fun_back(view);
    }
}

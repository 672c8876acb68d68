/*
 * Click listener for the about screen's title bar back button; each click calls
 * AboutActivity.onBackClicked, which finishes the activity.
 */
package com.lannono.kiyimemo.ui.threshold.other;

import android.view.View;

final class FinishClickListener
    implements View.OnClickListener
{

    private final AboutActivity activity;

    private FinishClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AboutActivity activity) {
        return new FinishClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClicked(view);
    }

}

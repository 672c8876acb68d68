/*
 * Adapts a StatisticActivity to View.OnClickListener so that a title bar button can close the
 * statistics screen. Instances are made only through create, because the constructor is private.
 */
package com.lannono.kiyimemo.ui.statistic;

import android.view.View;

/**
 * Forwards clicks to StatisticActivity.onBackClick, which finishes the activity.
 */
final class FinishClickListener
        implements View.OnClickListener {
    private final StatisticActivity activity;

    private FinishClickListener(StatisticActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StatisticActivity activity) {
        return new FinishClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}

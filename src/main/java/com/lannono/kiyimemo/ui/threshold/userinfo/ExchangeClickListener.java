/*
 * Click listener for the title bar's left button on the data-migration screen; each click is
 * passed, with the clicked view, to the activity's onBackClick. The private constructor makes the
 * static factory the only way to create one.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

final class ExchangeClickListener implements View.OnClickListener{

    private final ExchangeDataActivity activity;

    private ExchangeClickListener(ExchangeDataActivity activity){
        this.activity = activity;
    }

    public static View.OnClickListener createExchangeClickListener(ExchangeDataActivity activity){
        return new ExchangeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}

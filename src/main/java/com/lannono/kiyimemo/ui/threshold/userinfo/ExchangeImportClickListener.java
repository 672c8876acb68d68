package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

/**
 * Click handler that forwards to the activity's onImportClick and ignores the view.
 */
class ExchangeImportClickListener implements View.OnClickListener{
    final ExchangeDataActivity_ activity;
    ExchangeImportClickListener(ExchangeDataActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onImportClick();
    }
}

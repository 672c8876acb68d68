package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.view.View;

/**
 * Click handler that forwards to the activity's onSyncClick and ignores the view.
 */
class ExchangeExportClickListener implements View.OnClickListener{
    final ExchangeDataActivity_ activity;
    ExchangeExportClickListener(ExchangeDataActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSyncClick();
    }
}

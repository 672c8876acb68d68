/*
 * Confirmation callback that starts the activity's cloud data download once the user confirms, and
 * keeps no other state.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import com.lannono.kiyimemo.mutil.ConfirmCallback;

class ExchangeDataRefresher implements ConfirmCallback{
    final ExchangeDataActivity activity;
    ExchangeDataRefresher(ExchangeDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.downloadData();
    }
}

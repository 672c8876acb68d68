/*
 * Forwards every click on its view to TodayFrag_.onStartClicked, whichever view was clicked.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.view.View;

class TodayClickListener implements View.OnClickListener {
    final TodayFrag_ todayFrag;

    TodayClickListener(TodayFrag_ todayFrag) {
        this.todayFrag = todayFrag;
    }

    @Override
    public void onClick(View view) {
        this.todayFrag.onStartClicked();
    }
}

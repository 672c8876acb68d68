/*
 * Forwards list item clicks to TodayFrag_.onItemClicked with only the clicked position; the
 * adapter view, row view and row id are dropped.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.view.View;
import android.widget.AdapterView;

class TodayItemClickListener implements AdapterView.OnItemClickListener {
    final TodayFrag_ todayFrag;

    TodayItemClickListener(TodayFrag_ todayFrag) {
        this.todayFrag = todayFrag;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.todayFrag.onItemClicked(i);
    }
}

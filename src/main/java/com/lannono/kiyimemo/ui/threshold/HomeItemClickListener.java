/*
 * Forwards list item clicks to HomeFrag_.onItemClick with only the clicked position; the adapter
 * view, row view and row id are dropped.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFrag_ homeFrag;

    HomeItemClickListener(HomeFrag_ homeFrag) {
        this.homeFrag = homeFrag;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.homeFrag.onItemClick(i);
    }
}

/*
 * Hides SearchFrag's result list on any key event reaching the watched view, then returns false so
 * the event is not consumed and the view still handles the key.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final SearchFrag searchFrag;

    SearchKeyListener(SearchFrag searchFrag) {
        this.searchFrag = searchFrag;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (searchFrag.resultListView.getVisibility() == View.VISIBLE) {
            searchFrag.resultListView.setVisibility(View.GONE);
        }
        return false;
    }
}

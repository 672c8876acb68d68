/*
 * Forwards every click on its view to HomeFrag_.onImportClick, whichever view was clicked.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.view.View;

class HomeFragClickListener implements View.OnClickListener {
    final HomeFrag_ homeFrag;

    HomeFragClickListener(HomeFrag_ homeFrag) {
        this.homeFrag = homeFrag;
    }

    @Override
    public void onClick(View v) {
        homeFrag.onImportClick();
    }
}

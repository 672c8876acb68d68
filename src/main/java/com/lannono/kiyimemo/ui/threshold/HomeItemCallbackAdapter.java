/*
 * Adapts ItemCallback to HomeFrag, passing each selected object and its int argument unchanged to
 * HomeFrag.onItemClick.
 */
package com.lannono.kiyimemo.ui.threshold;

import com.lannono.kiyimemo.mutil.ItemCallback;

class HomeItemCallbackAdapter implements ItemCallback {
    final HomeFrag homeFrag;

    HomeItemCallbackAdapter(HomeFrag homeFrag) {
        this.homeFrag = homeFrag;
    }

    @Override
    public void onItemSelected(Object object, int i) {
        homeFrag.onItemClick(object, i);
    }
}

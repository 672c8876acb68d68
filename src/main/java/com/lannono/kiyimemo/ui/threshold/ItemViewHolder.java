/*
 * Caches a search row's TextView so SearchListAdapter can rebind recycled row views.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.widget.TextView;

class ItemViewHolder {
    TextView itemText;
    final SearchListAdapter owner;

    ItemViewHolder(SearchListAdapter searchListAdapter) {
        this.owner = searchListAdapter;
    }
}

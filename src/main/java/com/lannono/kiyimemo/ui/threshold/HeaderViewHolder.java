/*
 * Caches a sticky header's TextView so SearchListAdapter can rebind recycled header views.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.widget.TextView;

class HeaderViewHolder {
    TextView headerText;
    final SearchListAdapter owner;

    HeaderViewHolder(SearchListAdapter searchListAdapter) {
        this.owner = searchListAdapter;
    }
}

/*
 * Click listener that keeps the adapter, holder and row position captured at bind time and hands
 * each click to ActionAdapter.onItemMenuClick, which anchors the popup menu on that holder's
 * expand toggle.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    private final ActionAdapter adapter;
    private final EntryItemHolder holder;
    private final int position;

    private ItemClickListener(ActionAdapter adapter, EntryItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(ActionAdapter adapterIn, EntryItemHolder holderIn, int positionIn) {
        return new ItemClickListener(adapterIn, holderIn, positionIn);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemMenuClick(holder, position, v);
    }
}

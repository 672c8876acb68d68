/*
 * Captures a row position when the row is bound. On click, it asks the adapter to show the item
 * menu for that position, with the clicked view as the anchor.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

final class NoteListPositionClickListener implements View.OnClickListener {
    private final NoteListAdapter adapter;
    private final int position;

    private NoteListPositionClickListener(NoteListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(NoteListAdapter adapter, int position) {
        return new NoteListPositionClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) 
    {
        adapter.showPopupMenu(position, view);
    }
}

/*
 * Keeps the note a row showed when it was bound. On click, it passes that note and the clicked
 * view to the adapter's onNoteTapped. Instances come only from create.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

import com.lannono.kiyimemo.db.entity.Unit;

final class NoteListItemClickListener implements View.OnClickListener {
    private final NoteListAdapter adapter;
    private final Unit note;

    private NoteListItemClickListener(NoteListAdapter adapter, Unit note) {
        this.adapter = adapter;
        this.note = note;
    }

    public static View.OnClickListener create(NoteListAdapter adapter, Unit note) {
        return new NoteListItemClickListener(adapter, note);
    }

    @Override
    public void onClick(View view) 
    {
        adapter.onNoteTapped(note, view);
    }
}

package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Forwards a click to NoteListActivity3.showMenuBelow with the clicked view; build it
 * through create.
 */
final class NoteListActionClickListener implements View.OnClickListener {
    private final NoteListActivity3 activity;

    private NoteListActionClickListener(NoteListActivity3 activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoteListActivity3 activity) {
        return new NoteListActionClickListener(activity);
    }

    @Override
    public void onClick(View view) 
    {
        activity.showMenuBelow(view);
    }
}

/*
 * Holds the NoteListActivity3_ it was built with and calls that activity's onEditClick on every
 * click; the clicked view is not passed on.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Same action as the add text: a tap calls onEditClick.
 */
class AddIconClickListener implements View.OnClickListener {
    final NoteListActivity3_ activity;

    AddIconClickListener(NoteListActivity3_ bindingActivity) {
        activity = bindingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onEditClick();
    }
}

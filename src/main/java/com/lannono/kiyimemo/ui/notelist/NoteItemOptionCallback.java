/*
 * Maps the option picked in a note's menu to an action on the note at the captured position. Item
 * 0 asks for confirmation before deleting, item 1 renames the note, and any other item does
 * nothing.
 */
package com.lannono.kiyimemo.ui.notelist;

import com.lannono.kiyimemo.mutil.ItemCallback;

class NoteItemOptionCallback implements ItemCallback {
    final NoteListActivity3 activity;
    final int position;

    NoteItemOptionCallback(NoteListActivity3 bindingActivity, int position) {
        activity = bindingActivity;
        this.position = position;
    }

    @Override
    public void onItemSelected(Object o, int item) {
        if (item == 0) {
            activity.confirmDelete(position);
        } else if (item == 1) {
            activity.renameNote(position);
        }
    }
}

/*
 * Once deletion is confirmed, deletes the note at the captured position from the database, then
 * removes it from the activity's list, then refreshes the list. The database step reads the note
 * first because removing it shifts later notes down.
 */
package com.lannono.kiyimemo.ui.notelist;

import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.mutil.ConfirmCallback;

class NoteDeleteCallback implements ConfirmCallback {
    final NoteListActivity3 activity;
    final int position;

    NoteDeleteCallback( NoteListActivity3 bindingActivity, int position) {
        activity = bindingActivity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        ReviewDbHelper.deleteUnit(activity.notes.get(position));
        activity.notes.remove(position);
        activity.refreshList(false);
    }
}

/*
 * Passes a long press on a list row to the activity's onItemLongClick with only the row position.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;
import android.widget.AdapterView;

class ListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final NoteListActivity3_ activity;

    ListItemLongClickListener(NoteListActivity3_ bindingActivity) {
        activity = bindingActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> listView, View itemView, final int position, long itemId) {
        activity.onItemLongClick(position);
        // Returning true tells the list that the long press was consumed.
        return true;
    }
}

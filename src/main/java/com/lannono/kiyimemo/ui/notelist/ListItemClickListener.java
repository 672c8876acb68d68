/*
 * Passes a list row tap to the activity's onItemClick with only the row position. The clicked view
 * and the row id are dropped.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final NoteListActivity3_ activity;

    ListItemClickListener(NoteListActivity3_ bindingActivity) {
        activity = bindingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View itemView, final int position, long itemId) {
        activity.onItemClick(position);
    }
}

/*
 * Turns the multi-select activity's items list, whose entries are SelectableNote objects, into
 * rows that show each note with its check state. The count and the item lookups read
 * activity.items directly rather than a copy, so they reflect that list as it is at the time of
 * each call.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannono.kiyimemo.ui.notelist.mutil.SelectableNoteHolder;

public class MultiSelectAdapter extends BaseAdapter {
    final MultiSeletActivity activity;

    Context context;

    public MultiSelectAdapter(MultiSeletActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever the items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every item must be a SelectableNote or the cast fails. A new holder is built on every
        // call, and convertView is never reused.
        SelectableNote selectableNote = (SelectableNote) getItem(position);

        SelectableNoteHolder holder = new SelectableNoteHolder(context);
        holder.bindSelectable(selectableNote.note, position, selectableNote.checked, selectableNote);
        return holder.getRootView();
    }
}

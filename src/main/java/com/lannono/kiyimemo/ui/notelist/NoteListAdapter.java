/*
 * Turns a list of notes into DynamicListView rows and uses each note's creation time as a stable
 * row id. Rows reuse their GroupItemHolder through the view tag. Each bind attaches fresh
 * listeners: the icon opens the note's picture dialog and the expand toggle opens the item menu,
 * both by calling back into the activity.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.notelist.mutil.GroupItemHolder;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.List;

public class NoteListAdapter extends ArrayAdapter<Unit> {
    final NoteListActivity3 activity;
    public NoteListAdapter(NoteListActivity3 activity, @Nullable List list) {
        super(list);
        this.activity = activity;
    }

    /**
     * hasStableIds returns true and ids come from getCreateTime, so each note needs a distinct
     * creation time to keep its row id unique.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).getCreateTime();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindItemView(activity, convertView, position);
    }

    private View bindItemView(Context context, View convertView, int position) {
        Unit unit = getItem(position);
        GroupItemHolder holder;
        // A new holder is stored as the view's tag so that a recycled view can hand it back in the
        // else branch.
        if (convertView == null) {
            holder = new GroupItemHolder(context);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (GroupItemHolder) convertView.getTag();
        }
        holder.bindRow(unit,position);
        // The listeners are replaced on every bind because a recycled view may still hold
        // listeners for the note or position it showed before.
        holder.iconView.setOnClickListener(NoteListItemClickListener.create(this, unit));
        holder.expandToggle.setOnClickListener(NoteListPositionClickListener.create(this, position));
        return convertView;
    }

    void showPopupMenu(int position, View anchorView) {
        activity.onItemMenuClick(anchorView, position);
    }

    void onNoteTapped(Unit unit, View view){
        activity.showPicDialog(unit);
    }
}

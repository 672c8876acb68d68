/*
 * Supplies row views for the drag-sort list from the activity's notes list. The same list is
 * handed to the library base class, so the base class and this adapter read the same data.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.content.Context;
import android.view.View;

import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.notelist.mutil.ItemViewHolder;

public class DragSortListAdapter extends com.yydcdut.sdlv.f<Unit> {

    final DragSortActivity activity;

    public DragSortListAdapter(DragSortActivity activity) {
        super(activity, activity.notes);
        this.activity = activity;
    }

    /**
     * Builds a new ItemViewHolder when there is no view to reuse. Otherwise it takes the holder
     * from the recycled view's tag. Either way, it then binds the note at this position in
     * activity.notes.
     */
    @Override
    public View a(Context context, View convertView, int position, int flag) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder(context, false, true,false);
            convertView = holder.rootView;
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.bindGroup(activity.notes.get(position), position);
        return convertView;
    }
}

/*
 * Adapter behind the drag-reorder list of MyPicSheetDialog. Each row is an ItemViewHolder with
 * every optional part hidden, bound from the dialog's notes. Ids come from each picture's creation
 * time and are declared stable, so a row keeps its identity while its position changes.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.db.entity.Picture;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.List;

//---------------------------------------------------------------
//拖拽排序用的适配器
//---------------------------------------------------------------
public class ReorderAdapter extends ArrayAdapter<Picture> {
    final MyPicSheetDialog dialog;

    public ReorderAdapter(MyPicSheetDialog dialog, @Nullable List<Picture> items) {
        super(items);
        this.dialog = dialog;
    }

    private View bindView(Context context, View convertView, int position) {
        ItemViewHolder vh ;

        if (convertView == null) {
            vh = new ItemViewHolder(context, false, false, false);
            convertView = vh.rootView;
        } else {
            vh = (ItemViewHolder) convertView.getTag();
        }

        // Rows read dialog.notes while getItemId reads this adapter's items, so both lists must
        // match position for position.
        vh.bindNote(dialog.notes.get(position), position);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Pictures with the same creation time would share one id.
        return getItem(position).getCreateTime();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(dialog.getActivity(),convertView, position);
    }
}

/*
 * Backs a list of Picture rows for MyPicPopupDialog. getView inflates a new EntryItemHolder or
 * takes one back from a recycled view's tag, and binds it from the dialog's notes list. It then
 * routes taps on the row's expand toggle through ItemClickListener to onItemMenuClick.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.db.entity.Picture;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.List;

/**
 * Rows for MyPicPopupDialog. Each row's expand toggle opens the dialog's shared popup.
 */
public class ActionAdapter extends ArrayAdapter<Picture> {
    final MyPicPopupDialog dialog;

    public ActionAdapter(MyPicPopupDialog dialog, @Nullable List<Picture> items) {
        super(items);
        this.dialog = dialog;
    }

    private View bindView(Context context, View convertView, int position) {
        EntryItemHolder vh;
        if (convertView == null) {
            vh = new EntryItemHolder(context);
            convertView = vh.getRootView();
            convertView.setTag(vh);
        } else {
            vh = (EntryItemHolder) convertView.getTag();
        }
        // getItemId reads this adapter's own items, but the row is read from dialog.notes, so both
        // lists must hold the same Picture at every position.
        vh.bindRow(dialog.notes.get(position), position);

        // A fresh listener is set on every bind, so a recycled view reports the position it now
        // shows, not the one it was created for.
        vh.expandToggle.setOnClickListener(ItemClickListener.create(this, vh, position));
        return convertView;
    }

    void onItemMenuClick(EntryItemHolder vh, int position, View view){
        dialog.showPopupMenu(vh.expandToggle,    position);
    }


    @Override
    public long getItemId(int position) {
        // The creation time is the stable id, so two pictures with the same creation time get the
        // same id.
        return getItem(position).getCreateTime();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(dialog.getActivity(), convertView, position);
    }


}

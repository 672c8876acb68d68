/*
 * Supplies Picture rows to the SlideAndDragListView in MyPicDialog, reading both its starting list
 * and each bound row from the dialog's notes.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.Context;
import android.view.View;

import com.lannono.kiyimemo.db.entity.Picture;

// 滑动式菜单自定义适配器
public class DialogNoteAdapter extends com.yydcdut.sdlv.f<Picture> {

    final MyPicDialog dialog;
    public DialogNoteAdapter(MyPicDialog dialog) {
        // dialog.notes must already be loaded here; MyPicDialog.onLayoutInflated fills it before
        // building this adapter.
        super(dialog.getActivity(), dialog.notes);
        this.dialog = dialog;
    }

    @Override
    public View a(Context context, View convertView, int position, int buttonPosition) {

        ItemViewHolder vh ;
        if (convertView == null) {
            // Expand toggle, rating and checkbox are all hidden; the holder tags its own root
            // view, which is how a recycled view gives it back.
            vh = new ItemViewHolder(context, false, false, false);
            convertView = vh.rootView;
        } else {
            vh = (ItemViewHolder) convertView.getTag();
        }
        vh.bindNote(dialog.notes.get(position), position);
        return convertView;
    }
}

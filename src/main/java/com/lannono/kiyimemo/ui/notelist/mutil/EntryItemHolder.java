/*
 * Row holder for Picture entries that keeps the shared NoteItemHolder layout but hides count,
 * rating, date, review time and checkbox, leaving name, image and a one-based index.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.Context;
import android.view.View;

import com.lannono.kiyimemo.db.entity.Picture;

public class EntryItemHolder extends NoteItemHolder<Picture> {

    public EntryItemHolder(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        setVisible(false, countView);
        // Rating and review time are hidden through their parent views, so their whole containers
        // collapse.
        setVisible(false, (View) ratingBar.getParent());
        setVisible(false, dateView);
        setVisible(false, (View) reviewTimeView.getParent());
        setVisible(false, this.checkBox);
    }

    public void bindRow(Picture note, int position) {
        bindNote(note, position);
        setIndexText(indexView, position);
    }


}

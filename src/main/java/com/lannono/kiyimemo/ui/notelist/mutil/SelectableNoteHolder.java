package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.Context;

import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.notelist.SelectableItem;

/**
 * Row holder for a selectable unit: the expand toggle is hidden and the checkbox is kept.
 */
public class SelectableNoteHolder extends NoteItemHolder<Unit> {
    public SelectableNoteHolder(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        setVisible(false, expandToggle);
    }

    public void bindSelectable(Unit group, int position, boolean checked, SelectableItem item) {
        bindGroup(group, position);
        setIndexText(indexView, position);
        setCountText(countView, group.getPictures().size());
        setRating(ratingBar, group);
        setReviewTime(reviewTimeView, group.getNextRecTime());
        // The listener is replaced on every bind before the box is set, so a recycled row reports
        // toggles to its current item only.
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, item));
        checkBox.setChecked(checked);
    }
}

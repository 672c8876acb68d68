/*
 * Row holder for Unit groups that keeps the full NoteItemHolder layout except the checkbox and
 * fills in name, image, index, picture count, rating and next review time.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.Context;
import android.view.View;

import com.lannono.kiyimemo.db.entity.Unit;

public class GroupItemHolder extends NoteItemHolder<Unit>{
    public GroupItemHolder(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        setVisible(false, checkBox);
    }
    public void bindRow(Unit group, int position) {
        bindGroup(group, position);
        setIndexText(indexView, position);
        setCountText(countView, group.getPictures().size());
        setRating(ratingBar, group);
        // A group that is not in review loses its review-time container, and setRating draws its
        // stars gray with none filled.
        if (group.isInReview()) {
            setReviewTime(reviewTimeView , group.getNextRecTime());
        } else {
            setVisible(false, (View) reviewTimeView.getParent());
        }

    }
}

/*
 * Builds and drives the popup for a single note, which holds a review toggle and up and down
 * buttons. The constructor calls initPopupView once; it inflates the layout and gives each button
 * a listener built from this popup. showForNote records the note's index in selectedIndex, sets
 * which buttons are visible, and shows the note's review state. The handlers pass that recorded
 * index to the activity, so showForNote must run before they are used.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.entity.Unit;
import com.my.widget.myivtvbtn.MyIvTvButton;

public class NoteItemPopup {
    final NoteListActivity3 activity;
    Context context;
    View view;

    MyIvTvButton reviewButton;
    MyIvTvButton upButton;
    MyIvTvButton downButton;
    /**
     * The index of the shown note in activity.notes, set by showForNote. It is -1 if the note is
     * not in that list.
     */
    int selectedIndex;

    public NoteItemPopup(NoteListActivity3 activity, Context context) {
        this.activity = activity;
        this.context = context;
        initPopupView();

    }

    void handleUp(View view) {
        // Both handlers pass the index recorded by showForNote; the boolean is the only thing that
        // differs between up and down.
        activity.mergeWithNeighbor(selectedIndex, true);
    }

    final void handleDown(View view) {
        activity.mergeWithNeighbor(selectedIndex, false);
    }

    
    final void handleReviewToggle(View view) {
        activity.onReviewToggle(reviewButton.textView, reviewButton.imageView, selectedIndex);
    }

    public void initPopupView() {
        // The layout is inflated with a null parent, so the layout params on its root element are
        // not resolved against a container.
        view = LayoutInflater.from(context).inflate(R.layout.item_poup, null);
        reviewButton = (MyIvTvButton) view.findViewById(R.id.item_pop_v1);
        upButton = (MyIvTvButton) view.findViewById(R.id.item_pop_v2);
        downButton = (MyIvTvButton) view.findViewById(R.id.item_pop_v3);

        reviewButton.setOnClickListener(PopupReviewClickListener.create(this));
        downButton.setOnClickListener(PopupDownClickListener.create(this));
        upButton.setOnClickListener(PopupUpClickListener.create(this));
    }

    public void showForNote(Unit note) {
        selectedIndex = activity.notes.indexOf(note);
        //显示up和down按钮
        if (activity.notes.size() == 1) {
            upButton.setVisibility(View.GONE);
            downButton.setVisibility(View.GONE);
        } else if (selectedIndex == 0) {
            upButton.setVisibility(View.GONE);
            downButton.setVisibility(View.VISIBLE);
        } else if (selectedIndex == activity.notes.size() - 1) {
            upButton.setVisibility(View.VISIBLE);
            downButton.setVisibility(View.GONE);
        } else {
            upButton.setVisibility(View.VISIBLE);
            downButton.setVisibility(View.VISIBLE);
        }
        //切换是否是review
        activity.updateReviewState(reviewButton.textView, reviewButton.imageView, note.isInReview());
    }
}

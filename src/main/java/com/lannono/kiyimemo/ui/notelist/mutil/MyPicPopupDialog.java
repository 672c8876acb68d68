/*
 * Dialog fragment that shows one unit's pictures in a drag-and-drop list, where each row opens a
 * PicItemPopup with unlink and delete buttons. onLayoutInflated loads the list, wires the adapter
 * and drag handling, and builds the popup helper. showPopupMenu creates the PopupWindow on first
 * use and gives the helper the row before showing it. A removal writes to the database at once and
 * refreshes the unit, while a drag only sets dirty; onDismiss then writes the list order if dirty
 * is set. changed lets the caller see afterwards that pictures were removed.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.my.frag.MyDialogFrag2;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.OnItemMovedListener;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.TouchViewDraggableManager;

import java.util.List;

/**
 * Reorderable list of one unit's pictures, where each row opens one shared popup. Order is saved
 * on dismiss; removals are saved immediately.
 */
public class MyPicPopupDialog extends MyDialogFrag2 implements OnItemMovedListener {
    ActionAdapter adapter;
    List<Picture> notes;
    /**
     * Set by a drag, or by a removal that leaves pictures behind; onDismiss reads it to decide
     * whether to write the order.
     */
    private boolean dirty;
    /**
     * Public so the caller can read it after the dialog closes; the instance initializer that
     * follows sets the layout for both constructors.
     */
    public boolean changed = false;{
        setLayoutId(R.layout.child_frag_list2);
    }
    /**
     * The unit whose pictures are listed; only the one-argument constructor sets it.
     */
    Unit group;
    PicItemPopup popupHelper;

    /**
     * Null until the first showPopupMenu call, which builds it.
     */
    PopupWindow popup;

    @SuppressLint("ValidFragment")
    public MyPicPopupDialog(Unit group){
        this.group = group;
    }
    public MyPicPopupDialog(){}

    /**
     * Callers go through unlinkItem or deleteItem, which close the popup first. sizeBefore == 1
     * means the last picture was removed, and the dialog closes.
     */
    private void removeItem(int position, boolean deleteEntry) {
        int sizeBefore = notes.size();
        Picture note = notes.get(position);
        // notes is the same list handed to the adapter, so this removal is what
        // notifyDataSetChanged later shows.
        notes.remove(position);

        if (sizeBefore == 1) {
            if (deleteEntry){
                ReviewDbHelper.removePicture(note, true);
            }
            dirty = false; // no need to reorder
            this.dismiss();
        } else {
            if (deleteEntry) {
                ReviewDbHelper.removePicture(note, true);
            } else {
                // Unlinking here uses splitUnit, while the other dialogs use splitUnitLegacy.
                Unit left = ReviewDbHelper.splitUnit(note);
                left.getPictures().size();
                group.getPictures().size();
            }
            // Runs on both the delete and the unlink path, after the database change.
            ReviewDbHelper.refreshUnit(group);
            // Removing one of 3 pictures leaves 2, and their order is written back on dismiss.
            dirty = true;
            adapter.notifyDataSetChanged();
        }
        // Set on every path, including the one that closes the dialog.
        changed = true;
    }

    private void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onLayoutInflated() {
        // move images using drag
        DynamicListView lv = (DynamicListView) findViewInLayout(R.id.lv_edit);

        // The adapter draws from this list; removeItem and reorderPictures both work on this same
        // list.
        notes = ReviewDbHelper.listPictures(group);
        adapter = new ActionAdapter(this, notes);
        lv.setAdapter(adapter);
        lv.enableDragAndDrop();
        // Only touches on a row's index view start a drag.
        lv.setDraggableManager(new TouchViewDraggableManager(R.id.lv_item_tvindex));
        // Moves arrive in onItemMoved, which only flags the change.
        lv.setOnItemMovedListener(this);

        // single popup shared by all rows
        popupHelper = new PicItemPopup(this, getActivity());

        TextView mTextUnitName= (TextView) findViewInLayout(R.id.child_frag_list_tv1);
        mTextUnitName.setText(group.getName());

    }

    public void unlinkItem(int position) {
        // Close the popup first: it still holds this row's position, which is stale once the row
        // is gone.
        dismissPopup();
        removeItem(position, false);
    }


    public void showPopupMenu(View view, int position) {
        Picture note = notes.get(position);
        // Created once, on first use, and reused for every row.
        if (popup==null) {
            View content = popupHelper.view;
            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setFocusable(true);
            popup.setOutsideTouchable(false);
            popup.setBackgroundDrawable(new BitmapDrawable());
        }
        // A tap while the popup is showing only closes it, even when the tap is on another row.
        if (popup.isShowing()){
            popup.dismiss();
        } else {
            // The shared popup must be given the row before it is shown.
            popupHelper.setPosition(position);
            popup.showAsDropDown(view);
        }
    }

        /**
         * Same order as unlinkItem: close the popup, then delete the picture's entry.
         */
        public void deleteItem(int position) {
            dismissPopup();
            removeItem(position, true);
        }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the one removeItem starts after the last picture,
        // which clears dirty first so nothing is reordered.
        if (dirty) {
            // Writes the current list order, after both drags and removals.
            ReviewDbHelper.reorderPictures(notes, group);
        }
    }

    @Override
    public void onItemMoved(int originalPosition, int newPosition) {
        // The positions are ignored; the whole list order is written once, on dismiss.
        dirty = true;
    }
}

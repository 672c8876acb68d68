/*
 * Dialog fragment that lists one unit's pictures for dragging into a new order, and on a long
 * press opens an action sheet whose ItemOptionListener acts on the pressed row. Deleting removes
 * the picture's database entry and unlinking calls splitUnitLegacy; both then refresh the unit and
 * mark the list dirty. onDismiss writes the order of the remaining pictures when dirty is set, and
 * changed tells the caller that pictures were removed.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.my.frag.MyDialogFrag2;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.OnItemMovedListener;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.TouchViewDraggableManager;

import java.util.List;

/**
 * Drag-to-reorder list of one unit's pictures, with a long-press sheet to delete or unlink. Order
 * changes are saved only on dismiss.
 */
public class MyPicSheetDialog extends MyDialogFrag2 implements AdapterView.OnItemLongClickListener, OnItemMovedListener {
    ReorderAdapter adapter;
    List<Picture> notes;
    /**
     * Set by drags and by removals that leave pictures behind; read once, in onDismiss.
     */
    private boolean dirty;
    /**
     * Not assigned in this class; it must be set before the layout is inflated, since
     * onLayoutInflated lists its pictures.
     */
    Unit group;
    /**
     * The instance initializer that follows picks the layout for the base dialog.
     */
    public boolean changed = false;{
        setLayoutId(R.layout.child_frag_list2);
    }

    @Override
    public void onLayoutInflated() {
        // move images using drag
        DynamicListView lv = (DynamicListView) findViewInLayout(R.id.lv_edit);

        // The adapter draws from this list, so a removal in removeItem shows after
        // notifyDataSetChanged.
        notes = ReviewDbHelper.listPictures(group);

        adapter = new ReorderAdapter(this, notes);
        lv.setAdapter(adapter);
        lv.enableDragAndDrop();
        // Only touches on a row's index view start a drag.
        lv.setDraggableManager(new TouchViewDraggableManager(R.id.lv_item_tvindex));
        lv.setOnItemMovedListener(this);

        // setup onclick listener
        lv.setOnItemLongClickListener(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // 长按弹出菜单
        final ItemOptionListener popListener = new ItemOptionListener(this,position);
        // popListener holds the position pressed now, so the option chosen later in the sheet acts
        // on that row.
        AlertDialogs.showActionSheet("编辑", getActivity(), new String[]{"删除"},
                new String[]{"从该组中移出"}, popListener);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * Unlike deleteItem, this keeps the picture's entry and only detaches it from the unit.
     */
    public void unlinkItem(int position) {
        removeItem(position, false);
    }

    public void removeItem(int position, boolean deleteEntry) {
        // 1 means this was the last picture, which closes the dialog.
        int sizeBefore = notes.size();
        Picture note = notes.get(position);
        notes.remove(position);
        if (sizeBefore == 1) {
            if (deleteEntry) {
                ReviewDbHelper.removePicture(note, true);
                dirty = false; // no need to reorder
            }
            this.dismiss();
        } else {
            if (deleteEntry){
                ReviewDbHelper.removePicture(note, true);
            } else {
                // Unlinking here goes through splitUnitLegacy with true.
                ReviewDbHelper.splitUnitLegacy(note, true);
            }
            ReviewDbHelper.refreshUnit(group);
            // dirty makes onDismiss write the order of the remaining pictures, e.g. the 2 left out
            // of 3.
            dirty = true;
            adapter.notifyDataSetChanged();
        }
        // Set on every path, including the one that closes the dialog.
        changed = true;
    }

    public void deleteItem(int position) {
        removeItem(position, true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the one removeItem starts after the last picture is
        // deleted.
        if (dirty) {
            ReviewDbHelper.reorderPictures(notes,group);
        }
    }

    @Override
    public void onItemMoved(int originalPosition, int newPosition) {
        // This only flags the change; the order is written once, in onDismiss.
        dirty = true;
    }
}

/*
 * Dialog listing the pictures of one Unit in a slide-and-drag list. On layout it loads the group's
 * pictures into notes, builds DialogNoteAdapter over them and registers one SlideEventListener for
 * drag, click, slide and button events. Removing a row either deletes the picture or splits it out
 * of the group. Removal also marks dirty, and on dismiss a dirty list has its order written back
 * with reorderPictures. The public changed flag is set after any removal.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.DialogInterface;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.my.frag.MyDialogFrag2;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.util.List;

public class MyPicDialog extends MyDialogFrag2 {
    DialogNoteAdapter adapter;
    Unit group;
    List<Picture> notes;
    int layoutRes = R.layout.child_frag_list;
    boolean dirty = false;
    /**
     * This instance initializer runs during construction; layoutRes is declared above it, so it
     * already holds its value here.
     */
    public boolean changed = false;{
        setLayoutId(layoutRes);
    }

    @Override
    public void onLayoutInflated() {
        SlideAndDragListView lv  = (SlideAndDragListView) findViewInLayout(R.id.lv_edit);
        TextView mTextUnitName = (TextView) findViewInLayout(R.id.child_frag_list_tv1);

        // group is passed to listPictures here, so it must be assigned before the layout is
        // inflated.
        notes = ReviewDbHelper.listPictures(group);

        // notes must be assigned first, because the adapter's constructor reads dialog.notes.
        adapter = new DialogNoteAdapter(this);
        lv.setAdapter(adapter);

        SlideEventListener listener = new SlideEventListener(this);

        lv.setOnDragListener(listener);
        lv.setOnButtonClickListenerProxy(listener);
        lv.setOnListItemClickListener(listener);
        lv.setOnSlideListener(listener);
    }

    public void openItem(int position) {
        Picture note = notes.get(position);
        // The notebook comes from the picture's own unit, not from the group field; the dialog
        // closes once the browser is opened.
        Unit group = note.getUnit();
        Notebook notebook = group.getNote();
        IntentNavigator.openPicBrowser(getActivity(), notebook,group, note);
        dismiss();
    }

    public void removeItem(int position, boolean deleteEntry) {
        // Size before removal: sizeBefore == 1 means the list is now empty and the dialog closes.
        int sizeBefore = notes.size();

        Picture note = notes.get(position);

        notes.remove(position);
        // The last row: a delete removes the picture and clears dirty, since nothing is left to
        // reorder; an unlink only closes the dialog and changes nothing in storage.
        if (sizeBefore == 1) {
            if(deleteEntry) {
                ReviewDbHelper.removePicture(note, true);
                dirty = false; // no need to reorder
            }
            this.dismiss();

        } else {
            if (deleteEntry) {
                ReviewDbHelper.removePicture(note, true);
            } else {
                // An unlink keeps the picture but splits it out of the group.
                ReviewDbHelper.splitUnitLegacy(note, true);
            }
            // The group is refreshed after either change. For example, removing position 1 of 3
            // leaves two rows, and dirty makes onDismiss store their new order.
            ReviewDbHelper.refreshUnit(group);
            dirty = true;
            adapter.notifyDataSetChanged();
        }
        changed = true;
    }

    public void unlinkItem(int position) {
        removeItem(position, false);
    }

    public void deleteItem(int position) {
        removeItem(position, true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, including the one removeItem triggers when it removes the
        // last row.
        if (dirty) {
            ReviewDbHelper.reorderPictures(notes, group);
        }
    }
}

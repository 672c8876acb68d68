/*
 * Handles the answer to the delete confirmation from onDeleteClick: any position other than -1
 * deletes the activity's notebook and opens the main screen, while -1 does nothing.
 */
package com.lannono.kiyimemo.ui;

import com.bigkoo.alertview.OnItemClickListener;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.mutil.IntentNavigator;

class NoteBookDeleteCallback
    implements OnItemClickListener
{

    final EditNoteBookActivity activity;

    NoteBookDeleteCallback(EditNoteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position != -1) {
            ReviewDbHelper.deleteNotebook(activity.noteBook);
            IntentNavigator.openMain(activity);
        }
    }

}

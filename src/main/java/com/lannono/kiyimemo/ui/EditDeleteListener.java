/*
 * Passes a click on the delete button to onDeleteClick, which asks for confirmation before
 * anything is deleted.
 */
package com.lannono.kiyimemo.ui;

import android.view.View;

class EditDeleteListener
    implements View.OnClickListener
{

    final EditNoteBookActivity_ activity;

    EditDeleteListener(EditNoteBookActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onDeleteClick();
    }

}

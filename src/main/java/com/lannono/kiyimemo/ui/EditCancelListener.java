/*
 * Passes a click on the title bar's left view to onCancelClick; EditNoteBookActivity_ attaches it
 * in onViewChanged.
 */
package com.lannono.kiyimemo.ui;

import android.view.View;

class EditCancelListener
    implements View.OnClickListener
{

    final EditNoteBookActivity_ activity;

    EditCancelListener(EditNoteBookActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCancelClick();
    }

}

/*
 * Passes a click on the title bar's right view to onSaveClick, which writes the form into the
 * notebook and finishes.
 */
package com.lannono.kiyimemo.ui;

import android.view.View;

class EditSaveListener
    implements View.OnClickListener
{

    final EditNoteBookActivity_ activity;

    EditSaveListener(EditNoteBookActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSaveClick();
    }

}

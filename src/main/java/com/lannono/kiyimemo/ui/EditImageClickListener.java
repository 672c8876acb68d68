/*
 * Passes a click on the cover image to onIvClick, which opens the photo-source sheet. Since the
 * constructor is private, initViews creates this listener through create.
 */
package com.lannono.kiyimemo.ui;

import android.view.View;

final class EditImageClickListener
    implements View.OnClickListener
{

    private final EditNoteBookActivity activity;

    private EditImageClickListener(EditNoteBookActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EditNoteBookActivity activity) {
        return new EditImageClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onIvClick(view);
    }

}

/*
 * Holds one NoteItemPopup and passes each click, with its view, to that popup's handleDown. The
 * private constructor leaves create as the only way to build one.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Wired to downButton; a tap calls mergeWithNeighbor on the selected index with false.
 */
final class PopupDownClickListener implements View.OnClickListener {
    private final NoteItemPopup popup;

    private PopupDownClickListener(NoteItemPopup popup) {
        this.popup = popup;
    }

    /**
     * Each call builds a new listener.
     */
    public static View.OnClickListener create(NoteItemPopup popup) {
        return new PopupDownClickListener(popup);
    }

    @Override
    public void onClick(View view) 
    {
        popup.handleDown(view);
    }
}

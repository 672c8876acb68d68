/*
 * Holds one NoteItemPopup and passes each click, with its view, to that popup's handleUp. The
 * private constructor leaves create as the only way to build one.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Wired to upButton; a tap calls mergeWithNeighbor on the selected index with true.
 */
final class PopupUpClickListener implements View.OnClickListener {
    private final NoteItemPopup popup;

    private PopupUpClickListener(NoteItemPopup popup) {
        this.popup = popup;
    }

    /**
     * Each call builds a new listener.
     */
    public static View.OnClickListener create(NoteItemPopup popup) {
        return new PopupUpClickListener(popup);
    }

    @Override
    public void onClick(View view) 
    {
        popup.handleUp(view);
    }
}

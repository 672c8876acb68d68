package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Wired to downButton; a tap calls mergeWithNeighbor on the selected index with false.
 */
final class PopupSecondClickListener implements View.OnClickListener {
    private final NoteItemPopup popup;

    private PopupSecondClickListener(NoteItemPopup popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(NoteItemPopup popup) {
        return new PopupSecondClickListener(popup);
    }

    @Override
    public void onClick(View view) 
    {
        popup.handleDown(view);
    }
}

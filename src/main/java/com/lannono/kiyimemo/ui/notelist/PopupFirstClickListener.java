package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Wired to firstButton; a tap toggles the review state for the note at the popup's selectedIndex.
 */
final class PopupFirstClickListener implements View.OnClickListener {
    private final NoteItemPopup popup;

    private PopupFirstClickListener(NoteItemPopup popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(NoteItemPopup popup) {
        return new PopupFirstClickListener(popup);
    }

    @Override
    public void onClick(View view) 
    {
        popup.handleFirst(view);
    }
}

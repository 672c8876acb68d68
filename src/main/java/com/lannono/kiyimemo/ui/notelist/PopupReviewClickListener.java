/*
 * Holds one NoteItemPopup and passes each click, with its view, to that popup's
 * handleReviewToggle. The private constructor leaves create as the only way to build one.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Wired to reviewButton; a tap toggles the review state for the note at the popup's selectedIndex.
 */
final class PopupReviewClickListener implements View.OnClickListener {
    private final NoteItemPopup popup;

    private PopupReviewClickListener(NoteItemPopup popup) {
        this.popup = popup;
    }

    /**
     * Each call builds a new listener.
     */
    public static View.OnClickListener create(NoteItemPopup popup) {
        return new PopupReviewClickListener(popup);
    }

    @Override
    public void onClick(View view) 
    {
        popup.handleReviewToggle(view);
    }
}

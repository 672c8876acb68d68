package com.lannono.kiyimemo.ui.notelist;

import com.lannono.kiyimemo.db.entity.Unit;

/**
 * Pairs a note with its check state; checked starts false.
 */
public class SelectableNote extends SelectableItem {
    public Unit note;

    public SelectableNote(Unit note) {
        this.note = note;
    }
}

package com.lannono.kiyimemo.ui.notelist;

import com.lannono.kiyimemo.db.entity.Unit;

/**
 * Pairs a note with its check state; selected starts false.
 */
public class SelectableNote {
    public Unit note;
    public boolean selected;

    public SelectableNote(Unit note) {
        this.note = note;
    }
}

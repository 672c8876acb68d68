/*
 * Copies each checked-state change of a checkbox into the checked flag of the SelectableItem the
 * listener was built with, so that item's selection follows the user's toggles.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.widget.CompoundButton;

import com.lannono.kiyimemo.ui.notelist.SelectableItem;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SelectableNoteHolder holder;
    final SelectableItem selection;
    CheckChangeListener(SelectableNoteHolder holder, SelectableItem selection) {
        this.holder = holder;
        this.selection = selection;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        selection.checked = isChecked;
    }
}

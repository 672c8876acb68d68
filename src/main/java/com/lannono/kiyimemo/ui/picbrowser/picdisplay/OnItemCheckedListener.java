/*
 * Receives a tapped dot's index; again marks a repeat tap on the checked dot.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

public interface OnItemCheckedListener {
    void onItemChecked(int index, boolean again);
}

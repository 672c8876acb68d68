/*
 * Called after a user toggle, with the row whose tag holds the new state.
 */
package com.lannono.kiyimemo.mutil;

import com.my.widget.myuitableview.UITCell;

public interface SwitchRowListener {
    public void onChanged(UITCell row);
}

/*
 * Relays switch toggles on a row: only changes made by the user store the new state as the row's
 * Boolean tag and then notify the SwitchRowListener, if there is one; programmatic changes do
 * nothing.
 */
package com.lannono.kiyimemo.mutil;

import com.my.widget.myswitch.MySwitchButton;
import com.my.widget.myswitch.OnCheckedChangeListener;
import com.my.widget.myuitableview.UITCell;

final class SwitchChangeListener implements OnCheckedChangeListener {
    final UITCell row;
    final SwitchRowListener listener;

    SwitchChangeListener(UITCell row, SwitchRowListener listener) {
        this.row = row;
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(MySwitchButton buttonView, boolean isChecked,
            boolean isByUser) {
        if (isByUser) {
            row.setTag(isChecked);

            if (null != listener) {
                listener.onChanged(row);
            }

        }
    }
}

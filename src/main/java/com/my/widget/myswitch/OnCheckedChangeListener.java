/*
 * Receives switch state changes; click is true after a touch and false after setChecked.
 */
package com.my.widget.myswitch;

public interface OnCheckedChangeListener {
    void onCheckedChanged(MySwitchButton switchButton, boolean isChecked,boolean click);
}

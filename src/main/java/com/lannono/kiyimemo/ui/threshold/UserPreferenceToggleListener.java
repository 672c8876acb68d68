/*
 * When the user flips the switch, saves the new state through MyApp.setAutoInReview; changes where
 * fromUser is false write nothing.
 */
package com.lannono.kiyimemo.ui.threshold;

import com.lannono.kiyimemo.MyApp;
import com.my.widget.myswitch.MySwitchButton;
import com.my.widget.myswitch.OnCheckedChangeListener;

class UserPreferenceToggleListener implements OnCheckedChangeListener {
    final UserFrag userFrag;

    UserPreferenceToggleListener(UserFrag userFrag) {
        this.userFrag = userFrag;
    }

    @Override
    public void onCheckedChanged(MySwitchButton switchButton, boolean isChecked, boolean fromUser) {
        if (fromUser) {
            MyApp.setAutoInReview(isChecked);
        }
    }
}

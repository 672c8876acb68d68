/*
 * When the user flips the switch, saves the state through MyApp.setReviewNotification, then
 * enables or disables UserFrag's notifier to match; changes where fromUser is false touch neither.
 */
package com.lannono.kiyimemo.ui.threshold;

import com.lannono.kiyimemo.MyApp;
import com.my.widget.myswitch.MySwitchButton;
import com.my.widget.myswitch.OnCheckedChangeListener;

class UserSwitchListener implements OnCheckedChangeListener {
    final UserFrag userFrag;

    UserSwitchListener(UserFrag userFrag) {
        this.userFrag = userFrag;
    }

    @Override
    public void onCheckedChanged(MySwitchButton switchButton, boolean isChecked, boolean fromUser) {
        if (fromUser) {
            MyApp.setReviewNotification(isChecked);
            if (isChecked) {
                userFrag.notifier.enable();
            } else {
                userFrag.notifier.disable();
            }
        }
    }
}

/*
 * Forwards clicks on the name text to UserFrag_.onProfileClicked, the same target as the avatar
 * image.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.view.View;

class UserTextClickListener implements View.OnClickListener {
    final UserFrag_ userFrag;

    UserTextClickListener(UserFrag_ userFrag) {
        this.userFrag = userFrag;
    }

    @Override
    public void onClick(View view) {
        this.userFrag.onProfileClicked();
    }
}

/*
 * Forwards clicks on the avatar image to UserFrag_.onProfileClicked, the same target as the name
 * text.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.view.View;

class UserAvatarClickListener implements View.OnClickListener {
    final UserFrag_ userFrag;

    UserAvatarClickListener(UserFrag_ userFrag) {
        this.userFrag = userFrag;
    }

    @Override
    public void onClick(View view) {
        this.userFrag.onProfileClicked();
    }
}

/*
 * Click listener bound to one UserFrag that calls its onHelpClicked with the clicked view. The
 * constructor is private, so create is the only way to get one, typed as a plain
 * View.OnClickListener.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.view.View;

/**
 * Passes the clicked view to the help handler.
 */
final class UserHelpClickListener implements View.OnClickListener {
    private final UserFrag userFrag;

    private UserHelpClickListener(UserFrag userFrag) {
        this.userFrag = userFrag;
    }

    /**
     * Returns a listener bound to the given fragment. Each call creates a new one.
     */
    public static View.OnClickListener create(UserFrag userFrag) {
        return new UserHelpClickListener(userFrag);
    }

    @Override
    public void onClick(View view) {
        this.userFrag.onHelpClicked(view);
    }
}

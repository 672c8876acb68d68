package com.lannono.kiyimemo.ui.threshold.register;

import android.view.View;

/**
 * Handler for the title bar's left button. It cancels and finishes the activity through
 * handleRightTextClick.
 */
final class RegisterActivitySkipClickListener implements View.OnClickListener {

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterActivitySkipClickListener(activity);
    }

    private final RegisterActivity activity;
    private RegisterActivitySkipClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.handleRightTextClick(arg0);
    }
}

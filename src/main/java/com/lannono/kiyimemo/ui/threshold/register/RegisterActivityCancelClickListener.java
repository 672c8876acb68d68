/*
 * Holds one RegisterActivity and passes each clicked view to its onCancelClick. The constructor is
 * private, and create builds a new instance on every call.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.view.View;

/**
 * Handler for the title bar's left button. It cancels and finishes the activity through
 * onCancelClick.
 */
final class RegisterActivityCancelClickListener implements View.OnClickListener {

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterActivityCancelClickListener(activity);
    }

    private final RegisterActivity activity;
    private RegisterActivityCancelClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCancelClick(view);
    }
}

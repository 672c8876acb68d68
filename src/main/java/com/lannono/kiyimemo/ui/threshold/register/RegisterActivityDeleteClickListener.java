/*
 * Holds the RegisterActivity_ set at construction and calls its onDeleteUserClick on every click;
 * the clicked view is not passed on.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.view.View;

/**
 * Bound to btndddd by RegisterActivity_. A click runs onDeleteUserClick.
 */
class RegisterActivityDeleteClickListener implements View.OnClickListener {
    final RegisterActivity_ activity;

    RegisterActivityDeleteClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onDeleteUserClick();
    }
}

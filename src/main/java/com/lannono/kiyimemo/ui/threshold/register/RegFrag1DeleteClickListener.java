/*
 * Holds the RegFrag1_ set at construction and calls its onDeleteUserClick on every click; the
 * clicked view is not passed on.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.view.View;

/**
 * Bound to btndddd by RegFrag1_. A click runs onDeleteUserClick.
 */
class RegFrag1DeleteClickListener implements View.OnClickListener {

    final RegFrag1_ fragment;

    RegFrag1DeleteClickListener(RegFrag1_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onDeleteUserClick();
    }
}

package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * Same action as the add text: a tap calls onEditClick.
 */
class Riv1ClickListener implements View.OnClickListener {
    final NoteListActivity3_ activity;

    Riv1ClickListener(NoteListActivity3_ bindingActivity) {
        activity = bindingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onEditClick();
    }
}

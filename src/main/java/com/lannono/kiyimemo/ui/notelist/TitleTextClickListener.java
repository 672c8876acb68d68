package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * A tap on the add text calls onEditClick, as add icon taps do.
 */
class TitleTextClickListener implements View.OnClickListener {
    final NoteListActivity3_ activity;

    TitleTextClickListener(NoteListActivity3_ bindingActivity) {
        activity = bindingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onEditClick();
    }
}

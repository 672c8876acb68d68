package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

/**
 * A tap on the title text calls initTitleBar, as riv1 taps do.
 */
class TitleTextClickListener implements View.OnClickListener {
    final NoteListActivity3_ activity;

    TitleTextClickListener(NoteListActivity3_ bindingActivity) {
        activity = bindingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.initTitleBar();
    }
}

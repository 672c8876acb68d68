package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

//右上角
class TitleRightClickListener implements View.OnClickListener {
    final NoteListActivity3_ activity;

    TitleRightClickListener(NoteListActivity3_ bindingActivity) {
        activity = bindingActivity;
    }

    /**
     * Bound to title_bar_right_tv in onViewChanged; taps go to onAddNoteClick.
     */
    @Override
    public void onClick(View view) {
        activity.onAddNoteClick();
    }
}

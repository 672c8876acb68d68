/*
 * Routes a tap on the bottom icon view to the activity's onImportClick, using the activity passed
 * in at construction.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

class BottomIconClickListener implements View.OnClickListener {
    final NoteListActivity3_ activity;

    BottomIconClickListener(NoteListActivity3_ bindingActivity) {
        activity = bindingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onImportClick();
    }
}

/*
 * Meets the drag-sort list's listener interface with a callback that ignores every view, position
 * and button position it receives.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.view.View;

class DragSortNoOpListener implements com.yydcdut.sdlv.j {
    final DragSortActivity activity;

    DragSortNoOpListener(DragSortActivity bindingActivity) {
        activity = bindingActivity;
    }

    @Override
    public void a(View view, int position, int buttonPosition) {
    }
}

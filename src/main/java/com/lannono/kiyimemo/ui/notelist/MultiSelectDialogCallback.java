/*
 * Hands the position chosen in an alert list to the activity's moveToNotebook, together with the
 * notebook and selection lists captured when the alert was built. Every position is forwarded
 * unchanged.
 */
package com.lannono.kiyimemo.ui.notelist;

import com.bigkoo.alertview.OnItemClickListener;

import java.util.List;

class MultiSelectDialogCallback implements OnItemClickListener {
    final MultiSeletActivity activity;
    final List notebooks;
    final List selections;

    MultiSelectDialogCallback(MultiSeletActivity bindingActivity, List notebooks, List selections) {
        activity = bindingActivity;
        this.notebooks = notebooks;
        this.selections = selections;
    }

    @Override
    public void onItemClick(Object o, int position) {
        activity.moveToNotebook(position, notebooks, selections);
    }
}

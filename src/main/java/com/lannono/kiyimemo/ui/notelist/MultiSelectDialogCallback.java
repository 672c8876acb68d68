package com.lannono.kiyimemo.ui.notelist;

import com.bigkoo.alertview.OnItemClickListener;

import java.util.List;

class MultiSelectDialogCallback implements OnItemClickListener {
    final MultiSeletActivity activity;
    final List items;
    final List selections;

    MultiSelectDialogCallback(MultiSeletActivity bindingActivity, List list, List list2) {
        activity = bindingActivity;
        items = list;
        selections = list2;
    }

    @Override
    public void onItemClick(Object o, int i) {
        activity.moveToNotebook(i, items, selections);
    }
}

/*
 * Handles the choice made in a confirmation alert. Unless the cancel position was chosen, it
 * deletes, through the activity, the list of items captured at construction.
 */
package com.lannono.kiyimemo.ui.notelist;

import com.bigkoo.alertview.OnItemClickListener;

import java.util.List;

class MultiSelectConfirmCallback implements OnItemClickListener {
    final MultiSeletActivity activity;
    final List items;
    MultiSelectConfirmCallback(MultiSeletActivity bindingActivity, List items) {
        activity = bindingActivity;
        this.items = items;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // -1 is the cancel position
        if (position != -1) {
            activity.deleteItems(items);
        }
    }
}

/*
 * Turns each AlertView click into a DispatchRunnable posted through UiHandler.runDelayedOnMain, so
 * the ItemCallback runs from the posted task and not from the click handler itself.
 */
package com.lannono.kiyimemo.mutil;

import com.bigkoo.alertview.OnItemClickListener;

final class ItemClickDispatcher implements OnItemClickListener {

    final ItemCallback callback;

    ItemClickDispatcher(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(Object o, int position) {
        UiHandler.runDelayedOnMain(new DispatchRunnable(this, o, position));
    }
}

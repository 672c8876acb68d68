/*
 * Captures one click's item and position so ItemClickDispatcher can post it, and run hands both
 * unchanged to the dispatcher's ItemCallback.
 */
package com.lannono.kiyimemo.mutil;

class DispatchRunnable implements Runnable {
    final ItemClickDispatcher dispatcher;
    final Object item;
    final int position;

    DispatchRunnable(ItemClickDispatcher dispatcher, Object item, int position) {
        this.dispatcher = dispatcher;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        dispatcher.callback.onItemSelected(item, position);
    }
}

/*
 * Receives action-sheet picks, posted through UiHandler.runDelayedOnMain by ItemClickDispatcher.
 */
package com.lannono.kiyimemo.mutil;

/**
 * 弹框选项
 */
public interface ItemCallback {
    void onItemSelected(Object o, int position);
}

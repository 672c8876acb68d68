/*
 * Called by ConfirmDialogListener for every click whose position is not -1.
 */
package com.lannono.kiyimemo.mutil;

/**
 * 弹框回调：确认
 */
public interface ConfirmCallback {
    void onConfirm();
}

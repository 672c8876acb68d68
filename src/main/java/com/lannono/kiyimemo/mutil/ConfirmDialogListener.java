/*
 * Adapts a ConfirmCallback to the AlertView listener: any click with a position other than -1
 * triggers onConfirm, and a -1 click is ignored.
 */
package com.lannono.kiyimemo.mutil;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * 弹框回调监听器
 */
 final class ConfirmDialogListener implements OnItemClickListener {
    final ConfirmCallback action;

    ConfirmDialogListener(ConfirmCallback action) {
        this.action = action;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position != -1) {
            action.onConfirm();
        }
    }
}

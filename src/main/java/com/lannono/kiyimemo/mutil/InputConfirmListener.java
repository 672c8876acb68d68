/*
 * Handles clicks on the input prompt. For every click, including position -1, it first hides the
 * soft keyboard and passes 0 back to the dialog. Only a position other than -1 then hands the
 * typed text to the listener. It acts on AlertDialogs.dialog, which means whichever input prompt
 * was built last.
 */
package com.lannono.kiyimemo.mutil;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * 确认操作
 */
final class InputConfirmListener implements OnItemClickListener {

    final EditText input;
    final OnAlertItemListener listener;
    final InputMethodManager imm;

    InputConfirmListener(InputMethodManager imm, EditText input, OnAlertItemListener listener) {
        this.imm = imm;
        this.input = input;
        this.listener = listener;
    }

    @Override
    public void onItemClick(Object o, int position) {
        //隐藏输入法布局
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        //还原弹窗布局的偏移
        AlertDialogs.dialog.a(0);

        // The text is read at click time, so it includes every edit made while the prompt was
        // open.
        if (position != -1) {
            listener.onItemClick(AlertDialogs.dialog, input.getText().toString());
        }
    }
}

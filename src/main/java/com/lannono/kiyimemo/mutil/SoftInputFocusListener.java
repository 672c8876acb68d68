/*
 * On every focus change of the input field, passes 120 to AlertDialogs.dialog.a when the field
 * gains focus while the input method reports active, and 0 otherwise, so losing focus always gives
 * 0.
 */
package com.lannono.kiyimemo.mutil;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 处理布局底部被软键盘挡住的监听器
 */
final class SoftInputFocusListener implements View.OnFocusChangeListener {
    final InputMethodManager imm;

    SoftInputFocusListener(InputMethodManager imm) {
        this.imm = imm;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //当软键盘弹起 并且 获得焦点 时，将弹窗布局上移120
        AlertDialogs.dialog.a(imm.isActive() && hasFocus ? 120 : 0);
    }
}

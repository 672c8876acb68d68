/*
 * Sends the slide list's events back to MyPicDialog. Each override first calls the superclass,
 * then marks the order dirty, opens the clicked picture, or unlinks or deletes the row by button
 * index.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.view.View;

// 滑动式菜单事件监听器
class SlideEventListener extends com.yydcdut.sdlv.i {
    final MyPicDialog dialog;
    SlideEventListener(MyPicDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void a(int position) {
        // 当list item 中的内容被移动时，重新存储笔记的顺序
        super.a(position);
        // With dirty set, MyPicDialog.onDismiss stores the current order of notes.
        dialog.dirty = true;
    }

    @Override
    public void a(View view, int position) {
        // 点击list item时打开图片浏览界面
        super.a(view, position);
        dialog.openItem(position);
    }

    @Override
    public void a(View view, int position, int buttonPosition) {
        // list item 上滑菜单点击时
        super.a(view, position, buttonPosition);
        // Button 0 unlinks and button 1 deletes; any other index does nothing beyond the
        // superclass call.
        if (buttonPosition == 0) { // 从组中解放
            dialog.unlinkItem(position);
        } else if (buttonPosition == 1) { // 删除笔记
            dialog.deleteItem(position);
        }
    }
}

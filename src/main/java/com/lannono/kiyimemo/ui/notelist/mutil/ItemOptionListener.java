package com.lannono.kiyimemo.ui.notelist.mutil;

import com.lannono.kiyimemo.mutil.ItemCallback;

/**
 * Maps the action sheet choice to the row that was long-pressed in MyPicSheetDialog.
 */
class ItemOptionListener implements ItemCallback {
    final MyPicSheetDialog dialog;
    final int position;
    ItemOptionListener(MyPicSheetDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }
    @Override
    public void onItemSelected(Object object,  int pos) {
        // 0 deletes and 1 unlinks; keep this in step with the option order in onItemLongClick.
        if (pos == 0) {
            dialog.deleteItem(position);
        } else if (pos == 1) {
            dialog.unlinkItem(position);
        }
    }
}

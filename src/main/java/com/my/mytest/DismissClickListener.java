/*
 * Closes the result dialog without saving. The activity stays open, so the user can adjust the
 * crop and process the image again.
 */
package com.my.mytest;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ResultDialogCallback owner;
    final MyDialogFrag dialog;
    DismissClickListener(ResultDialogCallback owner, MyDialogFrag dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

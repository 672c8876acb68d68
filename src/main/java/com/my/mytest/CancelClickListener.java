/*
 * Handles the title bar's left button by marking the editing activity's result as cancelled and
 * then finishing it, so the caller receives RESULT_CANCELED.
 */
package com.my.mytest;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final HandlePicActivity activity;
    CancelClickListener(HandlePicActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}

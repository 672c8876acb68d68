/*
 * Receives the processed bitmap from the background task on the thread that created the handler.
 * It hides the progress overlay, resets the crop view, shows the result dialog and clears the
 * processing flag so another run can start.
 */
package com.my.mytest;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bigkoo.svprogresshud.SVProgressHUD;

class EnhanceHandler extends Handler {
    final HandlePicActivity activity;
    EnhanceHandler(HandlePicActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SVProgressHUD.dismiss(activity);
        Bitmap bitmap = (Bitmap) msg.obj;
        activity.resetCropView();
        activity.showEnhanceResult(bitmap);
        // Cleared last, after the dialog is requested, so a new tap cannot start a run while this
        // result is still being handled.
        activity.processing = false;
    }
}

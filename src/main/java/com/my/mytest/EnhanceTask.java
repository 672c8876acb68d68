/*
 * Runs off the main thread. It crops the image, optionally enhances it and posts the resulting
 * bitmap to the activity's result handler, which handles it on the UI thread.
 */
package com.my.mytest;

import android.graphics.Bitmap;
import android.os.Message;

class EnhanceTask implements Runnable {
    final HandlePicActivity activity;
    final boolean enhance;
    EnhanceTask(HandlePicActivity activity, boolean enhance) {
        super();
        this.activity = activity;
        this.enhance = enhance;
    }
    @Override
    public void run() {
        Bitmap bitmap = activity.cropAndEnhance(enhance);
        Message msg = activity.resultHandler.obtainMessage();
        // The handler casts obj back to a Bitmap.
        msg.obj = bitmap;
        msg.sendToTarget();
    }
}

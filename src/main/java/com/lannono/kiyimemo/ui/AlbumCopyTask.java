/*
 * Runnable for the thread onOk starts: it copies the selection, then sends message 109 so
 * AlbumHandler finishes the activity on its own thread.
 */
package com.lannono.kiyimemo.ui;

import android.os.Message;

class AlbumCopyTask
    implements Runnable
{

    final AlbumActivity activity;

    AlbumCopyTask(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.copyPhotos();
        Message msg = activity.handler.obtainMessage();
        msg.what = 109;
        msg.sendToTarget();
    }

}

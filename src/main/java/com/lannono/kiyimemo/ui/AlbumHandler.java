package com.lannono.kiyimemo.ui;

import android.os.Handler;
import android.os.Message;

import com.bigkoo.svprogresshud.SVProgressHUD;

/**
 * Built while the activity is constructed, so messages are handled on that thread, where it is
 * allowed to finish the activity.
 */
class AlbumHandler
    extends Handler
{

    final AlbumActivity activity;

    AlbumHandler(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 109: // sent by AlbumCopyTask once the photos are copied
                // Called only when onOk made the matching call for two or more photos.
                if (activity.showProgress) {
                    SVProgressHUD.dismiss(activity);
                }
                activity.finishWithResult();
                break;
        }
    }

}

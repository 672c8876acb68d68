/*
 * Dismisses the progress HUD for the Context carried in each message's obj; an obj that is not a
 * Context makes the cast throw.
 */
package com.lannono.kiyimemo.mutil;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bigkoo.svprogresshud.SVProgressHUD;

final class ProgressHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SVProgressHUD.dismiss((Context) msg.obj);
    }
}

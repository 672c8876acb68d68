package com.bigkoo.svprogresshud;

import android.os.Handler;
import android.os.Message;

class HudHandler extends Handler {
	
	final SVProgressHUD hud;
	
	/**
	 * The implicit Handler() binds to the creating thread's Looper.
	 */
	HudHandler(SVProgressHUD hud) {
		this.hud = hud;
	}
	
	/**
	 * Every message dismisses, whatever its what or payload.
	 */
	@Override
	public void handleMessage(Message msg) {
        super.handleMessage(msg);
        hud.dismiss();
    }
}

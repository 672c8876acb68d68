package com.bigkoo.svprogresshud;

import android.view.MotionEvent;
import android.view.View;

class HudTouchListener implements View.OnTouchListener {
	
	final SVProgressHUD hud;

	HudTouchListener(SVProgressHUD hud) {
		this.hud = hud;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // Only a gesture's first touch dismisses. Returning false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
        	hud.dismiss();
        	hud.setCancelable(false);
        }
		return false;
	}
}

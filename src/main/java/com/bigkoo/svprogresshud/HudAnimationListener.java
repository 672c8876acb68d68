package com.bigkoo.svprogresshud;

import android.view.animation.Animation;

class HudAnimationListener implements Animation.AnimationListener{
	
	final SVProgressHUD hud;
	
	HudAnimationListener(SVProgressHUD hud) {
		this.hud = hud;
	}

	/**
	 * The end of whatever animation this is attached to dismisses immediately. Start and repeat do
	 * nothing.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		hud.dismissImmediately();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

}

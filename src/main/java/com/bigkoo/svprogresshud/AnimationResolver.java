/*
 * Picks an AnimRes constant from a gravity value and a flag that says whether an in or an out
 * animation is wanted.
 */
package com.bigkoo.svprogresshud;

import android.view.Gravity;

public class AnimationResolver {	
	
	/**
	 * 通过垂直方法，获取动画id
	 * @param gravity
	 * @param isInAnimation
	 * @return
	 */
	static int getAnimationId(int gravity, boolean isInAnimation){
		// Stays -1 unless gravity equals TOP, CENTER or BOTTOM exactly, so a combined value such
		// as TOP|CENTER_HORIZONTAL (49) matches no case.
		int GravityRes = -1;
		switch ( gravity ){
		case Gravity.TOP:
			GravityRes = isInAnimation?AnimRes.svslide_in_top:AnimRes.svslide_out_top;
			break;
			
		case Gravity.CENTER:
			GravityRes = isInAnimation?AnimRes.svfade_in_center:AnimRes.svfade_out_center;
			break;
			
		case Gravity.BOTTOM:
			GravityRes = isInAnimation?AnimRes.svslide_in_bottom:AnimRes.svslide_out_bottom;
			break;
			
		default:break;
		
		}
		
		return GravityRes;
	}

}

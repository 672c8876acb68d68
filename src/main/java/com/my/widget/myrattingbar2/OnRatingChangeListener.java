package com.my.widget.myrattingbar2;

/**
 * 星坠评级改变监听
 * 
 */
public interface OnRatingChangeListener {

	/**
	 * 功能：当评级改变的时候触发该方法
	 * @param rating
	 */
	public void onRatingChanged(int rating);

}

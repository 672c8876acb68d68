/*
 * Callback that receives the check box's new state after each click.
 */
package com.my.widget.myivtvbtn;

/**
 * 这个是点击事件的监听，通常是针对checkBox类。
 *
 */
public interface OnCheckedListener {
	public void onCheck(boolean isChecked);
}

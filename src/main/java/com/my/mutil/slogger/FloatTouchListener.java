/*
 * Drags the floating window of FxService by moving it so that it sits centered under the finger on
 * each touch event.
 */
package com.my.mutil.slogger;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class FloatTouchListener implements View.OnTouchListener {
	final FxService service;

	FloatTouchListener(FxService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// 设置拖动后悬浮窗口的位置
		service.layoutParams.x = (int) ev.getRawX()
				- service.floatView.getMeasuredWidth() / 2;
		Log.i("FxService", "RawX" + ev.getRawX());
		Log.i("FxService", "X" + ev.getX());
		// Example: rawY 500 with a measured height of 300 gives y = 500 - 150 - 25 = 325.
		service.layoutParams.y = (int) ev.getRawY()
				- service.floatView.getMeasuredHeight() / 2 - 25;
		Log.i("FxService", "RawY" + ev.getRawY());
		Log.i("FxService", "Y" + ev.getY());
		// 刷新
		service.windowManager.updateViewLayout(service.rootLayout,
				service.layoutParams);

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}

/*
 * Service that shows a small translucent window, holding a red text view, above other apps for as
 * long as the service runs. onCreate builds the window, adds it through the WindowManager and
 * attaches a drag listener, and onDestroy removes it. The touch listener reads layoutParams,
 * floatView, rootLayout and windowManager directly from this service, so all of them must be set
 * before touches arrive.
 */
package com.my.mutil.slogger;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FxService extends Service {
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	TextView textView;
	Binder binder = new FxBinder(this);
	View floatView;
	LinearLayout rootLayout;

	private void setupFloatWindow() {
		this.layoutParams = new WindowManager.LayoutParams();

		windowManager = (WindowManager) getApplication()
				.getSystemService(getApplication().WINDOW_SERVICE);
		Log.i("FxService", "mWindowManager--->" + windowManager);

		// A phone-type system window draws over other apps, and adding it needs the overlay
		// permission.
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE; // 系统提示类型
		layoutParams.format = PixelFormat.RGBA_8888;
		// The window is not focusable, so key input keeps going to the app underneath.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		layoutParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角
		// 以屏幕左上角为原点，设置x、y初始值
		layoutParams.x = 0;
		layoutParams.y = 0;

		// 设置窗口初始宽、高
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// 获取浮动窗口视图所在布局
		LayoutInflater inflater = LayoutInflater.from(getApplication());

		rootLayout = (LinearLayout) createFloatView();
		windowManager.addView(rootLayout, layoutParams);

		floatView = rootLayout;

		// Measuring up front makes the measured size available to the drag listener; here it is
		// 400 by 300 from the text view.
		rootLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
				0, View.MeasureSpec.UNSPECIFIED));

		Log.i("FxService", "Width/2--->" + floatView.getMeasuredWidth() / 2);
		Log.i("FxService", "Height/2--->" + floatView.getMeasuredHeight() / 2);
		// 设置监听浮动窗口的触摸移动
		floatView.setOnTouchListener(new FloatTouchListener(this));
	}

	private View createFloatView() {
		LinearLayout _tlayout = new LinearLayout(getApplicationContext());

		_tlayout.setBackgroundColor(Color.argb(100, 180, 160, 90));
		_tlayout.setOrientation(LinearLayout.VERTICAL);
		textView = new TextView(getApplicationContext());
		textView.setTextColor(Color.RED);
		// This fixed size of 400 by 300 pixels determines the window's wrap-content size.
		_tlayout.addView(textView, 400, 300);
		return _tlayout;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("FxService", "oncreat");
		setupFloatWindow();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The window is removed only if it was created.
		if (rootLayout != null)
			windowManager.removeView(rootLayout);
	}
}

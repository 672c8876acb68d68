/*
 * Static helpers for verbose logging, where a null object is logged as "null", and for short
 * toasts.
 */
package com.my.mutil;

import android.util.Log;
import android.widget.Toast;

import com.App;

public class LogUtil {
	public static void logDefault(Object obj) {
		logWithTag("AAAA", obj);
	}

	public static void showToast(String str) {
		Toast.makeText(App.getContext(), str, Toast.LENGTH_SHORT).show();
	}

	public static void logWithTag(String tag, Object obj) {
		Log.v(tag, obj != null ? obj.toString() : "null");
	}
}

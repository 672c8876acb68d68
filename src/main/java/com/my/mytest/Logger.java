/*
 * Writes verbose log lines, under a fixed tag by default; a null message is logged as the text
 * null.
 */
package com.my.mytest;

import android.util.Log;

public class Logger {
	public static void log(Object msg){
		logWithTag("AAAA", msg);
	}
	public static void logWithTag(String tag,Object msg){
		Log.v(tag, msg!=null?msg.toString():"null");
	}
}

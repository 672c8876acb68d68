/*
 * Posts a runnable to the main thread's looper to run after a fixed 500 ms delay.
 */
package com.lannono.kiyimemo.mutil;

import android.os.Handler;
import android.os.Looper;

public class UiHandler {

    public static void runDelayedOnMain(Runnable runnable) {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(runnable, 500);
    }
}

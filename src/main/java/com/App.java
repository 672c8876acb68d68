/*
 * Keeps a static reference to the running Application, set in onCreate, and derives screen size
 * and dp conversions from the current display metrics. Until onCreate has run, getInstance returns
 * null and getContext throws NullPointerException.
 */
package com;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

/**
 * The widget library's Application: a static handle on the running instance and screen helpers.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public int dpToPx(float dp) {
        // Truncates toward zero: at density 1.5, 7 dp is 10.5 px and the cast gives 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}

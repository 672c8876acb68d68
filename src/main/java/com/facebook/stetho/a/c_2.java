package com.facebook.stetho.a;

/**
 * A log handler that b_2 hands its messages to in place of android.util.Log.
 */
public interface c_2 {
    boolean a(String tag, int priority);

    void a(int priority, String tag, String message);
}

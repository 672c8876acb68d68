/*
 * Lets callers replace the system log: one method filters by tag and priority, and the other
 * receives each message.
 */
package com.facebook.stetho.a;

/**
 * A log handler that LogRedirector hands its messages to in place of android.util.Log.
 */
public interface Logger {
    boolean isLoggable(String tag, int priority);

    void log(int priority, String tag, String message);
}

/*
 * Routes log calls to an installed Logger or, when none is installed, to android.util.Log. Each
 * level method passes its priority to one private log method, which reads the handler once. The
 * overloads that take a Throwable append its stack trace on a new line and then reuse the plain
 * overloads. isLoggable makes the same choice between handler and system.
 */
package com.facebook.stetho.a;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogRedirector {
    /**
     * volatile, so a handler installed on one thread is seen by others.
     */
    private static volatile Logger logger;

    /**
     * Renders the full stack trace so it can be appended to the message.
     */
    private static String formatThrowable(Throwable th) {
        // The PrintWriter wraps an in-memory writer, so nothing needs closing; flush makes sure
        // all the text has reached the StringWriter.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    // Hands the message to the installed handler, or to the system log when none is set.
    private static void log(int priority, String tag, String message) {
        // Read once into a local so a concurrent change cannot null it between the check and the
        // call.
        Logger handler = LogRedirector.logger;
        if (handler != null) {
            handler.log(priority, tag, message);
        } else {
            Log.println(priority, tag, message);
        }
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    public static void e(String tag, String message, Throwable th) {
        // Example: message "failed" and an exception give "failed", a newline, then the
        // exception's class, message and stack frames, all logged as one entry at ERROR.
        e(tag, message + "\n" + formatThrowable(th));
    }

    /**
     * The handler, when set, decides loggability instead of Log.isLoggable.
     */
    public static boolean isLoggable(String tag, int priority) {
        Logger handler = LogRedirector.logger;
        return handler != null ? handler.isLoggable(tag, priority) : Log.isLoggable(tag, priority);
    }

    public static void w(String tag, String message) {
        log(Log.WARN, tag, message);
    }

    public static void w(String tag, String message, Throwable th) {
        w(tag, message + "\n" + formatThrowable(th));
    }

    public static void i(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void i(String tag, String message, Throwable th) {
        v(tag, message + "\n" + formatThrowable(th));
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void v(String tag, String message) {
        log(Log.VERBOSE, tag, message);
    }
}

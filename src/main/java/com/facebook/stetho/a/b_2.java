package com.facebook.stetho.a;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class b_2 {
    /**
     * volatile, so a handler installed on one thread is seen by others.
     */
    private static volatile c_2 a;

    /**
     * Renders the full stack trace so it can be appended to the message.
     */
    private static String a(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    // Hands the message to the installed handler, or to the system log when none is set.
    private static void a(int priority, String tag, String message) {
        // Read once into a local so a concurrent change cannot null it between the check and the
        // call.
        c_2 handler = b_2.a;
        if (handler != null) {
            handler.a(priority, tag, message);
        } else {
            Log.println(priority, tag, message);
        }
    }

    public static void a(String tag, String message) {
        // 6, 5, 4, 3 and 2 are the android.util.Log priorities ERROR, WARN, INFO, DEBUG and
        // VERBOSE.
        a(6, tag, message);
    }

    public static void a(String tag, String message, Throwable th) {
        a(tag, message + "\n" + a(th));
    }

    /**
     * The handler, when set, decides loggability instead of Log.isLoggable.
     */
    public static boolean a(String tag, int priority) {
        c_2 handler = b_2.a;
        return handler != null ? handler.a(tag, priority) : Log.isLoggable(tag, priority);
    }

    public static void b(String tag, String message) {
        a(5, tag, message);
    }

    public static void b(String tag, String message, Throwable th) {
        b(tag, message + "\n" + a(th));
    }

    public static void c(String tag, String message) {
        a(4, tag, message);
    }

    public static void c(String tag, String message, Throwable th) {
        e(tag, message + "\n" + a(th));
    }

    public static void d(String tag, String message) {
        a(3, tag, message);
    }

    public static void e(String tag, String message) {
        a(2, tag, message);
    }
}

package com.facebook.stetho.a;

import java.util.Locale;

public class d {
    /**
     * Everything here logs under the fixed tag "stetho".
     */
    public static void a(String message) {
        if (a(6)) {
            LogRedirector.e("stetho", message);
        }
    }

    public static void a(String format, Object... args) {
        b(c(format, args));
    }

    public static void a(Throwable th, String message) {
        if (a(6)) {
            LogRedirector.e("stetho", message, th);
        }
    }

    // Warnings and errors are always logged; other levels depend on the tag's log level.
    public static boolean a(int level) {
        if (level == 5 || level == 6) {
            return true;
        }
        return LogRedirector.isLoggable("stetho", level);
    }

    public static void b(String message) {
        if (a(5)) {
            LogRedirector.w("stetho", message);
        }
    }

    public static void b(String format, Object... args) {
        e(c(format, args));
    }

    public static void b(Throwable th, String message) {
        if (a(5)) {
            LogRedirector.w("stetho", message, th);
        }
    }

    private static String c(String format, Object... args) {
        // Locale.US keeps numbers formatted the same whatever the device locale is.
        return String.format(Locale.US, format, args);
    }

    public static void c(String message) {
        if (a(4)) {
            LogRedirector.i("stetho", message);
        }
    }

    public static void d(String message) {
        if (a(3)) {
            LogRedirector.d("stetho", message);
        }
    }

    public static void e(String message) {
        if (a(2)) {
            LogRedirector.v("stetho", message);
        }
    }
}

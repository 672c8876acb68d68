/*
 * Small helpers for null and state checks, interrupt-proof waiting, stream copying and closing.
 * The checks throw NullPointerException or IllegalStateException. sleepUninterruptibly and
 * joinUninterruptibly keep waiting through interrupts. close can log a failure instead of throwing
 * it while another exception is already propagating.
 */
package com.facebook.stetho.a;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Util {
    /**
     * Returns value unchanged, or throws NullPointerException when it is null.
     */
    public static <T> T throwIfNull(T value) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException();
    }

    /**
     * Interrupts are swallowed and sleeping resumes with the time left. For example, with 1000 ms
     * and an interrupt at 300 ms, it sleeps 700 ms more.
     */
    public static void sleepUninterruptibly(long millis) {
        // Thread.sleep clears the interrupted status when it throws, and nothing here sets it
        // again, so callers cannot tell that an interrupt happened.
        long currentTimeMillis = System.currentTimeMillis();
        while (true) {
            try {
                Thread.sleep(millis);
                return;
            } catch (InterruptedException ex) {
                long now = System.currentTimeMillis();
                millis -= now - currentTimeMillis;
                currentTimeMillis = now;
                // A zero or negative remainder ends the wait instead of reaching sleep, which
                // rejects negative values.
                if (millis <= 0) {
                    return;
                }
            }
        }
    }

    // When hideException is set, a failure while closing is only logged.
    public static void close(Closeable closeable, boolean hideException) throws IOException {
        // A null closeable is skipped, so callers can pass a stream that was never opened.
        if (closeable != null) {
            if (hideException) {
                try {
                    closeable.close();
                } catch (IOException ex) {
                    LogUtil.e(ex, "Hiding IOException because another is pending");
                }
            } else {
                closeable.close();
            }
        }
    }

    /**
     * Copies until read returns -1. The output is neither flushed nor closed, and IOExceptions
     * escape unchecked.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream, byte[] buffer) {
        while (true) {
            try {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    // Writes only the count just read, so a short read never writes stale bytes
                    // left from the previous pass.
                    outputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
    }

    /**
     * Blocks until the thread ends, ignoring and discarding every interrupt.
     */
    public static void joinUninterruptibly(Thread thread) {
        while (true) {
            try {
                thread.join();
                return;
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Precondition check that throws IllegalStateException when the condition is false.
     */
    public static void throwIfNot(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void throwIfNot(boolean condition, String format, Object... args) {
        if (!condition) {
            // The message is formatted only when the check fails.
            throw new IllegalStateException(String.format(format, args));
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}

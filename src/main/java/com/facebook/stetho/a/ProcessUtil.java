/*
 * Reads the running process's name once from /proc/self/cmdline and caches it in static fields
 * guarded by the class lock. getProcessName does the read on its first call, and readProcessName
 * returns the bytes before the first NUL.
 */
package com.facebook.stetho.a;

import java.io.FileInputStream;
import java.io.IOException;

public class ProcessUtil {
    /**
     * Null until a read succeeds, and left null when the read failed.
     */
    private static String processName;
    private static boolean processNameRead;

    private static int indexOf(byte[] buffer, int start, int end, byte value) {
        for (int index = 0; index < buffer.length; index++) {
            if (buffer[index] == value) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Runs at most once per process. A failed read still sets the flag, so later calls return null
     * without retrying.
     */
    public static synchronized String getProcessName() {
        if (!processNameRead) {
            // Set before the read, so even an unchecked exception from readProcessName leaves it
            // set, and later calls do not try again.
            processNameRead = true;
            try {
                processName = readProcessName();
            } catch (IOException ex) {
            }
        }
        return processName;
    }

    // Reads the current process name from /proc/self/cmdline, up to the first NUL byte.
    private static String readProcessName() throws IOException {
        // Only the first 64 bytes are read, so a longer name is cut short.
        byte[] buffer = new byte[64];
        FileInputStream fileInputStream = new FileInputStream("/proc/self/cmdline");
        // threw stays true if read fails, so a close error is then only logged and cannot mask the
        // read exception.
        boolean threw = true;
        try {
            int read = fileInputStream.read(buffer);
            threw = false;
            int end = indexOf(buffer, 0, read, (byte) 0);
            // With no NUL, or a NUL at index 0, the whole read length is used.
            return new String(buffer, 0, end <= 0 ? read : end);
        } finally {
            Util.close(fileInputStream, threw);
        }
    }
}

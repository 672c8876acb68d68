/*
 * Exercises Util's sleepUninterruptibly, copy and close helpers, and ProcessUtil.getProcessName,
 * under the test runner.
 */
package com.facebook.stetho.a;

import static org.junit.Assert.*;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StethoUtilTest {

    @Test
    public void sleepsTheWholeTimeThroughInterrupts() throws Exception {
        Thread sleeper = Thread.currentThread();
        Thread interrupter = new Thread(() -> {
            for (int i = 0; i < 2; i++) {
                // The helper thread interrupts the test thread twice, at about 300 and 600 ms,
                // while the test thread sleeps 1500 ms.
                Util.sleepUninterruptibly(300L);
                sleeper.interrupt();
            }
        });
        long start = System.currentTimeMillis();
        interrupter.start();
        Util.sleepUninterruptibly(1500L);
        long slept = System.currentTimeMillis() - start;
        interrupter.join();
        // Clears the interrupt flag, which may still be set after the sleep, so it cannot disturb
        // later code on this thread.
        Thread.interrupted();
        // A 10 ms margin allows for clock granularity; a sleep cut short by the first interrupt
        // would end near 300.
        assertTrue("slept " + slept, slept >= 1490);
    }

    @Test
    public void copiesStreamsAndLogsHiddenCloseErrors() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 2-byte buffer forces several read and write rounds for the 5 bytes.
        Util.copy(new ByteArrayInputStream("hello".getBytes()), out, new byte[2]);
        assertEquals("hello", out.toString());
        Closeable failing = () -> { throw new IOException("boom"); };
        // With true, the close failure is logged at error level under the tag stetho instead of
        // thrown; with false, below, it is thrown.
        Util.close(failing, true);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("stetho").get(0);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("Hiding IOException because another is pending\njava.io.IOException: boom"));
        assertThrows(IOException.class, () -> Util.close(failing, false));
        assertFalse(ProcessUtil.getProcessName().isEmpty());
    }
}

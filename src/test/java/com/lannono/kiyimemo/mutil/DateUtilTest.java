/*
 * Pins down DateUtil's day arithmetic, where a day index is milliseconds divided by 86400000,
 * together with its relative-day texts and labels.
 */
package com.lannono.kiyimemo.mutil;

import static org.junit.Assert.*;

import org.junit.Test;

/** Day arithmetic (whole UTC days since the epoch) and the relative day texts. */
public class DateUtilTest {
    static final long DAY = 86400000L;
    final DateUtil du = DateUtil.getInstance();

    @Test
    public void relativeDayTextCountsWholeDays() {
        // The first argument is the day and the second the reference. Differences of 0 and ±1 get
        // fixed words; larger ones get a count with a suffix that depends on direction.
        assertEquals("今日", du.relativeDayText(10, 10));
        assertEquals("明日", du.relativeDayText(11, 10));
        assertEquals("昨日", du.relativeDayText(9, 10));
        assertEquals("3天后", du.relativeDayText(13, 10));
        assertEquals("3天前", du.relativeDayText(7, 10));
        assertEquals("2天后", du.relativeDayFromNow(System.currentTimeMillis() + 2 * DAY));
    }

    @Test
    public void dayIndexSplitsExactlyAtMidnight() {
        long midnight = 20000 * DAY; // in 2024: a float would round these together
        assertEquals(19999, du.toDayIndex(midnight - 1));
        assertEquals(20000, du.toDayIndex(midnight));
        // The two times are two seconds apart but fall on either side of midnight, so they are one
        // day apart.
        assertEquals(1, du.dayDifference(midnight + 1000, midnight - 1000));
        long today = du.getTodayIndex() * DAY;
        assertEquals(today - 1000, du.getTodayEndMillis());
        assertTrue(du.isToday(today) && !du.isToday(today - 1));
        assertEquals(du.formatMonthDay(today + 2 * DAY), du.relativeDayLabel(2));
        assertEquals("明天", du.relativeDayLabel(1));
    }
}

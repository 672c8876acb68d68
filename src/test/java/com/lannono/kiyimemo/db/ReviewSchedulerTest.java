/*
 * Checks the interval scheduler's arithmetic on review histories built by hand. unit creates a
 * unit now in a notebook with the given auto-in-review value, log appends a review log dated some
 * days ago, ago shifts the latest log back, and last reads the newest log. Each helper refreshes
 * the unit so its log collection matches the table. Intervals come back in milliseconds, and
 * assertDays compares them as days to three decimals.
 */
package com.lannono.kiyimemo.db;

import static org.junit.Assert.*;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.ReviewLog;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.mengine.IntervalScheduler;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scheduler's branches at the default settings (memory level 2, difficulty 2, strength 81:
 * first interval 1 day, growth = eF), with the numbers worked out by hand in each comment.
 * SM-2 eF change d(q): 5 -> +0.1, 4 -> 0, 3 -> -0.14.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewSchedulerTest {
    static final long DAY = 86400000L;
    /**
     * Captured once per test, so every log date and expected due time uses the same clock reading.
     */
    long now;

    @Before
    public void setUp() {
        TestSupport.login("ann");
        now = System.currentTimeMillis();
    }

    Unit unit(int autoInReview) throws Exception {
        Notebook n = ReviewDbHelperTest.notebook(autoInReview);
        return ReviewDbHelper.unitDao().queryForId(ReviewDbHelper.createUnit(n, now).getId());
    }

    void log(Unit u, double daysAgo, int mark, boolean intercepted, boolean movedIn, boolean userDesign) throws Exception {
        ReviewLog l = new ReviewLog();
        // The day count is multiplied before the cast, so a fractional day such as 1.5 becomes
        // exactly 129600000 ms.
        l.setReviewDay(now - (long) (daysAgo * DAY));
        l.setMark(mark);
        l.setEaseFactor(2.5);
        l.setUnit(u);
        l.setIntercepted(intercepted);
        l.setMovedIn(movedIn);
        l.setUserDesign(userDesign);
        ReviewDbHelper.reviewLogDao().create(l);
        ReviewDbHelper.refreshUnit(u);
    }

    static void assertDays(long[] ms, double... days) {
        // The length is checked first, so a missing or extra interval fails instead of being
        // skipped.
        assertEquals(days.length, ms.length);
        for (int i = 0; i < ms.length; i++) assertEquals(days[i], ms[i] / (double) DAY, 0.001);
    }

    void ago(Unit u, double days) throws Exception {
        ReviewLog l = last(u);
        l.setReviewDay(now - (long) (days * DAY));
        ReviewDbHelper.reviewLogDao().update(l);
        ReviewDbHelper.refreshUnit(u);
    }

    public static ReviewLog last(Unit u) {
        List<ReviewLog> ls = ReviewDbHelper.listAllReviewLogs(u);
        return ls.get(ls.size() - 1);
    }

    @Test
    public void addIntoReviewUsesUnitNotebookAndUserSettings() throws Exception {
        Unit u = unit(0);
        Notebook n = u.getNote();
        n.setExpectStrength(91);
        n.setDeadline(now + 20 * DAY);
        ReviewDbHelper.notebookDao().update(n);
        u.setDifficulty(3);
        ReviewDbHelper.updateUnit(u);
        MyApp.setUserMemoryLevel(1);
        Unit byId = ReviewDbHelper.unitDao().queryForId(u.getId());
        // The unit's deadline resolves to the notebook's, which is set 20 days out.
        assertEquals(now + 20 * DAY, ReviewDbHelper.unitDeadline(byId));
        ReviewScheduler.addIntoReview(byId);
        // eF0 = 2.5 - 0.2*(3-2) + 0.1*(1-2) = 2.2; first = ln.91/ln.81 * 0.8 * 2.2/2.5 = 0.4476*0.704
        assertTrue(byId.isInReview());
        assertEquals(0.4476 * 0.704, (byId.getNextRecTime() - now) / (double) DAY, 0.001);
        assertEquals(2.2, last(byId).getEaseFactor(), 1e-9);
        // The entry log records the computed eF and is marked as moving the unit into review.
        assertTrue(last(byId).isMovedIn());
    }

    @Test
    public void firstReviewWeighsActualAgainstPlannedGap() throws Exception {
        Unit u = unit(1);
        ago(u, 2);
        u.setNextRecTime(now - DAY); // planned 1 day, reviewed after 2: weight 2, base 2
        // q3: 2*(2.5-0.14/2) = 4.86; q4: 2*2.5 = 5; q5: 2*(2.5+0.1*2) = 5.4; q2: max(1, 2/2); q1: 1
        assertDays(IntervalScheduler.getIntervals(u, 1, 2, 3, 4, 5), 1, 1, 4.86, 5, 5.4);
        // Efficiency is the factor applied to the base for that quality: q5 gives 5.4 / 2 = 2.7.
        assertEquals(2.7, IntervalScheduler.computeEfficiency(u, 5), 1e-6);
    }

    @Test
    public void normalReviewGrowsElapsedTimeByEaseFactor() throws Exception {
        Unit u = unit(0);
        // A move-in log with mark -1, then a q4 review 3 days ago; the 3 days elapsed since that
        // review become the base.
        log(u, 5, -1, false, true, false);
        log(u, 3, 4, false, false, false);
        // base 3 days: q3 3*2.36 = 7.08; q4 7.5; q5 3*2.6 = 7.8; q2 3/2 = 1.5
        assertDays(IntervalScheduler.getIntervals(u, 1, 2, 3, 4, 5), 1, 1.5, 7.08, 7.5, 7.8);
        // Here q3 applies d(3) = -0.14 in full (2.5 - 0.14), unlike the halved change after a
        // first review, where 4.86 / 2 = 2.43.
        assertEquals(2.36, IntervalScheduler.computeEfficiency(u, 3), 1e-6);
        ReviewLog l = last(u);
        l.setEaseFactor(1.3); // raised to the floor 1.5: 3*1.5
        ReviewDbHelper.reviewLogDao().update(l);
        ReviewDbHelper.refreshUnit(u);
        assertDays(IntervalScheduler.getIntervals(u, 4), 4.5);
    }

    @Test
    public void userChosenDateWeighsElapsedAgainstLastInterval() throws Exception {
        Unit u = unit(0);
        log(u, 6, -1, false, true, false);
        // userDesign flags the log from 4 days ago; its 2-day gap to the move-in is the last
        // interval.
        log(u, 4, -1, false, false, true);
        // last interval 2, elapsed 4: weight 2, base 4: q3 4*2.43 = 9.72; q4 10; q5 4*2.7 = 10.8; q2 4/2
        assertDays(IntervalScheduler.getIntervals(u, 1, 2, 3, 4, 5), 1, 2, 9.72, 10, 10.8);
        assertEquals(2.7, IntervalScheduler.computeEfficiency(u, 5), 1e-6);
    }

    @Test
    public void removeFromReviewThenReAddInterceptsTheUnit() throws Exception {
        Unit u = unit(1);
        ago(u, 20);
        // Appends a moved-out log, which ago then dates 14 days back, so the unit was in review
        // for 6 days and out for 14.
        ReviewScheduler.markUnitInactive(u);
        ago(u, 14);
        assertFalse(u.isInReview());
        assertTrue(last(u).isMovedOut());
        assertEquals(0, ReviewScheduler.collectRecentLogs(u).size());
        assertTrue(ReviewDbHelper.queryTodayUnits(true).isEmpty());
        // re-add after 10 days away: base 10, eF0 2.5: q3 23.6, q4 25, q5 26
        assertDays(IntervalScheduler.getIntervalsByQuality(u, 10 * DAY, 3, 4, 5), 23.6, 25, 26);
        try {
            // A quality below 3 has no re-add interval and throws.
            IntervalScheduler.getIntervalsByQuality(u, DAY, 2);
            fail();
        } catch (RuntimeException expected) {
        }
        // Quality 4 with a chosen 3-day interval puts the unit back in review, due in 3 days.
        ReviewScheduler.rescheduleUnit(u, 4, 3 * DAY, -1);
        assertTrue(u.isInReview());
        assertEquals(3.0, (u.getNextRecTime() - now) / (double) DAY, 0.001);
        ReviewLog l = last(u);
        assertTrue(l.isIntercepted() && l.isMovedIn());
        assertEquals(4, l.getMark());
        ago(u, 4);
        // intercepted, 4 days on: eF + d/2; q>=4 grows the 4 days, q3 half of them
        // q3 2*2.43 = 4.86; q4 4*2.5 = 10; q5 4*2.55 = 10.2
        assertDays(IntervalScheduler.getIntervals(u, 3, 4, 5), 4.86, 10, 10.2);
        // 2.55 = 2.5 + 0.1 / 2, the halved q5 change.
        assertEquals(2.55, IntervalScheduler.computeEfficiency(u, 5), 1e-6);
    }

    @Test
    public void intervalsAreFlooredRoundedAndTrimmedToTheDeadline() {
        // A zero interval is raised to one day; two days stays as it is.
        assertDays(IntervalScheduler.enforceMinInterval(new long[]{0, 2 * DAY}), 1, 2);
        // Rounding to whole days: 1.5 goes down to 1, 1.6 goes up to 2, and a third of a day is
        // raised to the 1-day minimum.
        assertDays(IntervalScheduler.roundAllIntervals(new long[]{DAY * 3 / 2, DAY * 8 / 5, DAY / 3}), 1, 2, 1);
        long[] fuzzed = IntervalScheduler.fuzzAll(new long[]{5 * DAY, 10 * DAY});
        assertEquals(5 * DAY, fuzzed[0]);
        // Five days comes back unchanged, while ten days is shortened into [9.5, 9.6) days.
        assertTrue(fuzzed[1] >= 9.5 * DAY && fuzzed[1] < 9.6 * DAY);
        // deadline in 10 days: 10.5 overshoots by 0.5 (under 10%) and ends before it; 12 days stays
        long[] trimmed = IntervalScheduler.limitIntervals(now + 10 * DAY, now, new long[]{DAY * 21 / 2, 12 * DAY});
        // The first interval is accepted anywhere in [9, 10) days, so it lands before the
        // deadline.
        assertTrue(trimmed[0] >= 9 * DAY && trimmed[0] < 10 * DAY);
        assertEquals(12 * DAY, trimmed[1]);
    }
}

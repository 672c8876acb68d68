/*
 * Computes a unit's next review intervals and its updated ease factor from its recent review log.
 * The last log entry picks one of four cases: intercepted, user-designed, a log with a single
 * entry (first review after study), or a normal review. Each case passes the log's ease factor,
 * elapsed times and a fresh CardStats to the matching ReviewFormula call. Interval methods return
 * one millisecond value per quality argument, in the same order. The enforce, fuzz, round and
 * limit helpers change that array in place and return it, so calls can be chained.
 */
package com.lannono.kiyimemo.mutil.mengine;

import com.lannono.kiyimemo.db.ReviewScheduler;
import com.lannono.kiyimemo.db.entity.ReviewLog;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.mutil.mengine.formula.ReviewFormula;

import java.util.List;

public class IntervalScheduler {

    /**
     * Must stay declared above minInterval: static initializers run in source order, so
     * minInterval reads this field while it is being set up.
     */
    private static DateUtil dateUtil = DateUtil.getInstance();

    /**
     * One day in milliseconds; it is the floor used by enforceMinInterval and the rounding unit in
     * roundToDay.
     */
    private static final long minInterval = dateUtil.getMillisPerDay();

    /**
     * 计算记忆效率
     */
    public static double computeEfficiency(Unit card, int quality) {
        // The case order matches getIntervals: the intercept flag wins over the user-design flag,
        // then a single-entry log, then a normal review, so factor and intervals for the same log
        // come from the same case.
        List<ReviewLog> revlog = ReviewScheduler.collectRecentLogs(card);
        ReviewLog last = ReviewScheduler.lastEntry(revlog);
        double factor;
        boolean isIntercept = last.isIntercepted();
        boolean isUserDesign = last.isUserDesign();
        CardStats stats = new CardStats(card);

        if(isIntercept){
            factor = ReviewFormula.efAfterIntercept(ReviewScheduler.easeFactor(revlog), quality,
                    stats.expectedStrength, stats.memoryLevel, stats.difficulty);
        } else if (isUserDesign) {
            factor = ReviewFormula.efAfterUserDesign(ReviewScheduler.elapsedSinceLast(card, revlog, true),
                    ReviewScheduler.lastInterval(revlog), ReviewScheduler.easeFactor(revlog), quality,
                    stats.expectedStrength, stats.memoryLevel, stats.difficulty);

        } else if (revlog.size() == 1) {

            factor = ReviewFormula.efAfterNew(ReviewScheduler.easeFactor(revlog), quality, stats.expectedStrength,
                    stats.memoryLevel, stats.difficulty,
                    ReviewScheduler.elapsedSinceLast(card, revlog, false),
                    ReviewScheduler.elapsedSinceLast(card, revlog, true));

        } else {
            // 正常复习
            factor = ReviewFormula.efNormal(ReviewScheduler.easeFactor(revlog), quality, stats.expectedStrength,
                    stats.memoryLevel, stats.difficulty);
        }
        return factor;
    }

    public static long roundToDay(long baseTime) {
        long rounded;

        // For example, 2.6 days gives integerPart 2 and a 0.6-day remainder, which is over half a
        // day, so the result is 3 days. A remainder of exactly half a day rounds down.
        int integerPart = (int) (baseTime / minInterval);
        // Inputs under one day, including negatives above minus one day, become exactly one day
        // instead of zero.
        if (integerPart == 0) {
            rounded = minInterval;
        } else if ((baseTime - integerPart * minInterval) > (minInterval / 2)) {
            rounded = (integerPart + 1) * minInterval;
        } else {
            rounded = integerPart * minInterval;
        }
        return rounded;
    }

    public static long getInterval(Unit card) {
        // Uses only the unit's stats and no review log, so it gives the starting interval for a
        // unit with no history.
        CardStats stats = new CardStats(card);
        return ReviewFormula.intervalNew(stats.memoryLevel,stats.difficulty,stats.expectedStrength);
    }

    public static long[] getIntervalsByQuality(Unit card,long extraTime,int ... quality){
        long[] ivls = new long[quality.length];
        CardStats stats = new CardStats(card);
        for (int i = 0; i < quality.length; i++) {
            int q = quality[i];
            // A quality of 2 or less throws before its slot is filled; the partly filled array is
            // never returned.
            if (q <= 2) {
                throw new RuntimeException("q值过小,不应该由intercept处理,q:"+q);
            }
            // Takes the initial ease factor from getEfactor, not the factor in the log, so the
            // result does not depend on past reviews; getEfactor builds its own CardStats.
            ivls[i] = ReviewFormula.intervalIntercept(getEfactor(card),q,extraTime,
                    stats.memoryLevel, stats.difficulty, stats.expectedStrength);
        }
        return ivls;
    }

    public static long[] getIntervals(Unit unit, int... quality) {
        long[] ivls = null;
        List<ReviewLog> revlog = ReviewScheduler.collectRecentLogs(unit);
        // With no log, every quality gets interval 0; new long arrays already start at zero, so
        // the loop only states this outright.
        if (revlog.size() == 0) {

            ivls = new long[quality.length];
            for (int i = 0; i < ivls.length; i++) {
                ivls[i] = 0;
            }

        } else {
            ReviewLog last = ReviewScheduler.lastEntry(revlog);
            boolean isIntercept = last.isIntercepted();
            boolean isUserDesign = last.isUserDesign();
            if (isIntercept) {
                ivls = getIntervalsAfterIntercept(revlog, unit, quality);
            } else if(isUserDesign){
                ivls = getIntervalsRelearn(revlog,unit,quality);
            } else if (1==revlog.size()) {
                // A single log entry goes to getIntervalsAfterNewStudy.
                ivls = getIntervalsAfterNewStudy(revlog, unit, quality);
            } else {
                // 正常复习
                ivls = getIntervalsDefault(revlog, unit, quality);
            }
        }

        return ivls;
    }

    public static long[] getIntervalsAfterIntercept(List<ReviewLog> revlog, Unit unit, int... quality) {
        long[] ivls = new long[quality.length];

        long lastDt = ReviewScheduler.elapsedSinceLast(unit, revlog, true);
        double factor = ReviewScheduler.easeFactor(revlog);

        // Half the elapsed time since the last review, but at least one day: 5 days elapsed gives
        // 2.5 days, and 1 day elapsed gives 1 day.
        long auxInterval = Math.max(lastDt / 2, DateUtil.getInstance().getMillisPerDay());

        CardStats stats = new CardStats(unit);
        for (int i = 0; i < quality.length; i++) {
            int q = quality[i];
            // auxInterval goes in as the gap argument and the real elapsed time lastDt goes in as
            // overdueness.
            long ivl = ReviewFormula.intervalAfterIntercept(factor, q, stats.expectedStrength, auxInterval, lastDt,stats.memoryLevel,stats.difficulty);
            ivls[i] = ivl;

        }
        return ivls;
    }

    public static long[] enforceMinInterval(long[] ivls) {
        for (int i = 0; i < ivls.length; i++) {
            // Only raises values below one day; longer intervals are left as they are.
            if (ivls[i] < minInterval) {
                ivls[i] = minInterval;
            }
        }
        return ivls;
    }

    public static int getRepeatCount(Unit card) {

        int repeat = 0;
        List<ReviewLog> revlog = ReviewScheduler.collectRecentLogs(card);
        if (revlog.size() != 0) {
            ReviewLog last = ReviewScheduler.lastEntry(revlog);
            last.getEaseFactor();
            // Negative mark values are clamped to 0; an empty log also gives 0.
            repeat = Math.max(0, last.getMarkValue());
        }
        return repeat;
    }

    public static long fuzzInterval(long interval) {

        return ReviewFormula.addFuzz(interval);
    }

    public static long[] fuzzAll(long[] ivls) {
        for (int i = 0; i < ivls.length; i++) {
            // Each entry is replaced in the caller's array, not a copy.
            ivls[i] = fuzzInterval(ivls[i]);
        }
        return ivls;
    }

    public static long[] getIntervalsDefault(List<ReviewLog> revlog, Unit card,
                                             int... quality) {
        long lastDt = ReviewScheduler.elapsedSinceLast(card, revlog, true);
        double factor = ReviewScheduler.easeFactor(revlog);

        CardStats stats = new CardStats(card);

        long[] ivls = new long[quality.length];
        for (int i = 0; i < ivls.length; i++) {
            int qual = quality[i];
            // Every quality shares the same ease factor and elapsed time; only qual differs
            // between slots.
            ivls[i] = ReviewFormula.intervalNormal(factor, qual, stats.expectedStrength,lastDt, stats.memoryLevel,stats.difficulty);
        }
        return ivls;
    }

    public static double getEfactor(Unit card) {
        CardStats stats = new CardStats(card);
        return ReviewFormula.efInitial(stats.memoryLevel,stats.difficulty,stats.expectedStrength);
    }

    private static long[] getIntervalsAfterNewStudy(List<ReviewLog> revlog,
                                                    Unit unit, int[] quality) {
        long[] ivls = new long[quality.length];
        CardStats stats = new CardStats(unit);
        // The two elapsedSinceLast calls differ only in the flag; the true result is passed as
        // lastInterval and the false result as the gap.
        long lastInterval = ReviewScheduler.elapsedSinceLast(unit, revlog, true);
        long timeBefore = ReviewScheduler.elapsedSinceLast(unit, revlog, false);
        double factor = ReviewScheduler.easeFactor(revlog);
        for (int i = 0; i < quality.length; i++) {
            int q = quality[i];
            long ivl = ReviewFormula.intervalAfterNewStudy(factor,q,stats.expectedStrength,stats.memoryLevel,stats.difficulty,timeBefore, lastInterval);
            ivls[i] = ivl;
        }
        return ivls;

    }

    public static long[] roundAllIntervals(long[] ivls) {
        for (int i = 0; i < ivls.length; i++) {
            // Rounds each entry in place to whole days, as roundToDay does.
            ivls[i] = roundToDay(ivls[i]);
        }
        return ivls;
    }

    private static long[] getIntervalsRelearn(List<ReviewLog> revlog, Unit card, int... quality) {
        // Unlike the normal case, this uses the interval stored in the log as well as the real
        // time elapsed since the last review.
        long lastInterval = ReviewScheduler.lastInterval(revlog);
        long lastDt = ReviewScheduler.elapsedSinceLast(card, revlog, true);
        double factor = ReviewScheduler.easeFactor(revlog);
        CardStats stats = new CardStats(card);

        long[] ivls = new long[quality.length];
        for (int i = 0; i < ivls.length; i++) {
            int qual = quality[i];



            ivls[i] = ReviewFormula.intervalAfterUserDesign(factor, qual, stats.expectedStrength,lastInterval,lastDt,stats.memoryLevel,stats.difficulty);
        }

        return ivls;

    }

    public static long[] limitIntervals(long deadline, long now, long[] ivls) {
        for (int i = 0; i < ivls.length; i++) {
            // Each interval is checked against the same deadline and now; see
            // ReviewFormula.limitInterval.
            ivls[i] = ReviewFormula.limitInterval(deadline, now, ivls[i]);
        }
        return ivls;
    }

}

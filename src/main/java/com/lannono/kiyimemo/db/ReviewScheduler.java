/*
 * Review scheduling on top of ReviewDbHelper: each action sets a unit's next review time, then
 * recordReview updates the unit's in-review flag, saves it, appends a ReviewLog carrying the
 * quality, flags and ease factor, and refreshes the unit. The recent review history is the run of
 * logs since the last moved-in log, stopping before a moved-out log; ease factor, elapsed time and
 * last interval are all read from the end of that run, so each needs at least one recent log, or
 * two for lastInterval.
 */
package com.lannono.kiyimemo.db;

import android.util.Log;

import com.lannono.kiyimemo.db.entity.ReviewLog;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.mengine.IntervalScheduler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReviewScheduler {
    /*
     * 提供一些关于复习的方法,
     * 这部分接近数据存储的底层.
     * */
    public static long nowPlus(long t) {
        return t + System.currentTimeMillis();
    }

    public static long elapsedSinceLast(Unit u, List<ReviewLog> recentLogs, boolean realElapsed) {
        if (recentLogs.size() == 0) {
            throw new RuntimeException("个数至少是1个!而现在是:" + recentLogs.size());
        }
        ReviewLog rl = lastEntry(recentLogs);
        if (realElapsed) {
            // With realElapsed the time since the last log is measured against now; otherwise it
            // is the planned gap. Example: last log on day D and next review at D + 3 days gives 3
            // days.
            return System.currentTimeMillis() - rl.getReviewDay();
        } else {
            return u.getNextRecTime() - rl.getReviewDay();
        }
    }

    /**
     * 确保经过了条件筛选.
     */
    public static ReviewLog lastEntry(List<ReviewLog> result) {
        if (result.size() == 0) {
            throw new RuntimeException("不应该为0");
        }
        // The last element is only the newest if the list is sorted, as collectRecentLogs does.
        return result.get(result.size() - 1);
    }

    public static List<ReviewLog> listRecentLogs(Unit u) {
        return collectRecentLogs(u);
    }

    public static void scheduleReview(Unit u, int quality, long interval) {
        // The ease factor is computed from the quality before the next time is set, and is stored
        // in the new log; with all flags false the in-review state stays as it was.
        double ef = IntervalScheduler.computeEfficiency(u, quality);//在创建日志的时候就会把这个eF 存到日志里.
        long t = nowPlus(interval);
        u.setNextRecTime(t);
        recordReview(u, quality, System.currentTimeMillis(), false, false, false, false, ef);
    }

    public static void rescheduleUnit(Unit u, int quality, long intervalLimit, long elapsed) {

        double ef = IntervalScheduler.getEfactor(u);
        long t = nowPlus(intervalLimit);
        u.setNextRecTime(t);
        // Marks the log as both intercepted and moved in, which forces the unit back into
        // review. Keeps the current ease factor.
        recordReview(u, quality, System.currentTimeMillis(), false, true, true, false, ef);
    }

    private static void recordReview(Unit u, int quality, long reviewDay, boolean userDesign, boolean intercepted, boolean movedIn, boolean movedOut, double easeFactor) {

        //在这里设置是否参与复习
        if (movedIn || intercepted) {
            u.setInReview(true);
        } else if (movedOut) {
            u.setInReview(false);
        }
        // The unit, with its new next review time, is saved before the log that refers to it is
        // created.
        ReviewDbHelper.updateUnit(u);


        //记录这次复习.
        ReviewLog rl = new ReviewLog();
        rl.setReviewDay(reviewDay);
        rl.setMark(quality);
        rl.setUnit(u);
        rl.setUserDesign(userDesign);
        rl.setIntercepted(intercepted);
        rl.setMovedIn(movedIn);
        rl.setMovedOut(movedOut);
        rl.setEaseFactor(easeFactor);
        try {
            ReviewDbHelper.reviewLogDao().create(rl);
        } catch (SQLException e) {
            Log.e("AAA", "创建reviewLog失败" + e.toString());
        }
        // The refresh lets the unit's log collection include the log just created.
        ReviewDbHelper.refreshUnit(u);//刷新了log
    }

    public static void scheduleUserDesign(Unit u,long delay) {
        long realInterval = nowPlus(delay);
        u.setNextRecTime(realInterval);
        // Quality -1 marks a user-set delay; the ease factor comes from recent logs, so a unit
        // with none makes lastEntry throw.
        recordReview(u, -1, System.currentTimeMillis(), true, false, false, false, easeFactorOf(u));
    }

    public static long lastInterval(List<ReviewLog> result) {
        if (result.size() <= 1) {
            throw new RuntimeException("个数至少2个!而现在是:" + result.size());
        }
        ReviewLog rl1 = result.get(result.size() - 1);
        ReviewLog rl2 = result.get(result.size() - 2);
        return rl1.getReviewDay() - rl2.getReviewDay();
    }

    public static List<ReviewLog> collectRecentLogs(Unit u) {
        List<ReviewLog> logs = ReviewDbHelper.listAllReviewLogs(u);
        List<ReviewLog> result = new ArrayList<>();
        // 从最新的记录往前取,直到遇到退出复习或重新开始的记录
        for (int i = logs.size() - 1; i >= 0; i--) {
            ReviewLog l = logs.get(i);
            if (l.isMovedOut()) break;
            result.add(l);
            if (l.isMovedIn()) break;
        }
        // The walk collected newest first, so sorting restores the ascending order lastEntry
        // relies on.
        Collections.sort(result);
        return result;
    }

    public static double easeFactorOf(Unit u) {
        return easeFactor(listRecentLogs(u));
    }

    public static double easeFactor(List<ReviewLog> unitResult) {
        double ef = lastEntry(unitResult).getEaseFactor();
        if (ef < 0) {
            throw new RuntimeException("错误的ef");
        }
        if (ef < 1.5) {
            Log.v("FFFF", "ef:" + ef);
            // Values below 1.5 are raised to 1.5, so 1.3 becomes 1.5.
            ef = Math.max(1.5, ef);
        }
        return ef;

    }

    public static void markUnitInactive(Unit u) {
        // The moved-out flag takes the unit out of review. It needs at least one recent log for the
        // ease factor.
        recordReview(u, -1, System.currentTimeMillis(), false, false, false, true, easeFactorOf(u));
    }

    public static void addIntoReview(Unit u) {
        // First interval from IntervalScheduler. The log is marked moved in, so the unit ends up
        // in review.
        long delay = IntervalScheduler.getInterval(u);
        double ef = IntervalScheduler.getEfactor(u);
        long realInterval = nowPlus(delay);
        u.setNextRecTime(realInterval);
        recordReview(u, -1, System.currentTimeMillis(), false, false, true, false, ef);
    }
}

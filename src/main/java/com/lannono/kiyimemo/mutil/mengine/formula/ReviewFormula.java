/*
 * Adapter between millisecond durations and MMKit's day-based formulas. Each interval method turns
 * its millisecond arguments into fractional days with toDays, calls MMKit, and turns the day
 * result back into milliseconds with daysToMillis. Ease-factor methods return MMKit's double as it
 * comes. addFuzz and limitInterval work only on milliseconds and add a random shift, so equal
 * inputs can give different results.
 */
package com.lannono.kiyimemo.mutil.mengine.formula;

import com.lannono.kiyikit.MMKit;

public class ReviewFormula {

    public static double efAfterIntercept(double ef, int quality, int expectedStrength,
            int memoryLevel, int difficulty) {
        return MMKit.getEfAfterIntercept(ef, quality, expectedStrength, memoryLevel, difficulty);
    }

    public static double efAfterUserDesign(long gap,long lastInterval ,double ef, int quality,int expectedStrength,int memoryLevel,int difficulty){
        return MMKit.getEfAfterUserDesign(toDays(gap),toDays(lastInterval),ef,quality,expectedStrength,memoryLevel,difficulty);
    }

    /**
     * The product is 86,400,000, which fits in an int, so the int multiplication does not overflow
     * before it is widened to long.
     */
    public static long MS_PER_DAY = 1000 * 60 * 60 * 24;

    public static long daysToMillis(double days) {
        // The cast truncates toward zero: 1.5 days gives 129,600,000 ms.
        return (long) (MS_PER_DAY * days);
    }

    public static long intervalAfterNewStudy(double ef, int quality, int expectedStrength, int memoryLevel,
            int difficulty, long gap, long lastInterval) {
        return daysToMillis(MMKit.handleAfterNewStudy(ef, quality, expectedStrength, memoryLevel, difficulty,
                toDays(gap), toDays(lastInterval)));
    }

    public static long intervalNormal(double ef, int quality, int expectedStrength, long gap,
            int memoryLevel, int difficulty) {
        return daysToMillis(MMKit.handleNormal(ef, quality, expectedStrength, toDays(gap), memoryLevel,
                difficulty));
    }

    public static long intervalAfterIntercept(double ef, int quality, int expectedStrength, long gap,
            long overdueness,int memoryLevel,int difficulty) {
        // The gap argument here receives IntervalScheduler's aux interval, and overdueness
        // receives the real elapsed time.
        return daysToMillis(MMKit.handleAfterIntercept(ef, quality, expectedStrength, toDays(gap),
                toDays(overdueness),memoryLevel,difficulty));
    }

    public static long intervalIntercept(double ef, int quality,long extraTime,
            int memoryLevel, int difficulty, int expectedStrength) {
        return daysToMillis(MMKit.handleIntercept(ef,quality,toDays(extraTime), memoryLevel,difficulty,expectedStrength));
    }

    public static long intervalNew(int memoryLevel, int difficulty, int expectedStrength) {
        return daysToMillis(MMKit.handleNew(memoryLevel, difficulty, expectedStrength));
    }

    /**
     * Shifts intervals of six days or more by a random amount.
     */
    public static long addFuzz(long before) {
        long after;
        // For example, 20 days gives range = min(2, 5) = 2 days and shifted = 19 days, so the
        // result is 19 to 19.2 days. For 60 days, range is capped at 5 days and the result is 57.5
        // to 58 days. Under 6 days the value is returned unchanged.
        if (before >= 6 * MS_PER_DAY) {
            long range = (long) Math.min(before / 10.0d, MS_PER_DAY * 5);
            double shifted = before - range / 2;
            after = (long) (range * 0.1d * Math.random() + shifted);
        } else {
            after = before;
        }
        return after;
    }

    /**
     * 计算限制区间
     */
    public static long limitInterval(long deadline, long now, long interval) {
        long limitThreshold = now + interval;

        // If now + interval is within the deadline, or overshoots it by more than 10% of the
        // interval, the interval is returned unchanged.
        if (limitThreshold > deadline) {
            double overflowPercent = (limitThreshold - deadline) * 1.0 / interval;
            if (overflowPercent <= 0.1) {// 超出不超过百分之十
                // Shrinks the interval by the overshoot fraction and up to one random day, never
                // past deadline - 1000 ms. For example, deadline 10d, now 1d, interval 9.5d gives
                // about a 5.3% overshoot and a result of 8 to 9 days.
                interval = Math.min(
                        (long) (interval * (1 - overflowPercent) - Math.random() * MS_PER_DAY),
                        deadline - 1000);
            }
        }
        return interval;
    }

    public static double toDays(long mills) {
        // Fractional result: 36 hours gives 1.5 days.
        return mills * 1.0 / MS_PER_DAY;
    }
  
    public static double efNormal(double ef,int quality,int expectedStrength,int memoryLevel,int difficulty){
        return MMKit.getEfNormal(ef, quality, expectedStrength, memoryLevel, difficulty);
    }
    
    public static double efAfterNew(double ef,int quality,int expectedStrength,int memoryLevel,int difficulty,long gap,long lastInterval){
        return MMKit.getEfAfterNew(ef, quality, expectedStrength, memoryLevel, difficulty, toDays(gap), toDays(lastInterval));
    }
    
    public static long intervalAfterUserDesign(double ef,int quality,int expectedStrength,long lastInterval,long gap,int memoryLevel,int difficulty){
        return daysToMillis(MMKit.handleAfterUserDesign(ef, quality, expectedStrength, toDays(lastInterval), toDays(gap), memoryLevel, difficulty));
    }
    
    public static double efInitial(int memoryLevel,int difficulty,int expectedStrength){
        return MMKit.getEfInitial(memoryLevel, difficulty, expectedStrength);
    }
}

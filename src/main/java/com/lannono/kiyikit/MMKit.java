/*
 * Computes spaced-repetition intervals in days, together with the ease factor eF that scales them.
 * Each public handle method first derives a new eF with its matching getEf method. It then passes
 * that eF and a base interval to next, which restarts on a rating of 1 or lower, halves on 2 and
 * otherwise multiplies by growth. With strength 81, level 2 and difficulty 2, the first interval
 * is one day and growth equals eF.
 */
package com.lannono.kiyikit;

/**
 * 复习算法 (SM-2 的变体), 时间单位为天.
 * quality: 评分 1(忘记)..5(熟练); memoryLevel: 自我记忆力 1..3; difficulty: 材料难度 1..3;
 * strength: 预期记忆强度 (70/81/91, 期望的记住概率%).
 */
public class MMKit {

    /**
     * clamp keeps eF at 1.3 or above; there is no upper bound.
     */
    static final double EF_BASE = 2.5, EF_MIN = 1.3;

    /** SM-2 的 eF 变化量, quality 5 为 +0.1, 3 为 -0.14 */
    static double delta(int q) {
        int d = 5 - q;
        // Example: quality 2 gives d = 3 and 0.1 - 3 * 0.14 = -0.32; quality 1 gives -0.54.
        return 0.1 - d * (0.08 + d * 0.02);
    }

    static double clamp(double ef) {
        return Math.max(EF_MIN, ef);
    }

    /** 实际间隔比计划长而记得好, 加分更多; 记得差, 减分更少 (比例限制在 0.5..2) */
    static double delayed(double ef, int q, double actual, double planned) {
        // Example: eF 2.5 and quality 5, with 10 days actual against 5 planned, give w = 2 and eF
        // 2.7; quality 3 with the same delay gives 2.43. A planned value of zero or less uses w =
        // 1.
        double w = planned > 0 ? Math.min(2, Math.max(0.5, actual / planned)) : 1;
        double d = delta(q);
        return clamp(ef + (d > 0 ? d * w : d / w));
    }

    /** 期望强度越高, 间隔增长越慢: 81 为 1, 91 约 0.45, 70 约 1.69 */
    static double strengthScale(int strength) {
        // A strength of 100 gives 0, which makes growth 1 and the new-item interval 0.
        return Math.log(strength / 100.0) / Math.log(0.81);
    }

    /** 自我记忆力 1, 2, 3 对应 0.8, 1, 1.2 */
    static double memoryScale(int level) {
        return 1 + 0.2 * (level - 2);
    }

    /** 每次复习间隔的增长倍数, 默认设置下等于 eF */
    static double growth(double ef, int strength, int level) {
        // Example: eF 2.5, strength 91 and level 2 give 1 + 1.5 * 0.45, about 1.67.
        return 1 + (ef - 1) * strengthScale(strength) * memoryScale(level);
    }

    /** 忘记: 重新开始; 生疏: 间隔减半; 其余按 eF 增长 */
    static double next(double base, double ef, int q, int level, int difficulty, int strength) {
        if (q <= 1) return handleNew(level, difficulty, strength);
        // Example with the default settings: base 10 and quality 2 give max(1, 5) = 5 days.
        if (q == 2) return Math.max(handleNew(level, difficulty, strength), base / 2);
        return base * growth(ef, strength, level);
    }

    public static double getEfInitial(int memoryLevel, int difficulty, int strength) {
        // Example: level 1 and difficulty 3 give 2.5 - 0.2 - 0.1 = 2.2; across the 1..3 ranges the
        // result stays between 2.2 and 2.8.
        return clamp(EF_BASE - 0.2 * (difficulty - 2) + 0.1 * (memoryLevel - 2));
    }

    public static double getEfNormal(double ef, int quality, int strength, int memoryLevel, int difficulty) {
        return clamp(ef + delta(quality));
    }

    /** 重新纳入复习后的第一次评分只算一半 */
    public static double getEfAfterIntercept(double ef, int quality, int strength, int memoryLevel, int difficulty) {
        return clamp(ef + delta(quality) / 2);
    }

    public static double getEfAfterNew(double ef, int quality, int strength, int memoryLevel,
            int difficulty, double gap, double lastInterval) {
        return delayed(ef, quality, lastInterval, gap);
    }

    public static double getEfAfterUserDesign(double gap, double lastInterval, double ef, int quality,
            int strength, int memoryLevel, int difficulty) {
        // Here gap is the actual time and lastInterval the planned one, the reverse of
        // getEfAfterNew.
        return delayed(ef, quality, gap, lastInterval);
    }

    /** 新条目的第一次间隔: 默认设置下一天 */
    public static double handleNew(int memoryLevel, int difficulty, int strength) {
        // Example: level 1, difficulty 3 and strength 81 give 1 * 0.8 * 2.2 / 2.5 = 0.704 days.
        return strengthScale(strength) * memoryScale(memoryLevel)
                * getEfInitial(memoryLevel, difficulty, strength) / EF_BASE;
    }

    public static double handleNormal(double ef, int quality, int strength, double gap,
            int memoryLevel, int difficulty) {
        // eF is updated before next runs, so this step's growth already uses the new value: gap
        // 10, eF 2.5 and quality 3 give eF 2.36 and 23.6 days.
        return next(gap, getEfNormal(ef, quality, strength, memoryLevel, difficulty), quality,
                memoryLevel, difficulty, strength);
    }

    public static double handleAfterNewStudy(double ef, int quality, int strength, int memoryLevel,
            int difficulty, double gap, double lastInterval) {
        return next(Math.max(gap, lastInterval),
                getEfAfterNew(ef, quality, strength, memoryLevel, difficulty, gap, lastInterval),
                quality, memoryLevel, difficulty, strength);
    }

    public static double handleAfterUserDesign(double ef, int quality, int strength,
            double lastInterval, double gap, int memoryLevel, int difficulty) {
        return next(Math.max(gap, lastInterval),
                getEfAfterUserDesign(gap, lastInterval, ef, quality, strength, memoryLevel, difficulty),
                quality, memoryLevel, difficulty, strength);
    }

    /** gap 是已过时间的一半; 记得好 (4 以上) 时按已过的全部时间 overdueness 计算 */
    public static double handleAfterIntercept(double ef, int quality, int strength, double gap,
            double overdueness, int memoryLevel, int difficulty) {
        return next(quality >= 4 ? overdueness : gap,
                getEfAfterIntercept(ef, quality, strength, memoryLevel, difficulty), quality,
                memoryLevel, difficulty, strength);
    }

    /** 纳入复习: extraTime 是距上次记忆的天数, 不少于新条目的间隔 */
    public static double handleIntercept(double ef, int quality, double extraTime, int memoryLevel,
            int difficulty, int strength) {
        return next(Math.max(extraTime, handleNew(memoryLevel, difficulty, strength)),
                getEfNormal(ef, quality, strength, memoryLevel, difficulty), quality,
                memoryLevel, difficulty, strength);
    }
}

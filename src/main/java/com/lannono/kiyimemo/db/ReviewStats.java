/*
 * Gathers one count per day bucket from countDueBuckets, tracking the largest value and whether
 * any count is above zero; max starts at 0, so an all-zero series reports 0.
 */
package com.lannono.kiyimemo.db;

import java.util.ArrayList;
import java.util.List;

public class ReviewStats {
    List<Long> values;
    long max;
    boolean positive;

    public ReviewStats() {
        values = new ArrayList<>();
    }

    public void addValue(long value) {
        if (value > 0) {
            positive = true;
        }
        max = Math.max(max, value);
        values.add(value);
    }

    public boolean isPositive() {
        return positive;
    }

    public List<Long> getValues() {
        return values;
    }

    public long getMax() {
        return max;
    }
}

package com.lannono.kiyimemo.db;

import com.lannono.kiyimemo.db.entity.BaseRecord;

import java.util.Comparator;

public class ReviewComparators {
    public static Comparator<BaseRecord> orderComparator() {
        return new UnitOrderComparator();
    }

    /**
     * Returns only 0 or 1. With largeFirst it is 1 when a is later than b, and 0 otherwise.
     */
    static int compareTime(boolean largeFirst, long a, long b) {
        int result;
        if (largeFirst) {
            result = (a <= b) ? 0 : 1;//从小到大
        } else {
            result = (a >= b) ? 0 : 1;//从大到小
        }
        return result;

    }
}

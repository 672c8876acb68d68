package com.lannono.kiyimemo.db;

import com.lannono.kiyimemo.db.entity.BaseRecord;

import java.util.Comparator;

public class ReviewComparators {
    public static Comparator<BaseRecord> orderComparator() {
        return new RecordOrderComparator();
    }

    /**
     * With ascending earlier times sort first, otherwise later times sort first.
     */
    static int compareTime(boolean ascending, long a, long b) {
        int result;
        if (ascending) {
            result = Long.compare(a, b);//从小到大
        } else {
            result = Long.compare(b, a);//从大到小
        }
        return result;

    }
}

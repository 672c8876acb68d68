/*
 * Sorts records by their order value and, when two orders are equal, by creation time through
 * ReviewComparators; compare only delegates to compareRecords.
 */
package com.lannono.kiyimemo.db;

import com.lannono.kiyimemo.db.entity.BaseRecord;

import java.util.Comparator;

public class RecordOrderComparator implements Comparator<BaseRecord> {

    /**
     * Orders by ascending order, with ties going to compareTime. The subtraction expects order
     * values small enough not to overflow int.
     */
    public int compareRecords(BaseRecord i, BaseRecord j) {

        if (i.getOrder() != j.getOrder()) {
            // Order 3 against order 5 gives -2, so the first record sorts ahead of the second.
            return i.getOrder() - j.getOrder();
        } else {
            return ReviewComparators.compareTime(true, i.getCreateTime(), j.getCreateTime());
        }
    }

    @Override
    public int compare(BaseRecord i, BaseRecord j) {
        return compareRecords(i, j);
    }
}

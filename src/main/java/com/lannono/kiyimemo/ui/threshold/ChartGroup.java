/*
 * Holds one notebook's list of Unit entries, its notebook id and the owning TodayFrag, and
 * compares groups only by list size.
 */
package com.lannono.kiyimemo.ui.threshold;

import com.lannono.kiyimemo.db.entity.Unit;

import java.util.List;

/**
 * Groups sort by entry count, smallest first. notebookId takes no part in ordering.
 */
public class ChartGroup implements Comparable {
    final TodayFrag todayFrag;
    int notebookId;
    List<Unit> entries;

    public ChartGroup(TodayFrag todayFrag, List list, int notebookId) {
        this.todayFrag = todayFrag;
        this.entries = list;
        this.notebookId = notebookId;
    }

    public int itemCount() {
        return entries.size();
    }

    /**
     * Subtracting sizes gives the sign directly: 3 entries against 5 gives -2, so the smaller
     * group sorts first. Both sizes are non-negative, so the difference cannot overflow.
     */
    public int compareItemCount(ChartGroup chartGroup) {
        return itemCount() - chartGroup.itemCount();
    }

    @Override
    public int compareTo(Object object) {
        // The raw Comparable cast throws ClassCastException if anything other than a ChartGroup is
        // compared.
        return compareItemCount((ChartGroup) object);
    }
}

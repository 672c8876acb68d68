/*
 * ORMLite maps this class to the reviewlog table: one review of a Unit on a given day, holding a
 * mark, an ease factor and four boolean flags. To satisfy Record it reports 0 as its order and the
 * review day as its creation time. Sorting is by review day, with compareTo delegating to
 * compareDay.
 */
package com.lannono.kiyimemo.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "reviewlog")
public class ReviewLog implements BaseRecord, Comparable {

    @DatabaseField(columnName = "id", generatedId = true)
    int id;

    @DatabaseField(columnName = "review_day", canBeNull = false)
    long reviewDay;


    @DatabaseField(columnName = "mark", defaultValue = "0")
    int mark;

    /**
     * The field is stored under the column name eF, and an unset value reads -1.
     */
    @DatabaseField(columnName = "eF", defaultValue = "-1")
    double easeFactor;


    /**
     * With foreignAutoCreate, an unsaved Unit is inserted first when this log is created; a query
     * loads only the unit's id.
     */
    @DatabaseField(columnName = "unit_rlog", foreign = true, foreignAutoCreate = true)
    Unit unit;


    @DatabaseField(columnName = "isInterceptItem", defaultValue = "false")
    boolean intercepted = false;

    @DatabaseField(columnName = "isMoveIn", defaultValue = "false")
    boolean movedIn = false;

    @DatabaseField(columnName = "isMoveOut", defaultValue = "false")
    boolean movedOut = false;

    @DatabaseField(columnName = "isUserDesign", defaultValue = "false")
    boolean userDesign = false;

    public int getId() {
        return id;
    }

    /**
     * The table has no order column, so every log reports the same order.
     */
    public int getOrder() {
        return 0;
    }

    /**
     * A deprecated alias, so anything reading creation time through Record gets reviewDay.
     */
    @Deprecated
    public long getCreateTime() {
        return getReviewDay();
    }

    public void setEaseFactor(double easeFactor) {
        this.easeFactor = easeFactor;
    }

    public double getEaseFactor() {
        return easeFactor;
    }

    public void setMovedIn(boolean movedIn) {
        this.movedIn = movedIn;
    }

    public void setMovedOut(boolean movedOut) {
        this.movedOut = movedOut;
    }

    public void setUserDesign(boolean userDesign) {
        this.userDesign = userDesign;
    }

    public void setIntercepted(boolean intercepted) {
        this.intercepted = intercepted;
    }

    public boolean isIntercepted() {
        return intercepted;
    }

    public boolean isMovedIn() {
        return movedIn;
    }

    public boolean isMovedOut() {
        return movedOut;
    }

    public boolean isUserDesign() {
        return userDesign;
    }

    public int getMark() {
        return mark;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    /**
     * Sorts ascending by day: the result is -1 when this log is earlier, 1 when it is later and 0
     * when the days are equal; this=5 and another=7 gives -1. Comparing explicitly avoids the
     * overflow that casting a difference of two longs to int could cause.
     */
    public int compareDay(ReviewLog another) {
        return another.getReviewDay() == getReviewDay() ? 0
                : another.getReviewDay() < getReviewDay() ? 1 : -1;
    }

    public void setReviewDay(long reviewDay) {
        this.reviewDay = reviewDay;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public long getReviewDay() {
        return reviewDay;
    }

    @Override
    public int compareTo(Object another) {
        // The argument must be a ReviewLog, or this cast throws ClassCastException; sorting a list
        // of logs puts the oldest day first.
        ReviewLog d2 = (ReviewLog) another;

        return compareDay(d2);

    }

    /**
     * Returns the same value as getMark.
     */
    public int getMarkValue() {
        return getMark();
    }
}

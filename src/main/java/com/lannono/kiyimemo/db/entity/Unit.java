/*
 * ORMLite maps this class to the unit table: the item being reviewed, which belongs to a Notebook
 * through note_unit and owns the pictures and review logs whose foreign columns point back at it.
 * Scheduling fields hold a next recommended time, a deadline, difficulty, expected strength and an
 * in-review flag, with numeric fields defaulting to -1 and the flag to false. Identity is the pair
 * of id and createTime, which equals and hashCode both use. getPicture queries ReviewDbHelper
 * instead of reading the pictures collection, and loadMemoryLevel reads a setting from MyApp
 * instead of from the unit.
 */
package com.lannono.kiyimemo.db.entity;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "unit")
public class Unit implements BaseRecord {

    @DatabaseField(columnName = "id", generatedId = true)
    int id;

    @DatabaseField(columnName = "createTime", canBeNull = false)
    long createTime;

    @DatabaseField(columnName = "name", defaultValue = "")
    String name;


    /**
     * foreignAutoRefresh loads the whole Notebook when a unit is queried, not just its id, so
     * getNote returns a filled object; foreignAutoCreate inserts an unsaved notebook first.
     */
    @DatabaseField(columnName = "note_unit", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    Notebook note;

    @DatabaseField(columnName = "order", defaultValue = "-1")
    int order = -1;

    @DatabaseField(columnName = "expect_strength", defaultValue = "-1")
    int expectStrength = -1;

    @DatabaseField(columnName = "difficulty", defaultValue = "-1")
    int difficulty = -1;

    @DatabaseField(columnName = "deadline", defaultValue = "-1")
    long deadline = -1;


    /**
     * An unset value reads -1, both on a fresh object and on a row inserted without this column.
     */
    @DatabaseField(columnName = "next_rec_time", defaultValue = "-1")
    long nextRecTime = -1;



    @DatabaseField(columnName = "is_in_review", defaultValue = "false")
    boolean inReview = false;

    /**
     * ORMLite fills this from Picture rows whose unit_pic column references this unit; the empty
     * list stands until then.
     */
    @ForeignCollectionField
    Collection<Picture> pictures = new ArrayList<>();

    /**
     * ORMLite fills this from ReviewLog rows whose unit_rlog column references this unit.
     */
    @ForeignCollectionField
    Collection<ReviewLog> reviewLogs = new ArrayList<>();




    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setNote(Notebook note) {
        this.note = note;
    }
    public Notebook getNote() {
        return note;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public Collection<Picture> getPictures() {
        return pictures;
    }

    public int getExpectStrength() {
        return expectStrength;
    }

    public void setExpectStrength(int expectStrength) {
        this.expectStrength = expectStrength;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }
    public Collection<ReviewLog> getReviewLogs() {
        return reviewLogs;
    }

    /**
     * Queries ReviewDbHelper on every call instead of reading the pictures field, and returns the
     * first element of the result.
     */
    public Picture getPicture() {

        return ReviewDbHelper.listPictures(this).get(0);
    }


    public long getNextRecTime() {
        return nextRecTime;
    }

    public void setNextRecTime(long nextRecTime) {
        this.nextRecTime = nextRecTime;
    }

    public boolean isInReview() {
        return inReview;
    }

    public void setInReview(boolean inReview) {
        this.inReview = inReview;
    }

    @Override
    public boolean equals(Object o) {
        // Units are equal only when both id and createTime match; two unsaved units that both have
        // id 0 and the same createTime are therefore equal.
        if (o instanceof Unit)
            return (getId() == ((Unit) o).getId() && getCreateTime() == ((Unit) o)
                    .getCreateTime());

        else
            return false;
    }

    // Built from the same id and createTime as equals.
    @Override
    public int hashCode() {
        // createTime is folded into an int by XORing its high 32 bits into its low 32 bits; id 2
        // with createTime 0 gives 62.
        return 31 * getId() + (int) (getCreateTime() ^ (getCreateTime() >>> 32));
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("unit:" + getName() + "id:" + getId()).append("\t");

        return sb.toString();
    }

    public static int loadMemoryLevel()
    {
        // A static method, so the value comes from the MyApp singleton and not from any unit's
        // fields.
        return MyApp.getInstance().getUserMemoryLevel();
    }

}

/*
 * ORMLite maps this class to the notebook table: a named notebook with an ordering value and
 * review settings, plus the units that reference it. Each integer setting defaults to -1 both in
 * the Java initializer and in the column default, so objects built in code and rows inserted
 * without that column start out the same. ORMLite fills the units collection from Unit rows whose
 * note_unit column points here. Image bytes are not kept in any column; they go through MyApp,
 * keyed by this notebook.
 */
package com.lannono.kiyimemo.db.entity;

import android.util.Log;

import com.lannono.kiyimemo.MyApp;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

@DatabaseTable(tableName = "notebook")
public class Notebook implements BaseRecord {

    /**
     * The database assigns the id on insert, so a new object reads 0 until it has been created.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    int id;

    /**
     * Epoch milliseconds, which toString turns into a Date.
     */
    @DatabaseField(columnName = "createTime", canBeNull = false)
    long createTime;

    @DatabaseField(columnName = "name", defaultValue = "")
    String name;

    /**
     * The -1 here matches the column default, so a fresh object and a row inserted without this
     * column agree.
     */
    @DatabaseField(columnName = "order", defaultValue = "-1")
    int order = -1;

    @DatabaseField(columnName = "expect_strength", defaultValue = "-1")
    int expectStrength = -1;

    @DatabaseField(columnName = "difficulty", defaultValue = "-1")
    int difficulty = -1;

    @DatabaseField(columnName = "auto_in_review", defaultValue = "-1")
    int autoInReview = -1;

    @DatabaseField(columnName = "deadline", defaultValue = "-1")
    long deadline = -1;


    /**
     * ORMLite loads this from Unit rows that reference this notebook; the empty list is what an
     * object that was never loaded from the database returns.
     */
    @ForeignCollectionField
    Collection<Unit> units = new ArrayList<>();

    public int getId() {
        return id;
    }


    public int getAutoInReview() {
        return autoInReview;
    }

    public long getDeadline() {
        return deadline;
    }
    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }
    public void setAutoInReview(int autoInReview) {
        this.autoInReview = autoInReview;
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

    public Collection<Unit> getUnits() {
        return units;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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


    /**
     * Hands this notebook and the bytes to MyApp; getImage reads them back through the paired
     * MyApp call.
     */
    public void saveImage(byte[] photoBytes) {

        MyApp.writePhotoBytes(this, photoBytes);
    }

    public byte[] getImage() {
        return MyApp.readPhotoBytes(this);
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("id:" + getId()).append("\t");
        sb.append("name:" + getName()).append("\t");
        sb.append("order:" + getOrder()).append("\t");
        // createTime is formatted to whole seconds and then parsed back, so the appended value is
        // a Date with its milliseconds dropped, printed by Date.toString rather than in this
        // pattern; for example, 1500 ms comes back as the Date for second 1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fromatTime = sdf.format(new Date(this.getCreateTime()));
        try {
            sb.append("time:").append(sdf.parse(fromatTime)).append("\t");
        } catch (ParseException e) {
            // A parse failure is only logged, and the time field is then missing from the output.
            Log.e("AAA", e.toString());
        }
        return sb.toString();

    }
}

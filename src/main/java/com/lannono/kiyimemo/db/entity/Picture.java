/*
 * ORMLite maps this class to the pic table: one picture with an ordering value, a name and
 * free-text notes, attached to a Unit through the unit_pic foreign column.
 */
package com.lannono.kiyimemo.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "pic")
public class Picture implements BaseRecord {

    @DatabaseField(columnName = "id", generatedId = true)
    int id;

    @DatabaseField(columnName = "createTime", canBeNull = false)
    long createTime;

    @DatabaseField(columnName = "order", defaultValue = "-1")
    int order = -1;

    @DatabaseField(columnName = "notes", defaultValue = "")
    String notes;


    @DatabaseField(columnName = "name", defaultValue = "")
    String name;


    /**
     * With foreignAutoCreate, an unsaved Unit is inserted first when this picture is created;
     * without foreignAutoRefresh, a query fills in only the unit's id.
     */
    @DatabaseField(columnName = "unit_pic", foreign = true, foreignAutoCreate = true)
    Unit unit;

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
    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }


    public Unit getUnit() {
        return unit;
    }
    public String getName() {
        return name;
    }

    /**
     * Null counts as no notes, and so does text that is all whitespace: "  " trims to length 0 and
     * gives false.
     */
    public boolean hasNotes() {
        String notes = getNotes();
        return notes != null && notes.trim().length() > 0;
    }



    @Override
    public String toString() {

        // There is no separator between the name and the id, so name "a" with id 3 prints
        // pic:aid:3.
        return "pic:" + getName() + "id:" + getId();
    }
}

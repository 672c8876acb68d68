/*
 * Read contract shared by the stored entities: id, sort order and creation time.
 */
package com.lannono.kiyimemo.db.entity;

public interface Record {

    public int getId();
    public int getOrder();
    public long getCreateTime();
}

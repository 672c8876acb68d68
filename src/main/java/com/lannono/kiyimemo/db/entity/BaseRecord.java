/*
 * Marker interface that adds nothing to Record; every entity below implements it.
 */
package com.lannono.kiyimemo.db.entity;

public interface BaseRecord extends Record {

}

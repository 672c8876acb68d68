/*
 * Base list entry holding one public checked flag, which is false until set.
 */
package com.lannono.kiyimemo.ui.notelist;

/**
 * A list entry with a check state the row's checkbox writes.
 */
public class SelectableItem {
    public boolean checked;
}

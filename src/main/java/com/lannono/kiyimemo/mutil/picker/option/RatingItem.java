/*
 * One popup option: the integer that gets stored and the label shown for it.
 */
package com.lannono.kiyimemo.mutil.picker.option;

public class RatingItem {
    int value;
    String label;

    public RatingItem(int value, String label) {
        this.value = value;
        this.label = label;
    }
}

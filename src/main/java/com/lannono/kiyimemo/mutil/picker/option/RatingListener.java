/*
 * Told after the picker has already stored the value chosen in the popup.
 */
package com.lannono.kiyimemo.mutil.picker.option;

/**
 * 评分选择回调
 */
public interface RatingListener {
    void onRatingSelected(RatingPicker picker, int value);
}

/*
 * Forwards clicks on a rating cell to RatingPicker.onViewClicked, which opens the popup at the
 * stored value. The private constructor leaves create as the only way to build one.
 */
package com.lannono.kiyimemo.mutil.picker.option;

import android.view.View;

/**
 * 选择器点击监听器
 */
final class RatingClickListener implements View.OnClickListener {

    private final RatingPicker picker;

    private RatingClickListener(RatingPicker picker) {
        this.picker = picker;
    }

    public static View.OnClickListener create(RatingPicker picker) {
        return new RatingClickListener(picker);

    }

    @Override
    public void onClick(View v) {
        picker.onViewClicked(v);
    }
}

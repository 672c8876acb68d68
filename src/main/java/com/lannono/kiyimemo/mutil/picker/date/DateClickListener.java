/*
 * Forwards each click on a date cell to DatePicker.onViewClicked, which opens the popup. The
 * private constructor leaves create as the only way to build one.
 */
package com.lannono.kiyimemo.mutil.picker.date;

import android.view.View;

final class DateClickListener implements View.OnClickListener {
    private final DatePicker picker;

    private DateClickListener(DatePicker picker) {
        this.picker = picker;
    }

    public static View.OnClickListener create(DatePicker picker) {
        return new DateClickListener(picker);

    }

    @Override
    public void onClick(View v) {
        picker.onViewClicked(v);
    }
}

// Stand-in for the com.bigkoo.pickerview library (not served): the year-month-day popup.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePopupWindow extends WheelPopup {
    public enum Type { YEAR_MONTH_DAY }

    final NumberPicker year = wheel(1900, 2100), month = wheel(1, 12), day = wheel(1, 31);
    final Calendar cal = Calendar.getInstance();
    TimePickerView.OnTimeSelectListener listener;

    /**
     * The type argument is ignored, so this stub always shows year, month and day wheels, while
     * the library's TimePopupWindow builds the wheels its Type names.
     */
    public TimePopupWindow(Context context, Type type) {
        super(context);
        NumberPicker.OnValueChangeListener fit = (p, o, n) -> fitDays();
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
    }

    void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** setRange: the first and last selectable year. */
    public void a(int startYear, int endYear) {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        fitDays();
    }

    /** setTime: the date the wheels show; its time of day is kept in the result. */
    public void a(Date date) {
        cal.setTime(date);
        year.setValue(cal.get(Calendar.YEAR));
        month.setValue(cal.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(cal.get(Calendar.DAY_OF_MONTH));
    }

    /** setOnTimeSelectListener */
    public void a(TimePickerView.OnTimeSelectListener l) {
        listener = l;
    }

    /** showAtLocation starting at date. */
    public void a(View parent, int gravity, int x, int y, Date date) {
        a(date);
        showAtLocation(parent, gravity, x, y);
    }

    @Override
    void onConfirm() {
        cal.set(year.getValue(), month.getValue() - 1, day.getValue());
        if (listener != null) listener.onTimeSelect(cal.getTime());
    }
}

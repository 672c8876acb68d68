/*
 * Builds switch rows in a UITContainer and shows a year-month-day date picker popup. A switch row
 * keeps its checked state mirrored in its tag: applySwitchState sets both, and
 * SwitchChangeListener updates the tag on user toggles.
 */
package com.lannono.kiyimemo.mutil;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.TimePopupWindow;
import com.my.widget.myuitableview.UITCell;
import com.my.widget.myuitableview.UITContainer;

import java.util.Date;

public class UiHelper {
    /**
     * 新条目自动纳入复习
     */
    public static UITCell addAutoImportSwitch(UITContainer container,
            SwitchRowListener listener) {
        // The row is titled "new items join review automatically" and starts unchecked.
        return addAutoImportSwitchWithState(container,
                false, listener);
    }

    public static UITCell addAutoImportSwitchWithState(UITContainer container,
            boolean checked, SwitchRowListener listener) {

        UITCell row = container.newSwitchItem().setTitle(
                "新条目自动纳入复习");
        // The state is applied before the listener is attached, so the initial value never reaches
        // it.
        applySwitchState(row, checked);
        row.setOnCheckedChangeListener(new SwitchChangeListener(row, listener));

        return row;
    }

    public static void showDatePicker(int id, int defaultChecked, View anchor,
            Activity parent, com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener l) {
        TimePopupWindow pw = new TimePopupWindow(parent, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pw.a(new Date());
        pw.a(l);
        pw.a(anchor, Gravity.BOTTOM, 0, 0, new Date());
    }

    public static void applySwitchState(UITCell row, boolean checked) {
        row.setSwitchChecked(checked);
        row.setTag(checked);
    }

}

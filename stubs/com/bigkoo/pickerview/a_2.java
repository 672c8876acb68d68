// Stand-in for the com.bigkoo.pickerview library (not served): OptionsPopupWindow, one list wheel.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class a_2 extends WheelPopup {
    final NumberPicker options = wheel(0, 0);
    b_2 listener;

    public a_2(Context context) {
        super(context);
    }

    /** setPicker: the labels, by index. */
    public void a(ArrayList<String> items) {
        options.setDisplayedValues(null);
        options.setMaxValue(items.size() - 1);
        options.setDisplayedValues(items.toArray(new String[0]));
    }

    /** setSelectOptions */
    public void a(int index) {
        options.setValue(index);
    }

    /** setOnoptionsSelectListener */
    public void a(b_2 l) {
        listener = l;
    }

    @Override
    void onConfirm() {
        if (listener != null) listener.a(options.getValue(), 0, 0);
    }
}

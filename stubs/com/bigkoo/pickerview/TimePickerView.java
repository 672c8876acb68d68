// Stand-in for the com.bigkoo.pickerview library (not served): holds the date listener type.
package com.bigkoo.pickerview;

import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}

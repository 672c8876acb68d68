/*
 * A LinearLayout subclass that adds no behavior; its constructors forward to the parent's, for
 * code or XML inflation.
 */
package com.lannono.kiyimemo.mutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyCheckBox extends LinearLayout {
    public MyCheckBox(Context context) {
        super(context);
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

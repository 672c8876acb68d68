// Stand-in for the com.bigkoo.pickerview library (not served): the bottom popup with a confirm bar
// and NumberPicker wheels that TimePopupWindow and OptionsPopupWindow (a_2) share.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.App;

abstract class WheelPopup extends PopupWindow {
    final LinearLayout wheels;

    WheelPopup(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView ok = new TextView(context);
        ok.setText(android.R.string.ok);
        ok.setTextSize(17);
        ok.setTextColor(0xff007aff);
        ok.setGravity(Gravity.END);
        int p = App.getInstance().dpToPx(12);
        ok.setPadding(p, p, p, p);
        ok.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
        root.addView(ok, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheels = new LinearLayout(context);
        root.addView(wheels, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    NumberPicker wheel(int min, int max) {
        // Each wheel is a platform NumberPicker, whereas the library's pickers draw their own
        // WheelView, so wheel looks and scrolling follow the system widget.
        NumberPicker w = new NumberPicker(wheels.getContext());
        w.setMinValue(min);
        w.setMaxValue(max);
        w.setWrapSelectorWheel(false);
        w.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    abstract void onConfirm();
}

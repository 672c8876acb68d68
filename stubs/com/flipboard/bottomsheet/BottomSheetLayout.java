// Stand-in for Flipboard BottomSheet's BottomSheetLayout: a FrameLayout that shows a sheet view at
// the bottom over its content (a tap on the dimmed rest dismisses it) and reports its state.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    /**
     * Only two states here, and the sheet appears or goes at once. The library's BottomSheetLayout
     * also has PREPARING and PEEKED, and animates between states.
     */
    public enum State { HIDDEN, EXPANDED }

    private View dim, sheet;
    private l listener;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim = new View(context);
        dim.setBackgroundColor(0x80000000);
        dim.setOnClickListener(v -> c());
    }

    public void setOnSheetStateChangeListener(l listener) {
        this.listener = listener;
    }

    /** Shows the view as the sheet, replacing a shown one. */
    public void a(View view) {
        if (sheet != null) c();
        ViewGroup.LayoutParams p = view.getLayoutParams();
        FrameLayout.LayoutParams lp = p instanceof LayoutParams ? (LayoutParams) p
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setClickable(true);
        addView(view, lp);
        sheet = view;
        report(State.EXPANDED);
    }

    /** Dismisses the shown sheet. */
    public void c() {
        if (sheet == null) return;
        removeView(dim);
        removeView(sheet);
        sheet = null;
        report(State.HIDDEN);
    }

    private void report(State s) {
        if (listener != null) listener.a(s);
    }
}

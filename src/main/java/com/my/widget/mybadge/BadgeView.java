/*
 * Builds a bold, rounded label, white on red by default. In its constructor it splices a
 * FrameLayout into the target's place in the parent, at the same index and with the same layout
 * params. The target fills the frame, and the badge is pinned top right above it. The target must
 * therefore already have a ViewGroup parent, and each new badge adds another frame around it. show
 * and hide only toggle visibility; the text is set through TextView's own setText.
 */
package com.my.widget.mybadge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.App;

/**
 * A small text badge at the top right corner of a target view. The target is wrapped in a
 * FrameLayout in its parent so the badge can sit over it; the badge starts hidden.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        // Horizontal padding only, so the height follows the text and the width grows with longer
        // text.
        int pad = App.getInstance().dpToPx(5);
        setPadding(pad, 0, pad, 0);
        setBadgeBackgroundColor(Color.RED);
        setVisibility(GONE);

        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(context);
        parent.addView(container, index, lp);
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Added after the target, the badge is drawn above it.
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    /**
     * Builds a fresh drawable on each call, so a colour change keeps the 8 dp corner radius.
     */
    public void setBadgeBackgroundColor(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(App.getInstance().dpToPx(8));
        shape.setColor(color);
        setBackgroundDrawable(shape);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}

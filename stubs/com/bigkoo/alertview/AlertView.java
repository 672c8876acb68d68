// Stand-in for the com.bigkoo.alertview library (not served): an alert or action sheet in a Dialog.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.App;

public class AlertView {
    public enum Style { ActionSheet, Alert }

    final Dialog dialog;
    final LinearLayout box;
    final OnItemClickListener listener;
    final int extIndex;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this.listener = listener;
        // The content is shown in a Dialog window placed by Window gravity (bottom for
        // ActionSheet, centre for Alert), whereas the library's AlertView adds its view to the
        // activity's content view and animates it in.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
        addText(title, 18, Color.BLACK);
        addText(msg, 15, Color.DKGRAY);
        extIndex = box.getChildCount();
        String[] d = destructive == null ? new String[0] : destructive, o = others == null ? new String[0] : others;
        boolean row = style == Style.Alert && d.length + o.length + (cancel == null ? 0 : 1) <= 2;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (cancel != null && style == Style.Alert) addButton(buttons, cancel, -1, row, Color.GRAY);
        for (int i = 0; i < d.length + o.length; i++)
            addButton(buttons, i < d.length ? d[i] : o[i - d.length], i, row, i < d.length ? Color.RED : 0xff007aff);
        if (cancel != null && style == Style.ActionSheet) addButton(buttons, cancel, -1, row, Color.GRAY);
        box.addView(buttons);
        FrameLayout root = new FrameLayout(context);
        root.setPadding(dp(16), dp(16), dp(16), dp(16));
        root.addView(box);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        w.setGravity(style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
    }

    int dp(float v) {
        return App.getInstance().dpToPx(v);
    }

    void addText(String text, int sp, int color) {
        if (TextUtils.isEmpty(text)) return;
        TextView tv = new TextView(box.getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), dp(12), dp(16), 0);
        box.addView(tv);
    }

    void addButton(LinearLayout parent, String text, final int position, boolean row, int color) {
        TextView b = new TextView(parent.getContext());
        b.setText(text);
        b.setTextSize(17);
        b.setTextColor(color);
        b.setGravity(Gravity.CENTER);
        b.setPadding(0, dp(12), 0, dp(12));
        b.setBackgroundResource(android.R.drawable.list_selector_background);
        b.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(this, position);
            dialog.dismiss();
        });
        parent.addView(b, row ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** setCancelable: back key and a touch outside close it (no item is reported). */
    public AlertView a(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** addExtView: a view shown between the message and the buttons. */
    public AlertView a(View extView) {
        box.addView(extView, extIndex);
        return this;
    }

    /** setMarginBottom: lifts the box by px (e.g. above the soft keyboard). */
    public AlertView a(int marginBottom) {
        box.setTranslationY(-marginBottom);
        return this;
    }

    /** show */
    public void e() {
        dialog.show();
    }
}

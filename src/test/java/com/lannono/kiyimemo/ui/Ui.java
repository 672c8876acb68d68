package com.lannono.kiyimemo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** Finds and taps views by their text, in a view or in the window on top (dialog, sheet, popup). */
public final class Ui {
    private Ui() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first view of the given text or class under v, depth first. */
    public static <T extends View> T find(View v, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && what.equals(((TextView) v).getText().toString())) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), what);
            if (f != null) return f;
        }
        return null;
    }

    public static View top() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** Clicks the view of that text (or its nearest clickable parent) in v, then idles. */
    public static void tap(View v, String text) {
        View f = find(v, text);
        while (!f.hasOnClickListeners()) f = (View) f.getParent();
        f.performClick();
        idle();
    }

    public static void tap(String text) {
        tap(top(), text);
    }

    public static File jpeg(String path, int size) throws IOException {
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    /** Turns the n-th wheel of the picker on top to value and confirms. */
    public static void wheel(int n, int value) {
        ViewGroup wheels = (ViewGroup) find(top(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(n)).setValue(value);
        tap("OK");
    }
}

/*
 * Test helpers built on Robolectric's main looper and window list. start builds an activity
 * through setup and idles, and find walks a view tree depth first for a text or a class. The tap,
 * wheel and drag helpers send clicks or touch events and then idle, so posted work has run before
 * a test asserts. top returns the last window view, so helpers given no root view act on the
 * newest dialog or popup. jpeg and galleryRow make the files and content rows that camera, album
 * and gallery results point at.
 */
package com.lannono.kiyimemo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannono.kiyimemo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;

/** Starts screens; finds and taps views by text, in a view or in the window on top (dialog, popup). */
public final class Ui {
    private Ui() {
    }

    /** Unlike TestSupport.idle, moves the clock on 1 s, so delayed posts (animations, debounces) run too. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles until done: work of other threads posts to the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Returns without failing after 500 rounds, each a 20 ms real sleep plus a 1 s clock
        // advance, so a condition that never holds costs about 10 s and the caller's own assertion
        // reports it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    public static <T extends Activity> T start(Class<T> c, Intent in) {
        // setup takes the activity through create, start and resume; the idle after it lets posts
        // made during those callbacks run.
        T a = Robolectric.buildActivity(c, in).setup().get();
        idle();
        return a;
    }

    /** The first view of the given text or class under v, depth first. */
    public static <T extends View> T find(View v, Object what) {
        // A Class argument matches by type only, never by text; anything else is compared with a
        // TextView's whole text, so partial text never matches. The check is pre-order, so a
        // matching parent beats its children, and null comes back when nothing under v matches.
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && what.equals(((TextView) v).getText().toString())) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), what);
            if (f != null) return f;
        }
        return null;
    }

    public static View top() {
        // Windows are listed in the order they were added, so the last one is the dialog or popup
        // shown most recently.
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** Clicks the view of that text in v (or its clickable parent), then idles. */
    public static void tap(View v, String text) {
        View f = find(v, text);
        while (!f.hasOnClickListeners()) f = (View) f.getParent();
        f.performClick();
        idle();
    }

    public static void tap(String text) {
        tap(top(), text);
    }

    /** Touches v at x, y (down, up 50 ms later), then idles. */
    public static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Title bar clicks within half a second of the last are dropped: waits that out, then clicks. */
    public static void click(View v) throws InterruptedException {
        // Sleeps on the real clock and does not idle afterwards, so work the click posts runs only
        // at the caller's next idle.
        Thread.sleep(600);
        v.performClick();
    }

    /** Turns the wheels of the picker on top, from the first, to values and confirms. */
    public static void wheel(int... values) {
        // The wheels are taken to be the siblings of the first NumberPicker found, so values[i]
        // goes to child i of that parent and wheels past values.length keep their values.
        ViewGroup wheels = (ViewGroup) find(top(), NumberPicker.class).getParent();
        for (int i = 0; i < values.length; i++) ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        tap("OK");
    }

    /** Drags row from by its index handle (lv_item_tvindex) to row to. */
    public static void drag(ListView lv, int from, int to) {
        View idx = lv.getChildAt(from).findViewById(R.id.lv_item_tvindex);
        Rect r = new Rect();
        idx.getDrawingRect(r);
        lv.offsetDescendantRectToMyCoords(idx, r);
        // step is a quarter of the first visible row's height, signed by the drag's direction, so
        // every row is taken to be as tall as that one.
        float y = r.centerY(), step = lv.getChildAt(0).getHeight() / 4f * Integer.signum(to - from);
        // From 0 to 2: n = 11, so events are DOWN at i = 0, MOVE at i = 1..11 and UP at i = 12,
        // ending 11 quarter rows, 2.75 rows, below the handle's centre.
        int n = 4 * Math.abs(to - from) + 3;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= n + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Math.min keeps the UP on the last MOVE position; idling after each event lets the
            // list run what it posted before the next move.
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, r.centerX(), y + Math.min(i, n) * step, 0));
            idle();
        }
    }

    public static File jpeg(String path, int size) throws IOException {
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            // A blank size-by-size bitmap saved at quality 90; different sizes give files whose
            // bytes differ, which the byte comparisons in the tests rely on.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    /** The gallery's answer to a pick: its row, whose column 1 is the path. */
    public static Intent galleryRow(Activity a, final String path) {
        Uri uri = Uri.parse("content://gallery.test/images/7");
        // The shadow resolver answers queries on this uri with one row: moveToFirst always
        // succeeds, column 1 gives path, every other column gives null, and close does nothing.
        shadowOf(a.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return column == 1 ? path : null;
            }

            @Override
            public void close() {
            }
        });
        // The result carries only the uri, so the screen under test must query it to reach the
        // path.
        return new Intent().setData(uri);
    }
}

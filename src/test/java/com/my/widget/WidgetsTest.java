/*
 * Robolectric tests for the app's custom widgets. Each test builds one widget on a bare Activity,
 * drives it with performClick, synthetic MotionEvents or an attribute set, then checks what its
 * listeners appended to heard, the view's visibility or hierarchy, or pixels read back after
 * drawing into a Bitmap. touch() and lastClickAgo() are the shared drivers. lastClickAgo() rewinds
 * the debounce clock, so whether a click is dropped does not depend on how fast the test runs.
 * Where a drawable resource is drawn, pixels are compared against the decoded rb1 bitmap rather
 * than a fixed colour.
 */
package com.my.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.my.frag.DebouncedClickListener;
import com.my.widget.mybadge.BadgeView;
import com.my.widget.mydot_view.MyAudioDotView;
import com.my.widget.myivtvbtn.ICheckBox;
import com.my.widget.myivtvbtn.MyCheckBox;
import com.my.widget.myivtvbtn.MyCircleCheckBox;
import com.my.widget.myrattingbar2.MyRattingBar;
import com.my.widget.myswitch.MySwitchButton;
import com.my.widget.myuitableview.UITCell;
import com.my.widget.myuitableview.UITContainer;
import com.my.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Canvas drawing and Bitmap.getPixel work on real pixel data, which the
 * pixel assertions in the dot-view, rating-bar and check-box tests need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * set-up Activity and an empty heard list.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Listeners append here in call order and tests compare the whole list, so a missing, extra or
     * reordered callback fails the test.
     */
    final List<Object> heard = new ArrayList<>();

    /**
     * Sends one event at (x, 5) with down time and event time 0 and no meta state. 5 lies inside
     * the 22-pixel-high views tested, and the event goes through the view's own touch handling.
     */
    static void touch(View v, int action, float x) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5, 0));
    }

    /**
     * lastClickTime is set through the class with no instance, so one timestamp governs every
     * DebouncedClickListener. Setting it ms before now makes the next click look ms after the
     * previous one.
     */
    static void lastClickAgo(long ms) {
        TestSupport.set(DebouncedClickListener.class, "lastClickTime", System.currentTimeMillis() - ms);
    }

    /**
     * Each click is preceded by lastClickAgo, so its gap is fixed whatever the previous click
     * wrote. With a 500 ms window, 600 ms passes and 100 ms is dropped. The final click targets
     * rightIcon even though it is INVISIBLE, since performClick runs the listener regardless of
     * visibility. The expected list holds a single "right", which here comes from the icon.
     */
    @Test
    public void titleBarButtonsCallTheirListenersOncePerHalfSecond() throws Exception {
        activity.setContentView(R.layout.title_bar);
        TitleBar bar = new TitleBar(activity, "Cancel", "Rename", "OK", false);
        assertEquals("Rename", bar.titleText.getText().toString());
        assertEquals(View.INVISIBLE, bar.rightIcon.getVisibility());
        bar.setLeftClickListener(v -> heard.add("left"));
        bar.setRightClickListener(v -> heard.add("right"));
        lastClickAgo(600);
        bar.leftText.performClick();
        lastClickAgo(100);
        bar.rightText.performClick(); // within 500 ms of the last: dropped
        lastClickAgo(600);
        bar.rightIcon.performClick();
        assertEquals(List.of("left", "right"), heard);
    }

    /**
     * The switch listener receives (button, checked, click) and the test records "checked/click".
     * A touch toggle should give "true/true", and setSwitchChecked(false) should give
     * "false/false", a change made in code and reported with click false.
     */
    @Test
    public void tableCellSwitchReportsItsState() {
        UITContainer table = new UITContainer(activity);
        UITCell plain = table.newItem().setTitle("Name").setRightText("Ann");
        plain.setOnClickListener(v -> heard.add("row"));
        UITCell sw = table.newSwitchItem().setTitle("Remind");
        sw.setOnCheckedChangeListener((b, checked, click) -> heard.add(checked + "/" + click));
        // addItem returns the container, so rows chain. All the counts and row lookups below are
        // made after render().
        table.addItem(plain).addItem(sw).render();
        assertEquals(4, table.getChildCount()); // two lines around the rows
        assertEquals(View.INVISIBLE, sw.getView().findViewById(R.id.uit_space_line).getVisibility());
        assertEquals("Ann", plain.rightText.getText().toString());
        plain.getView().performClick();
        View button = sw.getView().findViewById(R.id.uit_switch);
        // A down then an up at the same x=5, with no move between, is what should turn the switch
        // on; getCurState() reads the result.
        touch(button, MotionEvent.ACTION_DOWN, 5);
        touch(button, MotionEvent.ACTION_UP, 5);
        assertTrue(((MySwitchButton) button).getCurState());
        sw.setSwitchChecked(false);
        assertEquals(List.of("row", "true/true", "false/false"), heard);
        // The width is exactly 400; a height spec of 0 means UNSPECIFIED with size 0.
        table.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0);
        assertEquals(0, table.getMeasuredState()); // the switch's sizes carry no measure-spec mode bits
    }

    /**
     * The attributes make the bar clickable with 5 stars, using rb1 for filled and rb2 for empty.
     * Clicking child 2, the third star, must report 3, so ratings count from 1, and it must fill
     * stars 0 to 2.
     */
    @Test
    public void ratingBarReportsTappedStar() {
        MyRattingBar bar = new MyRattingBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.clickable, "true").addAttribute(R.attr.starCount, "5")
                .addAttribute(R.attr.starFill, "@drawable/rb1").addAttribute(R.attr.starEmpty, "@drawable/rb2").build());
        bar.setOnRatingChangeListener(heard::add);
        bar.getChildAt(2).performClick();
        assertEquals(List.of(3), heard);
        int filled = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            Bitmap b = ((BitmapDrawable) ((ImageView) bar.getChildAt(i)).getDrawable()).getBitmap();
            // One pixel at (12,12) tells filled from empty. This assumes rb1 and rb2 differ there
            // and are at least 13 by 13 pixels.
            if (b.getPixel(12, 12) == bitmapOf(R.drawable.rb1).getPixel(12, 12)) filled++;
        }
        assertEquals(3, filled);
    }

    Bitmap bitmapOf(int res) {
        // The cast throws ClassCastException if the resource does not decode to a BitmapDrawable,
        // for example a vector drawable.
        return ((BitmapDrawable) activity.getResources().getDrawable(res)).getBitmap();
    }

    /**
     * setText alone leaves the badge GONE until show(). The two assertSame checks require the
     * badge and the target to share a parent that sits inside the original FrameLayout. So the
     * target is moved into a new container rather than the badge being added to parent directly.
     */
    @Test
    public void badgeShowsItsCountOverTheTarget() {
        FrameLayout parent = new FrameLayout(activity);
        TextView target = new TextView(activity);
        parent.addView(target);
        BadgeView badge = new BadgeView(activity, target);
        badge.setText("3");
        assertEquals(View.GONE, badge.getVisibility());
        badge.show();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertSame(target.getParent(), badge.getParent());
        assertSame(parent, badge.getParent().getParent());
    }

    @Test
    public void dotViewLightsTheDotsItIsDraggedOver() {
        MyAudioDotView dots = new MyAudioDotView(activity); // 5 dots of radius 10: centres 10, 80 .. 290
        dots.layout(0, 0, 300, 22);
        dots.draw(new Canvas(Bitmap.createBitmap(300, 22, Bitmap.Config.ARGB_8888)));
        dots.setOnClickListener((v, on, all) -> heard.add(on + "/" + all));
        // The drag starts on the first dot, moves through x=100 and is released at 230, the right
        // edge of the dot centred at 220. Four dots are lit, and the whole gesture yields one
        // "lit/total" entry, not one per event.
        touch(dots, MotionEvent.ACTION_DOWN, 5);
        touch(dots, MotionEvent.ACTION_MOVE, 100);
        touch(dots, MotionEvent.ACTION_UP, 230);
        touch(dots, MotionEvent.ACTION_DOWN, 220); // a tap on the last lit dot clears them
        touch(dots, MotionEvent.ACTION_UP, 221);
        assertEquals(List.of("4/5", "0/5"), heard);
    }

    @Test
    public void dotViewOfOneDotMeasuresInPixelsAndDrawsIt() {
        MyAudioDotView dots = new MyAudioDotView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.numTotal2, "1").addAttribute(R.attr.numOn2, "1").build());
        // Under AT_MOST 300 the view should take the full 300. The ...AndState getters would also
        // show a MEASURED_STATE_TOO_SMALL bit, which must be absent. A height spec of 0 is
        // UNSPECIFIED.
        dots.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST), 0);
        assertEquals(300, dots.getMeasuredWidthAndState());
        assertEquals(22, dots.getMeasuredHeightAndState()); // the diameter plus 2
        dots.layout(0, 0, 300, 22);
        Bitmap b = Bitmap.createBitmap(300, 22, Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(b)); // the one dot fits the width: centre 10
        // (4,11) lies 6 px left of the dot centre at x=10, inside radius 10. With numOn2 set to 1,
        // that pixel must carry the lit colour.
        assertEquals(Color.rgb(255, 153, 18), b.getPixel(4, 11));
    }

    /**
     * Only box has a listener, so heard ends as [true]. With isAvalable false, a click leaves box2
     * unchecked. Once it is true, a click draws the inner disc, seen as a non-zero centre pixel.
     * setStyle(Normal) must leave box2 with two children.
     */
    @Test
    public void checkBoxesToggleOnClickAndTellTheListener() {
        MyCheckBox box = new MyCheckBox(activity);
        MyCircleCheckBox box2 = new MyCircleCheckBox(activity);
        box.setOnCheckedListener(heard::add);
        box.performClick();
        assertTrue(box.isChecked());
        // A checked MyCheckBox must show rb1 in its first child, compared at one pixel.
        assertEquals(bitmapOf(R.drawable.rb1).getPixel(12, 12),
                ((BitmapDrawable) ((ImageView) box.getChildAt(0)).getDrawable()).getBitmap().getPixel(12, 12));
        box2.isAvalable = false;
        box2.performClick();
        assertFalse(box2.isChecked());
        box2.isAvalable = true;
        assertEquals(0, centre(box2.getChildAt(0)));
        box2.performClick();
        assertNotEquals(0, centre(box2.getChildAt(0))); // the inner disc is drawn
        assertEquals(List.of(true), heard);
        box2.setStyle(ICheckBox.Style.Normal);
        assertEquals(2, box2.getChildCount());
    }

    static int centre(View v) {
        // measure(0, 0) is UNSPECIFIED in both directions, so the view sizes itself from its
        // content. A measured size of 0 would make createBitmap throw IllegalArgumentException.
        v.measure(0, 0);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Returns the ARGB value of the centre pixel; 0 is fully transparent, meaning nothing was
        // drawn there.
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }
}

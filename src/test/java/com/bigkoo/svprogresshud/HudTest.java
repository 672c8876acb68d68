package com.bigkoo.svprogresshud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HudTest {

    @Test
    public void showsOverTheActivityAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        SVProgressHUD.a(activity, SVProgressHUD.SVProgressHUDMaskType.Black);
        assertEquals(before + 1, content.getChildCount());
        View mask = content.getChildAt(before);
        assertEquals(activity.getResources().getColor(R.color.bgColor_overlay), ((ColorDrawable) mask.getBackground()).getColor());
        assertTrue(mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(mask, content.getChildAt(before)); // the mask takes touches and stays
        SVProgressHUD.a(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, content.getChildCount());
    }
}

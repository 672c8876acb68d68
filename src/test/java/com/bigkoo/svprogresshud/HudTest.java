/*
 * Showing SVProgressHUD with the Black mask must add exactly one view to the activity's content
 * frame, painted with the overlay colour. That mask must consume touches and stay in place, and
 * dismiss must remove it again. The Ui.idle calls let posted work on the main looper run before
 * each check.
 */
package com.bigkoo.svprogresshud;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.ui.Ui;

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
        SVProgressHUD.showWithMaskType(activity, SVProgressHUD.SVProgressHUDMaskType.Black);
        assertEquals(before + 1, content.getChildCount());
        View mask = content.getChildAt(before);
        assertEquals(activity.getResources().getColor(R.color.bgColor_overlay), ((ColorDrawable) mask.getBackground()).getColor());
        // A down event at (5, 5) must be consumed by the mask, so nothing underneath receives the
        // touch.
        assertTrue(mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        Ui.idle();
        assertSame(mask, content.getChildAt(before)); // the mask takes touches and stays
        SVProgressHUD.dismiss(activity);
        Ui.idle();
        assertEquals(before, content.getChildCount());
    }
}

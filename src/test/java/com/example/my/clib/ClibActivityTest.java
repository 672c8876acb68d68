/*
 * Starts ClibActivity through full create, start and resume, then checks that it stays open and
 * that the root of its content view is a LinearLayout.
 */
package com.example.my.clib;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClibActivityTest {

    @Test
    public void opensWithItsLayout() {
        ClibActivity activity = Robolectric.buildActivity(ClibActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
    }
}

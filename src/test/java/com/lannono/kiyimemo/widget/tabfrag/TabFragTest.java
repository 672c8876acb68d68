/*
 * Renders TabFrag_ICON_ tabs into bitmaps to check that choosing a tab moves the pager and retints
 * the icons. The fragment gets two Page classes and two icons before it is added, and centre draws
 * a view and samples its middle pixel. A detach and attach at the end checks that the pages come
 * back in the rebuilt pager. Native graphics mode makes drawing produce real pixels.
 */
package com.lannono.kiyimemo.widget.tabfrag;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabFragTest {

    /**
     * An empty page, since only the number and placement of pages matter here.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(getContext());
        }
    }

    /**
     * Draws the view at its laid-out size and returns the ARGB value of its centre pixel, so the
     * view must already have a non-zero width and height.
     */
    static int centre(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    @Test
    public void iconTabsSwitchPagesAndTintTheSelectedIcon() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFrag_ICON_ frag = new TabFrag_ICON_();
        frag.fragmentClasses = new Class[] {Page.class, Page.class};
        frag.iconIds = new int[] {R.drawable.rb1, R.drawable.rb2};
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        TestSupport.idle();
        assertEquals(2, frag.viewPager.getAdapter().getCount());
        View second = frag.tabLayout.getTabAt(1);
        assertTrue(second instanceof TintableImageView);
        // An unselected icon is tinted 0xFF0D47A1. After the click, the selected one turns white
        // and the first tab takes the unselected tint.
        assertEquals(0xFF0D47A1, centre(second));
        second.performClick();
        TestSupport.idle();
        assertEquals(1, frag.viewPager.getCurrentItem());
        assertEquals(0xFFFFFFFF, centre(second));
        assertEquals(0xFF0D47A1, centre(frag.tabLayout.getTabAt(0)));

        activity.getSupportFragmentManager().beginTransaction().detach(frag).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(frag).commitNow();
        TestSupport.idle();
        assertEquals(2, frag.viewPager.getChildCount()); // shown again, the pages are in its new pager
    }
}

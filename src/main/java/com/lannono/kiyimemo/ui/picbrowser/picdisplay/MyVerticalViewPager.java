/*
 * Vertical pager that stops taking over touches while the current picture is zoomed, so the
 * gesture stays with the image for panning. The zoom check runs only after setIpbActivity2 has
 * supplied the browser. Until then it intercepts exactly like the base pager.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lannono.kiyimemo.ui.picbrowser.IPBActivity2;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/*  A simple vertical viewPager
*/
public class MyVerticalViewPager extends VerticalViewPager {
    IPBActivity2 ipbActivity2;

    public MyVerticalViewPager(Context context) {
        super(context);
    }

    public MyVerticalViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public IPBActivity2 getIpbActivity2() {
        return ipbActivity2;
    }

    // Cancels intercept when the current image is zoomed.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The browser's current fragment reports zoom from its visible picture's scale. A null
        // browser counts as not zoomed.
        boolean zoomed = (ipbActivity2 != null && ipbActivity2.getCurrentFragment().isZoomed());
        return !zoomed && super.onInterceptTouchEvent(ev);
    }

    public void setIpbActivity2(IPBActivity2 activity) {
        this.ipbActivity2 = activity;
    }
}

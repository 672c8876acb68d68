/*
 * Horizontal pager that stops intercepting touches while the browser's current picture is zoomed,
 * leaving pan gestures to the image. With no browser set through setIpbActivity2, it intercepts
 * like a plain ViewPager.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lannono.kiyimemo.ui.picbrowser.IPBActivity2;

/*  A simple horizontal viewPager
*/
public class MyViewPager extends ViewPager {
    IPBActivity2 ipbActivity2;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public IPBActivity2 getIpbActivity2() {
        return ipbActivity2;
    }

    // Cancels intercept when the current image is zoomed.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A null browser skips the check and counts as not zoomed.
        boolean zoomed = (ipbActivity2 != null && ipbActivity2.getCurrentFragment().isZoomed());
        return !zoomed && super.onInterceptTouchEvent(ev);
    }

    public void setIpbActivity2(IPBActivity2 activity2) {
        this.ipbActivity2 = activity2;
    }
}

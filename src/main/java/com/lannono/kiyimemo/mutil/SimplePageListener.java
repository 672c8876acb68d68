/*
 * Implements all three page-change callbacks as no-ops, so a subclass can override just the ones
 * it uses.
 */
package com.lannono.kiyimemo.mutil;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public class SimplePageListener implements OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

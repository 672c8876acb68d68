/*
 * Performs the view binding and startup that MainActivity's annotations declare. onCreate makes
 * this instance's notifier current while the superclass onCreate runs, registers itself, restores
 * the previous notifier and sets tab_frag. Each setContentView overload then notifies, which runs
 * onViewChanged.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Through onViewChanged, this call binds viewPager and tabLayout and runs
        // applyStatusBarTint.
        setContentView(R.layout.tab_frag);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each call notifies again, so a second setContentView would run applyStatusBarTint again
        // with a new adapter.
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields must be bound before applyStatusBarTint, which uses them.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.a2_vp1));
        tabLayout = ((SmartTabLayout) hasViews.findViewById(R.id.a2_stl));
        applyStatusBarTint();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is a first back press sent to onBackPressed here; the event still
        // reaches super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Performs the view binding and startup that StatisticActivity's annotations declare. onCreate
 * makes this instance's notifier current while the superclass onCreate runs, registers itself as
 * its listener, restores the previous notifier, then sets the layout. Every setContentView
 * overload calls notifyViewChanged, which leads to onViewChanged.
 */
package com.lannono.kiyimemo.ui.statistic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.lannono.kiyimemo.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatisticActivity_ extends StatisticActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerListener attach to this activity's own notifier. Restoring
        // afterwards leaves the static current notifier as it was before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This triggers onViewChanged, which binds radioGroup and then calls setupViews.
        setContentView(R.layout.activity_statistic);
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
        // Each call notifies again, so a second setContentView would bind the views and run
        // setupViews a second time.
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // radioGroup must be bound before setupViews, which calls setVisibility on it.
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.statis_vg1));
        setupViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK versions below 5 is a first, non-repeated back press routed to onBackPressed
        // here; the event always goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

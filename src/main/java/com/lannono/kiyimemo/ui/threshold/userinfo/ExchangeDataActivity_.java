/*
 * Subclass that wires ExchangeDataActivity's views and clicks at runtime. onCreate temporarily
 * installs this instance's notifier so that init_ registers the activity as its view-change
 * listener, then restores the previous notifier and sets the layout. Every setContentView variant
 * notifies the listener, which leads to onViewChanged: it looks up the text view and both buttons,
 * attaches click listeners and calls setupViews. So setupViews runs only after the layout is
 * inflated and the view fields are assigned.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannono.kiyimemo.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExchangeDataActivity_ extends ExchangeDataActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps a shared current notifier; saving the old one and putting it back
        // after super.onCreate keeps this activity's registration from mixing with any other's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate so the base activity is initialised before the notifier fires
        // and views are bound.
        setContentView(R.layout.activity_exchange_data);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first (non-repeated) Back key press is passed to onBackPressed;
        // super still runs afterwards, so default key handling continues.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        instructionText = ((TextView) hasViews.findViewById(R.id.exchange_tv1));
        importButton = ((Button) hasViews.findViewById(R.id.exchange_btn2));
        syncButton = ((Button) hasViews.findViewById(R.id.exchange_btn1));
        // A view missing from the layout leaves its listener unset instead of throwing a
        // NullPointerException.
        if (importButton!= null) {
            importButton.setOnClickListener( new ExchangeImportClickListener(this));
        }
        if (syncButton!= null) {
            syncButton.setOnClickListener( new ExchangeExportClickListener(this));
        }
        // Called last, because setupViews reads instructionText and both buttons, which were only
        // just assigned above.
        setupViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is set, so onViewChanged sees the inflated views; the other
        // two overloads do the same.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}

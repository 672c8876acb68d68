/*
 * Subclass that binds the three text views and runs setupViews once a layout is set, by routing
 * setContentView through a view-change notifier. onCreate installs its own notifier while
 * super.onCreate runs, so this instance registers as a listener. It then restores the previous
 * notifier and sets the layout, which triggers onViewChanged.
 */
package com.lannono.kiyimemo.ui.threshold.other;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannono.kiyimemo.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActivity_
    extends AboutActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_about);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first non-repeated back key press is routed to onBackPressed;
        // the key event is still passed on to super.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        versionNameView = ((TextView) hasViews.findViewById(R.id.tvVersionName));
        statementView = ((TextView) hasViews.findViewById(R.id.tvStatement));
        newVersionInfoView = ((TextView) hasViews.findViewById(R.id.tvNewVersionInfo));
        // The views are assigned first because setupViews writes to statementView and
        // versionNameView right away.
        setupViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies, so any later call rebinds the views and runs
        // setupViews again.
        super.setContentView(layoutResID);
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

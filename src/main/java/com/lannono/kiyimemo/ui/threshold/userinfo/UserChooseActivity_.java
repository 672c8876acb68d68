/*
 * Subclass that wires UserChooseActivity's buttons at runtime. onCreate temporarily installs this
 * instance's notifier so init_ registers the activity as its view-change listener, then restores
 * the previous one and sets the layout. Each setContentView overload notifies the listener, which
 * leads to onViewChanged: it attaches listeners to the log-in and register buttons, if present,
 * and starts the shimmer. Because the layout is set after super.onCreate, the base class's device
 * checks and navigation run before any views are bound.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserChooseActivity_ extends UserChooseActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared current notifier is swapped only for the length of init_ and super.onCreate,
        // then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // If super.onCreate has already finished the activity or started another screen, the
        // layout is still set here and the shimmer still starts.
        setContentView(R.layout.activity_user_choose);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first (non-repeated) Back press goes to onBackPressed; super's
        // handling still follows.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_btnLogin = hasViews.findViewById(R.id.user_choose_btnLogin);
        // A view missing from the layout is skipped rather than dereferenced.
        if (view_btnLogin!= null) {
            view_btnLogin.setOnClickListener( new UserChooseLoginClickListener(this));
        }
        View view_btnReg = hasViews.findViewById(R.id.user_choose_btnReg);
        if (view_btnReg!= null) {
            view_btnReg.setOnClickListener( new UserChooseRegisterClickListener(this));
        }
        // Called after the buttons are wired; startShimmer looks up shimmer_tv itself, so it needs
        // the layout to be inflated.
        startShimmer();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView is what triggers onViewChanged; the other overloads
        // work the same way.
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

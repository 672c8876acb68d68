/*
 * Subclass that binds AlbumActivity's tabLayout and viewPager and then calls setupViews. onCreate
 * registers it as a listener on its own OnViewChangedNotifier, and each setContentView overload
 * notifies that notifier. As a result, setupViews runs after every content change, with the views
 * already looked up.
 */
package com.lannono.kiyimemo.ui;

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

public final class AlbumActivity_
    extends AlbumActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and super.onCreate run, so the registration in
        // init_ goes to it; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, and so setupViews, after super.onCreate
        // has finished.
        setContentView(R.layout.album_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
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

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below SDK 5, a first, unrepeated back press calls onBackPressed; super.onKeyDown is
        // still called for every key.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before setupViews, which uses tabLayout.
        tabLayout = ((SmartTabLayout) hasViews.findViewById(R.id.viewpagertab));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewpager));
        {
            setupViews();
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}

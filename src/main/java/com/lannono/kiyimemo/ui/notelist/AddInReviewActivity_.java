/*
 * Binds AddInReviewActivity's annotated views by hand and then triggers its setupViews. During
 * onCreate it swaps in its own notifier so that registering this object as a listener lands on
 * that notifier, then restores the previous notifier and sets the layout. Every setContentView
 * overload notifies the per-instance notifier, which calls back onViewChanged.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.my.widget.myuitableview.UITContainer;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Only this subclass binds the views. It also runs setupViews once the content view is
 * set.
 */
public final class AddInReviewActivity_
        extends AddInReviewActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. init_ registers this activity on it while it is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so this swap must surround init_ and
        // be undone right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Each setContentView call notifies onViewChanged, which binds the views and then runs
        // setupViews.
        setContentView(R.layout.activity_add_in_review);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An explicit onBackPressed call is made only for SDK levels below 5. The key is still
        // passed on to super in every case.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        logInfo = (TextView) hasViews.findViewById(R.id.tvLogInfo);
        uitContainer = (UITContainer) hasViews.findViewById(R.id.uitContainer1);
        reviewLayout = hasViews.findViewById(R.id.add_in_r_ll2);
        // This runs only after all three fields are assigned, because setupViews uses
        // uitContainer and reviewLayout.
        setupViews();
    }

}

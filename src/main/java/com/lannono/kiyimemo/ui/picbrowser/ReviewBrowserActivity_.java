/*
 * Wires ReviewBrowserActivity's views and click handlers by hand through an OnViewChangedNotifier.
 * onCreate registers this activity as a view-change listener while its own notifier is installed,
 * then restores the previous notifier after super.onCreate and sets the layout. Every
 * setContentView override notifies that listener, and onViewChanged binds the fields, attaches the
 * four button listeners and calls setupViews. setupViews therefore runs after the fields are
 * assigned, once per setContentView call.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.ui.picbrowser.picdisplay.MyViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReviewBrowserActivity_ extends ReviewBrowserActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; it holds the listener registered in init_ and is notified by each
     * setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier and returns the one it replaced, so
        // init_'s registration goes here and the old notifier can be restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and runs
        // setupViews. Each setContentView overload does the same, so setting content again
        // repeats that setup.
        setContentView(R.layout.activity_pic_browser2);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Notifying after super.setContentView lets onViewChanged find views in the newly set layout.
     */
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
        // Below SDK level 5, a first, non-repeated back press also calls onBackPressed by hand;
        // super.onKeyDown runs in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound before setupViews, which needs them. Click listeners are added
        // only for views found in the layout.
        viewPager = ((MyViewPager) hasViews.findViewById(R.id.pic_brow_viewPager));
        logInfoView = ((TextView) hasViews.findViewById(R.id.tvLogInfo));
        bottomSheet = ((BottomSheetLayout) hasViews.findViewById(R.id.bottomsheet));
        titleText = ((TextView) hasViews.findViewById(R.id.title_bar_title_tv2));
        View view_crop = hasViews.findViewById(R.id.pic_brow_iv_crop);
        if (view_crop != null) {
            view_crop.setOnClickListener(new ReviewBrowserReviewInfoClickListener(this));
        }
        View view_info = hasViews.findViewById(R.id.pic_brow_tv_note);
        if (view_info != null) {
            view_info.setOnClickListener(new ReviewBrowserCropClickListener(this));
        }
        View view_info2 = hasViews.findViewById(R.id.pic_brow_iv_info);
        if (view_info2 != null) {
            view_info2.setOnClickListener(new ReviewBrowserNoteInfoClickListener(this));
        }
        View view_shun = hasViews.findViewById(R.id.pic_brow_iv_rotate_shun);
        if (view_shun != null) {
            view_shun.setOnClickListener(new ReviewBrowserRotateClickListener(this));
        }
        setupViews();
    }

}

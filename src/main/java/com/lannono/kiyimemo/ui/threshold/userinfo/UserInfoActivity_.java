/*
 * Subclass that wires UserInfoActivity's views and clicks at runtime. onCreate temporarily
 * installs this instance's notifier so init_ registers the activity as its view-change listener,
 * then restores the previous notifier and sets the profile layout. Each setContentView overload
 * notifies the listener, which leads to onViewChanged: it assigns the avatar image, table
 * container and name text, attaches listeners to the log-out button and the avatar, then calls
 * setupViews. That order means setupViews can use infoTable, avatarImage and usernameText
 * directly.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.joooonho.SelectableRoundedImageView;
import com.my.widget.myuitableview.UITContainer;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoActivity_ extends UserInfoActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saving and restoring the shared current notifier limits registration to this activity's
        // own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate; the notify that follows assigns the views and runs setupViews.
        setContentView(R.layout.activity_user_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first (non-repeated) Back press is passed to onBackPressed, then
        // super handles the key as usual.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarImage = ((SelectableRoundedImageView) hasViews.findViewById(R.id.avatar_iv));
        infoTable = ((UITContainer) hasViews.findViewById(R.id.uitContainer1));
        usernameText = ((TextView) hasViews.findViewById(R.id.avatar_tv));
        View view_btnLogOut = hasViews.findViewById(R.id.btnLogOut);
        // Listeners are attached only to views found in the layout; a missing one is skipped.
        if (view_btnLogOut!= null) {
            view_btnLogOut.setOnClickListener( new UserInfoLogoutClickListener(this));
        }
        if (avatarImage!= null) {
            avatarImage.setOnClickListener( new UserInfoAvatarClickListener(this));
        }
        // Must come after the assignments above, because setupViews fills infoTable, avatarImage
        // and usernameText.
        setupViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView drives onViewChanged; the other two overloads
        // follow the same order.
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

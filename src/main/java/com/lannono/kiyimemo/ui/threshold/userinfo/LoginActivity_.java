/*
 * Subclass that wires LoginActivity's views and clicks at runtime. onCreate temporarily installs
 * this instance's notifier so that init_ registers the activity as its view-change listener, then
 * restores the previous notifier and sets the log-in layout. Each setContentView overload notifies
 * the listener, which leads to onViewChanged: it assigns the two text fields and the log-in
 * button, attaches listeners to the register button, the log-in button and the forgot-password
 * link, and then calls setupViews, which needs those fields.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lannono.kiyimemo.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saving and restoring the shared current notifier limits this activity's listener
        // registration to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate; the notify that follows binds the views and runs setupViews.
        setContentView(R.layout.activity_login);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first (non-repeated) Back press is passed to onBackPressed before
        // the default handling in super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        passwordEdit = ((EditText) hasViews.findViewById(R.id.login_et_pwd));
        loginButton = ((Button) hasViews.findViewById(R.id.login_btn_login));
        nameEdit = ((EditText) hasViews.findViewById(R.id.login_et_name));
        View view_btnRegister = hasViews.findViewById(R.id.login_btn_register);
        // Each listener is attached only if its view exists in the layout, so a missing view is
        // skipped instead of causing a crash.
        if (view_btnRegister!= null) {
            view_btnRegister.setOnClickListener( new LoginRegisterClickListener(this));
        }
        if (loginButton!= null) {
            loginButton.setOnClickListener( new LoginSubmitClickListener(this));
        }
        View view_tvForgetPassword = hasViews.findViewById(R.id.login_tv_forgetpassword);
        if (view_tvForgetPassword!= null) {
            view_tvForgetPassword.setOnClickListener( new LoginForgotClickListener(this));
        }
        // Runs after the fields above are assigned, because setupViews writes into nameEdit and
        // passwordEdit in debug builds.
        setupViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView is what drives onViewChanged; the other overloads
        // keep the same order.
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

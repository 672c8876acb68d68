/*
 * Subclass of RegisterActivity that binds its views in code. onCreate registers this activity with
 * its OnViewChangedNotifier and then sets the content view. Every setContentView overload fires
 * the notifier, which calls onViewChanged to assign the fields, attach the delete and
 * find-password listeners, and run initViews.
 */
package com.lannono.kiyimemo.ui.threshold.register;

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

public final class RegisterActivity_ extends RegisterActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		registerViewListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after the notifier swap is undone; the viewNotifier field is still notified
		// directly, so binding happens here.
		setContentView(R.layout.reg_frag_3);
	}

	private void registerViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On platform versions below 5, a first press of Back is routed to onBackPressed; the key
		// event is still passed to super afterwards.
		if ((SdkVersionHelper.getSdkInt() < 5)
				&& (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		emailInput = (EditText) hasViews.findViewById(R.id.et_email);
		deleteButton = (Button) hasViews.findViewById(R.id.btndddd);
		registerButton = (Button) hasViews.findViewById(R.id.btn_register);
		passwordInput = (EditText) hasViews.findViewById(R.id.et_pwd);
		// Views absent from the layout are skipped, which avoids a NullPointerException when
		// attaching listeners.
		if (deleteButton != null) {
			deleteButton.setOnClickListener(new RegisterActivityDeleteClickListener(this));
		}
		View view_reg_tv_find_password = hasViews.findViewById(R.id.reg_tv_find_password);
		if (view_reg_tv_find_password != null) {
			view_reg_tv_find_password.setOnClickListener(new RegisterActivityFindPasswordClickListener(this));
		}
		// initViews runs only after all four fields are set, since it uses them.
		initViews();
	}

}

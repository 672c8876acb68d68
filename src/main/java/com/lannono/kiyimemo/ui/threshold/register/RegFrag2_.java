/*
 * Subclass of RegFrag2 that binds its views in code. onCreate registers it with an
 * OnViewChangedNotifier, onCreateView inflates or reuses the layout, and onViewCreated triggers
 * onViewChanged. That method assigns the two fields, hooks the next-step and resend buttons to
 * verifyCode and requestVerifyCode, then calls initViews.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannono.kiyimemo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegFrag2_ extends RegFrag2
		implements HasViews, OnViewChangedListener {

	private View contentView_;
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	public RegFrag2_() {
	}

	@Override
	public View findViewById(int id) {
		// Yields null outside the window between onCreateView and onDestroyView, so view lookups
		// then return null.
		return (contentView_ == null ? null : contentView_.findViewById(id));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		registerViewListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restoring the previous notifier keeps this swap limited to this fragment's creation.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater,
				container, savedInstanceState);
		// The layout is inflated here only when the superclass supplies no view.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.reg_frag_2_input_phone_number, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		contentView_ = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		verifyCodeInput = (EditText) hasViews.findViewById(R.id.et_verify_code);
		phoneLabel = (TextView) hasViews.findViewById(R.id.tv_phone);
		View view_btn_next_step = hasViews.findViewById(R.id.btn_next_step);
		// Buttons missing from the layout are skipped instead of causing a NullPointerException.
		if (view_btn_next_step != null) {
			view_btn_next_step.setOnClickListener(new RegFrag2VerifyClickListener(this));
		}
		View view_btn_resend = hasViews.findViewById(R.id.btn_resend);
		if (view_btn_resend != null) {
			view_btn_resend.setOnClickListener(new RegFrag2SendCodeClickListener(this));
		}
		// Called last so that phoneLabel is already assigned when initViews sets its text.
		initViews();
	}

	private void registerViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

}

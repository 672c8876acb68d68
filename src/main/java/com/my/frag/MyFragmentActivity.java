/*
 * Activity base class that can build a colored title bar with left and right buttons and tint the
 * status bar on KitKat and later. Subclasses choose these features by setting the public flags and
 * colors before super.onCreate runs, because onCreate reads them only once. customTitleBar forces
 * both other flags on. showStatusBarSpace installs the title bar layout with its right-hand views
 * hidden. tintStatusBar applies the tint. Left clicks pop the fragment back stack, and right
 * clicks do nothing unless onLeftClick or onRightClick is overridden.
 */
package com.my.frag;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.my.clib.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class MyFragmentActivity extends FragmentActivity {
    public boolean showStatusBarSpace = false;
	public boolean tintStatusBar = false;
	public boolean customTitleBar = false;

	public static int contentId = android.R.id.content;
	public static int contentRootId = R.id.id_my_content_rl;

	public int titleBarColor = Color.rgb(82, 173, 231);
	/**
	 * This is copied from titleBarColor when the object is built, so a later change to
	 * titleBarColor does not reach it.
	 */
	public int statusBarColor = titleBarColor;
	public int leftTextColor = Color.WHITE;
	/**
	 * Likewise, this copies leftTextColor once at construction.
	 */
	public int rightTextColor = leftTextColor;
	public int titleTextColor = Color.BLACK;

	@Override
	public void setContentView(int id) {
		super.setContentView(id);
	}

	// The View-returning form that HasViews of the generated subclasses needs (SDK 26 made it generic).
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void applyStatusBarTint() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// This view exists only in the title bar layout. onCreate calls this method with the
			// flag set only after initTitleBar has installed that layout.
			if (showStatusBarSpace == true) {
				findViewById(R.id.title_bar_up_space).setVisibility(View.VISIBLE);
			}
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			// The tint manager fills the area under the now translucent status bar with
			// getStatusBarColor().
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setTintColor(getStatusBarColor());
			tintManager.setStatusBarTintEnabled(true);
		}
	}

	private void handleRightTextClick(View v) {
		onRightClick(v);
	}

	private void initTitleBar() {
		// This replaces the whole content view so that the title bar views looked up below exist.
		setContentView(R.layout.base_background);
		leftImageView = (ImageView) findViewById(R.id.title_bar_left_iv);
		rightImageView = (ImageView) findViewById(R.id.title_bar_right_iv);
		rightTextView = (TextView) findViewById(R.id.title_bar_right_tv);
		leftTextView = (TextView) findViewById(R.id.title_bar_left_tv);
		titleTextView = (TextView) findViewById(R.id.title_bar_title_tv);

		// All four title views use DebouncedClickListener, whose static timestamp makes them share
		// one 500 ms window.
		leftImageView
				.setOnClickListener(new DebouncedClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								handleLeftImageClick(v);
							}
						}));
		leftTextView.setOnClickListener(new DebouncedClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						handleLeftTextClick(v);
					}
				}));
		rightImageView
				.setOnClickListener(new DebouncedClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								handleRightImageClick(v);
							}
						}));
		rightTextView.setOnClickListener(new DebouncedClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						handleRightTextClick(v);
					}
				}));
		titleBar = (RelativeLayout) findViewById(R.id.title_bar_rl);
		titleBar.setBackgroundColor(titleBarColor);

		// set color
		if (customTitleBar == true) {
			// Text colors are applied only with customTitleBar, while the background color is
			// always set.
			leftTextView.setTextColor(leftTextColor);
			rightTextView.setTextColor(rightTextColor);
			titleTextView.setTextColor(titleTextColor);
		}
	}

	private void handleRightImageClick(View v) {
		onRightClick(v);
	}

	private void handleLeftTextClick(View v) {
		onLeftClick(v);
	}

	private void handleLeftImageClick(View v) {
		onLeftClick(v);
	}

	ImageView rightImageView;
	TextView rightTextView;

	ImageView leftImageView;
	TextView leftTextView;
	TextView titleTextView;
	RelativeLayout titleBar;

	/**
	 * Needs initTitleBar to have run first, because the title view is null otherwise.
	 */
	public void setTitleText(String title) {
		titleTextView.setText(title);
	}

	public int getStatusBarColor() {
		return statusBarColor;
	}

	public ImageView getRightImageView() {
		return rightImageView;
	}

	public TextView getRightTextView() {
		return rightTextView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Example: with customTitleBar true, both other flags turn on, so the title bar is built
		// and then the status bar is tinted.
		if (customTitleBar == true) {
			showStatusBarSpace = true;
			tintStatusBar = true;
		}
		if (showStatusBarSpace == true) {
			initTitleBar();
			// rightPart
			getRightImageView().setVisibility(View.GONE);
			getRightTextView().setVisibility(View.GONE);
		}
		if (tintStatusBar == true) {
			applyStatusBarTint();
		}
	}

	/**
	 * Default back action: each left click removes the top back stack entry.
	 */
	public void onLeftClick(View v) {
		getSupportFragmentManager().popBackStack();
	}
	public void onRightClick(View v) {
	}

}

/*
 * An abstract clickable LinearLayout that holds a checked flag and a text label, flips the flag on
 * each click while isAvalable is true, and then reports the new state to an OnCheckedListener.
 * Subclasses supply an icon view, place it with handleNormal (icon left of label) or handleTopDown
 * (icon above label), and override setChecked to redraw the icon.
 */
package com.my.widget.myivtvbtn;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.App;

public abstract class ICheckBox extends LinearLayout implements View.OnClickListener {
	public static enum Style {
		Normal, TopDown
	}

	public TextView textView;

	OnCheckedListener onCheckedListener;
	public int ivSize = -1;// 选中图标的大小
	public int tvSize = -1;// 文字大小
	/**
	 * -10086 marks the color as unset, because -1 is itself a valid ARGB color (opaque white).
	 */
	public int tvColor = -10086;// 文字颜色

	public boolean isChecked = false;
	public boolean isAvalable = true;
	/**
	 * Read by subclasses to choose a layout method; this is unrelated to the int defStyle
	 * constructor argument.
	 */
	public Style defStyle = Style.TopDown;

	public ICheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ICheckBox(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public ICheckBox(Context context) {
		this(context, null);
	}

	private void init() {
		// Field initializers run before this body, so the sizes are still -1 here and the defaults
		// of 20 dp icon and 8 dp text apply, converted by App's dpToPx.
		ivSize = (ivSize < 0) ? App.getInstance().dpToPx(20.0F) : ivSize;
		tvSize = (tvSize < 0) ? App.getInstance().dpToPx(8.0F) : tvSize;
		tvColor = (tvColor == -10086) ? Color.BLACK : tvColor;
		textView = new TextView(getContext());
		// tvSize already holds pixels, so the unit must be PX rather than the default SP.
		textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, tvSize);
		textView.setTextColor(tvColor);
		setOnClickListener(this);
		setLayoutParams(wwp());
	}

	public static LayoutParams lp_ee(int w, int h) {
		return new LayoutParams(w, h);
	}

	public static LayoutParams wwp() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}

	public String getText() {
		return textView.getText().toString();
	}

	public void handleNormal(View icon, TextView label,
			LayoutParams iconParams) {
		// Clearing first lets the layout be rebuilt without re-adding children that already have
		// this parent, which addView rejects with an exception.
		removeAllViews();
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		addView(icon, iconParams);
		addView(label, wwp());
	}

	public void handleTopDown(View icon, TextView label,
			LayoutParams iconParams) {
		removeAllViews();
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		addView(icon, iconParams);
		addView(label, wwp());
	}

	public boolean isChecked() {
		return isChecked;
	}

	@Override
	public void onClick(View v) {
		// While isAvalable is false, clicks are ignored and no listener fires.
		if (isAvalable) {
			// The state is toggled before the listener runs, so the listener sees the new value
			// and a subclass's icon is already updated.
			setChecked(!isChecked);
			if (onCheckedListener != null) {
				onCheckedListener.onCheck(isChecked);
			}
		}
	}

	/**
	 * Subclasses override this to keep their icon in step with the flag.
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * 设置checkbox是否被点击监听器。
	 * @param onCheckedListener
	 */
	public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
		this.onCheckedListener = onCheckedListener;
	}

	public void setText(String s) {
		textView.setText(s);
	}
}

/*
 * A horizontal clickable row with an ImageView followed by a TextView, configured from XML
 * attributes that the three-argument constructor reads once. Attributes missing from XML keep the
 * defaults: a 30 dp square icon, a 10 dp gap after it, black text and left-placed text. With
 * textInCenter the label stretches over the remaining width and centers its text; otherwise it
 * wraps its content. onMeasure keeps LinearLayout's sizing and only logs the height spec.
 */
package com.my.widget.myivtvbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.my.clib.StyleableIds;

/**
 * 带有图像和文字的按钮。可设文字大小，可设图像大小，
 * 可设置文字是否在中心，如果不在中心那么就会在左侧
 */
public class MyIvTvButton extends LinearLayout {
	public ImageView imageView;
	public TextView textView;
	final int defaultTextSize = 20;
	final int defaultIvSize = 30;
	final int defaultMargin = 10;
	final boolean defaultTextInCenter = false;

	public MyIvTvButton(Context context) {
		this(context, null, -1);
	}

	public MyIvTvButton(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public MyIvTvButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setClickable(true);

		imageView = new ImageView(context);
		textView = new TextView(context);

		TypedArray array = context.obtainStyledAttributes(attrs,
				StyleableIds.MyIvTvButton);
		int ivSize = dpToPx(defaultIvSize);
		int ivMarginRight = dpToPx(defaultMargin);
		int textColor = Color.BLACK;
		boolean textInCenter = defaultTextInCenter;
		// getIndexCount and getIndex visit only the attributes actually set, so each branch runs
		// only for attributes present in XML.
		for (int i = 0; i < array.getIndexCount(); i++) {
			int attriRes = array.getIndex(i);
			if (attriRes == StyleableIds.MyIvTvButton_src) {
				Drawable ds = array.getDrawable(attriRes);
				imageView.setImageDrawable(ds);
			} else if (attriRes == StyleableIds.MyIvTvButton_textSize) {
				// The fallback only applies when the attribute is present but not a dimension; if
				// textSize is absent, this branch never runs and the TextView keeps its own
				// default size.
				int tvSize = array.getDimensionPixelSize(attriRes,
						spToPx(defaultTextSize));
				// 取到的是像素值，按像素设置
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
			} else if (attriRes == StyleableIds.MyIvTvButton_text) {
				String text = array.getString(attriRes);
				textView.setText(text);
			} else if (attriRes == StyleableIds.MyIvTvButton_ivSize) {
				ivSize = array.getDimensionPixelSize(attriRes, ivSize);
			} else if (attriRes == StyleableIds.MyIvTvButton_textColor) {
				textColor = array.getColor(attriRes, textColor);
			} else if (attriRes == StyleableIds.MyIvTvButton_textInCenter) {
				textInCenter = array.getBoolean(attriRes, textInCenter);
			} else if (attriRes == StyleableIds.MyIvTvButton_ivMarginRight) {
				ivMarginRight = array.getDimensionPixelSize(attriRes,
						ivMarginRight);
			}
		}
		// The TypedArray must not be read after recycle, so all values are copied into locals
		// first.
		array.recycle();
		// The color is applied after the loop so that whatever textColor ended up as, set or
		// default, takes effect.
		textView.setTextColor(textColor);
		// For example, at density 2.0 the default icon is a 60 px square with a 20 px right
		// margin.
		LayoutParams ivParam = new LayoutParams(ivSize, ivSize);
		ivParam.setMargins(0, 0, ivMarginRight, 0);
		addView(imageView, ivParam);
		if (textInCenter) {
			// The row gets 10 dp of left padding, and the label fills the space after the icon,
			// centering its text within it less its 20 dp right padding.
			setPadding(dpToPx(10), 0, 0, 0);
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(0, 0, dpToPx(10) * 2, 0);
			addView(textView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			// In the left-placed layout the row is padded 10 dp on both sides and the label only
			// wraps its text.
			setPadding(dpToPx(10), 0, dpToPx(10), 0);
			addView(textView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * dp转px
	 * 
	 * @param dp
	 * @return 取整后的像素值
	 */
	private int dpToPx(int dp) {
		// The cast truncates, so 10 dp at density 0.75 gives 7.5 and becomes 7 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getContext().getResources().getDisplayMetrics());
	}

	/**
	 * sp转px
	 * 
	 * @param sp
	 * @return 取整后的像素值
	 */
	private int spToPx(int sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				getContext().getResources().getDisplayMetrics());
	}

	/**
	 * 恒返回false
	 */
	@Override
	public boolean isInEditMode() {
		// View would report true inside a layout preview; this override makes every caller see
		// false.
		return false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The measured size stays what LinearLayout computed; the spec's height is only logged.
		int he = MeasureSpec.getSize(heightMeasureSpec);
		Log.v("AAA", "he:" + he);
	}

}

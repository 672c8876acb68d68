/*
 * A check box whose indicator is a TwoCircle of a given colour and radii, placed beside textView
 * by ICheckBox's handleTopDown or handleNormal according to defStyle. setupViews resolves the
 * defaults, builds the circle and lays it out. After that, setChecked and setCircleColor update
 * the same circle in place, and setStyle rearranges it. Radii given through setrMax and setrMin
 * are only stored, and reach the circle on the next setupViews call.
 */
package com.my.widget.myivtvbtn;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.App;

public class MyCircleCheckBox extends ICheckBox {
	/**
	 * 自定义的两个圆形
	 * 
	 */
	TwoCircle circle;
	/**
	 * Public fields read by setupViews; changing them has no effect on the circle until setupViews
	 * runs again.
	 */
	public int circleColor = -10086;
	public int radiusMin = -1;
	public int radiusMax = -1;

	public MyCircleCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupViews();
	}

	public MyCircleCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	public MyCircleCheckBox(Context context) {
		super(context);
		setupViews();
	}

	private void applyStyle() {
		// Styles other than TopDown and Normal leave the children as they are.
		switch (defStyle) {
		case TopDown:
			handleTopDown(circle, textView, wwp());
			break;
		case Normal:
			handleNormal(circle, textView, wwp());
			break;
		default:
			break;
		}
	}

	public void setupViews() {
		// Sentinel -10086 and negative radii fall back to yellow, 12dp outer and 9dp inner.
		circleColor = (circleColor == -10086) ? Color.YELLOW : circleColor;
		radiusMax = (radiusMax < 0) ? App.getInstance().dpToPx(12.0F) : radiusMax;
		radiusMin = (radiusMin < 0) ? App.getInstance().dpToPx(9.0F) : radiusMin;
		// TwoCircle takes the inner radius before the outer, so min comes first.
		circle = new TwoCircle(getContext(), circleColor, radiusMin, radiusMax);
		// Each call builds a new circle; applyStyle removes the old children before adding it.
		applyStyle();
		// Reapplies the current checked state so the newly built circle matches it.
		setChecked(isChecked);
	}

	@Override
	public void setChecked(boolean isChecked) {
		super.setChecked(isChecked);
		// Pushes the state to the circle, which redraws itself.
		circle.setChecked(isChecked());
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
		// Recolours the existing circle without rebuilding it; the field keeps the colour for any
		// later setupViews.
		circle.setColor(circleColor);
	}

	/**
	 * Rearranges the children at once, with no need to rebuild.
	 */
	public void setStyle(Style defStyle) {
		this.defStyle = defStyle;
		applyStyle();
	}

	public void setrMax(int radiusMax) {
		this.radiusMax = radiusMax;
	}

	public void setrMin(int radiusMin) {
		this.radiusMin = radiusMin;
	}
}

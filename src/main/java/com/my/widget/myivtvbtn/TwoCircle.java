/*
 * A View that strokes a ring of the given radius and, while checked, also fills an inner disc of
 * innerRadius, both in one color and centered. setChecked and setColor change the state and call
 * invalidate, so onDraw repaints with the current values.
 */
package com.my.widget.myivtvbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 两个圆形
 * 
 */
public class TwoCircle extends View {
	private Paint strokePaint, fillPaint;
	private int color, radius, innerRadius;
	boolean checked = false;

	public TwoCircle(Context context, int color, int innerR, int radius) {
		super(context);
		this.color = color;
		this.radius = radius;
		this.innerRadius = innerR;
		initPaints();
	}

	private void initPaints() {
		strokePaint = new Paint();
		fillPaint = new Paint();
		strokePaint.setColor(color);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		// The 3 px stroke is centered on the circle's path, so the ring reaches 1.5 px beyond
		// radius.
		strokePaint.setStrokeWidth(3);

		fillPaint.setColor(color);
		fillPaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer division rounds down, so a width of 51 gives a center x of 25.
		int centreX = getWidth() / 2;
		int centreY = getHeight() / 2;

		// The disc is drawn first, so the ring is painted over the disc's edge when innerRadius
		// nears radius.
		if (checked) {
			canvas.drawCircle(centreX, centreY, innerRadius, fillPaint);
		}
		canvas.drawCircle(centreX, centreY, radius, strokePaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// desired is the diameter plus 10, so a radius of 20 gives 50.
		int desired = radius * 2 + 10;
		int mw, mh;
		mw = MeasureSpec.makeMeasureSpec(desired, MeasureSpec.EXACTLY);
		mh = mw;
		setMeasuredDimension(mw, mh);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	public void setColor(int color) {
		this.color = color;
		// Both paints copied the color in initPaints and do not follow the field, so each must be
		// updated here.
		strokePaint.setColor(color);
		fillPaint.setColor(color);
		invalidate();
	}
}

/*
 * A concrete check box that shows one of two bitmaps beside or above the inherited label,
 * depending on defStyle. setupViews resolves the resource ids, decodes both images, builds the
 * ImageView and lays it out, then replays the current state through setChecked so the icon matches
 * isChecked.
 */
package com.my.widget.myivtvbtn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.my.clib.ClibDrawableIds;

/**
 * 图标加文字的复选框，选中与未选中状态各用一张图片表示。
 *
 */
public class MyCheckBox extends ICheckBox {
	public int checkedResId = -1;// 自定义选中图标
	public int uncheckedResId = -1;
	private Bitmap checkedBitmap, uncheckedBitmap;
	ImageView imageView;

	public MyCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupViews();
	}

	public MyCheckBox(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
		setupViews();
	}

	public MyCheckBox(Context context) {
		this(context, null);
		setupViews();
	}

	public void setupViews() {
		// A negative id means no custom icon was given, so ClibDrawableIds supplies the fallback.
		checkedResId = (checkedResId < 0) ? ClibDrawableIds.rb1
				: checkedResId;
		uncheckedResId = (uncheckedResId < 0) ? ClibDrawableIds.rb2
				: uncheckedResId;
		checkedBitmap = BitmapFactory.decodeResource(getResources(),
				checkedResId);
		uncheckedBitmap = BitmapFactory.decodeResource(getResources(),
				uncheckedResId);
		imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// With the default TopDown style, the icon sits above the label and the row is centered
		// horizontally.
		switch (defStyle) {
		case Normal:
			handleNormal(imageView, textView, lp_ee(ivSize, ivSize));
			break;
		case TopDown:
			handleTopDown(imageView, textView, lp_ee(ivSize, ivSize));
			break;
		}
		setChecked(isChecked);
	}

	@Override
	public void setChecked(boolean isChecked) {
		super.setChecked(isChecked);
		// imageView must already exist, so this override only works after setupViews has created
		// it.
		Bitmap bitmap = isChecked ? checkedBitmap : uncheckedBitmap;
		imageView.setImageBitmap(bitmap);
	}

}

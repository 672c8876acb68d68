/*
 * Horizontal row of star ImageViews configured from styled XML attributes. The constructor reads
 * the count, size, empty and filled drawables and the clickable flag, then creates one star per
 * count. Each star starts empty and gets a StarClickListener only when clickable was set. setStar
 * clamps the rating to the star count and then swaps each star between the filled and empty
 * drawables. The drawable setters take effect on the next setStar call.
 */
package com.my.widget.myrattingbar2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.my.clib.StyleableIds;

/**
 * 1、设置星星图片大小
 * 2、设置星星为空、为满的图
 */
public class MyRattingBar extends LinearLayout {

	private int starCount;
	private float starImageSize;
	private Drawable starEmptyDrawable;
	private Drawable starFillDrawable;
	 /**
	  * Package-private, so StarClickListener can read the flag and the listener directly.
	  */
	 boolean starClickable;
	OnRatingChangeListener ratingListener;

	public MyRattingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				StyleableIds.MyRattingBar);
		// getDimension returns pixels, and the default of 20 is used as a pixel value when the
		// attribute is absent.
		starImageSize = typedArray.getDimension(
				StyleableIds.MyRattingBar_starImageSize, 20);
		starCount = typedArray.getInteger(
				StyleableIds.MyRattingBar_starCount, 5);
		starEmptyDrawable = typedArray
				.getDrawable(StyleableIds.MyRattingBar_starEmpty);
		starFillDrawable = typedArray
				.getDrawable(StyleableIds.MyRattingBar_starFill);
		starClickable = typedArray.getBoolean(StyleableIds.MyRattingBar_clickable, false);
		typedArray.recycle();
		// Child index i is star i, which setStar and StarClickListener rely on when they map
		// positions to ratings.
		for (int i = 0; i < starCount; i++) {
			ImageView item = createStarView(context, attrs);
			// Listeners are attached only if clickable was set in XML. A later setStarClickable(true)
			// adds none, but setStarClickable(false) still blocks clicks through the check in
			// StarClickListener.
			if(starClickable){
				item.setOnClickListener(new StarClickListener(this));
			}
			addView(item);
		}
	}

	private ImageView createStarView(Context context, AttributeSet attrs) {
		ImageView imageView = new ImageView(context);
		// Each star is square, with the side rounded from the float size; size changes made after
		// construction reach no existing star.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(starImageSize),
				Math.round(starImageSize)));
		// Five pixels of right padding space the stars apart inside their fixed square.
		imageView.setPadding(0, 0, 5, 0);
		imageView.setImageDrawable(starEmptyDrawable);
		imageView.setMaxHeight(10);
		imageView.setMaxWidth(10);
		return imageView;
	}

	public void setOnRatingChangeListener(OnRatingChangeListener listener) {
		ratingListener = listener;
	}

	public void setStar(int rating) {
		// Clamps to the range 0 to starCount; with 5 stars, 7 becomes 5 and -2 becomes 0.
		if (rating > starCount)
			rating = starCount;
		if (rating < 0)
			rating = 0;

		// With rating 3 and 5 stars, children 0 to 2 get the filled drawable and children 4 down
		// to 3 get the empty one, so every star is set.
		for (int i = 0; i < rating; i++) {
			((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
		}
		for (int i = starCount-1; i>=rating; i--) {
			((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);
		}
	}

	public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
		this.starEmptyDrawable = starEmptyDrawable;
	}

	public void setStarFillDrawable(Drawable starFillDrawable) {
		this.starFillDrawable = starFillDrawable;
	}

	public void setStarImageSize(float starImageSize) {
		this.starImageSize = starImageSize;
	}

	public void setStarClickable(boolean isClickable) {
		this.starClickable = isClickable;
	}
}

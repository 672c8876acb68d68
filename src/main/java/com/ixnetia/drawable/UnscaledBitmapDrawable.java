/*
 * Wraps one Bitmap for views and layouts that expect a Drawable. draw paints it at the canvas
 * origin with no Paint. The four size getters report the bitmap's width and height, so a view that
 * wraps its content gets exactly the bitmap's pixel size. setAlpha and setColorFilter store
 * nothing, so neither changes what draw produces.
 */
package com.ixnetia.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws the bitmap unscaled at the canvas origin, ignoring bounds. Its reported size is always the
 * bitmap's own.
 */
public class UnscaledBitmapDrawable extends Drawable {
    
   /**
    * Never reassigned; a null bitmap makes draw and every size getter throw NullPointerException.
    */
   private final Bitmap bitmap;

	public UnscaledBitmapDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Get the bitmap of this drawable.
	 * @return the bitmap
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}

	/* (non-Javadoc)
	 * @see android.graphics.drawable.Drawable#draw(android.graphics.Canvas)
	 */
	@Override
	public void draw(Canvas canvas) {
		// Drawing a recycled bitmap throws, so after recycle() this draws nothing.
		if(!bitmap.isRecycled())
			canvas.drawBitmap(bitmap, 0, 0, null);	
	}

	/* (non-Javadoc)
	 * @see android.graphics.drawable.Drawable#getIntrinsicHeight()
	 */
	@Override
	public int getIntrinsicHeight() {
		// Sizes are in the bitmap's own pixels, with no density scaling applied.
		return bitmap.getHeight();
	}

	/* (non-Javadoc)
	 * @see android.graphics.drawable.Drawable#getIntrinsicWidth()
	 */
	@Override
	public int getIntrinsicWidth() {
		return bitmap.getWidth();
	}

	/* (non-Javadoc)
	 * @see android.graphics.drawable.Drawable#getMinimumHeight()
	 */
	@Override
	public int getMinimumHeight() {
		return bitmap.getHeight();
	}

	/* (non-Javadoc)
	 * @see android.graphics.drawable.Drawable#getMinimumWidth()
	 */
	@Override
	public int getMinimumWidth() {
		return bitmap.getWidth();
	}

	/* (non-Javadoc)
	 * @see android.graphics.drawable.Drawable#getOpacity()
	 */
	@Override
	public int getOpacity() {
		// Reported as translucent because the bitmap may carry transparent pixels.
		return PixelFormat.TRANSLUCENT;
	}

	/* (non-Javadoc)
	 * @see android.graphics.drawable.Drawable#setAlpha(int)
	 */
	@Override
	public void setAlpha(int alpha) {
	}

	/* (non-Javadoc)
	 * @see android.graphics.drawable.Drawable#setColorFilter(android.graphics.ColorFilter)
	 */
	@Override
	public void setColorFilter(ColorFilter cf) {
		//do nothing
	}

}

/*
 * Draws two bitmaps, fading the second in over the first during a timed transition.
 * startTransition resets the fade alpha and arms a three-state machine, and each draw call moves
 * that machine forward. Each animated frame computes the alpha from the time elapsed since the
 * first frame, then posts an InvalidateRunnable to a Handler to ask for the next frame until the
 * fade ends. setBounds places each bitmap centred horizontally and aligned to the bottom. Both
 * Paints get their alpha changed for a single draw and are then reset to 255.
 */
package com.ixnetia.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;

public class CrossfadeDrawable extends Drawable {
    private static final int STATE_INITIALIZED = 0;
    private static final int STATE_ANIMATING = 1;
    private static final int STATE_FINISHED = 2;

    /**
     * Starts as FINISHED, so a drawable whose transition was never started draws with currentAlpha
     * 0, which shows the first bitmap alone.
     */
    private int state = STATE_FINISHED;

    private final Paint firstPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint secondPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private Bitmap first;
    private Bitmap second;

    /**
     * Alpha values in the 0 to 255 range of Paint.setAlpha; startTransition always sets them to 0
     * and 255.
     */
    private int startAlpha,endAlpha ;
    private int duration;
    private int currentAlpha ;

    private long startTime;
    private int totalDuration;

    private float firstX, firstY;
    private float secondX, secondY;
    private boolean animating;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the drawable, so
     * invalidations are posted back to that thread.
     */
    private final Handler handler;
    private final Runnable invalidator;
    private boolean alphaBlend;


    public CrossfadeDrawable( Bitmap first, Bitmap second) {
        this.first = first;
        this.second = second;
        handler = new Handler();
        invalidator = new InvalidateRunnable(this);
    }


    public void startTransition(int durationMillis) {
        currentAlpha = startAlpha = 0;
        endAlpha = 0xFF;
        duration = durationMillis;
        animating = false;
        totalDuration = durationMillis;
        // When both references are the same bitmap there is nothing to fade, so no animation runs
        // and only the first bitmap shows at alpha 0.
        state = first == second ? STATE_FINISHED : STATE_INITIALIZED;
        invalidateSelf();
    }

    public void setSecondBitmap(Bitmap b){
        second = b;
        // Places the new bitmap by its own size within the current bounds.
        setBounds(getBounds());
        invalidateSelf();
    }

    public void setAlphaBlend(boolean alphaBlend) {
        this.alphaBlend = alphaBlend;
    }



    @Override
    public void draw(Canvas canvas) {
        boolean done = true;
        switch (state) {

            case STATE_INITIALIZED:
                // The first frame only records the start time and moves to ANIMATING; currentAlpha
                // is still 0, and done stays false, so another frame is requested.
                startTime = SystemClock.uptimeMillis();
                done = false;
                state = STATE_ANIMATING;
                break;
            case STATE_ANIMATING:
                if (startTime >= 0) {
                    // The elapsed fraction of the duration: with a duration of 400 ms and 200 ms
                    // elapsed this is 0.5, giving alpha (int)(0 + 255 * 0.5) = 127.
                    float normalized = (float)
                        (SystemClock.uptimeMillis() - startTime) / duration;
                    // Once the fraction reaches 1 it is clamped, so the final alpha is exactly
                    // endAlpha; with a zero duration, any elapsed time gives infinity and ends at
                    // once.
                    done = normalized >= 1.0f;
                    currentAlpha = (int) (startAlpha +
                        (endAlpha - startAlpha) * Math.min(normalized, 1.0f));
                    if (done) {
                        state = STATE_FINISHED;
                        // Asks for one more redraw after the last animated frame; done is true
                        // here, so the post at the end of draw is skipped.
                        handler.post(invalidator);
                    }
                }
                break;
        }

        int alpha = currentAlpha;

        // With blending, the first bitmap fades out as the second fades in and is skipped
        // completely at alpha 255; without blending, it stays opaque beneath the second.
        if (alphaBlend) {
            Bitmap bitmap = first;
            Paint p = firstPaint;
            if (255 - alpha > 0) {
                p.setAlpha(255 - alpha);
                canvas.drawBitmap(bitmap, firstX, firstY, p);
                // Restores full opacity, so the shared Paint does not keep the fade alpha.
                p.setAlpha(255);
            }
        } else {
            Bitmap bitmap = first;
            float x = firstX;
            float y = firstY;
            Paint p = firstPaint;
            canvas.drawBitmap(bitmap, x, y, p);
        }
        // At alpha 0 the second bitmap would be invisible, so it is not drawn.
        if (alpha > 0) {
            Bitmap bitmap = second;
            Paint p = secondPaint;
            p.setAlpha(alpha);
            canvas.drawBitmap(bitmap, secondX, secondY, p);
            p.setAlpha(255);
        }

        if (!done) {
            handler.post(invalidator);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // The intrinsic and minimum sizes are the larger of the two bitmaps in each dimension, so
        // either one fits.
        return Math.max(first.getHeight(), second.getHeight());
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.max(first.getWidth(), second.getWidth());
    }

    @Override
    public int getMinimumHeight() {
        return Math.max(first.getHeight(), second.getHeight());
    }

    @Override
    public int getMinimumWidth() {
        return Math.max(first.getWidth(), second.getWidth());
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the bitmaps are drawn with partial alpha.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The Drawable-level alpha is ignored; the fade alpha is driven only by the transition state
     * in draw.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // Example: bounds 100 wide and 80 high with a 60x40 bitmap give x 20 and y 40; a bitmap
        // larger than the bounds gets a negative offset.
        firstX = (width - first.getWidth()) / 2.0f;
        firstY = height - first.getHeight();
        secondX = (width - second.getWidth()) / 2.0f;
        secondY = height - second.getHeight();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Filter, dither and bitmap-filtering settings go to both Paints, so the two bitmaps
        // render alike.
        firstPaint.setColorFilter(cf);
        secondPaint.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        firstPaint.setDither(dither);
        secondPaint.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        firstPaint.setFilterBitmap(filter);
        secondPaint.setFilterBitmap(filter);
    }


}

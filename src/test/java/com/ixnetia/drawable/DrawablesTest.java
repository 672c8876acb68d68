/*
 * Paints drawables into 20x20 bitmaps with native graphics and reads single pixels back. The
 * crossfade test advances time with the main looper's clock and counts invalidations through a
 * callback. The second test checks that UnscaledBitmapDrawable draws its bitmap at its own size
 * from the top-left corner, and draws nothing once the bitmap is recycled.
 */
package com.ixnetia.drawable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawablesTest {

    static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A 10x10 bitmap filled with one colour.
        b.eraseColor(color);
        return b;
    }

    static Bitmap paint(Drawable d) {
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        return b;
    }

    @Test
    public void crossfadeFadesTheSecondBitmapInOverTime() {
        CrossfadeDrawable d = new CrossfadeDrawable(solid(Color.RED), solid(Color.BLUE));
        // A one-element array, so the anonymous callback can count invalidations.
        int[] frames = {0};
        d.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { frames[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        d.setBounds(0, 0, 20, 20); // bitmaps centred at the bottom: x 5..14, y 10..19
        assertEquals(Color.RED, paint(d).getPixel(10, 15));
        // Above the bitmap the canvas stays transparent, 0.
        assertEquals(0, paint(d).getPixel(10, 5));
        d.startTransition(400);
        assertEquals(Color.RED, paint(d).getPixel(10, 15)); // the clock starts here
        // 200 of 400 ms is half way, so the pixel mixes red and blue, each channel above 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        int half = paint(d).getPixel(10, 15);
        assertTrue(Color.red(half) > 100 && Color.blue(half) > 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 500 ms in total is past the end, so only blue remains.
        assertEquals(Color.BLUE, paint(d).getPixel(10, 15));
        // Each animation step asks to be redrawn, so more than two invalidations show the fade was
        // animated.
        assertTrue(frames[0] > 2);
        Bitmap small = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        small.eraseColor(Color.GREEN);
        d.setSecondBitmap(small); // centred at the bottom of the same bounds: x 8..11, y 16..19
        // Pixel (9, 18) lies inside the 4x4 square, showing the new bitmap is centred at the
        // bottom and not stretched.
        assertEquals(Color.GREEN, paint(d).getPixel(9, 18));
    }

    @Test
    public void unscaledBitmapDrawableDrawsAtTheOrigin() {
        Bitmap red = solid(Color.RED);
        UnscaledBitmapDrawable d = new UnscaledBitmapDrawable(red);
        d.setBounds(0, 0, 20, 20);
        Bitmap out = paint(d);
        assertEquals(Color.RED, out.getPixel(9, 9));
        // The 10x10 bitmap is not scaled to the 20x20 bounds, so (15, 15) stays clear.
        assertEquals(0, out.getPixel(15, 15));
        red.recycle();
        // After recycle nothing is drawn, even inside the bitmap's old area.
        assertEquals(0, paint(d).getPixel(5, 5));
    }
}

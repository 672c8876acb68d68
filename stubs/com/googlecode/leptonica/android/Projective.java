// Stand-in for Leptonica's projective transform (pixProjectivePta): the quad at src (x,y x4) is
// mapped onto the points dst in an image of the same size; uncovered pixels are white.
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Projective {
    public static Pix a(Pix pix, float[] dst, float[] src) {
        Matrix m = new Matrix();
        if (!m.setPolyToPoly(src, 0, dst, 0, 4)) return null;
        Bitmap out = Bitmap.createBitmap(pix.bitmap.getWidth(), pix.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(pix.bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return new Pix(out);
    }
}

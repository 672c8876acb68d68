// Stand-in for tess-two's Leptonica Rotate: turns a Pix by quarter turns clockwise.
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class Rotate {
    public static Pix a(Pix pix, int quads) {
        Matrix m = new Matrix();
        m.postRotate(90 * quads);
        Bitmap b = pix.bitmap;
        return new Pix(Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, false));
    }
}

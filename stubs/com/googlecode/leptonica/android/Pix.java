// Stand-in for tess-two's Leptonica Pix (a native image): the pixels live in an ARGB_8888 Bitmap.
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;

public class Pix {
    final Bitmap bitmap;

    Pix(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Frees the pixels (recycle). */
    public void e() {
        bitmap.recycle();
    }
}

// Stand-in for tess-two's Leptonica ReadFile: a Pix from a Bitmap.
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;

public class ReadFile {
    public static Pix a(Bitmap bitmap) {
        return new Pix(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }
}

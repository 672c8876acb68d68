// Stand-in for tess-two's Leptonica WriteFile: a Bitmap from a Pix.
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;

public class WriteFile {
    public static Bitmap a(Pix pix) {
        return pix.bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}

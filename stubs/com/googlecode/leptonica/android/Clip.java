// Stand-in for tess-two's Leptonica Clip: the part of a Pix inside a Box (null if none).
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Clip {
    public static Pix a(Pix pix, Box box) {
        Rect r = new Rect(box.x, box.y, box.x + box.w, box.y + box.h);
        if (!r.intersect(0, 0, pix.bitmap.getWidth(), pix.bitmap.getHeight())) return null;
        return new Pix(Bitmap.createBitmap(pix.bitmap, r.left, r.top, r.width(), r.height()));
    }
}

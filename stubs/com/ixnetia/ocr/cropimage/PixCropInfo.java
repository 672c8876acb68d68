// Stand-in for the crop library's PixCropInfo: a Pix scaled for display and its scale factor.
package com.ixnetia.ocr.cropimage;

import com.googlecode.leptonica.android.Pix;

public class PixCropInfo {
    private final Pix pix;
    private final float scaleFactor;

    public PixCropInfo(Pix pix, float scaleFactor) {
        this.pix = pix;
        this.scaleFactor = scaleFactor;
    }

    public Pix getPix() {
        return pix;
    }

    /** Size of getPix() over the size of the original. */
    public float getScaleFactor() {
        return scaleFactor;
    }
}

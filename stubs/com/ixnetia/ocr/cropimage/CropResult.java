// Stand-in for the crop library's CropResult: the displayed bitmap, its scale info and the
// detected corners (x,y x4, or null).
package com.ixnetia.ocr.cropimage;

import android.graphics.Bitmap;

public class CropResult {
    private final Bitmap bitmap;
    private final PixCropInfo cropInfo;

    public CropResult(Bitmap bitmap, PixCropInfo cropInfo, float[] corners) {
        this.bitmap = bitmap;
        this.cropInfo = cropInfo;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PixCropInfo getCropInfo() {
        return cropInfo;
    }
}

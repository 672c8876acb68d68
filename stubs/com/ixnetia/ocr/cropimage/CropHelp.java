// Stand-in for the crop library's CropHelp: scales a Pix to fit a view.
package com.ixnetia.ocr.cropimage;

import android.graphics.Bitmap;

import com.googlecode.leptonica.android.ReadFile;
import com.googlecode.leptonica.android.Pix;
import com.googlecode.leptonica.android.WriteFile;

public class CropHelp {
    public PixCropInfo scaleToView(Pix pix, int width, int height) {
        Bitmap b = WriteFile.a(pix);
        float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * scale)),
                Math.max(1, Math.round(b.getHeight() * scale)), true);
        Pix result = ReadFile.a(scaled);
        b.recycle();
        return new PixCropInfo(result, scale);
    }
}

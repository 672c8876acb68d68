/*
 * Image steps for the crop screen, working on Pix images. transformCrop maps the overlay drawn on
 * the scaled preview back to full-resolution coordinates and clips the rectangle around it. It
 * then passes the clip's own corners and the overlay's corners to Projective and turns the result
 * by the quarter-turn count through Rotate. toPix and toBitmap convert between Bitmap and Pix, and
 * enhance delegates to OCR.fun2.
 */
package com.my.mytest;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.google.common.base.Optional;
import com.googlecode.leptonica.android.Box;
import com.googlecode.leptonica.android.Clip;
import com.googlecode.leptonica.android.Pix;
import com.googlecode.leptonica.android.Projective;
import com.googlecode.leptonica.android.ReadFile;
import com.googlecode.leptonica.android.Rotate;
import com.googlecode.leptonica.android.WriteFile;
import com.googlecode.tesseract.android.OCR;
import com.ixnetia.ocr.cropimage.CropOverlay;
import com.ixnetia.ocr.cropimage.CropResult;

public class ImageProcessor {
    public static Pix toPix(Bitmap bitmap) {
        // Only ARGB_8888 bitmaps are converted; any other config returns null.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            return null;
        }
        return ReadFile.a(bitmap);
    }
    public static Pix transformCrop(Optional<CropResult> cropResult, CropOverlay cropOverlay, Pix original, int rotation) {
        // The scale factor maps the original to the preview, so its inverse maps preview
        // coordinates back. Example: a factor of 0.25 gives 4, so a crop edge at 50 on screen
        // becomes 200 in the original.
        float sourceScaleFactor = 1.0f / cropResult.get().getCropInfo().getScaleFactor();
        Matrix m = new Matrix();
        m.setScale(sourceScaleFactor, sourceScaleFactor);
        // Corners are still in preview coordinates here; they are mapped in place further down,
        // after the translation is added.
        float[] corners = cropOverlay.getCorners();
        RectF rect = new RectF(cropOverlay.getCropRect());
//裁剪框坐标转换
        m.mapRect(rect);
//按矩形裁剪
        Box box = new Box((int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        Pix cropPix = Clip.a(original, box);
        if (cropPix == null) {
            throw new IllegalStateException();
        }
//坐标转换到裁剪区域
        m.postTranslate(-box.a(), -box.b());
        // mapPoints applies the scale first and then the translation added just above.
        m.mapPoints(corners);
//裁剪区域的四个角
        float[] cornerCoordinates = new float[]{
                0f, 0f,
                box.c(), 0f,
                box.c(), box.d(),
                0f, box.d()};
//透视变换
        Pix transformedPix = Projective.a(cropPix, cornerCoordinates, corners);
        // If the projective step returns null, the plain clip is kept.
        if (transformedPix != null) {
            cropPix.e();
            cropPix = transformedPix;
        }
        // A rotation of 0 or 4 needs no turn, so the clip is used as it is.
        if (rotation != 0 && rotation != 4) {
            transformedPix = Rotate.a(cropPix, rotation);
            cropPix.e();
        } else {
            transformedPix =cropPix;
        }
        if (transformedPix == null) {
            throw new IllegalStateException();
        }
        return transformedPix;
    }
    public  static Pix enhance(Pix original){
        return new OCR().fun2(original);
    }
    public static Bitmap toBitmap(Pix pix){
        return WriteFile.a(pix);
    }
}

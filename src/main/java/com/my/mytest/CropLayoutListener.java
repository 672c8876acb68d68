/*
 * Runs after the first layout pass, once the view switcher has real dimensions. It scales the
 * original image to fit those dimensions, converts the scaled image to a Bitmap and hands both to
 * the activity to show in the crop view.
 */
package com.my.mytest;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.googlecode.leptonica.android.WriteFile;
import com.ixnetia.ocr.cropimage.CropHelp;
import com.ixnetia.ocr.cropimage.CropResult;
import com.ixnetia.ocr.cropimage.PixCropInfo;

class CropLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HandlePicActivity activity;
    CropLayoutListener(HandlePicActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        // Read here because views report zero width and height until layout has completed.
        int w = activity.viewSwitcher.getWidth();
        int h = activity.viewSwitcher.getHeight();
        // Removed before the work so later layout passes do not rescale the image and rebuild the
        // crop result again.
        activity.cropView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        CropHelp cropHelp = new CropHelp();
        PixCropInfo cropInfo = cropHelp.scaleToView(activity.originalPix, w, h);
        Bitmap scaledBitmap = WriteFile.a(cropInfo.getPix());
        CropResult cropResult = new CropResult(scaledBitmap, cropInfo,
                null);
        activity.showCropResult(cropResult);
    }
}

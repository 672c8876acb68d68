/*
 * Waits until the crop view has been laid out after the switcher shows it. It then loads the
 * scaled bitmap at the current rotation, places a fresh crop overlay and removes itself so this
 * happens only once.
 */
package com.my.mytest;

import android.view.ViewTreeObserver;

import com.ixnetia.ocr.cropimage.CropResult;

class CropResultLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HandlePicActivity activity;
    final CropResult cropResult;
    CropResultLayoutListener(HandlePicActivity activity, CropResult cropResult) {
        super();
        this.activity = activity;
        this.cropResult = cropResult;
    }
    @Override
    public void onGlobalLayout() {
        // rotation counts quarter turns, so multiplying by 90 gives degrees; for example, 3
        // becomes 270.
        activity.cropView.setImageBitmapResetBase(cropResult.getBitmap(), true,activity.rotation*90);
        activity.setupCropOverlay(cropResult.getBitmap());
        activity.cropView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}

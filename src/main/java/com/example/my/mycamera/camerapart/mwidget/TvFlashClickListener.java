/*
 * Click handler for the flash text label, made through create and bound by setTvFlash; each click
 * forwards to the surface view and steps the flash mode just like the icon does.
 */
package com.example.my.mycamera.camerapart.mwidget;

import android.view.View;

final class TvFlashClickListener implements View.OnClickListener {
    private final MySurfaceView surface;

    private TvFlashClickListener(MySurfaceView surfaceView) {
        this.surface = surfaceView;
    }

    public static View.OnClickListener create(MySurfaceView surfaceView) {
        return new TvFlashClickListener(surfaceView);
    }

    @Override
    public void onClick(View view) {
        surface.onFlashLabelClick(view);
    }
}

/*
 * Click handler for the flash icon, made through create and bound by setFlashBtn; each click
 * forwards to the surface view, which steps to the next supported flash mode.
 */
package com.example.my.mycamera.camerapart.mwidget;

import android.view.View;

final class FlashButtonClickListener implements View.OnClickListener {
    private final MySurfaceView surface;

    private FlashButtonClickListener(MySurfaceView surfaceView) {
        this.surface = surfaceView;
    }

    public static View.OnClickListener create(MySurfaceView surfaceView) {
        return new FlashButtonClickListener(surfaceView);
    }

    @Override
    public void onClick(View view) {
        surface.onFlashButtonClick(view);
    }
}

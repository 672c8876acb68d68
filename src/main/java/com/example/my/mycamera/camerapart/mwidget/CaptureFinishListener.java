/*
 * On the shutter event, clears the surface view's capturing flag and redraws, which removes the
 * black frame drawn while a picture is taken.
 */
package com.example.my.mycamera.camerapart.mwidget;

import com.example.my.mycamera.camerapart.camera.ShutterListener;

class CaptureFinishListener implements ShutterListener {
    final MySurfaceView surface;

    CaptureFinishListener(MySurfaceView surfaceView) {
        this.surface = surfaceView;
    }

    @Override
    public void onShutter() {
        this.surface.capturing = false;
        this.surface.invalidate();
    }
}

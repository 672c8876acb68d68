/*
 * Orientation listener that lets OrientationSensor handle each change first, then turns
 * CameraActivity's bottom bar to the quantized angle.
 */
package com.example.my.mycamera.panel;

import android.app.Activity;

import com.example.my.mycamera.camerapart.imaging.OrientationSensor;

class CameraActivityRotationListener extends OrientationSensor {
    final CameraActivity activity;

    CameraActivityRotationListener(CameraActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation, int quantized) {
        // The raw orientation only reaches the superclass; the bar below gets the quantized value
        // instead.
        super.onOrientationChanged(orientation, quantized);
        activity.bottomBar.setRotation(quantized);
    }
}

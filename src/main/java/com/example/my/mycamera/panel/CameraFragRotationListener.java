/*
 * Orientation listener that lets OrientationSensor handle each change first, then turns
 * CameraFrag's bottom bar to the quantized angle.
 */
package com.example.my.mycamera.panel;

import android.app.Activity;

import com.example.my.mycamera.camerapart.imaging.OrientationSensor;

class CameraFragRotationListener extends OrientationSensor {
    final CameraFrag frag;

    CameraFragRotationListener(CameraFrag frag, Activity hostActivity) {
        super(hostActivity);
        this.frag = frag;
    }

    @Override
    public void onOrientationChanged(int orientation, int quantized) {
        // The raw orientation only reaches the superclass; the bar gets the quantized value.
        super.onOrientationChanged(orientation, quantized);
        frag.bottomBar.setRotation(quantized);
    }
}

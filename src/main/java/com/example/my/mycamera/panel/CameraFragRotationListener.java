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
    public void onOrientationChanged(int oldOrientation, int newOrientation) {
        // The superclass handler runs first, then the bottom bar rotates.
        super.onOrientationChanged(oldOrientation, newOrientation);
        // bottomBar must be set before orientation events arrive.
        frag.bottomBar.setRotation(newOrientation);
    }
}

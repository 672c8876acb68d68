/*
 * Adapts Camera.ShutterCallback to ShutterListener and keeps the capturer that began the capture.
 */
package com.example.my.mycamera.camerapart.camera;

import android.hardware.Camera;

class ShutterAction implements Camera.ShutterCallback
{
    final CameraCapturer capturer;
    final ShutterListener listener;
    ShutterAction(CameraCapturer c,ShutterListener listener)
    {this.capturer=c;
        this.listener=listener;}

    @Override
    public void onShutter() {
        // CameraCapturer builds this only for a non-null listener.
        listener.onShutter();

    }
}

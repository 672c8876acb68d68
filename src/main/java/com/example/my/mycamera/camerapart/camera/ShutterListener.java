/*
 * Called when the camera's shutter fires during a capture.
 */
package com.example.my.mycamera.camerapart.camera;

public interface ShutterListener
{
    public void onShutter();
}

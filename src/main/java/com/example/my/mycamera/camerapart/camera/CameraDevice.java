/*
 * Abstracts an opened camera: start and stop its preview, set and read the display rotation, reach
 * the underlying Camera and release it.
 */
package com.example.my.mycamera.camerapart.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

public  interface CameraDevice
{
    public Capturer startPreview(SurfaceHolder prev) throws IOException;
    public void updateDisplayOrientation(WindowManager wm);
    public void release();
    public void stopPreview();
    public Camera getCamera();
    public int getDisplayOrientation();
}

/*
 * Wraps an android.hardware.Camera and its id. open() creates the holder. startPreview attaches a
 * surface and returns a Capturer for taking pictures. updateDisplayOrientation works out the
 * preview rotation from the camera's mounting and the screen rotation, applies it to the camera
 * and keeps it for getDisplayOrientation. release frees the camera.
 */
package com.example.my.mycamera.camerapart.camera;

import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

public class CameraHolder implements CameraDevice
{


    /**
     * Stays 0 until updateDisplayOrientation has run.
     */
    int displayOrientation;

    private Camera camera;
    /**
     * The id updateDisplayOrientation passes to getCameraInfo.
     */
    private int cameraId;

    private CameraHolder(Camera cam,int camId)
    {
        this.camera=cam;
        this.cameraId=camId;
    }

    /**
     * Open the main camera
     */
    public static final CameraDevice open()
    {
        // Camera.open() with no argument picks the first back-facing camera; this holder records
        // id 0 for it.
        Camera cam= Camera.open();
        return new CameraHolder(cam,0);

    }

    /**
     * start the camera preview
     */
    @Override
    public Capturer startPreview(SurfaceHolder prev) throws IOException
    {
        // Fails before the camera is touched, with a message instead of a bare null error.
        if(prev == null)
        {
            throw new NullPointerException("You cannot start preview without a preview surface");
        }

        // The surface must be attached before startPreview, or frames have nowhere to go.
        this.camera.setPreviewDisplay(prev);
        this.camera.startPreview();

        // A new capturer on each call, all sharing this holder's camera.
        return new CameraCapturer(this);
    }

    /**
     * adjust the right rotation to this Camera
     */

    @Override
    public void updateDisplayOrientation(WindowManager wm)
    {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, info);

        // Maps the Surface rotation constant to degrees; an unknown value keeps 0.
        int rotation = wm.getDefaultDisplay().getRotation();

        int degrees = 0;
        switch (rotation)
        {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default:
                break;
        }

        int result;

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: orientation 270, screen at 90 gives (270+90)%360 = 0, then (360-0)%360 = 0.
            result =(info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Example: orientation 90, screen at 0 gives (90-0+360)%360 = 90; screen at 90 gives
            // 0.
            result = (info.orientation - degrees + 360) % 360;
        }

        // Kept so callers can read the rotation without querying the camera again.
        this.displayOrientation = result;
        this.camera.setDisplayOrientation(result);
    }

    /**
     * release this CameraHolder
     */

    @Override
    public void release()
    {
        // After this the held Camera must not be used again.
        this.camera.release();
    }

    /**
     * Stop the camera preview
     */

    @Override
    public void stopPreview()
    {
        this.camera.stopPreview();
    }

    /**
     * get the real camera
     */

    @Override
    public Camera getCamera()
    {
        return camera;
    }

    /**
     * returns the number of degrees that need to rotate
     *
     */

    @Override
    public int getDisplayOrientation()
    {
        return displayOrientation;
    }
}

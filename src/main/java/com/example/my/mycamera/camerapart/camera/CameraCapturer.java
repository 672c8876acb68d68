/*
 * Turns a PictureRequest into one Camera.takePicture call on the held device. Each listener is
 * wrapped in an adapter that hands this capturer back, and the final image goes through
 * PostCaptureCallback.
 */
package com.example.my.mycamera.camerapart.camera;

import android.hardware.Camera;

public class CameraCapturer implements  Capturer
{
    private CameraDevice camera;

    CameraCapturer(CameraDevice camera)
    {
        this.camera=camera;
    }


    /**
     * A null listener yields a null callback, so the camera skips that stage.
     */
    private Camera.PictureCallback wrapJpegCallback(final JpegListener callback)
    {
        return callback!=null?new JpegCallback(this,callback):null;
    }

    private Camera.ShutterCallback wrapShutterCallback(ShutterListener listener)
    {
        return listener!=null?new ShutterAction(this,listener):null;
    }

    @Override
    public void capture(final PictureRequest request)
    {
        // Arguments follow takePicture's order: shutter, raw, postview, then the final JPEG.
        this.camera.getCamera().takePicture(
         wrapShutterCallback(request.getShutterCallback()),
                wrapJpegCallback(request.getRawCallback()),
                wrapJpegCallback(request.getPostviewCallback()),
                new PostCaptureCallback(this,request)
        );

    }
}

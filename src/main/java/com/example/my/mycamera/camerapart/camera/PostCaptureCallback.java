/*
 * Runs after the final JPEG is ready. It restarts the preview if the request asks for it, then
 * passes the bytes to the request's JPEG listener.
 */
package com.example.my.mycamera.camerapart.camera;

import android.hardware.Camera;

class PostCaptureCallback implements Camera.PictureCallback
{
    final CameraCapturer capturer;
    final PictureRequest request;
    PostCaptureCallback(CameraCapturer c,PictureRequest req){
        this.capturer=c;
        this.request=req;

    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera)
    {
        // This runs first, so the listener is called with the preview already live again.
        if(request.isRestartPreview())
        {
            camera.startPreview();
        }

        // The JPEG listener is optional, so a null one is skipped.
        if (request.getJpegCallback()!=null)
            request.getJpegCallback().onJpegTaken(bytes,capturer);


    }
}

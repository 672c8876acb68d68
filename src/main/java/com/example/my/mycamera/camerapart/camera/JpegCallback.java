/*
 * Adapts Camera.PictureCallback to JpegListener, passing on the image bytes with the
 * CameraCapturer that began the capture.
 */
package com.example.my.mycamera.camerapart.camera;

import android.hardware.Camera;

class JpegCallback implements Camera.PictureCallback
{
    final CameraCapturer capturer;
    final JpegListener listener;
    JpegCallback(CameraCapturer c,JpegListener callback){
        this.capturer=c;
        this.listener=callback;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The listener is non-null here, because CameraCapturer builds this adapter only for a
        // non-null one.
        listener.onJpegTaken(data,capturer);
    }
}

/*
 * Takes a picture as a PictureRequest describes; CameraHolder.startPreview returns one.
 */
package com.example.my.mycamera.camerapart.camera;

public   interface Capturer
{
    public void capture(PictureRequest request);
}

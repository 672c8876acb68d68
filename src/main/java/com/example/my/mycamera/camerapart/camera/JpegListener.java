/*
 * Receives a capture's image bytes along with the Capturer that produced them.
 */
package com.example.my.mycamera.camerapart.camera;

public interface JpegListener
{
    public void onJpegTaken(byte[] jpegData, Capturer capturer);
}

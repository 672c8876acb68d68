/*
 * Holds the options for one capture, built by chaining: create(), then the setters, then pass it
 * to Capturer.capture. The getters are read by CameraCapturer and PostCaptureCallback while the
 * picture is taken.
 */
package com.example.my.mycamera.camerapart.camera;

public final class PictureRequest
{
    private ShutterListener shutterCallback;
    private JpegListener  rawCallback, postviewCallback, jpegCallback;
    /**
     * Defaults to false, so unless set the preview stays stopped after a capture.
     */
    private boolean restartPreview;


    /**
     * Private, so instances come only from create().
     */
    private PictureRequest(){

    }



    public static PictureRequest create(){
        return new PictureRequest();
    }

    public PictureRequest setJpegCallback(JpegListener l)
    {
        this.jpegCallback=l;
        return this;
    }
    public PictureRequest setShutterCallback(ShutterListener l)
    {
        this.shutterCallback=l;
        return this;
    }

    public PictureRequest setRestartPreview(boolean p)
    {
        this.restartPreview=p;
        return this;
    }


    public ShutterListener getShutterCallback()
    {
        return shutterCallback;
    }
    public JpegListener getRawCallback()
    {
        return rawCallback;
    }
    public JpegListener getPostviewCallback()
    {
        return postviewCallback;
    }
    public JpegListener getJpegCallback()
    {
        return jpegCallback;
    }
    public boolean isRestartPreview(){
        return restartPreview;
    }
}

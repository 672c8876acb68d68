// Stand-in for the camera device in Robolectric runs: Robolectric's camera hands takePicture no
// picture and knows no camera 0. This one is camera 0 (back, sensor at 90 degrees) and each shot
// stops the preview and hands the JPEG callback the bytes the run names with use(). With fixedFocus
// it refuses the auto focus mode, as a fixed-focus device does.
package com.example.my.mycamera;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class JpegCamera extends ShadowCamera {
    /**
     * Shared by every camera in the run, so each shot returns the same bytes until use is called
     * again.
     */
    static byte[] jpeg;
    public static boolean fixedFocus;
    /**
     * The Camera this shadow belongs to, passed to the picture callbacks as the device would pass
     * itself.
     */
    @RealObject Camera real;

    /**
     * Also clears fixedFocus, so a test that wants a fixed-focus camera must set it after calling
     * use.
     */
    public static void use(byte[] bytes) {
        jpeg = bytes;
        fixedFocus = false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        addCameraInfo(0, info);
    }

    @Implementation
    protected void setParameters(Camera.Parameters params) {
        // Only the auto focus mode is refused; any other focus mode passes through to
        // ShadowCamera.
        if (fixedFocus && "auto".equals(params.getFocusMode())) throw new RuntimeException("setParameters failed");
        super.setParameters(params);
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpegCallback) {
        // Stops the preview as a real capture does, so the code under test must restart it after
        // each shot.
        stopPreview();
        if (shutter != null) shutter.onShutter();
        // raw and postview receive no data, only the camera object.
        if (raw != null) raw.onPictureTaken(null, real);
        if (postview != null) postview.onPictureTaken(null, real);
        if (jpegCallback != null) jpegCallback.onPictureTaken(jpeg, real);
    }
}

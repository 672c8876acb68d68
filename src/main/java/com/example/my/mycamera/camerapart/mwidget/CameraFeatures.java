/*
 * Holds, as plain public fields, what the opened camera supports, so callers can check features
 * and ranges without querying the camera again. Nothing here checks or fills the fields, and the
 * lists stay null until something assigns them.
 */
package com.example.my.mycamera.camerapart.mwidget;

import java.util.List;

/**
 * What the opened camera supports, as read by MySurfaceView.readCameraFeatures.
 */
public class CameraFeatures {
    public boolean zoomSupported;
    public int maxZoom;
    public List<Integer> zoomRatios;
    public boolean faceDetectionSupported;
    public List<PreviewSize> pictureSizes;
    public List<String> flashModes;
    public List<String> focusModes;
    public int maxFocusAreas;
    public boolean autoExposureLockSupported;
    public boolean videoStabilizationSupported;
    public int minExposureCompensation;
    public int maxExposureCompensation;
    public float exposureCompensationStep;
    public List<PreviewSize> videoSizes;
    public List<PreviewSize> previewSizes;
    public boolean canDisableShutterSound;
}

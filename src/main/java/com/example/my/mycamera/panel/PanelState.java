/*
 * Plain mutable holder of a layout id and a CameraDevice, both public.
 */
package com.example.my.mycamera.panel;

import com.example.my.mycamera.camerapart.camera.CameraDevice;

public class PanelState {
    public int layoutId;
    public CameraDevice device;
}

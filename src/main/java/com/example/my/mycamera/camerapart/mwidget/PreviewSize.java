/*
 * Plain width and height pair used for camera picture, preview and video sizes.
 */
package com.example.my.mycamera.camerapart.mwidget;

public class PreviewSize {
    public int width = 0;
    public int height =0;
    public PreviewSize(int wid, int heigh){
        this.width = wid;
        this.height = heigh;
    }
}

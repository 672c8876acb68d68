/*
 * Builds a photo's file path from CameraActivity.url, a file separator, a timestamp and
 * CameraActivity.suffix.
 */
package com.example.my.mycamera.camerapart;

import com.example.my.mycamera.panel.CameraActivity;

import java.io.File;

public class PhotoPaths
{
    public static  String  buildPath(long time)
    {
        return CameraActivity.url+File.separator+time+CameraActivity.suffix;
    }

}

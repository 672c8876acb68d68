/*
 * Callback that ShootButton calls when a touch is released or cancelled.
 */
package com.example.my.mycamera.camerapart.mwidget;

public interface OnUpListener {
    void onUp(ShootButton button);
}

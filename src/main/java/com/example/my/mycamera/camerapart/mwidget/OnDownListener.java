/*
 * Callback that ShootButton calls on each touch-down, passing itself.
 */
package com.example.my.mycamera.camerapart.mwidget;

public interface OnDownListener {
    void onDown(ShootButton button);
}

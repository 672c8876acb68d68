/*
 * Takes the camera's auto-focus result, marks it on the surface view so the focus square changes
 * colour, and schedules FocusResetTask to hide the square 500 ms later.
 */
package com.example.my.mycamera.camerapart.mwidget;

import android.hardware.Camera;
import android.os.Handler;

class AutoFocusListener implements Camera.AutoFocusCallback{
    final MySurfaceView surface;
    AutoFocusListener(MySurfaceView surfaceView){
        this.surface = surfaceView;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        surface.focusing = false;
        surface.focusSucceeded = success;
        surface.focusFailed = !success;
        // Redraw now so the green or red square shows before the delayed reset runs.
        surface.invalidate();
        (new Handler()).postDelayed(new FocusResetTask(this), 500L);
    }
}

/*
 * Gesture callbacks for the preview: claiming every down event lets the detector follow the
 * gesture, and a confirmed single tap starts touch-to-focus at that point.
 */
package com.example.my.mycamera.camerapart.mwidget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener{
    final MySurfaceView surface;
    TapGestureListener(MySurfaceView surfaceView){
        this.surface = surfaceView;
    }

    @Override
    public boolean onDown(MotionEvent e){
        return  true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e){
        surface.handleTouchFocus(e);
        return true;
    }

}

/*
 * Rx action for the save path: create fixes one orientation when the stream is set up, and every
 * Pair emitted afterwards goes with it to saveCapture.
 */
package com.example.my.mycamera.panel;

import android.support.v4.util.Pair;

import rx.functions.Action1;

/**
 * Binds the shot's orientation so each emitted Pair reaches CameraFrag.saveCapture.
 */
final class CameraFragSaveCaptureAction implements Action1 {
    private final CameraFrag frag;
    private final int orientation;

    private CameraFragSaveCaptureAction(CameraFrag frag, int orientation) {
        this.frag = frag;
        this.orientation = orientation;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static Action1 create(CameraFrag frag, int orientation) {
        return new CameraFragSaveCaptureAction(frag, orientation);
    }

    @Override
    public void call(Object value) {
        frag.saveCapture(orientation, (Pair) value);
    }
}

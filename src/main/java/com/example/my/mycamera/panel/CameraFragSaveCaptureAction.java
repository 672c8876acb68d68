package com.example.my.mycamera.panel;

import android.support.v4.util.Pair;

import rx.functions.Action1;

/**
 * Binds a slot index so each emitted Pair reaches CameraFrag.saveCapture.
 */
final class CameraFragSaveCaptureAction implements Action1 {
    private final CameraFrag frag;
    private final int index;

    private CameraFragSaveCaptureAction(CameraFrag frag, int index) {
        this.frag = frag;
        this.index = index;
    }

    public static Action1 create(CameraFrag frag, int index) {
        return new CameraFragSaveCaptureAction(frag, index);
    }

    @Override
    public void call(Object value) {
        // A non-Pair emission throws ClassCastException.
        frag.saveCapture(index, (Pair) value);
    }
}

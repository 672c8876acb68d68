package com.example.my.mycamera.panel;

import android.support.v4.util.Pair;

import rx.functions.Action1;

/**
 * Binds a capture slot index so an Rx stream can pass each emitted Pair to
 * CameraActivity.saveCapture.
 */
final class CameraActivitySaveCaptureAction implements Action1 {
    private final CameraActivity activity;
    private final int index;

    private CameraActivitySaveCaptureAction(CameraActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public static Action1 create(CameraActivity activity, int index) {
        return new CameraActivitySaveCaptureAction(activity, index);
    }

    @Override
    public void call(Object value) {
        // An emitted value that is not a Pair fails here with ClassCastException.
        activity.saveCapture(index, (Pair) value);
    }
}

package com.example.my.mycamera.panel;

import android.support.v4.util.Pair;

import rx.functions.Action1;

/**
 * Binds a slot index so each emitted Pair goes to CameraActivity.showPreview for that slot.
 */
final class CameraActivityShowPreviewAction implements Action1 {
    private final CameraActivity activity;
    private final int index;

    private CameraActivityShowPreviewAction(CameraActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public static Action1 create(CameraActivity activity, int index) {
        return new CameraActivityShowPreviewAction(activity, index);
    }

    @Override
    public void call(Object value) {
        // An emitted value that is not a Pair fails here with ClassCastException.
        activity.showPreview(index, (Pair) value);
    }
}

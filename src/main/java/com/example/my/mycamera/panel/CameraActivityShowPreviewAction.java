/*
 * Rx action for the preview path: create fixes one orientation when the stream is set up, and
 * every Pair emitted afterwards is cast and forwarded with that orientation to showPreview.
 */
package com.example.my.mycamera.panel;

import android.support.v4.util.Pair;

import rx.functions.Action1;

/**
 * Binds the shot's orientation so each emitted Pair goes to CameraActivity.showPreview.
 */
final class CameraActivityShowPreviewAction implements Action1 {
    private final CameraActivity activity;
    private final int orientation;

    private CameraActivityShowPreviewAction(CameraActivity activity, int orientation) {
        this.activity = activity;
        this.orientation = orientation;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static Action1 create(CameraActivity activity, int orientation) {
        return new CameraActivityShowPreviewAction(activity, orientation);
    }

    @Override
    public void call(Object value) {
        activity.showPreview(orientation, (Pair) value);
    }
}

/*
 * Rx error callback bound to a CameraActivity; call casts each value to Throwable and passes it to
 * onError, whose empty body drops it.
 */
package com.example.my.mycamera.panel;

import rx.functions.Action1;

class CameraActivityErrorAction implements Action1 {
    final CameraActivity activity;

    CameraActivityErrorAction(CameraActivity activity) {
        this.activity = activity;
    }

    public void onError(Throwable throwable) {

    }

    @Override
    public void call(Object value) {
        onError((Throwable) value);
    }
}

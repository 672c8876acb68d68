/*
 * Rx error callback bound to CameraFrag; each value is cast to Throwable and passed to onError,
 * whose empty body drops it.
 */
package com.example.my.mycamera.panel;

import rx.functions.Action1;

class CameraFragErrorAction implements Action1 {
    final CameraFrag frag;

    CameraFragErrorAction(CameraFrag frag) {
        this.frag = frag;
    }

    public void onError(Throwable throwable) {

    }

    @Override
    public void call(Object value) {
        onError((Throwable) value);
    }
}

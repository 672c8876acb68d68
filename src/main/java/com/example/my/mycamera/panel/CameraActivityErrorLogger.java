/*
 * Rx error callback bound to a CameraActivity that casts each value to Throwable and logs it
 * through LogUtil's default log.
 */
package com.example.my.mycamera.panel;

import com.my.mutil.LogUtil;

import rx.functions.Action1;

class CameraActivityErrorLogger implements Action1 {
    final CameraActivity activity;

    CameraActivityErrorLogger(CameraActivity activity) {
        this.activity = activity;
    }

    public void onError(Throwable throwable) {
        LogUtil.logDefault("拍照保存失败:" + throwable);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Throwable throws ClassCastException here.
        onError((Throwable) value);
    }
}

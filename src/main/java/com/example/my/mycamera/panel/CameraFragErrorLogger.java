/*
 * Rx error callback bound to CameraFrag that casts each value to Throwable and logs it through
 * LogUtil's default log.
 */
package com.example.my.mycamera.panel;

import com.my.mutil.LogUtil;

import rx.functions.Action1;

class CameraFragErrorLogger implements Action1 {
    final CameraFrag frag;

    CameraFragErrorLogger(CameraFrag frag) {
        this.frag = frag;
    }

    public void onError(Throwable throwable) {
        LogUtil.logDefault("拍照保存失败:" + throwable);
    }

    @Override
    public void call(Object value) {
        onError((Throwable) value);
    }
}

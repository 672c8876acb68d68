/*
 * Adapts the SDK's request-code callback through handleAuthResult, so an error becomes a toast and
 * success calls the CompletionListener with null.
 */
package com.lannono.kiyimemo.mutil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;

final class MobileCodeCallbackAdapter extends RequestMobileCodeCallback {
    final CompletionListener listener;

    MobileCodeCallbackAdapter(CompletionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void done(AVException e) {
        AvCallbacks.handleAuthResult(listener, e);
    }
}

/*
 * Adapts the SDK's phone verification callback the same way: handleAuthResult toasts an error, or
 * notifies the CompletionListener with null on success.
 */
package com.lannono.kiyimemo.mutil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;

final class PhoneVerifyCallbackAdapter extends AVMobilePhoneVerifyCallback {

    final CompletionListener listener;
    PhoneVerifyCallbackAdapter(CompletionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void done(AVException e) {
        AvCallbacks.handleAuthResult(listener, e);
    }
}

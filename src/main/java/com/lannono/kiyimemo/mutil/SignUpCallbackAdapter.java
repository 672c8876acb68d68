/*
 * Adapts the SDK sign-up callback by passing the error straight to the CompletionListener, so
 * failures reach the listener with no toast; a null listener is skipped.
 */
package com.lannono.kiyimemo.mutil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SignUpCallback;

final class SignUpCallbackAdapter extends SignUpCallback{
    final CompletionListener listener;

    SignUpCallbackAdapter(CompletionListener listener) {
        super();
        this.listener = listener;
    }


    @Override
    public void done(AVException e) {
        AvCallbacks.notifyListener(listener, e);
    }
}

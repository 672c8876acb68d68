/*
 * Adapts the SDK login callback to a LoginListener, passing the user and the error through
 * unchanged; the listener must be non-null, because done() calls it directly.
 */
package com.lannono.kiyimemo.mutil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;

final class LoginCallbackAdapter extends LogInCallback<AVUser> {
    final  LoginListener listener;

    LoginCallbackAdapter(LoginListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void done(AVUser user, AVException e) {
        listener.onLogin(user, e);
    }
}

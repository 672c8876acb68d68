/*
 * Hands the completion of RegisterActivity's sign-up to onRegisterResult of the activity it was
 * built for. The exception is passed as is, and null means the sign-up succeeded.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import com.avos.avoscloud.AVException;
import com.lannono.kiyimemo.mutil.CompletionListener;

final class RegisterActivityResultCallback implements CompletionListener {

    
    public static CompletionListener create(RegisterActivity activity) {
        return new RegisterActivityResultCallback(activity);
    }

    private final RegisterActivity activity;

    private RegisterActivityResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(AVException e) {
        activity.onRegisterResult(e);
    }
}

/*
 * Wraps AVOS Cloud SDK auth callbacks around the app's own listener interfaces, so callers hand in
 * a LoginListener or CompletionListener and get back the SDK callback type. The mobile-code and
 * phone-verify adapters route results through handleAuthResult, while the sign-up adapter goes
 * straight to notifyListener.
 */
package com.lannono.kiyimemo.mutil;

import android.widget.Toast;

import com.App;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.avos.avoscloud.SignUpCallback;

public class AvCallbacks {

    public static LogInCallback<AVUser> toLoginCallback(LoginListener listener) {
        return new LoginCallbackAdapter(listener);
    }

    public static RequestMobileCodeCallback toMobileCodeCallback(
            CompletionListener listener) {
        return new MobileCodeCallbackAdapter(listener);
    }

    /**
     * An error is only shown as a long toast and the listener is not called; on success the
     * listener gets null.
     */
    public static void handleAuthResult(CompletionListener listener, AVException e) {
        if (e != null) {
            Toast.makeText(App.getInstance().getApplicationContext(), e.getMessage(),
                    Toast.LENGTH_LONG).show();
        } else {
            notifyListener(listener, e);
        }
    }

    public static AVMobilePhoneVerifyCallback toPhoneVerifyCallback(
            CompletionListener listener) {

        return new PhoneVerifyCallbackAdapter(listener);
    }

    /**
     * A null listener is skipped.
     */
    public static void notifyListener(CompletionListener l, AVException e) {
        if (null != l) {
            l.onComplete(e);
        }
    }

    public static SignUpCallback toSignUpCallback(CompletionListener listener) {

        return new SignUpCallbackAdapter(listener);
    }
}

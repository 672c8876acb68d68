/*
 * Login listener, built only through its static factory, that hands the user and error from each
 * login attempt straight to the activity's onLoginDone without checking either one.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.lannono.kiyimemo.mutil.LoginListener;

final class LoginResultHandler implements LoginListener {

    private final LoginActivity activity;

    private LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    public static LoginListener createLoginResultHandler(LoginActivity activity){
        return new LoginResultHandler(activity);
    }

    @Override
    public void onLogin(AVUser user, AVException e) {
        activity.onLoginDone(user, e);
    }

}

/*
 * Gets the logged-in user and the login error from LoginCallbackAdapter.
 */
package com.lannono.kiyimemo.mutil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;

public interface LoginListener {
    public void onLogin(AVUser logInUser, AVException e);
}

/*
 * Turns an AVException into a Chinese toast by matching substrings of its toString(): unknown
 * user, password mismatch, two kinds of network failure, an email already taken, or else a generic
 * network error; null is ignored.
 */
package com.lannono.kiyimemo.mutil;

import com.avos.avoscloud.AVException;
import com.my.mutil.LogUtil;

public class ErrorMessages {

    public static void showError(AVException e) {

        if (e != null) {
            String err = e.toString();
            // The first matching branch wins, so the order of these checks matters.
            if (err.contains("not find user")) {
                showToast("用户名不存在!");
            } else if (err.contains("mismatch")) {
                showToast("用户名与密码不匹配");
            } else if (err.contains("hostname")) {
                showToast("网络连接失败,请检查网络设置");
            } else if (err.contains("UnknownHost")) {
                showToast("网络异常,无法与服务器连接");
            } else if (err.contains("已被占用")) {
                LogUtil.showToast("注册失败,此邮箱已被占用!");
            } else {
                showToast("网络异常!");
            }
        }

    }

    private static void showToast(String msg) {
        LogUtil.showToast(msg);
    }
}

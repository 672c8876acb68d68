/*
 * Reports the outcome of a password reset request as a toast: success, a too-frequent notice, or
 * the raw error.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestPasswordResetCallback;
import com.my.mutil.LogUtil;

class PasswordResetCallback extends RequestPasswordResetCallback {
    final LoginActivity activity;
    PasswordResetCallback(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void done(AVException e) {
        if (e == null) {
            LogUtil.showToast("已发送一份重置密码连接到您的邮箱");
        } else {
            // The check matches the error's text rather than a code, so any other wording falls
            // through to the raw error toast.
            if (e.toString().contains("太多邮件")){
                LogUtil.showToast("发送邮件过于频繁");
            }else{
                LogUtil.showToast("err"+e);}
        }
    }
}

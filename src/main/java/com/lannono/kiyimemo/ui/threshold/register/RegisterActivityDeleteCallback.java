/*
 * Handles the end of a background user delete started by RegisterActivity. On failure it shows the
 * exception message as a toast, and otherwise a success text.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.DeleteCallback;
import com.my.mutil.LogUtil;

class RegisterActivityDeleteCallback extends DeleteCallback {
    final RegisterActivity activity;

    RegisterActivityDeleteCallback(RegisterActivity activity) {
        this.activity =activity;
    }

    @Override
    public void done(AVException e) {
        if (e != null) {
            LogUtil.showToast(e.getMessage());
        } else {
            LogUtil.showToast("删除成功");
        }
    }
}

/*
 * Handles the end of the background save of the user record: it first hides the activity's
 * progress overlay, then shows a success toast, or an error toast with the exception appended.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

class BackupSaveCallback extends SaveCallback {

    final ExchangeDataActivity activity;

    BackupSaveCallback(ExchangeDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void done(AVException e) {
        activity.dismissProgress();
        if(e == null){
            activity.showToast("同步成功");
        }else{
            activity.showError("备份失败,请检查网络连接",e);
        }
    }
}

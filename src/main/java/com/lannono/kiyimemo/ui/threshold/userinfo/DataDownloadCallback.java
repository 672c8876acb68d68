/*
 * Handles the result of fetching the cloud backup. After hiding the progress display it shows a
 * network error, says no backup exists when no bytes arrive, or replaces the local database file
 * with the received bytes.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.GetDataCallback;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.db.ReviewDbHelper;

import java.io.IOException;

class DataDownloadCallback extends GetDataCallback {
    final ExchangeDataActivity activity;
    DataDownloadCallback(ExchangeDataActivity activity){
        this.activity = activity;
    }
    @Override
    public void done(byte[] bytes, AVException e) {
        activity.dismissProgress();
        if (e!=null) {
            activity.showError("取回失败,请检查网络连接!",e);
        }else if (bytes == null){
            activity.showToast("您在云端没有备份!");
        } else {
            // The user database is closed before its file is overwritten and is reopened
            // afterwards, even when the write fails.
            ReviewDbHelper.closeDatabase();
            try {
                activity.writeDbFile(bytes);
                activity.showToast("导入完毕");
            } catch (IOException e1) {
                activity.showError("保存失败!",e1);
            }
            MyApp.openUserDatabase();
        }

    }
}

/*
 * Receives the result of a background AVUser delete and shows a toast: the exception message on
 * failure, a success text otherwise.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.DeleteCallback;
import com.my.mutil.LogUtil;

class RegFrag1DeleteCallback extends DeleteCallback {

    final RegFrag1 frag;

    RegFrag1DeleteCallback(RegFrag1 frag) {
        this.frag=frag;
    }

    @Override
    public void done(AVException e) {
        if(e!=null){
            LogUtil.showToast(e.getMessage());
        }else{
            LogUtil.showToast("删除成功");
        }

    }
};

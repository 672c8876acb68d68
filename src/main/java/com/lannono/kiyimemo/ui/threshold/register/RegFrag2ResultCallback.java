/*
 * Forwards the completion of phone verification to onVerifyCodeDone of the RegFrag2 it was created
 * with. The exception is passed unchanged and is null on success.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import com.avos.avoscloud.AVException;
import com.lannono.kiyimemo.mutil.CompletionListener;

final class RegFrag2ResultCallback implements CompletionListener {

    
    public static CompletionListener create(RegFrag2 fragment) {
        return new RegFrag2ResultCallback(fragment);
    }

    private final RegFrag2 frag;
    private RegFrag2ResultCallback(RegFrag2 fragment) {
        this.frag = fragment;
    }

    @Override
    public void onComplete(AVException e) {
        frag.onVerifyCodeDone(e);
    }
}

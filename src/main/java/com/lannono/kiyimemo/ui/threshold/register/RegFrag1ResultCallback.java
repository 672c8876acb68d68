/*
 * Adapts a sign-up completion to RegFrag1 by forwarding the exception, which is null on success,
 * to onRegisterResult of the fragment it was created for.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import com.avos.avoscloud.AVException;
import com.lannono.kiyimemo.mutil.CompletionListener;

final class RegFrag1ResultCallback implements CompletionListener {

    
    public static CompletionListener create(RegFrag1 frag) {
        return new RegFrag1ResultCallback(frag);
    }

    private final RegFrag1 frag;
    private RegFrag1ResultCallback(RegFrag1 fragment) {
        this.frag = fragment;
    }

    @Override
    public void onComplete(AVException e) {
        frag.onRegisterResult(e);
    }
}

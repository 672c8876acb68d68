/*
 * Single shared, stateless listener for the resend-code request. onComplete forwards the exception
 * to the static RegFrag2.onVerifyCodeSent, so no fragment reference is held.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import com.avos.avoscloud.AVException;
import com.lannono.kiyimemo.mutil.CompletionListener;

final class VerifyCodeSentCallback implements CompletionListener {

    private static final VerifyCodeSentCallback INSTANCE = new VerifyCodeSentCallback();
    public static CompletionListener getInstance() {
        return INSTANCE;
    }

    private VerifyCodeSentCallback() {}
    @Override
    public void onComplete(AVException e) {
        RegFrag2.onVerifyCodeSent(e);
    }

}

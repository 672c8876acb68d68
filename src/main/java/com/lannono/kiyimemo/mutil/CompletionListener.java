/*
 * Receives the AVException of an auth call, or null when it succeeded.
 */
package com.lannono.kiyimemo.mutil;

import com.avos.avoscloud.AVException;

public interface CompletionListener {
    public void onComplete(AVException e);
}

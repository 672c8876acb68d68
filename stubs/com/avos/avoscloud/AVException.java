// Stand-in for the LeanCloud (AVOS) SDK: the error its calls report.
package com.avos.avoscloud;

/**
 * Carries only a message; the SDK's AVException also holds a numeric error code, read with
 * getCode().
 */
public class AVException extends Exception {
    public AVException(String message) {
        super(message);
    }
}

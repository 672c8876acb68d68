/*
 * Deprecated holder for two static flags, a Type enum and a DateUtil reference.
 */
package com.lannono.kiyimemo.mutil.mengine;

import com.lannono.kiyimemo.mutil.DateUtil;

@Deprecated
public class ReviewEngine {
    static boolean disabledFlag = false;
    static boolean enabledFlag = true;

    public static enum Type {
        ReAdd, NewToday, Normal
    }

    static DateUtil dateUtil = DateUtil.getInstance();

}

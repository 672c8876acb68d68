/*
 * Thin wrappers over SVProgressHUD: show the HUD on an activity with a black mask, and dismiss it
 * from that activity.
 */
package com.lannono.kiyimemo.mutil;

import android.app.Activity;

import com.bigkoo.svprogresshud.SVProgressHUD;

public class ProgressHud {

    public static void showWithBlackMask(Activity activity)
    {
        SVProgressHUD.showWithMaskType(activity, SVProgressHUD.SVProgressHUDMaskType.Black);
    }
    public static void dismiss(Activity activity)
    {
        SVProgressHUD.dismiss(activity);
    }
}

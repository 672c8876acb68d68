/*
 * Opens a URL in whichever app handles ACTION_VIEW for it, started from the given activity.
 */
package com.lannono.kiyimemo.mutil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class BrowserLauncher {

    public static void openUrl (Activity activity, String url){

        Uri uri = Uri.parse(url);

        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(it);
    }

}

/*
 * Reads this app's package metadata through the application singleton's PackageManager, with flags
 * 0, and exposes its version code and name; a lookup failure is printed and leaves the PackageInfo
 * null.
 */
package com.lannono.kiyimemo.mutil;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lannono.kiyimemo.MyApp;

public class AppInfo {
    public static PackageInfo getPackageInfo() {
        PackageInfo info = null;
        PackageManager pm = MyApp.getInstance().getPackageManager();
        try {
            info = pm.getPackageInfo(MyApp.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    // 获取版本号
    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    // 获取版本名称
    public static String getVersionName() {
        return getPackageInfo().versionName;
    }
}

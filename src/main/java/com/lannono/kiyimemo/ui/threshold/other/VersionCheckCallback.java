/*
 * Handles the result of the latest-version query for AboutActivity. It compares the first returned
 * row's version_code with the installed version code. It then reports either onNewVersionFound
 * with the row's name, URL and notes, or onNoUpdate.
 */
package com.lannono.kiyimemo.ui.threshold.other;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.lannono.kiyimemo.mutil.AppInfo;

import java.util.List;

class VersionCheckCallback extends FindCallback<AVObject> {

    final AboutActivity activity;

    VersionCheckCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<AVObject> avObjects, AVException e) {
        if (e == null) {
            // A successful but empty result calls neither method, leaving the screen's default
            // latest-version display.
            if (avObjects != null && avObjects.size() != 0) {
                AVObject latest = avObjects.get(0);
                int latestVersionCode = (int) latest.get("version_code");
                // Only a strictly higher code counts: installed 5 with row 6 reports an update,
                // while equal codes report none.
                if (AppInfo.getVersionCode() < latestVersionCode) {
                    String latestVersionName = (String) latest.get("version_name");
                    String latestVersionUrl = (String) latest.get("version_url");
                    String latestVersionInfo = (String) latest.get("version_info");

                    activity.onNewVersionFound(latestVersionName, latestVersionUrl, latestVersionInfo);
                }
                else {
                    activity.onNoUpdate();
                }
            }
        }
        else {
            activity.onNoUpdate();
        }
    }
}

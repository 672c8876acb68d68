/*
 * Save button of the result dialog. It closes the dialog, writes the bitmap as JPEG to the
 * activity's temp path and finishes the activity whether or not the write succeeded.
 */
package com.my.mytest;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;

class SaveClickListener implements View.OnClickListener {
    final ResultDialogCallback owner;
    final MyDialogFrag dialog;
    SaveClickListener(ResultDialogCallback owner, MyDialogFrag dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // tempPath comes from the launching intent's "temp" extra, and any file already there is
        // replaced.
        File tempFile = new File(owner.activity.tempPath);
        // RESULT_OK only once the file is written; a write error is logged and the activity finishes
        // cancelled.
        try {
            FileUtils.writeBytes(tempFile,FileUtils.toJpegBytes(owner.bitmap));
            owner.activity.setResult(Activity.RESULT_OK);
        } catch (IOException e) {
            Log.e("AAA","保存失败"+e.toString());
        }
        owner.activity.finish();
    }
}

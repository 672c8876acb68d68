/*
 * Starts the system gallery picker with request code 6181, or the camera with request code 6182,
 * from an Activity or a support Fragment, and reads a picked image's file path from the returned
 * Intent. The camera writes the photo to the path the caller gives. The result arrives in the
 * caller's onActivityResult, which must check the matching code.
 */
package com.lannono.kiyimemo.mutil;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

public class ImagePicker {
    private static Intent createCaptureIntent(String imageFilePath) {
        Intent captureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = new File(imageFilePath);
        // Any existing file at the target path is removed before the camera writes there, so a
        // file present afterwards comes only from this capture.
        if (photoFile.exists()) {
            photoFile.delete();
        }
        Uri imgUri = Uri.fromFile(photoFile);
        captureIntent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);

        captureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                imgUri);
        return captureIntent;


    }

    public static String getImagePath(Activity activity,Intent data) {
        Uri uri = data.getData();
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        // Reads column index 1 of the first row, and the query passes no projection, so the value
        // depends on the provider's column order.
        String filePath = cursor.getString(1);
        cursor.close();
        return filePath;
    }

    public static void pickImage(Activity activity) {
        // 激发系统相册
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The caller's onActivityResult must check for this same 6181 code.
        activity.startActivityForResult(intent,
                6181);
    }

    public static void captureImage(Activity activity, String imageFilePath) {


        // The caller's onActivityResult must check for 6182; the photo is then at imageFilePath.
        activity.startActivityForResult(
                createCaptureIntent(imageFilePath),
                6182);
    }

    public static void pickImage(Fragment fragment) {
        // 激发系统相册
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent,
                6181);
    }

    public static void captureImage(Fragment fragment, String imageFilePath) {


        fragment.startActivityForResult(
                createCaptureIntent(imageFilePath),
                6182);
    }


}

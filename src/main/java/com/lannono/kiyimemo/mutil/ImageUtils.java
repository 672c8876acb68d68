/*
 * Loads images downscaled to a view's size and writes bitmaps out as JPEG files. loadBitmap picks
 * a target size from the ImageView, and decodeScaled decodes the file twice, first for bounds
 * only, then at the computed sample size; saveJpeg replaces any existing file. Failures are logged
 * rather than thrown.
 */
package com.lannono.kiyimemo.mutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    private static Bitmap decodeScaled(String path, Point target) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set this call returns no bitmap and only fills outWidth and
        // outHeight, which are -1 if the file cannot be decoded.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;

        logMessage("压缩前的大小:" + options.outWidth + "\t" + options.outHeight);

        // Example: a 4000x3000 image and a 200x200 target give max(20, 15) = 20, and the decoder
        // may round that down to a power of two; an image already within the target keeps 1.
        if (target.x < options.outWidth || target.y < options.outHeight) {
            options.inSampleSize = Math.max(options.outWidth / target.x,
                    options.outHeight / target.y);
        }

        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // Null when the file is missing or not an image; the caller gets that null.
        if (bitmap != null) {
            logMessage("压缩后的大小:" + bitmap.getWidth() + "\t" + bitmap.getHeight());
        }

        return bitmap;
    }

    /* 依据View的大小来计算图片的压缩系数 */
    public static Bitmap loadBitmap(String path, ImageView view) {
        Point target = getTargetSize(view);

        return decodeScaled(path, target);
    }

    /**
     * A null view, or one not laid out yet (zero width or height), falls back to a 200x200 target.
     */
    private static Point getTargetSize(ImageView view) {
        Point target = new Point();
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            target.set(200, 200);
        } else {
            target.set(view.getWidth(), view.getHeight());
        }
        return target;
    }

    public static void saveJpeg(Bitmap bmp, File destFile) {
        OutputStream out = null;
        try {
            if (destFile.exists()) {
                destFile.delete();
            }
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }
            out = new FileOutputStream(destFile);
            // Quality 93 on the 0 to 100 JPEG scale.
            bmp.compress(Bitmap.CompressFormat.JPEG, 93, out);
            out.flush();
        } catch (Exception e) {
            logMessage(e.toString());
        } finally {
            // Only a stream that was opened is closed, and this runs whether or not compress
            // threw.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e("AAA", e.toString());
                }
            }
        }

    }

    private static void logMessage(String t) {
        Log.e("AAAA", t);
    }

}

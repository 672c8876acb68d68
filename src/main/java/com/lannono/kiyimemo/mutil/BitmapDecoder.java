package com.lannono.kiyimemo.mutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

public class BitmapDecoder {

    /**
     * Same two-pass decode as ImageUtils.decodeScaled, without logging. Returns BitmapFactory's
     * result as is.
     */
    public static Bitmap decodeSampled(String bitmapFilePath,
            int targetWidth, int targetHeight) {

        // A view not laid out yet gives a zero side; then the target is 200x200, as in ImageUtils.
        Point target = targetWidth == 0 || targetHeight == 0 ? new Point(200, 200) : new Point(targetWidth, targetHeight);

        BitmapFactory.Options decodeJustBounds = new BitmapFactory.Options();
        decodeJustBounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapFilePath, decodeJustBounds);
        decodeJustBounds.inSampleSize = 1;
        // Example: 3000x2000 into 800x600 gives max(3, 3) = 3. Integer division truncates the
        // ratios.
        if (target.x < decodeJustBounds.outWidth || target.y < decodeJustBounds.outHeight) {
            /*
             * Scale down (never up) by the larger of the width and height
             * ratios.
             */
            decodeJustBounds.inSampleSize = Math.max(decodeJustBounds.outWidth / target.x,
                    decodeJustBounds.outHeight / target.y);
        }
        // Cleared so the second pass returns pixels rather than only bounds.
        decodeJustBounds.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(bitmapFilePath, decodeJustBounds);
    }

}

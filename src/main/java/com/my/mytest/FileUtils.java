/*
 * Helpers for saving an image. toJpegBytes encodes a bitmap in memory as JPEG at quality 100, and
 * writeBytes writes a byte array to a file, creating any missing parent folders and replacing an
 * existing file.
 */
package com.my.mytest;

import android.graphics.Bitmap;

import com.my.mutil.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {
    public static void writeBytes(File file, byte[] data) throws IOException {
        OutputStream outputStream = null;
        try {
            if (!file.getParentFile().exists()) {
                LogUtil.logDefault("文件夹不存在,创建父文件夹");
                file.getParentFile().mkdirs();
            }
            // Any existing file is deleted first, so the new bytes are written to a fresh file.
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
            // The whole array is written in one call, so the data must already be fully in memory.
            outputStream.write(data, 0, data.length);
            outputStream.flush();
        }catch (Exception e){
            throw e;
        }finally {
            // The stream is closed even if writing fails, and an error while closing is ignored so
            // it cannot hide the original exception.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {

                }
            }
        }
    }
    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and the whole encoded image is held in memory
        // before it is returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
}

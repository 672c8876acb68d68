/*
 * Copies one file through buffered streams, creating the destination's directories first. copyFile
 * is the entry point and absorbs any IOException by printing it, so callers cannot tell a failed
 * copy from a finished one.
 */
package com.lannono.kiyimemo.mutil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopier {
    public static void copyFile(File srcFile, File destFile, boolean overwrite) {
        try {
            copyStreams(srcFile, destFile, overwrite);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copyStreams(File srcFile, File destFile, boolean overwrite)
            throws IOException {
        File destDir = destFile.getParentFile();
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // With overwrite false an existing destination is left as it is and nothing is copied;
        // with true it is deleted before copying.
        if (destFile.exists()) {
            if (overwrite) {
                destFile.delete();
            } else {
                return;
            }
        }

        FileInputStream fis = new FileInputStream(srcFile); // reading stream
        BufferedInputStream bis = new BufferedInputStream(fis);
        FileOutputStream fos = new FileOutputStream(destFile); // writing stream
        BufferedOutputStream bos = new BufferedOutputStream(fos);

        byte[] buf = new byte[5 * 1024]; // 5KB buffer
        int len;
        // read returns -1 at end of stream; only the len bytes actually read are written, so the
        // last partial chunk is not padded.
        while ((len = bis.read(buf)) != -1) {
            bos.write(buf, 0, len);
        }

        bos.flush();
        bis.close();
        bos.close();
        fos.close();
        fis.close();
    }
}

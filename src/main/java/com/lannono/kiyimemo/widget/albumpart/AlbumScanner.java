/*
 * Builds the album list for a photo picker from the device's media store. Each folder holding at
 * least one image above the size threshold becomes one album, and each album is then filled by
 * listing that folder's image files on disk. Photos are therefore read from the file system rather
 * than from the query, so they include files of any size with a matching extension. A shared
 * instance created on first use does the listing.
 */
package com.lannono.kiyimemo.widget.albumpart;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.lannono.kiyimemo.widget.albumpart.mbean.Album;
import com.lannono.kiyimemo.widget.albumpart.mbean.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlbumScanner {
    private static AlbumScanner instance;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static AlbumScanner getInstance() {
        if (instance == null) {
            synchronized (AlbumScanner.class) {
                if (instance == null) {
                    instance = new AlbumScanner();
                }
            }
        }
        return instance;
    }

    public static List<Album> loadAlbums(Context context) {

        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED,
        };

        // Only images larger than 100000 bytes match, and rows come newest first, which sets the
        // order of ret before it is sorted.
        Cursor cur = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.Media.SIZE + ">?",
                new String[]{"100000"},
                MediaStore.Images.Media.DATE_ADDED + " desc");

        String imagePath;// 图片文件路径

        Set<String> paths = new HashSet<>();
        List<Album> ret = new ArrayList<>();
        while (cur.moveToNext()) {
            imagePath = cur.getString(1);

            // Skips paths whose only slash is the first character, such as "/a.jpg", since they
            // have no usable parent folder.
            if (imagePath.lastIndexOf("/") < 1) {
                continue;
            }

            // Any path containing this text is left out of the album list.
            if(imagePath.contains("lannono")){
                continue;
            }

            // For example, "/sdcard/DCIM/Camera/x.jpg" gives the parent path "/sdcard/DCIM/Camera"
            // and, below, the album name "Camera".
            String parentPath = imagePath.substring(0, imagePath.lastIndexOf("/"));

            // Each folder yields one album, so later images in an already seen folder are skipped.
            if (paths.contains(parentPath)) {
                continue;
            }

            paths.add(parentPath);

            String parentName = parentPath.substring(parentPath.lastIndexOf("/") + 1, parentPath.length());
            ret.add(new Album(parentName, parentPath, new ArrayList<>()));
        }
        cur.close();
        for (Album a : ret) {
            a.setPhotos(getInstance().listPhotos(a.getPath()));
        }

        // The final order comes from Album's own comparison, not from the query order.
        Collections.sort(ret);
        return ret;
    }
    private static boolean endsWithIgnoreCase(String str, String suffix) {
        // Both strings are upper-cased, so ".jpg" and ".JPG" both match.
        str = str.toUpperCase();
        suffix = suffix.toUpperCase();
        return str.endsWith(suffix);
    }

    static boolean isImageFile(String path) {
        return endsWithIgnoreCase(path, ".JPG")  ||
                endsWithIgnoreCase(path, ".JPEG") ||
                endsWithIgnoreCase(path, ".BMP")  ||
                endsWithIgnoreCase(path, ".GIF")  ||
                endsWithIgnoreCase(path, ".PNG");
    }

    /**
     * Returns an empty list when the path is missing or is not a directory.
     */
    public ArrayList<PhotoItem> listPhotos(String dirPath) {
        ArrayList<PhotoItem> ret = new ArrayList<>();
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            File[] images = dir.listFiles(new ImageFileFilter(this));
            // A folder that cannot be read lists null and gives no photos.
            for (File image : images != null ? images : new File[0]) {
                ret.add(new PhotoItem(image.getAbsolutePath(),image.lastModified()));
            }
        }
        // Photos are ordered by PhotoItem's own comparison.
        Collections.sort(ret);

        return ret;
    }
    public String getCameraDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
    }
}

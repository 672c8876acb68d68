/*
 * Starts the image loader once and, when a user is already signed in, opens that user's own
 * database. Static helpers keep the review settings in preferences. Others build per-user file
 * paths in a folder on external storage, then read, write or display cover, photo and avatar
 * images through those paths. isInitialized reports whether openUserDatabase has run in this
 * process.
 */
package com.lannono.kiyimemo;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.App;
import com.avos.avoscloud.AVUser;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.mutil.ImageUtils;
import com.my.mytest.FileUtils;
import com.my.prefs.PrefsManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 应用入口: 设置项, 用户数据库, 图片文件
 */
public class MyApp extends App {

    public static final String DIR_NAME = "lannono";
    public static boolean isOldAndroid = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    public static boolean isDebug = false;
    public static String contactEmail = "contact@example.com";
    public static String supportPhone = "10000000000";
    public static String supportEmail = "support@example.com";
    public static String defaultPassword = "123456";

    static boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        // The image loader is a process-wide singleton, so it gets the default configuration only
        // if nothing has set it up yet.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        // With no signed-in user, no database is opened and initialized stays false.
        if (isLoggedIn()) {
            openUserDatabase();
        }
    }

    public static MyApp getInstance() {
        // The cast throws ClassCastException unless the running Application is a MyApp.
        return (MyApp) App.getInstance();
    }

    static PrefsManager prefs() {
        // Every setting helper below goes through this shared PrefsManager; each getter supplies
        // its own default, so a key that was never set reads as that default.
        return PrefsManager.getInstance(getInstance());
    }

    public static boolean isLoggedIn() {
        return AVUser.getCurrentUser() != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isFirstOpen() {
        return prefs().getBoolean("first_open", true);
    }

    public static void setFirstOpen(boolean b) {
        prefs().putBoolean("first_open", b);
    }

    public static boolean isAutoInReview() {
        return prefs().getBoolean("auto_in_review", true);
    }

    public static void setAutoInReview(boolean b) {
        prefs().putBoolean("auto_in_review", b);
    }

    public static boolean isDefaultInReview() {
        return isAutoInReview();
    }

    public static int getExpectStrength() {
        return prefs().getInt("expect_strength", 81);
    }

    public static void setExpectStrength(int v) {
        prefs().putInt("expect_strength", v);
    }

    public static int getDefaultStrength() {
        return getExpectStrength();
    }

    public static int getUserMemoryLevel() {
        return prefs().getInt("memory_level", 2);
    }

    public static void setUserMemoryLevel(int v) {
        prefs().putInt("memory_level", v);
    }

    public static boolean isReviewNotification() {
        return prefs().getBoolean("review_notification", false);
    }

    public static void setReviewNotification(boolean b) {
        prefs().putBoolean("review_notification", b);
    }

    public static boolean isReminderEnabled() {
        return isReviewNotification();
    }

    /**
     * 材料难度默认一般
     */
    public static int getDefaultReviewMode() {
        return 2;
    }

    /**
     * 默认复习截止日期: 一年之后
     */
    public static long getDefaultReviewTime() {
        // Example: now plus 365 days in milliseconds; the long literal keeps the product out of
        // int overflow.
        return System.currentTimeMillis() + 365L * DateUtil.getInstance().getMillisPerDay();
    }

    public static String getDatabaseName(AVUser user) {
        // One database file per username: user1 gets user1.db.
        return user.getUsername() + ".db";
    }

    public static String getDatabaseDir() {
        // getDatabasePath is used only for its parent, the app's database folder; no file named
        // DIR_NAME needs to exist.
        return getInstance().getDatabasePath(DIR_NAME).getParent();
    }

    public static void openUserDatabase() {
        // Requires a signed-in user: with none, getCurrentUser gives null and getDatabaseName
        // throws.
        ReviewDbHelper.openDatabase(getDatabaseName(AVUser.getCurrentUser()), getInstance());
        initialized = true;
    }

    static File appDir(String sub) {
        File f = new File(new File(Environment.getExternalStorageDirectory(), DIR_NAME), sub);
        // Creates the folder and any missing parents; the File is returned whether or not that
        // succeeded.
        f.mkdirs();
        return f;
    }

    public static String getOriginDir() {
        return appDir("origin").getPath();
    }

    public static String getCoverDir() {
        return appDir("cover").getPath();
    }

    /**
     * 相机按时间命名: <dir>/<time>.jpg; 编辑和替换都写回同一文件
     */
    public static String getPhotoPath(long createTime, boolean original) {
        // Example: createTime 1500 gives the origin folder path followed by /1500.jpg.
        return getOriginDir() + File.separator + createTime + ".jpg";
    }

    public static String getTempPhotoPath() {
        return appDir("temp").getPath() + File.separator + "temp.jpg";
    }

    public static long parseTime(String path) {
        String name = new File(path).getName();
        // Reverses getPhotoPath's naming: a file named 1500.jpg parses to 1500. A name with no dot
        // makes substring throw, and a non-numeric name throws NumberFormatException.
        return Long.parseLong(name.substring(0, name.lastIndexOf('.')));
    }

    public static void deletePictureFile(Picture p) {
        new File(getPhotoPath(p.getCreateTime(), true)).delete();
    }

    static File coverFile(Notebook n) {
        return new File(getCoverDir(), n.getCreateTime() + ".jpg");
    }

    static File avatarFile() {
        // Keyed by username, so each user has a separate avatar; throws when no user is signed in.
        return new File(appDir("avatar"), AVUser.getCurrentUser().getUsername() + ".jpg");
    }

    public static void writePhotoBytes(Notebook n, byte[] bytes) {
        try {
            FileUtils.writeBytes(coverFile(n), bytes);
        } catch (IOException e) {
            Log.e("AAA", e.toString());
        }
    }

    public static byte[] readPhotoBytes(Notebook n) {
        File f = coverFile(n);
        // Null means there is no cover file.
        if (!f.exists()) return null;
        // Sized from the file length before reading; readFully must fill exactly that many bytes
        // or it throws.
        byte[] b = new byte[(int) f.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            in.readFully(b);
        } catch (IOException e) {
            Log.e("AAA", e.toString());
        }
        return b;
    }

    public static void savePhoto(Notebook n, Bitmap b) {
        ImageUtils.saveJpeg(b, coverFile(n));
    }

    static void show(File f, ImageView iv) {
        ImageLoader.getInstance().displayImage("file://" + f.getPath(), iv);
    }

    public static void showPhoto(Notebook n, ImageView iv) {
        show(coverFile(n), iv);
    }

    public static void showNoteImage(Notebook n, ImageView iv) {
        showPhoto(n, iv);
    }

    public static void showNoteImage(Picture p, ImageView iv) {
        show(new File(getPhotoPath(p.getCreateTime(), false)), iv);
    }

    public static void showNoteName(Picture p, TextView tv) {
        tv.setText(p.getNotes());
    }

    public static void showGroupName(Unit u, TextView tv) {
        tv.setText(u.getName());
    }

    public static String formatDate(long time) {
        return DateUtil.getInstance().formatChineseDate(time);
    }

    public static void showAvatar(ImageView iv) {
        show(avatarFile(), iv);
    }

    public static void saveAvatar(Bitmap b) {
        ImageUtils.saveJpeg(b, avatarFile());
    }

    public static <T> List<T> toList(Collection<T> c) {
        // Builds a new ArrayList, so adding to or removing from the result leaves the source
        // collection unchanged.
        return new ArrayList<>(c);
    }
}

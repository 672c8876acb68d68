/*
 * Checks the app's settings, per-user databases and picture paths against their stored files,
 * starting each test from TestSupport.reset. The settings test drops the PrefsManager singleton so
 * values are read back from storage. The database test logs two users in turn and opens the first
 * user's file directly with SQLite. The path test gives PhotoPaths and MyApp the same creation
 * time and expects the same path both ways.
 */
package com.lannono.kiyimemo;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.avos.avoscloud.AVUser;
import com.example.my.mycamera.camerapart.PhotoPaths;
import com.example.my.mycamera.panel.CameraActivity;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.mutil.DbDirectory;
import com.my.prefs.PrefsManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings, the user's database file and the picture files. */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void settingsPersistAndEachPairOfNamesReadsOneValue() {
        // Defaults before anything is stored: strength 81, new notes in review, reminders off.
        assertEquals(81, MyApp.getDefaultStrength());
        assertTrue(MyApp.isDefaultInReview());
        assertFalse(MyApp.isReminderEnabled());
        MyApp.setReviewNotification(true);
        MyApp.setAutoInReview(false);
        MyApp.setExpectStrength(91);
        MyApp.setUserMemoryLevel(3);
        TestSupport.set(PrefsManager.class, "instance", null); // as after a restart
        // Each setter is read back through a getter of another name: setReviewNotification through
        // isReminderEnabled, setAutoInReview through isDefaultInReview, and setExpectStrength
        // through getDefaultStrength.
        assertTrue(MyApp.isReminderEnabled());
        assertFalse(MyApp.isDefaultInReview());
        assertEquals(91, MyApp.getDefaultStrength());
        assertEquals(3, MyApp.getUserMemoryLevel());
    }

    @Test
    public void eachUserHasOwnDatabaseFileWhereMigrationLooks() throws Exception {
        AVUser ann = TestSupport.login("ann");
        ReviewDbHelper.createNotebook();
        // The file is found by the user's database name and must sit in getDatabaseDir.
        File f = new DbDirectory(MyApp.getInstance()).getFile(MyApp.getDatabaseName(ann));
        assertEquals(f.getParent(), MyApp.getDatabaseDir());
        // Closes the helper's connection before the file is opened on a separate, read-only one.
        ReviewDbHelper.closeDatabase();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select count(*) from notebook", null);
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        c.close();
        db.close();
        TestSupport.login("bob");
        // The second user gets an empty database, so ann's notebook is not shared.
        assertTrue(ReviewDbHelper.listNotebooks().isEmpty());
    }

    @Test
    public void pictureAndCoverFilesAreNamedByCreationTime() {
        CameraActivity.url = MyApp.getOriginDir(); // as IntentNavigator.openCamera hands them on
        CameraActivity.suffix = ".jpg";
        String shot = PhotoPaths.buildPath(1443336145983L);
        // parseTime recovers the creation time from the path buildPath made, and getPhotoPath with
        // true rebuilds the same path.
        assertEquals(1443336145983L, MyApp.parseTime(shot));
        assertEquals(shot, MyApp.getPhotoPath(1443336145983L, true));
        Notebook n = new Notebook();
        n.setCreateTime(77L);
        assertNull(n.getImage());
        // saveImage writes the bytes to the cover directory, named by the creation time plus .jpg
        // (here 77.jpg), and getImage reads them back.
        n.saveImage(new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, n.getImage());
        assertTrue(new File(MyApp.getCoverDir(), "77.jpg").exists());
    }
}

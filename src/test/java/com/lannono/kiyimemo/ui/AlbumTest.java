package com.lannono.kiyimemo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.widget.albumpart.AlbumFrag;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J21: album import from the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AlbumTest {
    /** The host's media store: one row per image file of {@link #files}. */
    public static class Media extends ContentProvider {
        public static final List<File> files = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri u, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "date_added"});
            String id = u.getLastPathSegment();
            for (int i = 0; i < files.size(); i++)
                if (!id.matches("\\d+") || Integer.parseInt(id) == i + 1)
                    c.addRow(new Object[]{i + 1, files.get(i).getPath(), files.get(i).lastModified()});
            return c;
        }

        public Bundle call(String method, String arg, Bundle extras) {
            return new Bundle();
        }

        public String getType(Uri u) {
            return null;
        }

        public Uri insert(Uri u, ContentValues v) {
            return null;
        }

        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }

        /** Writes a JPEG of the given size into the device's dir and lists it in the media store. */
        public static File add(String dir, String name, int size) throws Exception {
            File f = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
            files.add(Ui.jpeg(f.getPath(), size));
            Robolectric.setupContentProvider(Media.class, "media");
            return f;
        }
    }

    Notebook nb;
    File a, b;

    @Before
    public void setUp() throws Exception {
        TestSupport.login("album");
        Media.files.clear();
        nb = ReviewDbHelper.createNotebook();
        a = Media.add("DCIM/Camera", "a.jpg", 8);
        b = Media.add("DCIM/Camera", "b.jpg", 9);
        Media.add("Pictures", "c.jpg", 10);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    AlbumActivity_ open(Notebook n, boolean fresh) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.openAlbum(from, n, fresh);
        AlbumActivity_ act = Robolectric.buildActivity(AlbumActivity_.class,
                shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        idle();
        return act;
    }

    static GridView grid(AlbumActivity_ act, int page) {
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof AlbumFrag && FragmentPagerItem.getPosition(f.getArguments()) == page)
                return (GridView) f.getView().findViewById(R.id.albums);
        return null;
    }

    @Test
    public void selectedPhotosBecomeUnits() throws Exception {
        AlbumActivity_ act = open(nb, false);
        assertEquals(2, act.albums.size());
        assertEquals("相机胶卷", act.tabLayout.getTabAt(0) instanceof TextView ? ((TextView) act.tabLayout.getTabAt(0)).getText().toString() : null);
        GridView g = grid(act, 0);
        assertEquals(2, g.getCount());
        g.performItemClick(g.getChildAt(0), 0, 0);
        g.performItemClick(g.getChildAt(1), 1, 1);
        assertEquals("已选择:2", act.titleView.getText().toString());
        act.findViewById(R.id.title_bar_right_tv).performClick();
        for (int i = 0; i < 100 && !act.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(nb.getId(), shadowOf(act).getResultIntent().getIntExtra("notebook", -1));
        ReviewDbHelper.refreshNotebook(nb);
        List<Unit> units = ReviewDbHelper.listUnits(nb);
        assertEquals(2, units.size());
        List<String> copied = new ArrayList<>();
        for (Unit u : units)
            copied.add(new String(Files.readAllBytes(new File(MyApp.getPhotoPath(u.getPicture().getCreateTime(), true)).toPath()), "ISO-8859-1"));
        assertTrue(copied.contains(new String(Files.readAllBytes(b.toPath()), "ISO-8859-1")));
        assertTrue(copied.contains(new String(Files.readAllBytes(a.toPath()), "ISO-8859-1")));
    }

    @Test
    public void cancelDeletesAFreshNotebookOnly() throws Exception {
        AlbumActivity_ act = open(nb, true);
        act.findViewById(R.id.title_bar_left_tv).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
        assertNull(ReviewDbHelper.notebookDao().queryForId(nb.getId()));
    }
}

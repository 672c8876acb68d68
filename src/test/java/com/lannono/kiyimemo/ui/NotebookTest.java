/*
 * Drives the notebook editor and the album importer through real activities. Media is a content
 * provider under the media authority that serves test JPEGs from a static list, so AlbumActivity_
 * sees folders and photos. open and edit start the screens from the intents IntentNavigator
 * builds. pick selects photos and waits for the copies, and cover answers the editor's camera or
 * gallery request. setUp logs in, empties the media list and the album selection, creates a
 * notebook, and adds two camera photos plus one in a long-named folder.
 */
package com.lannono.kiyimemo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.ui.threshold.MainActivity_;
import com.lannono.kiyimemo.widget.albumpart.AlbumFrag;
import com.my.widget.myswitch.MySwitchButton;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Notebook editor, album import from the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NotebookTest {
    /** The host's media store: row i+1 is the image files.get(i). */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instances itself; row ids are the list
         * positions plus one.
         */
        public static final List<File> files = new ArrayList<>();

        /** Empties the media store and the album screen's selection (a static that outlives a test). */
        public static void reset() {
            files.clear();
            AlbumFrag.selectedPhotos.clear();
        }

        /** Writes a JPEG into a folder of the device and lists it in the media store. */
        public static File add(String dir, String name, int size) throws Exception {
            // The size argument is the JPEG's width in pixels, as the cover checks read it back:
            // photo a is 8 wide.
            files.add(Ui.jpeg(new File(Environment.getExternalStorageDirectory(), dir + "/" + name).getPath(), size));
            // Registers a new provider instance for the media authority after each add; all
            // instances read the same static list.
            Robolectric.setupContentProvider(Media.class, "media");
            return files.get(files.size() - 1);
        }

        public Cursor query(Uri u, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "date_added"});
            String id = u.getLastPathSegment();
            // A numeric last path segment selects that single row; any other URI, such as a
            // collection URI, lists every file.
            for (int i = 0; i < files.size(); i++)
                if (!id.matches("\\d+") || Integer.parseInt(id) == i + 1)
                    c.addRow(new Object[]{i + 1, files.get(i).getPath(), files.get(i).lastModified()});
            return c;
        }

        public Bundle call(String method, String arg, Bundle extras) {
            return new Bundle();
        }

        // the rest of a provider: unused here
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    Notebook nb;
    File a, b;

    @Before
    public void setUp() throws Exception {
        TestSupport.login("album");
        Media.reset();
        nb = ReviewDbHelper.createNotebook();
        a = Media.add("DCIM/Camera", "a.jpg", 8);
        b = Media.add("DCIM/Camera", "b.jpg", 9);
        Media.add("Pictures/A folder with a long name", "c.jpg", 10);
    }

    /**
     * A bare activity launches the album for a result, and the recorded intent is then used to
     * build the real album screen.
     */
    AlbumActivity_ open(boolean fresh) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.openAlbum(from, nb, fresh);
        return Ui.start(AlbumActivity_.class, shadowOf(from).getNextStartedActivityForResult().intent);
    }

    /** Taps the photos of the album shown, then "done", and waits for the copies. */
    public static AlbumActivity_ pick(AlbumActivity_ act, int... photos) throws Exception {
        GridView g = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof AlbumFrag && FragmentPagerItem.getPosition(f.getArguments()) == act.viewPager.getCurrentItem())
                g = (GridView) f.getView().findViewById(R.id.albums);
        // Positions double as ids; getChildAt needs the tapped photos to be laid out on screen.
        for (int i : photos) g.performItemClick(g.getChildAt(i), i, i);
        assertEquals("已选择:" + photos.length, act.titleView.getText().toString());
        act.findViewById(R.id.title_bar_right_tv).performClick();
        Ui.await(act::isFinishing);
        return act;
    }

    static String title(AlbumActivity_ act, int tab) {
        return ((TextView) act.tabLayout.getTabAt(tab)).getText().toString();
    }

    @Test
    public void selectedPhotosBecomeUnits() throws Exception {
        // Added after setUp's photos, this shows the app's origin folder is left out of the tabs,
        // so there are two tabs rather than three.
        Media.add(MyApp.DIR_NAME + "/origin", "1.jpg", 11); // the app's own copy: no album
        AlbumActivity_ act = open(false);
        assertEquals(2, act.viewPager.getAdapter().getCount());
        // Long folder names are cut to 11 characters followed by an ellipsis.
        assertEquals("A folder wi...", title(act, 0));
        assertEquals("相机胶卷", title(act, 1));
        // Tab 1 is the camera folder, whose items 0 and 1 are photos a and b.
        act.viewPager.setCurrentItem(1);
        Ui.idle();
        pick(act, 0, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(nb.getId(), shadowOf(act).getResultIntent().getIntExtra("notebook", -1));
        ReviewDbHelper.refreshNotebook(nb);
        // Collected as a set, so the test does not depend on which unit holds which copy; each
        // copy must still match its source byte for byte.
        HashSet<String> copied = new HashSet<>();
        for (Unit u : ReviewDbHelper.listUnits(nb))
            copied.add(Arrays.toString(Files.readAllBytes(new File(MyApp.getPhotoPath(u.getCreateTime(), true)).toPath())));
        assertEquals(new HashSet<>(Arrays.asList(Arrays.toString(Files.readAllBytes(a.toPath())),
                Arrays.toString(Files.readAllBytes(b.toPath())))), copied);
    }

    @Test
    public void cancelDeletesAFreshNotebook() throws Exception {
        AlbumActivity_ act = open(true);
        act.findViewById(R.id.title_bar_left_tv).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
        assertNull(ReviewDbHelper.notebookDao().queryForId(nb.getId()));
    }

    static EditNoteBookActivity_ edit(Notebook n, boolean fresh) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.openNoteBookEditorNew(from, n, fresh);
        return Ui.start(EditNoteBookActivity_.class, shadowOf(from).getNextStartedActivity());
    }

    /** Chooses the cover from the sheet; returns the request, for the camera's or gallery's answer. */
    static Intent cover(EditNoteBookActivity_ e, String choice) {
        e.imageView.performClick();
        Ui.tap(choice);
        // The chosen entry starts the camera or the gallery for a result, and receiveResult must
        // answer that request.
        return shadowOf(e).getNextStartedActivityForResult().intent;
    }

    static int coverWidth(Notebook n) throws Exception {
        byte[] b = ReviewDbHelper.notebookDao().queryForId(n.getId()).getImage();
        // Decodes the stored cover bytes; a notebook with no image makes b.length throw a
        // NullPointerException.
        return BitmapFactory.decodeByteArray(b, 0, b.length).getWidth();
    }

    @Test
    public void savesNameSettingsAndCoverAndReadsThemBack() throws Exception {
        EditNoteBookActivity_ e = edit(new Notebook(), true);
        // A fresh notebook has nothing to delete, so its delete button is hidden.
        assertEquals(View.GONE, e.findViewById(R.id.edit_note_btn_delete).getVisibility());
        e.nameEditText.setText("Kanji");
        MySwitchButton sw = (MySwitchButton) e.findViewById(R.id.uit_switch);
        boolean on = sw.getCurState();
        // A down-then-up touch at (1, 1) toggles the switch; the earlier state is kept to check
        // the flip after reloading.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Ui.tap(e.tableContainer, "预期记忆强度");
        // Picks wheel item 2, which is stored as expected strength 70.
        Ui.wheel(2);
        Ui.tap(e.tableContainer, "复习截止日期");
        // A date next year sets the deadline, which the check below requires to be more than 300
        // days away.
        Ui.wheel(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        Intent pick = cover(e, "从相册选择");
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        e.findViewById(R.id.title_bar_right_tv).performClick();
        assertTrue(e.isFinishing());

        Notebook n = ReviewDbHelper.notebookDao().queryForId(e.noteBook.getId());
        assertEquals("Kanji", n.getName());
        assertEquals(70, n.getExpectStrength());
        assertTrue(n.getDeadline() > System.currentTimeMillis() + 86400000L * 300);
        assertEquals(8, coverWidth(n)); // photo a

        e = edit(n, false);
        assertEquals("Kanji", e.nameEditText.getText().toString());
        assertEquals(!on, ((MySwitchButton) e.findViewById(R.id.uit_switch)).getCurState());
        // The reopened table shows the label for the saved strength.
        assertNotNull(Ui.find(e.tableContainer, "生疏"));
        Intent cam = cover(e, "拍摄");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        // The camera's answer is the file written at the editor's tempImagePath, not the result
        // intent, which is empty.
        Ui.jpeg(e.tempImagePath, 20);
        shadowOf(e).receiveResult(cam, Activity.RESULT_OK, new Intent());
        e.findViewById(R.id.title_bar_right_tv).performClick();
        assertEquals(20, coverWidth(n));

        // Back from the camera into an editor made anew, whose views are not laid out yet.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.openNoteBookEditorNew(from, n, false);
        // The editor is only created and started, never resumed, so its views have no layout when
        // the camera result arrives; the drawable must still take the 30-pixel photo.
        e = Robolectric.buildActivity(EditNoteBookActivity_.class, shadowOf(from).getNextStartedActivity()).create().start().get();
        cam = cover(e, "拍摄");
        Ui.jpeg(e.tempImagePath, 30);
        shadowOf(e).receiveResult(cam, Activity.RESULT_OK, new Intent());
        assertEquals(30, e.imageView.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void cancelOfANewNotebookAndDeleteRemoveIt() throws Exception {
        edit(new Notebook(), true).findViewById(R.id.title_bar_left_tv).performClick();
        // Cancelling the fresh editor removes the notebook it created, so only setUp's notebook
        // remains.
        assertEquals(1, ReviewDbHelper.listNotebooks().size());

        // Giving the notebook a unit checks that deleting the notebook also removes its units.
        ReviewDbHelper.createUnit(nb, 10);
        EditNoteBookActivity_ e = edit(nb, false);
        e.findViewById(R.id.edit_note_btn_delete).performClick();
        // Confirms the dialog; the editor then leads back to MainActivity_.
        Ui.tap("确定");
        assertTrue(ReviewDbHelper.listNotebooks().isEmpty());
        assertTrue(ReviewDbHelper.unitDao().queryForAll().isEmpty());
        assertEquals(MainActivity_.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
    }
}

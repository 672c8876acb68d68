/*
 * Tests the picture browser, opened through IntentNavigator as the album opens it. setUp makes a
 * notebook with unit 1000, holding one picture, and unit 2000 with a second picture 2001, and
 * writes a small JPEG for each. open lets the navigator start the browser from a bare activity and
 * then starts the intent it produced, so the extras are the app's own. The title counts units as
 * position over total, while the dot indicator marks the picture within its unit. Tests cover
 * paging, rotation, notes, deletion, editing, replacing, and a unit never put into review.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import static com.lannono.kiyimemo.ui.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewDbHelperTest;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.ui.picbrowser.picdisplay.MyDotIndicator;
import com.my.mytest.HandlePicActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.senab.photoview.PhotoView;

/** The picture browser opened as the album opens it, also for a unit never reviewed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PicBrowserTest {
    Notebook nb;
    Unit u1, u2;
    Picture p2b;

    @Before
    public void setUp() throws Exception {
        TestSupport.login("pb");
        nb = ReviewDbHelper.createNotebook();
        u1 = ReviewDbHelper.createUnit(nb, 1000);
        u2 = ReviewDbHelper.createUnit(nb, 2000);
        p2b = ReviewDbHelperTest.addPicture(u2, 2001);
        for (long t : new long[]{1000, 2000, 2001}) jpeg(MyApp.getPhotoPath(t, true), 8);
    }

    PicBrowserActivity_ open(Unit u, Picture p) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.openPicBrowser(from, nb, u, p);
        return start(PicBrowserActivity_.class, shadowOf(from).getNextStartedActivity());
    }

    static void menu(IPBActivity2 a) throws InterruptedException {
        // The right title text opens the picture menu; Ui.click waits out the title bar's click
        // debounce first.
        click(a.actionBar.rightText);
    }

    static String title(IPBActivity2 a) {
        return a.titleText.getText().toString();
    }

    @Test
    public void opensAtAskedPicturePagesRotatesAndTapTogglesBars() throws Exception {
        PicBrowserActivity_ a = open(u2, p2b);
        // Unit 2000 is the second of two units and p2b its second picture, so the dots show index
        // 1.
        assertEquals("新条目(2/2)", title(a));
        assertEquals(p2b.getId(), a.getCurrentFragment().currentPhoto().getId());
        MyDotIndicator dots = (MyDotIndicator) a.getCurrentFragment().getView().findViewById(R.id.my_dot_indicator);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(1, dots.getCheckedIndex());

        PhotoView pv = a.getCurrentFragment().currentPhotoViewCast();
        await(() -> pv.getDrawable() != null); // the image loader decodes on its own threads
        a.findViewById(R.id.pic_brow_iv_rotate_shun).performClick();
        float[] m = new float[9];
        pv.getDisplayMatrix().getValues(m);
        // One clockwise quarter turn makes the matrix's x scale cos 90°, that is 0.
        assertEquals(0, m[Matrix.MSCALE_X], 1e-4);

        // A single tap on the photo hides both the title bar and the bottom bar.
        tap(pv, 5, 5);
        assertEquals(View.GONE, a.findViewById(R.id.pic_brow_titlebar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pic_brow_rl1).getVisibility());

        long t = SystemClock.uptimeMillis();
        // Touching the dots near their left edge must page to the unit's first picture, created at
        // 2000.
        dots.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dots.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(2000, a.getCurrentFragment().currentPhoto().getCreateTime());
        // Page 0 is unit 1000, which has one picture, so the dots hide.
        a.viewPager.setCurrentItem(0);
        idle();
        assertEquals("新条目(1/2)", title(a));
        assertEquals(View.GONE, ((View) a.getCurrentFragment().getView().findViewById(R.id.my_dot_indicator)).getVisibility());
        // The left title text closes the browser.
        click(a.actionBar.leftText);
        assertTrue(a.isFinishing());
    }

    @Test
    public void notesSheetSavesTheNoteOnThePicture() throws Exception {
        PicBrowserActivity_ a = open(u2, p2b);
        // The info button opens the notes sheet.
        a.findViewById(R.id.pic_brow_iv_info).performClick();
        ((EditText) a.findViewById(R.id.my_note_panel_et)).setText("verbs");
        a.bottomSheet.getChildAt(1).performClick(); // the dimmed rest closes the sheet
        // Closing the sheet must store the typed note on p2b.
        assertEquals("verbs", ReviewDbHelper.pictureDao().queryForId(p2b.getId()).getNotes());
    }

    @Test
    public void deletingTheLastPictureRemovesTheUnitAndShowsTheNeighbour() throws Exception {
        // Unit 3000 gives unit 2000 a right neighbour.
        ReviewDbHelper.createUnit(nb, 3000);
        PicBrowserActivity_ a = open(u2, p2b);
        // The first delete removes only p2b, since unit 2000 still has picture 2000; the second
        // removes the unit, and the browser moves to unit 3000, now second of two.
        menu(a);
        tap("删除");
        tap("确定");
        assertNull(ReviewDbHelper.pictureDao().queryForId(p2b.getId()));
        assertNotNull(ReviewDbHelper.unitDao().queryForId(u2.getId()));
        menu(a);
        tap("删除");
        tap("确定");
        assertNull(ReviewDbHelper.unitDao().queryForId(u2.getId()));
        assertEquals("新条目(2/2)", title(a));
        assertEquals(3000, a.getCurrentFragment().currentPhoto().getCreateTime());
        menu(a); // the last unit goes: its left neighbour shows
        tap("删除");
        tap("确定");
        assertEquals("新条目(1/1)", title(a));
        assertEquals(1000, a.getCurrentFragment().currentPhoto().getCreateTime());
    }

    @Test
    public void editAndReplaceWriteTheShownPicture() throws Exception {
        PicBrowserActivity_ a = open(u1, u1.getPicture());
        String photo = MyApp.getPhotoPath(1000, true);
        // The note button starts HandlePicActivity for a result, with the shown photo's path as
        // "origin".
        a.findViewById(R.id.pic_brow_tv_note).performClick();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(HandlePicActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo, crop.getStringExtra("origin"));
        // The edited image comes back in the temp photo file; after an OK result the photo must
        // hold the same bytes.
        jpeg(MyApp.getTempPhotoPath(), 5);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertArrayEquals(Files.readAllBytes(new File(MyApp.getTempPhotoPath()).toPath()), Files.readAllBytes(new File(photo).toPath()));

        a.getApplicationInfo().targetSdkVersion = 30; // no media scanner here to turn the file uri into a content uri
        menu(a);
        tap("替换");
        tap("由相机");
        // The capture intent must write straight to the shown photo's file uri.
        Intent cam = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        assertEquals(Uri.fromFile(new File(photo)), cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        menu(a);
        tap("替换");
        tap("由相册");
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(MyApp.getOriginDir(), "picked.jpg");
        // A 6 px picture differs from the 5 px one now in the photo, so equal bytes afterwards
        // show the pick was copied over it.
        jpeg(picked.getPath(), 6);
        View shown = a.getCurrentFragment().currentPhotoView();
        // galleryRow answers the browser's query on the picked uri with the picked file's path.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, galleryRow(a, picked.getPath()));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(photo).toPath()));
        assertNotSame(shown, a.getCurrentFragment().currentPhotoView()); // the page is built again from the new file
    }

    @Test
    public void unitNeverInReviewOffersOnlyAdding() throws Exception {
        // With automatic review off, the new unit stays out of review.
        MyApp.setAutoInReview(false);
        nb = ReviewDbHelper.createNotebook();
        Unit u = ReviewDbHelper.createUnit(nb, 5000);
        PicBrowserActivity_ a = open(u, u.getPicture());
        // The test expects this button to show the bottom sheet, whose third child holds the
        // not-in-review text and the add button.
        a.findViewById(R.id.pic_brow_iv_crop).performClick();
        View sheet = a.bottomSheet.getChildAt(2);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.info1_tv2).getVisibility());
        sheet.findViewById(R.id.btn_addInReview).performClick();
        idle();
        // Adding starts a screen for a result with the unit's id under "unit".
        assertEquals(u.getId(), shadowOf(a).getNextStartedActivityForResult().intent.getIntExtra("unit", -1));
    }
}

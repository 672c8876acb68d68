package com.lannono.kiyimemo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.ui.threshold.MainActivity_;
import com.my.widget.myswitch.MySwitchButton;

import java.io.File;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J18: the notebook editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EditNoteBookTest {
    Activity from;

    @Before
    public void setUp() {
        TestSupport.login("edit");
        AlbumTest.Media.reset();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    EditNoteBookActivity_ open(Notebook n, boolean fresh) {
        IntentNavigator.openNoteBookEditorNew(from, n, fresh);
        EditNoteBookActivity_ e = Robolectric.buildActivity(EditNoteBookActivity_.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        Ui.idle();
        return e;
    }

    static String cell(Activity a, String title) {
        View row = (View) Ui.find(a.findViewById(R.id.uitContainer1), title).getParent();
        return ((TextView) row.findViewById(R.id.uit_tv_right_text)).getText().toString();
    }

    /** Chooses the cover from the sheet, then hands back what the camera or gallery returns. */
    static Intent cover(EditNoteBookActivity_ e, String choice) {
        e.imageView.performClick();
        Ui.tap(choice);
        return shadowOf(e).getNextStartedActivityForResult().intent;
    }

    static int coverWidth(Notebook n) throws Exception {
        n = ReviewDbHelper.notebookDao().queryForId(n.getId());
        return BitmapFactory.decodeByteArray(n.getImage(), 0, n.getImage().length).getWidth();
    }

    @Test
    public void newNotebookSavesSettingsAndCoverAndReadsThemBack() throws Exception {
        EditNoteBookActivity_ e = open(new Notebook(), true);
        assertEquals("新建", e.titleBar.titleText.getText().toString());
        assertEquals(View.GONE, e.findViewById(R.id.edit_note_btn_delete).getVisibility());
        ((EditText) e.findViewById(R.id.edit_note_et1)).setText("Kanji");
        View sw = e.findViewById(R.id.uit_switch);
        boolean on = ((MySwitchButton) sw).getCurState();
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Ui.tap(e.findViewById(R.id.uitContainer1), "预期记忆强度");
        Ui.wheel(0, 2);
        Ui.tap(e.findViewById(R.id.uitContainer1), "复习截止日期");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        Ui.wheel(0, next.get(Calendar.YEAR));
        AlbumTest.Media.add("DCIM", "cover.jpg", 30);
        Intent pick = cover(e, "从相册选择");
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        e.findViewById(R.id.title_bar_right_tv).performClick();
        assertTrue(e.isFinishing());

        Notebook n = ReviewDbHelper.listNotebooks().get(0);
        assertEquals("Kanji", n.getName());
        assertEquals(70, n.getExpectStrength());
        assertEquals(on ? 0 : 1, n.getAutoInReview());
        Calendar deadline = Calendar.getInstance();
        deadline.setTimeInMillis(n.getDeadline());
        assertEquals(next.get(Calendar.YEAR), deadline.get(Calendar.YEAR));
        assertEquals(30, coverWidth(n));

        e = open(n, false);
        assertEquals("编辑", e.titleBar.titleText.getText().toString());
        assertEquals("Kanji", ((EditText) e.findViewById(R.id.edit_note_et1)).getText().toString());
        assertEquals("生疏", cell(e, "预期记忆强度"));
        Intent cam = cover(e, "拍摄");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        Ui.jpeg(e.tempImagePath, 20);
        shadowOf(e).receiveResult(cam, Activity.RESULT_OK, new Intent());
        e.findViewById(R.id.title_bar_right_tv).performClick();
        assertEquals(20, coverWidth(n));
    }

    @Test
    public void cancelOfANewNotebookAndDeleteRemoveIt() throws Exception {
        EditNoteBookActivity_ e = open(new Notebook(), true);
        e.findViewById(R.id.title_bar_left_tv).performClick();
        assertTrue(ReviewDbHelper.listNotebooks().isEmpty());

        Notebook n = ReviewDbHelper.createNotebook();
        ReviewDbHelper.createUnit(n, 10);
        e = open(n, false);
        e.findViewById(R.id.edit_note_btn_delete).performClick();
        Ui.tap("确定");
        assertTrue(ReviewDbHelper.listNotebooks().isEmpty());
        assertTrue(ReviewDbHelper.unitDao().queryForAll().isEmpty());
        assertEquals(MainActivity_.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
    }
}

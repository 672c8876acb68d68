package com.lannono.kiyimemo.ui.threshold;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.ui.AlbumActivity_;
import com.lannono.kiyimemo.ui.AlbumTest;
import com.lannono.kiyimemo.ui.EditNoteBookActivity_;
import com.lannono.kiyimemo.ui.notelist.NoteListActivity3_;
import com.example.my.mycamera.panel.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J10, J11: the home grid and its import sheet, in the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeFragTest {
    Notebook a, b;
    ActivityController<MainActivity_> c;
    HomeFrag_ home;

    static Notebook notebook(String name, long time) throws Exception {
        Notebook n = ReviewDbHelper.createNotebook();
        n.setName(name);
        n.setCreateTime(time);
        ReviewDbHelper.notebookDao().update(n);
        return n;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.login("home");
        AlbumTest.Media.files.clear();
        a = notebook("A", 1000);
        b = notebook("B", 2000);
        ReviewDbHelper.createUnit(a, 10);
        ReviewDbHelper.createUnit(a, 20);
        MyApp.savePhoto(a, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        c = Robolectric.buildActivity(MainActivity_.class).setup();
        idle();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments())
            if (f instanceof HomeFrag_) home = (HomeFrag_) f;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    View cell(int i) {
        return home.gridView.getChildAt(i);
    }

    static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        home.gridView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Taps the home bottom button and the sheet's item. */
    void sheet(String item) {
        home.findViewById(R.id.iv_bottom_1).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
        idle();
    }

    Intent started() {
        return shadowOf(c.get()).getNextStartedActivityForResult().intent;
    }

    /** Opens the note list the main screen started; returns its count label. */
    String listCount() {
        NoteListActivity3_ list = Robolectric.buildActivity(NoteListActivity3_.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        return ((TextView) list.findViewById(R.id.list_part_tv1)).getText().toString();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void gridShowsNotebooksOpensOneAndSavesDraggedOrder() throws Exception {
        assertEquals(2, home.gridView.getChildCount());
        assertEquals("A", text(cell(0), R.id.item_t1_tv1));
        assertEquals("2条目", text(cell(0), R.id.item_t1_tv2));
        assertEquals("0条目", text(cell(1), R.id.item_t1_tv2));
        ImageView cover = (ImageView) cell(0).findViewById(R.id.item_t1_iv1);
        for (int i = 0; i < 50 && cover.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(cover.getDrawable());

        float y = cell(0).getHeight() / 2f, w = cell(0).getWidth();
        touch(MotionEvent.ACTION_DOWN, w / 2, y);
        idle();
        touch(MotionEvent.ACTION_MOVE, w * 1.5f, y);
        touch(MotionEvent.ACTION_UP, w * 1.5f, y);
        assertEquals("B", text(cell(0), R.id.item_t1_tv1));
        touch(MotionEvent.ACTION_DOWN, w / 2, y);
        touch(MotionEvent.ACTION_UP, w / 2, y);
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(NoteListActivity3_.class.getName(), open.getComponent().getClassName());
        assertEquals(b.getId(), open.getIntExtra("notebook", -1));

        c.pause().stop();
        assertEquals(0, ReviewDbHelper.notebookDao().queryForId(b.getId()).getOrder());
        assertEquals(1, ReviewDbHelper.notebookDao().queryForId(a.getId()).getOrder());
    }

    @Test
    public void importSheetEndsInTheNewNotebook() throws Exception {
        sheet("新建笔记本");
        EditNoteBookActivity_ ed = Robolectric.buildActivity(EditNoteBookActivity_.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        ((TextView) ed.findViewById(R.id.edit_note_et1)).setText("Words");
        ed.findViewById(R.id.title_bar_right_tv).performClick();
        c.pause().stop().restart().start().resume();
        idle();
        assertEquals(3, home.gridView.getChildCount());
        assertEquals("Words", text(cell(0), R.id.item_t1_tv1));

        sheet("由相机导入");
        Intent cam = started();
        assertEquals(CameraActivity.class.getName(), cam.getComponent().getClassName());
        String[] shots = {MyApp.getPhotoPath(5000, true), MyApp.getPhotoPath(6000, true)};
        for (String s : shots) {
            try (FileOutputStream o = new FileOutputStream(s)) {
                Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
        }
        shadowOf(c.get()).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra("result", shots));
        Notebook made = ReviewDbHelper.notebookDao().queryForId(shadowOf(c.get()).peekNextStartedActivity().getIntExtra("notebook", 0));
        assertEquals("2", listCount());
        assertEquals(5000, ReviewDbHelper.listUnits(made).get(0).getPicture().getCreateTime());

        sheet("由相册导入");
        Intent album = started();
        AlbumTest.Media.add("DCIM/Camera", "p.jpg", 7);
        AlbumActivity_ al = Robolectric.buildActivity(AlbumActivity_.class, album).setup().get();
        idle();
        GridView g = (GridView) al.findViewById(R.id.albums);
        g.performItemClick(g.getChildAt(0), 0, 0);
        al.findViewById(R.id.title_bar_right_tv).performClick();
        for (int i = 0; i < 100 && !al.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        shadowOf(c.get()).receiveResult(album, Activity.RESULT_OK, shadowOf(al).getResultIntent());
        assertEquals(album.getIntExtra("notebook", -1), shadowOf(c.get()).peekNextStartedActivity().getIntExtra("notebook", 0));
        assertEquals("1", listCount());
    }
}

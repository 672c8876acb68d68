package com.lannono.kiyimemo.ui.threshold;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.my.mycamera.panel.CameraActivity;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.ui.AlbumActivity_;
import com.lannono.kiyimemo.ui.AlbumTest;
import com.lannono.kiyimemo.ui.EditNoteBookActivity_;
import com.lannono.kiyimemo.ui.Ui;
import com.lannono.kiyimemo.ui.notelist.NoteListActivity3_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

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
        AlbumTest.Media.reset();
        a = notebook("A", 1000);
        b = notebook("B", 2000);
        ReviewDbHelper.createUnit(a, 10);
        ReviewDbHelper.createUnit(a, 20);
        MyApp.savePhoto(a, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        c = Robolectric.buildActivity(MainActivity_.class).setup();
        Ui.idle();
        home = SearchFragTest.tab(c.get(), HomeFrag_.class);
    }

    String text(int cell, int id) {
        return ((TextView) home.gridView.getChildAt(cell).findViewById(id)).getText().toString();
    }

    void touch(int action, float cells) {
        long t = SystemClock.uptimeMillis();
        View cell = home.gridView.getChildAt(0);
        home.gridView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, cell.getWidth() * cells, cell.getHeight() / 2f, 0));
    }

    /** Taps the home bottom button and the sheet's item; returns what it started for a result. */
    Intent sheet(String item) {
        home.findViewById(R.id.iv_bottom_1).performClick();
        Ui.tap(item);
        return shadowOf(c.get()).getNextStartedActivityForResult().intent;
    }

    /** Opens the note list the main screen started; returns its notebook id and count label. */
    String list() {
        Intent in = shadowOf(c.get()).getNextStartedActivity();
        TextView count = (TextView) Ui.start(NoteListActivity3_.class, in).findViewById(R.id.list_part_tv1);
        return in.getIntExtra("notebook", 0) + ":" + count.getText();
    }

    @Test
    public void gridShowsNotebooksOpensOneAndSavesDraggedOrder() throws Exception {
        assertEquals(2, home.gridView.getChildCount());
        assertEquals("A", text(0, R.id.item_t1_tv1));
        assertEquals("2条目", text(0, R.id.item_t1_tv2));
        assertEquals("0条目", text(1, R.id.item_t1_tv2));
        ImageView cover = (ImageView) home.gridView.getChildAt(0).findViewById(R.id.item_t1_iv1);
        Ui.await(() -> cover.getDrawable() != null);
        assertNotNull(cover.getDrawable());

        touch(MotionEvent.ACTION_DOWN, .5f);
        Ui.idle();
        touch(MotionEvent.ACTION_MOVE, 1.5f);
        touch(MotionEvent.ACTION_UP, 1.5f);
        assertEquals("B", text(0, R.id.item_t1_tv1));
        touch(MotionEvent.ACTION_DOWN, .5f);
        touch(MotionEvent.ACTION_UP, .5f);
        assertEquals(b.getId() + ":0", list());

        c.pause().stop();
        assertEquals(0, ReviewDbHelper.notebookDao().queryForId(b.getId()).getOrder());
        assertEquals(1, ReviewDbHelper.notebookDao().queryForId(a.getId()).getOrder());
    }

    @Test
    public void importSheetEndsInTheNewNotebook() throws Exception {
        home.findViewById(R.id.iv_bottom_1).performClick();
        Ui.tap("新建笔记本");
        EditNoteBookActivity_ ed = Ui.start(EditNoteBookActivity_.class, shadowOf(c.get()).getNextStartedActivity());
        ((TextView) ed.findViewById(R.id.edit_note_et1)).setText("Words");
        ed.findViewById(R.id.title_bar_right_tv).performClick();
        c.pause().stop().restart().start().resume();
        Ui.idle();
        assertEquals(3, home.gridView.getChildCount());
        assertEquals("Words", text(0, R.id.item_t1_tv1));

        Intent cam = sheet("由相机导入");
        assertEquals(CameraActivity.class.getName(), cam.getComponent().getClassName());
        String[] shots = {MyApp.getPhotoPath(5000, true), MyApp.getPhotoPath(6000, true)};
        for (String s : shots) Ui.jpeg(s, 6);
        shadowOf(c.get()).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra("result", shots));
        String made = list();
        assertTrue(made.endsWith(":2"));
        Notebook n = ReviewDbHelper.notebookDao().queryForId(Integer.valueOf(made.split(":")[0]));
        assertEquals(5000, ReviewDbHelper.listUnits(n).get(0).getPicture().getCreateTime());

        Intent album = sheet("由相册导入");
        AlbumTest.Media.add("DCIM/Camera", "p.jpg", 7);
        AlbumActivity_ al = AlbumTest.pick(Ui.start(AlbumActivity_.class, album), 0);
        shadowOf(c.get()).receiveResult(album, Activity.RESULT_OK, shadowOf(al).getResultIntent());
        assertEquals(album.getIntExtra("notebook", -1) + ":1", list());
    }
}

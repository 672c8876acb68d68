/*
 * Tests the home, search and today tabs of MainActivity_ over a fixed data set. setUp creates
 * notebooks Verbs and Nouns with three due units, split two and one, plus a fourth unit in Nouns
 * that stays out of review. It also saves a cover for Verbs only, then builds the activity.
 * Helpers find tab fragments, read grid cells, send touches at fractions of a cell width, drive
 * the home import sheet and open whatever note list the main screen starts. The tests cover drag
 * order, import into a new notebook, search across names and notes, and review sessions started
 * from the today pie and list.
 */
package com.lannono.kiyimemo.ui.threshold;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.my.mycamera.panel.CameraActivity;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewScheduler;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.AlbumActivity_;
import com.lannono.kiyimemo.ui.NotebookTest;
import com.lannono.kiyimemo.ui.EditNoteBookActivity_;
import com.lannono.kiyimemo.ui.Ui;
import com.lannono.kiyimemo.ui.notelist.NoteListActivity3_;
import com.lannono.kiyimemo.ui.picbrowser.MySerWrapper;
import com.lannono.kiyimemo.ui.picbrowser.PicBrowserActivity_;
import com.lannono.kiyimemo.ui.picbrowser.SimpleNotebook;

import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SliceValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The home grid and its import sheet, search and today, in the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainTabsTest {
    Notebook a, b;
    Unit a1, a2, b1, b2;
    ActivityController<MainActivity_> c;
    MainActivity_ main;
    HomeFrag_ home;

    /**
     * Creates a notebook and renames it through the DAO, so the stored row carries the name.
     */
    public static Notebook notebook(String name) throws Exception {
        Notebook n = ReviewDbHelper.createNotebook();
        n.setName(name);
        ReviewDbHelper.notebookDao().update(n);
        return n;
    }

    /**
     * A due unit is in review and has its next review time set to now.
     */
    static Unit due(Notebook n, long time) {
        Unit u = ReviewDbHelper.createUnit(n, time);
        u.setInReview(true);
        u.setNextRecTime(System.currentTimeMillis());
        ReviewDbHelper.updateUnit(u);
        return u;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.login("main");
        // Resets NotebookTest.Media, which the album test fills, before any screen reads it.
        NotebookTest.Media.reset();
        a = notebook("Verbs");
        b = notebook("Nouns");
        a1 = due(a, 10);
        a2 = due(a, 20);
        b1 = due(b, 30);
        // b2 is never put in review: it counts in the Nouns grid cell and note list, but not among
        // today's due units.
        b2 = ReviewDbHelper.createUnit(b, 40);
        // Only Verbs gets a cover, so the second grid cell must have no drawable.
        MyApp.savePhoto(a, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        c = Robolectric.buildActivity(MainActivity_.class).setup();
        main = c.get();
        Ui.idle();
        home = tab(HomeFrag_.class);
    }

    <T> T tab(Class<T> cls) {
        // Returns the first attached fragment of the class, or null when none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    String text(int cell, int id) {
        return ((TextView) home.gridView.getChildAt(cell).findViewById(id)).getText().toString();
    }

    /**
     * Sends one event at the vertical middle of the first cell, stepping by cell width: 0.5 is the
     * centre of the first cell and 1.5 the centre of the cell to its right.
     */
    void touch(int action, float cells) {
        long t = SystemClock.uptimeMillis();
        View cell = home.gridView.getChildAt(0);
        home.gridView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, cell.getWidth() * cells, cell.getHeight() / 2f, 0));
    }

    /** Taps the home bottom button and the sheet's item; returns what the fragment started for a result. */
    Intent sheet(String item, int requestCode) {
        home.findViewById(R.id.iv_bottom_1).performClick();
        Ui.tap(item);
        // Requests started from a support fragment carry extra bits above the low 16, so only the
        // low 16 bits are compared with the fragment's own code.
        ShadowActivity.IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode & 0xffff);
        return r.intent;
    }

    /** Opens the note list the main screen started; returns its notebook id and count label. */
    String list() {
        // Builds NoteListActivity3_ from the intent the main screen started and joins the notebook
        // extra with the count label, for example "12:2".
        Intent in = shadowOf(main).getNextStartedActivity();
        TextView count = (TextView) Ui.start(NoteListActivity3_.class, in).findViewById(R.id.list_part_tv1);
        return in.getIntExtra("notebook", 0) + ":" + count.getText();
    }

    @Test
    public void gridShowsNotebooksOpensOneAndSavesDraggedOrder() throws Exception {
        assertEquals(2, home.gridView.getChildCount());
        assertEquals("Verbs", text(0, R.id.item_t1_tv1));
        assertEquals("2条目", text(0, R.id.item_t1_tv2));
        ImageView cover = (ImageView) home.gridView.getChildAt(0).findViewById(R.id.item_t1_iv1);
        // The cover loads asynchronously, so the test waits for a drawable before asserting on it.
        Ui.await(() -> cover.getDrawable() != null);
        assertNotNull(cover.getDrawable()); // the cover file, loaded by the image loader
        assertNull(((ImageView) home.gridView.getChildAt(1).findViewById(R.id.item_t1_iv1)).getDrawable());

        // Presses the first cell and lets posted work run, then moves to the second cell's centre
        // and releases; Verbs and Nouns must swap places.
        touch(MotionEvent.ACTION_DOWN, .5f);
        Ui.idle();
        touch(MotionEvent.ACTION_MOVE, 1.5f);
        touch(MotionEvent.ACTION_UP, 1.5f);
        assertEquals("Nouns", text(0, R.id.item_t1_tv1));
        // A tap without movement opens the cell that is now first, Nouns, and its count of 2
        // includes b2.
        touch(MotionEvent.ACTION_DOWN, .5f);
        touch(MotionEvent.ACTION_UP, .5f);
        assertEquals(b.getId() + ":2", list());

        // The dragged order is written on stop: Nouns gets 0 and Verbs gets 1.
        c.pause().stop();
        assertEquals(0, ReviewDbHelper.notebookDao().queryForId(b.getId()).getOrder());
        assertEquals(1, ReviewDbHelper.notebookDao().queryForId(a.getId()).getOrder());
    }

    @Test
    public void importSheetEndsInTheNewNotebook() throws Exception {
        home.findViewById(R.id.iv_bottom_1).performClick();
        Ui.tap("新建笔记本");
        EditNoteBookActivity_ ed = Ui.start(EditNoteBookActivity_.class, shadowOf(main).getNextStartedActivity());
        ((TextView) ed.findViewById(R.id.edit_note_et1)).setText("Words");
        // Saving through the title bar's right text creates the notebook. The full lifecycle cycle
        // then makes home reload, with Words as the first of three cells.
        ed.findViewById(R.id.title_bar_right_tv).performClick();
        c.pause().stop().restart().start().resume();
        Ui.idle();
        assertEquals(3, home.gridView.getChildCount());
        assertEquals("Words", text(0, R.id.item_t1_tv1));

        // The camera import uses request 11, and its result lists the photo paths under "result".
        Intent cam = sheet("由相机导入", 11);
        assertEquals(CameraActivity.class.getName(), cam.getComponent().getClassName());
        String[] shots = {MyApp.getPhotoPath(5000, true), MyApp.getPhotoPath(6000, true)};
        for (String s : shots) Ui.jpeg(s, 6);
        shadowOf(main).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra("result", shots));
        Notebook n = ReviewDbHelper.listNotebooks().get(1); // order -1 comes first, then by time
        assertEquals(n.getId() + ":2", list());
        // The unit's picture takes its create time from the time the photo path was built with,
        // 5000 for the first shot.
        assertEquals(5000, ReviewDbHelper.listUnits(n).get(0).getPicture().getCreateTime());

        Intent album = sheet("由相册导入", 12);
        // The album entry is added before AlbumActivity_ starts so it is among the choices; the
        // album intent carries the target notebook under "notebook".
        NotebookTest.Media.add("DCIM/Camera", "p.jpg", 7);
        AlbumActivity_ al = NotebookTest.pick(Ui.start(AlbumActivity_.class, album), 0);
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, shadowOf(al).getResultIntent());
        assertEquals(album.getIntExtra("notebook", -1) + ":1", list());
    }

    @Test
    public void searchFindsNotebooksUnitsAndNotesAndOpensThem() throws Exception {
        b1.setName("irregular verb");
        ReviewDbHelper.updateUnit(b1);
        Picture p = b2.getPicture();
        p.setNotes("a verb note");
        ReviewDbHelper.updatePicture(p);
        SearchFrag_ s = tab(SearchFrag_.class);
        // Upper-case input must still find three rows: the notebook Verbs, b1 by its name and b2's
        // picture by its notes.
        s.searchEditText.setText("VERB");
        // The search runs on the keyboard's search action.
        s.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, s.resultListView.getVisibility());
        assertEquals(3, s.resultListView.getCount());
        ListView lv = s.resultListView.getWrappedList();
        int[] ids = {a.getId(), b1.getId(), p.getId()};
        String[] keys = {"notebook", "unit", "pic"};
        for (int i = 0; i < 3; i++) {
            // Row 0 must open the notebook's note list, while rows 1 and 2 open
            // PicBrowserActivity_ with the unit or picture id; each intent also names the notebook
            // that owns the match.
            lv.performItemClick(null, i, i);
            Intent in = shadowOf(main).getNextStartedActivity();
            assertEquals((i == 0 ? NoteListActivity3_.class : PicBrowserActivity_.class).getName(), in.getComponent().getClassName());
            assertEquals(ids[i], in.getIntExtra(keys[i], -1));
            assertEquals(i == 0 ? a.getId() : b.getId(), in.getIntExtra("notebook", -1));
        }

        // With no match, a toast reports it and the result list is hidden.
        s.searchEditText.setText("nothing");
        s.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("无结果+_+", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, s.resultListView.getVisibility());
    }

    List<SimpleNotebook> opened() {
        // The session is read from the serialized MySerWrapper stored under "ser" in the next
        // started intent.
        return ((MySerWrapper) shadowOf(main).getNextStartedActivity().getSerializableExtra("ser")).notebooks;
    }

    @Test
    public void todayGroupsDueUnitsByNotebookAndOpensTheSession() throws Exception {
        TodayFrag_ t = tab(TodayFrag_.class);
        assertEquals(View.VISIBLE, t.startButton.getVisibility());
        List<SliceValue> slices = t.pieChart.getPieChartData().getValues();
        // Expects two slices: Nouns with 1 due unit first, then Verbs with 2.
        assertEquals(2, slices.size());
        assertEquals(1, slices.get(0).getValue(), 0);
        assertEquals(2, slices.get(1).getValue(), 0);
        TextView row = (TextView) t.todayList.getAdapter().getView(1, null, t.todayList);
        // List row 1 is Verbs with its two due units, and its text colour must match slice 1.
        assertEquals("■\t\t\tVerbs:\t\t\t2组", row.getText().toString());
        assertEquals(slices.get(1).getColor(), row.getCurrentTextColor());

        // Tapping row 0 opens a session for Nouns holding b1 only, since b2 is not in review.
        t.todayList.performItemClick(null, 0, 0);
        List<SimpleNotebook> g = opened();
        assertEquals(b.getId(), g.get(0).notebookId);
        assertEquals(Arrays.asList(b1.getId()), g.get(0).noteIds);
        // Selecting slice 1 opens Verbs with a1 and a2, in that order.
        t.pieChart.selectValue(new SelectedValue(1, 0, SelectedValue.SelectedValueType.NONE));
        assertEquals(Arrays.asList(a1.getId(), a2.getId()), opened().get(0).noteIds);
        // The start button opens one session holding both notebooks.
        t.startButton.performClick();
        assertEquals(2, opened().size());

        // With every due unit marked inactive, the refreshed tab must hide the start button and
        // show its empty view.
        for (Unit u : new Unit[]{a1, a2, b1}) ReviewScheduler.markUnitInactive(u);
        c.pause().stop().restart().start().resume(); // the main screen's restart refreshes the tabs
        Ui.idle();
        assertEquals(View.GONE, t.startButton.getVisibility());
        assertEquals(View.VISIBLE, t.emptyView.getVisibility());
    }
}

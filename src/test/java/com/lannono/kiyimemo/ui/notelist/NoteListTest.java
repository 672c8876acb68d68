/*
 * Drives the note list screen of one notebook against the test database. setUp logs in, creates
 * notebook "Nouns" with three units stamped 100, 200 and 300, and starts NoteListActivity3_ on it.
 * The controller is kept so a test can pause and stop the activity. Tests act through Ui and the
 * row helpers, then check stored state with times, which refreshes the notebook before listing.
 * Screens the list starts for a result are checked with started and run with Ui.start, and their
 * result is handed back to the list, which must reload its rows and count from it.
 */
package com.lannono.kiyimemo.ui.notelist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.my.mycamera.panel.CameraActivity;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewDbHelperTest;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.AlbumActivity_;
import com.lannono.kiyimemo.ui.EditNoteBookActivity_;
import com.lannono.kiyimemo.ui.Ui;
import com.lannono.kiyimemo.ui.notelist.mutil.GroupItemHolder;
import com.lannono.kiyimemo.ui.notelist.mutil.MyPicDialogTest;
import com.lannono.kiyimemo.ui.picbrowser.PicBrowserActivity_;
import com.lannono.kiyimemo.ui.threshold.MainTabsTest;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Note list, add into review, multi-select, drag-sort. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NoteListTest {
    Notebook nb;
    /**
     * Kept so a test can take the list through pause and stop, by which point the drag test
     * expects the new order to be stored.
     */
    ActivityController<NoteListActivity3_> c;
    NoteListActivity3_ list;

    @Before
    public void setUp() throws Exception {
        TestSupport.login("list");
        nb = MainTabsTest.notebook("Nouns");
        // Distinct times let times show order: the list starts as 100, 200, 300.
        for (long t : new long[]{100, 200, 300}) ReviewDbHelper.createUnit(nb, t);
        c = Robolectric.buildActivity(NoteListActivity3_.class, with(nb)).setup();
        list = c.get();
        Ui.idle();
    }

    public static Intent with(Notebook n) {
        // The notebook travels as its id under "notebook"; the album test also sends this intent
        // back as the album's result data.
        return new Intent().putExtra("notebook", n.getId());
    }

    static List<Long> times(Notebook n) {
        // Refreshes first, so units changed by other screens or earlier steps are listed as
        // stored, in stored order.
        ReviewDbHelper.refreshNotebook(n);
        return ReviewDbHelperTest.times(ReviewDbHelper.listUnits(n));
    }

    GroupItemHolder row(int i) {
        // i counts visible children, not adapter positions; the two agree only while the list is
        // not scrolled.
        return (GroupItemHolder) list.listView.getChildAt(i).getTag();
    }

    void menu(int i, String item) {
        // The toggle opens the row's menu in a new window, which Ui.tap finds as the top one.
        row(i).expandToggle.performClick();
        Ui.tap(item);
    }

    void longPress(int i, String item) {
        // Calls the listener directly with position and id both i, skipping long-press timing; the
        // menu it opens is then tapped on top.
        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, row(i).getRootView(), i, i);
        Ui.tap(item);
    }

    /** What the list started for a result, after checking its request code. */
    Intent started(int requestCode) {
        // Pops the next pending start-for-result, so calls must follow the order the list started
        // them. Codes here: 11 camera, 12 album, 13 drag sort, 14 multi-select, 15 adding into
        // review.
        ShadowActivity.IntentForResult r = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode);
        return r.intent;
    }

    @Test
    public void listOpensItsScreensAndSavesADrag() throws Exception {
        assertEquals("Nouns", list.titleBar.titleText.getText().toString());
        assertEquals("3", list.countText.getText().toString());
        // Clicking row 1 must open the picture browser on that unit's picture, passed as "pic".
        list.listView.performItemClick(row(1).getRootView(), 1, 1);
        Intent in = shadowOf(list).getNextStartedActivity();
        assertEquals(PicBrowserActivity_.class.getName(), in.getComponent().getClassName());
        assertEquals(list.notes.get(1).getPicture().getId(), in.getIntExtra("pic", -1));
        // The right title text opens the notebook editor with the same notebook id.
        list.findViewById(R.id.title_bar_right_tv).performClick();
        in = shadowOf(list).getNextStartedActivity();
        assertEquals(EditNoteBookActivity_.class.getName(), in.getComponent().getClassName());
        assertEquals(nb.getId(), in.getIntExtra("notebook", -1));
        // Tapping row 0's icon shows the picture dialog; it is dismissed so the drag below reaches
        // the list.
        row(0).iconView.performClick();
        Ui.idle();
        assertTrue(list.picDialog.getDialog().isShowing());
        list.picDialog.dismiss();

        // Row 0 (time 100) dropped on row 2 moves to the end; the order is read only after pause
        // and stop.
        Ui.drag(list.listView, 0, 2);
        c.pause().stop();
        assertEquals(Arrays.asList(200L, 300L, 100L), times(nb));
    }

    @Test
    public void renameDeleteAndMergeWithNeighbours() throws Exception {
        // Rename through the long-press menu and its dialog: both the stored unit and row 0's
        // title must show the new name.
        longPress(0, "重命名");
        ((EditText) Ui.find(Ui.top(), EditText.class)).setText("first");
        Ui.tap("确定");
        assertEquals("first", ReviewDbHelper.unitDao().queryForId(list.notes.get(0).getId()).getName());
        assertEquals("first", row(0).titleView.getText().toString());

        row(0).expandToggle.performClick();
        // The first row offers no upward merge.
        assertEquals(View.GONE, list.itemMenu.upButton.getVisibility());
        // Merging unit 100 down into its neighbour leaves units 200 and 300, the first now holding
        // two pictures.
        Ui.tap("向下合并");
        assertEquals(Arrays.asList(200L, 300L), times(nb));
        assertEquals(2, ReviewDbHelper.listUnits(nb).get(0).getPictures().size());
        row(1).expandToggle.performClick();
        // The last row offers no downward merge; merging it up leaves one unit with all three
        // pictures and a count of 1.
        assertEquals(View.GONE, list.itemMenu.downButton.getVisibility());
        Ui.tap("向上合并");
        assertEquals(3, ReviewDbHelper.listUnits(nb).get(0).getPictures().size());
        assertEquals("1", list.countText.getText().toString());

        // Deleting the only unit left empties the notebook, sets the count to 0 and hides the
        // right title text.
        longPress(0, "删除");
        Ui.tap("确定");
        assertTrue(times(nb).isEmpty());
        assertEquals("0", list.countText.getText().toString());
        assertEquals(View.GONE, list.titleBar.rightText.getVisibility());
    }

    @Test
    public void removeFromReviewThenAddIntoReviewWithAMark() throws Exception {
        // Row 2 is unit 300; taking it out of review is stored at once.
        menu(2, "移出复习");
        Unit u = list.notes.get(2);
        assertFalse(ReviewDbHelper.unitDao().queryForId(u.getId()).isInReview());
        menu(2, "纳入复习");
        // Adding it back starts AddInReviewActivity_ under request 15; the test runs that screen
        // itself on the same intent.
        Intent add = started(15);
        AddInReviewActivity_ a = Ui.start(AddInReviewActivity_.class, add);
        View rows = a.findViewById(R.id.uitContainer1);
        // The deadline and last memory time wheels take a year, so both are set relative to the
        // current one.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Ui.tap(rows, "预期记忆强度");
        Ui.wheel(2);
        Ui.tap(rows, "材料难度");
        Ui.wheel(2);
        Ui.tap(rows, "复习截止日期");
        Ui.wheel(year + 1);
        // Each change is stored at once: the test expects wheel value 2 to give strength 70 and
        // difficulty 3, and next year's deadline to lie more than 300 days (300 × 86400000 ms)
        // ahead, with the review part still hidden.
        Unit saved = ReviewDbHelper.unitDao().queryForId(u.getId());
        assertEquals(70, saved.getExpectStrength());
        assertEquals(3, saved.getDifficulty());
        assertTrue(saved.getDeadline() > System.currentTimeMillis() + 86400000L * 300);
        assertEquals(View.GONE, a.reviewLayout.getVisibility());

        // Setting a last memory time a year back shows the review part.
        Ui.tap(rows, "上次记忆时间");
        Ui.wheel(year - 1);
        assertEquals(View.VISIBLE, a.reviewLayout.getVisibility());
        // Saving without a familiarity mark shows a prompt; confirming it must leave the screen
        // open.
        a.findViewById(R.id.title_bar_right_tv).performClick();
        assertNotNull(Ui.find(Ui.top(), "请选择您当前对该条目的熟悉程度"));
        Ui.tap("确定");
        assertFalse(a.isFinishing());
        // Once a mark is checked, its computed next time is kept to compare with what the list
        // shows.
        a.findViewById(R.id.mark1_cb3_4).performClick();
        long next = a.markSet.getUnitMarkDataMap().get(u.getId()).getNextTime();
        a.findViewById(R.id.title_bar_right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Handing the result to the list must reload unit 300 as in review with that next time,
        // within 1000 ms.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        assertTrue(list.notes.get(2).isInReview());
        assertEquals(next, list.notes.get(2).getNextRecTime(), 1000);
    }

    @Test
    public void importsFromCameraAndAlbum() throws Exception {
        // The bottom button opens the import menu; the camera choice starts CameraActivity under
        // request 11.
        list.findViewById(R.id.iv_bottom_1).performClick();
        Ui.tap("由相机导入");
        Intent cam = started(11);
        assertEquals(CameraActivity.class.getName(), cam.getComponent().getClassName());
        // The camera returns file paths as a String array under "result"; a 5 px JPEG written at a
        // photo path is returned, and the list must add it as a fourth unit.
        String shot = Ui.jpeg(MyApp.getPhotoPath(400, true), 5).getPath();
        shadowOf(list).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra("result", new String[]{shot}));
        assertEquals("4", list.countText.getText().toString());
        list.findViewById(R.id.iv_bottom_1).performClick();
        Ui.tap("由相册导入");
        Intent album = started(12);
        assertEquals(AlbumActivity_.class.getName(), album.getComponent().getClassName());
        ReviewDbHelper.createUnit(nb, 500); // what the album adds
        // The album's result carries the notebook id; the list must reload and count the unit
        // added.
        shadowOf(list).receiveResult(album, Activity.RESULT_OK, with(nb));
        assertEquals("5", list.countText.getText().toString());
    }

    @Test
    public void multiSelectMovesAndDeletesTheCheckedUnits() throws Exception {
        Notebook other = MainTabsTest.notebook("Other");
        // The title add button starts MultiSeletActivity for request 14, run here on the same
        // intent.
        list.findViewById(R.id.title_bar_cus_tv_add).performClick();
        Intent in = started(14);
        MultiSeletActivity m = Ui.start(MultiSeletActivity.class, in);
        ListView lv = (ListView) m.findViewById(R.id.multi_select_lv1);
        lv.getChildAt(0).findViewById(R.id.lv_item_iv1_cb).performClick();
        m.findViewById(R.id.multi_select_move).performClick();
        // Moving the checked unit into its own notebook leaves all three rows.
        Ui.tap("Nouns");
        assertEquals(3, lv.getCount());
        m.findViewById(R.id.multi_select_move).performClick();
        // Moving it to "Other" stores unit 100 there and drops it from this list.
        Ui.tap("Other");
        assertEquals(Arrays.asList(100L), times(other));
        assertEquals(2, lv.getCount());
        lv.getChildAt(0).findViewById(R.id.lv_item_iv1_cb).performClick();
        lv.getChildAt(1).findViewById(R.id.lv_item_iv1_cb).performClick();
        // Deleting both remaining units after confirming empties the notebook and closes the
        // screen; its result makes the list show 0.
        m.findViewById(R.id.multi_select_delete).performClick();
        Ui.tap("确定");
        assertTrue(times(nb).isEmpty());
        assertTrue(m.isFinishing());
        shadowOf(list).receiveResult(in, Activity.RESULT_OK, null);
        assertEquals("0", list.countText.getText().toString());
    }

    @Test
    public void dragSortSavesTheOrderTheListShows() throws Exception {
        // Started directly, not from the list, so the list's result handler is called below by
        // hand with 13.
        DragSortActivity d = Ui.start(DragSortActivity.class, with(nb));
        SlideAndDragListView lv = (SlideAndDragListView) d.findViewById(R.id.lv_edit);
        // Long-pressing row 2 starts the drag that dragTo and drop finish: 300 moves to the top.
        MyPicDialogTest.longPress(lv, 2);
        lv.dragTo(0);
        lv.drop();
        // Saving must store 300, 100, 200 and return RESULT_OK.
        d.findViewById(R.id.title_bar_right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals(Arrays.asList(300L, 100L, 200L), times(nb));
        list.onActivityResult(13, Activity.RESULT_OK, null);
        assertEquals(300L, list.notes.get(0).getCreateTime());
    }
}

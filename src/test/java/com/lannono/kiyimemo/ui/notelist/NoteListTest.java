package com.lannono.kiyimemo.ui.notelist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.my.mycamera.panel.CameraActivity;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.ui.AlbumActivity_;
import com.lannono.kiyimemo.ui.EditNoteBookActivity_;
import com.lannono.kiyimemo.ui.Ui;
import com.lannono.kiyimemo.ui.notelist.mutil.GroupItemHolder;
import com.lannono.kiyimemo.ui.picbrowser.PicBrowserActivity_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J19 note list, J23 multi-select, J24 drag-sort. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NoteListTest {
    Notebook nb;
    NoteListActivity3_ list;

    @Before
    public void setUp() throws Exception {
        TestSupport.login("list");
        nb = ReviewDbHelper.createNotebook();
        nb.setName("Nouns");
        ReviewDbHelper.notebookDao().update(nb);
        for (long t : new long[]{100, 200, 300}) ReviewDbHelper.createUnit(nb, t);
        list = open(NoteListActivity3_.class, nb);
    }

    static <T extends Activity> T open(Class<T> c, Notebook n) {
        T a = Robolectric.buildActivity(c, new Intent().putExtra("notebook", n.getId())).setup().get();
        Ui.idle();
        return a;
    }

    static List<Long> times(Notebook n) {
        List<Long> t = new ArrayList<>();
        for (Unit u : units(n)) t.add(u.getCreateTime());
        return t;
    }

    static List<Unit> units(Notebook n) {
        ReviewDbHelper.refreshNotebook(n);
        return ReviewDbHelper.listUnits(n);
    }

    GroupItemHolder row(int i) {
        return (GroupItemHolder) list.listView.getChildAt(i).getTag();
    }

    void longPress(int i) {
        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, row(i).getRootView(), i, i);
    }

    Intent started() {
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    @Test
    public void listOpensItsScreensAndSavesADrag() throws Exception {
        assertEquals("Nouns", list.titleBar2.titleText.getText().toString());
        assertEquals("3", list.countText.getText().toString());
        list.listView.performItemClick(row(1).getRootView(), 1, 1);
        Intent in = shadowOf(list).getNextStartedActivity();
        assertEquals(PicBrowserActivity_.class.getName(), in.getComponent().getClassName());
        assertEquals(list.notes.get(1).getPicture().getId(), in.getIntExtra("pic", -1));

        list.findViewById(R.id.title_bar_right_tv).performClick();
        in = shadowOf(list).getNextStartedActivity();
        assertEquals(EditNoteBookActivity_.class.getName(), in.getComponent().getClassName());
        assertEquals(nb.getId(), in.getIntExtra("notebook", -1));
        list.findViewById(R.id.title_bar_cus_tv_add).performClick();
        assertEquals(MultiSeletActivity.class.getName(), started().getComponent().getClassName());

        row(0).iconView.performClick();
        Ui.idle();
        assertTrue(list.picDialog.getDialog().isShowing());
        list.picDialog.dismiss();

        Ui.drag(list.listView, 0, 2);
        list.onStop();
        assertEquals(Arrays.asList(200L, 300L, 100L), times(nb));
    }

    @Test
    public void renameDeleteAndMergeWithNeighbours() throws Exception {
        longPress(0);
        Ui.tap("重命名");
        ((EditText) Ui.find(Ui.top(), EditText.class)).setText("first");
        Ui.tap("确定");
        assertEquals("first", units(nb).get(0).getName());
        assertEquals("first", row(0).titleView.getText().toString());

        row(0).expandToggle.performClick();
        Ui.tap("向下合并");
        assertEquals(Arrays.asList(200L, 300L), times(nb));
        assertEquals(2, units(nb).get(0).getPictures().size());
        row(1).expandToggle.performClick();
        Ui.tap("向上合并");
        assertEquals(3, units(nb).get(0).getPictures().size());
        assertEquals("1", list.countText.getText().toString());

        longPress(0);
        Ui.tap("删除");
        Ui.tap("确定");
        assertTrue(units(nb).isEmpty());
        assertEquals("0", list.countText.getText().toString());
    }

    @Test
    public void reviewToggleAndImport() throws Exception {
        row(2).expandToggle.performClick();
        Ui.tap("移出复习");
        assertFalse(ReviewDbHelper.unitDao().queryForId(list.notes.get(2).getId()).isInReview());
        row(2).expandToggle.performClick();
        Ui.tap("纳入复习");
        Intent add = started();
        assertEquals(list.notes.get(2).getId(), add.getIntExtra("unit", -1));
        AddInReviewActivity_ air = Robolectric.buildActivity(AddInReviewActivity_.class, add).setup().get();
        air.findViewById(R.id.title_bar_right_tv).performClick();
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        assertTrue(list.notes.get(2).isInReview());

        list.findViewById(R.id.iv_bottom_1).performClick();
        Ui.tap("由相机导入");
        Intent cam = started();
        assertEquals(CameraActivity.class.getName(), cam.getComponent().getClassName());
        String shot = Ui.jpeg(MyApp.getPhotoPath(400, true), 5).getPath();
        shadowOf(list).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra("result", new String[]{shot}));
        assertEquals("4", list.countText.getText().toString());
        list.findViewById(R.id.iv_bottom_1).performClick();
        Ui.tap("由相册导入");
        Intent album = started();
        assertEquals(AlbumActivity_.class.getName(), album.getComponent().getClassName());
        ReviewDbHelper.createUnit(nb, 500);
        shadowOf(list).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("notebook", nb.getId()));
        assertEquals("5", list.countText.getText().toString());
    }

    @Test
    public void multiSelectMovesAndDeletesTheCheckedUnits() throws Exception {
        Notebook other = ReviewDbHelper.createNotebook();
        other.setName("Other");
        ReviewDbHelper.notebookDao().update(other);
        IntentNavigator.openMultiSelect(list, nb);
        Intent in = started();
        MultiSeletActivity m = Robolectric.buildActivity(MultiSeletActivity.class, in).setup().get();
        Ui.idle();
        android.widget.ListView lv = (android.widget.ListView) m.findViewById(R.id.multi_select_lv1);
        lv.getChildAt(0).findViewById(R.id.lv_item_iv1_cb).performClick();
        m.findViewById(R.id.multi_select_move).performClick();
        Ui.tap("Other");
        assertEquals(Arrays.asList(100L), times(other));
        assertEquals(2, lv.getCount());
        lv.getChildAt(0).findViewById(R.id.lv_item_iv1_cb).performClick();
        lv.getChildAt(1).findViewById(R.id.lv_item_iv1_cb).performClick();
        m.findViewById(R.id.multi_select_delete).performClick();
        Ui.tap("确定");
        assertTrue(times(nb).isEmpty());
        assertTrue(m.isFinishing());
        shadowOf(list).receiveResult(in, Activity.RESULT_OK, null);
        assertEquals("0", list.countText.getText().toString());
    }

    @Test
    public void dragSortSavesTheOrderTheListShows() throws Exception {
        DragSortActivity d = open(DragSortActivity.class, nb);
        com.yydcdut.sdlv.SlideAndDragListView lv = (com.yydcdut.sdlv.SlideAndDragListView) d.findViewById(R.id.lv_edit);
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(2), 2, 2);
        lv.dragTo(0);
        lv.drop();
        d.findViewById(R.id.title_bar_right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals(Arrays.asList(300L, 100L, 200L), times(nb));
        list.onActivityResult(13, Activity.RESULT_OK, null);
        assertEquals(300L, list.notes.get(0).getCreateTime());
    }
}

/*
 * Tests the three picture dialogs of a unit against the test database. setUp creates one notebook
 * holding unit 100 with extra pictures 101 and 102, and writes a small JPEG at each photo path so
 * thumbnails load and deletion has files to remove. Each test reorders, moves a picture out into a
 * new unit and deletes one. It then checks picture order with pictures and unit count with units,
 * both of which refresh from the database first. host shows a dialog fragment in a bare
 * FragmentActivity.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewDbHelperTest;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.Ui;
import com.lannono.kiyimemo.ui.notelist.NoteListActivity3_;
import com.lannono.kiyimemo.ui.notelist.NoteListTest;
import com.lannono.kiyimemo.ui.picbrowser.PicBrowserActivity_;
import com.my.frag.MyDialogFrag2;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The picture list dialog of a unit, in its three forms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyPicDialogTest {
    Notebook nb;
    Unit u;

    @Before
    public void setUp() throws Exception {
        TestSupport.login("pics");
        nb = ReviewDbHelper.createNotebook();
        u = ReviewDbHelper.createUnit(nb, 100);
        for (long t : new long[]{101, 102}) ReviewDbHelperTest.addPicture(u, t);
        for (long t : new long[]{100, 101, 102}) Ui.jpeg(MyApp.getPhotoPath(t, true), 4);
    }

    List<Long> pictures(Unit unit) {
        ReviewDbHelper.refreshUnit(unit);
        return ReviewDbHelperTest.times(ReviewDbHelper.listPictures(unit));
    }

    int units() {
        ReviewDbHelper.refreshNotebook(nb);
        return nb.getUnits().size();
    }

    static ListView list(MyDialogFrag2 d) {
        // All three dialogs keep their list under lv_edit.
        return (ListView) d.findViewInLayout(R.id.lv_edit);
    }

    /** Opens the popup menu of row i of the row-thumbnail dialog and taps item. */
    static void menu(MyPicPopupDialog d, int i, String item) {
        ((EntryItemHolder) list(d).getChildAt(i).getTag()).expandToggle.performClick();
        Ui.tap(item);
    }

    public static void longPress(ListView lv, int i) {
        // Calls the long-click listener directly with the row view; on a SlideAndDragListView the
        // tests follow it with dragTo and drop.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(i), i, i);
    }

    <T extends MyDialogFrag2> T host(T d) {
        // A bare activity is enough to host the fragment; the idle lets the dialog's view be built
        // before the test reads it.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        d.show(a.getSupportFragmentManager(), "d");
        Ui.idle();
        return d;
    }

    @Test
    public void rowThumbnailDialogReordersSplitsAndDeletes() throws Exception {
        NoteListActivity3_ a = Ui.start(NoteListActivity3_.class, NoteListTest.with(nb));
        ListView rows = (ListView) a.findViewById(R.id.dynamiclistview);
        ((NoteItemHolder) rows.getChildAt(0).getTag()).iconView.performClick();
        Ui.idle();
        // The note list shows this dialog under the tag "xxx927" when a row icon is tapped.
        MyPicPopupDialog d = (MyPicPopupDialog) a.getSupportFragmentManager().findFragmentByTag("xxx927");
        // Dragging row 0 to row 2 must store 101, 102, 100 once the dialog is dismissed.
        Ui.drag(list(d), 0, 2);
        d.dismiss();
        Ui.idle();
        assertEquals(Arrays.asList(101L, 102L, 100L), pictures(u));

        d = new MyPicPopupDialog(u);
        host(d);
        // Moving out row 0 (101) leaves 102, 100 and adds a second unit.
        menu(d, 0, "移出为新条目");
        assertEquals(Arrays.asList(102L, 100L), pictures(u));
        assertEquals(2, units());
        // Deleting row 1 (100) also removes its photo file.
        menu(d, 1, "删除");
        assertFalse(new File(MyApp.getPhotoPath(100, true)).exists());
        menu(d, 0, "移出为新条目"); // the last picture, after changes: nothing left to reorder
        assertNull(d.getDialog());
        assertEquals(Arrays.asList(102L), pictures(u));
        // A fresh dialog deleting the unit's only picture removes the unit too, leaving the one
        // split off earlier.
        menu(host(new MyPicPopupDialog(u)), 0, "删除");
        assertEquals(1, units());
    }

    MyPicDialog slideDialog() {
        MyPicDialog d = new MyPicDialog();
        d.group = u;
        return host(d);
    }

    @Test
    public void slideDialogReordersSplitsDeletesAndOpens() throws Exception {
        MyPicDialog d = slideDialog();
        SlideAndDragListView lv = (SlideAndDragListView) list(d);
        // Pictures start 100, 101, 102; the drag gives 101, 102, 100, and sliding row 0 open to
        // tap its move-out button takes 101 into a new unit.
        longPress(lv, 0);
        lv.dragTo(2);
        lv.drop();
        lv.slide(0);
        Ui.tap(lv.getChildAt(0), "移出");
        d.dismiss();
        Ui.idle();
        assertEquals(Arrays.asList(102L, 100L), pictures(u));
        assertEquals(2, units());

        d = slideDialog();
        lv = (SlideAndDragListView) list(d);
        // Row 0 is now 102; deleting it removes its file, and clicking the new row 0 opens the
        // browser on the unit's first remaining picture.
        lv.slide(0);
        Ui.tap(lv.getChildAt(0), "删除");
        assertFalse(new File(MyApp.getPhotoPath(102, true)).exists());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent open = shadowOf(d.getActivity()).getNextStartedActivity();
        assertEquals(PicBrowserActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals(u.getPictures().iterator().next().getId(), open.getIntExtra("pic", -1));
    }

    @Test
    public void sheetDialogReordersSplitsAndDeletes() throws Exception {
        MyPicSheetDialog d = new MyPicSheetDialog();
        d.group = u;
        host(d);
        // Row 2 (102) dragged to the top gives 102, 100, 101; row 1 (100) is then moved out and
        // the new row 1 (101) deleted, leaving 102 and two units.
        Ui.drag(list(d), 2, 0);
        ListView lv = list(d);
        longPress(lv, 1);
        Ui.tap("从该组中移出");
        longPress(lv, 1);
        Ui.tap("删除");
        d.dismiss();
        Ui.idle();
        assertEquals(Arrays.asList(102L), pictures(u));
        assertEquals(2, units());
    }
}

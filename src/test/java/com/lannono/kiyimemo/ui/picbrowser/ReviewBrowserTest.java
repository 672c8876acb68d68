/*
 * Drives the review browser on a two-unit notebook, opened through the same navigator call the
 * Today screen uses. setUp gives u2 a deadline 36 hours away, so a mark several days long
 * overshoots it. The first test walks the info bottom sheet: the first log row, the next date and
 * days left, a saved expected strength, moving the unit out of review, and bringing it back
 * through AddInReviewActivity_ and its result. The second checks mark dates and the rejection of a
 * past chosen date. It also checks that tearing the activity down writes every pending mark and
 * posts a ViewState.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import static com.lannono.kiyimemo.ui.Ui.find;
import static com.lannono.kiyimemo.ui.Ui.idle;
import static com.lannono.kiyimemo.ui.Ui.tap;
import static com.lannono.kiyimemo.ui.Ui.wheel;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewSchedulerTest;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.ReviewLog;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.RxBus;
import com.lannono.kiyimemo.ui.notelist.AddInReviewActivity_;
import com.lannono.kiyimemo.ui.picbrowser.markset.MyCheckBox3;
import com.lannono.kiyimemo.ui.threshold.ViewState;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;

/** The review session opened as Today opens it, and its review info sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ReviewBrowserTest {
    Notebook nb;
    Unit u1, u2;

    @Before
    public void setUp() {
        TestSupport.login("rb");
        nb = ReviewDbHelper.createNotebook();
        u1 = ReviewDbHelper.createUnit(nb, 1000);
        u2 = ReviewDbHelper.createUnit(nb, 2000);
        // 86400000L * 3 / 2 is 129600000 ms, 36 hours; the second test relies on a mark span
        // landing past it so that u2 leaves review.
        u2.setDeadline(System.currentTimeMillis() + 86400000L * 3 / 2);
        ReviewDbHelper.updateUnit(u2);
    }

    /**
     * Starts the browser the way the app does: a host activity calls IntentNavigator, the shadow
     * hands back the intent it started, and the browser is built from that intent so it receives
     * the same serialized wrapper. idle() runs posted work before anything is asserted.
     */
    ActivityController<ReviewBrowserActivity_> open() {
        SimpleNotebook s = new SimpleNotebook();
        s.addNotes(Arrays.asList(u1, u2));
        MySerWrapper w = new MySerWrapper();
        w.addNotebook(s);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.openReviewBrowser(from, w);
        ActivityController<ReviewBrowserActivity_> c = Robolectric.buildActivity(ReviewBrowserActivity_.class,
                shadowOf(from).getNextStartedActivity()).setup();
        idle();
        return c;
    }

    /**
     * Reads the unit back through the DAO first, so the log reflects what was persisted rather
     * than the fields of the test's own Unit objects.
     */
    static ReviewLog lastLog(int unitId) throws Exception {
        return ReviewSchedulerTest.last(ReviewDbHelper.unitDao().queryForId(unitId));
    }

    @Test
    public void infoSheetShowsHistorySavesEditsRemovesAndAdds() throws Exception {
        ReviewBrowserActivity_ a = open().get();
        a.findViewById(R.id.pic_brow_iv_crop).performClick();
        // The test takes child 2 of the bottom sheet as the info content, and below takes child 1
        // as the control that commits edits.
        View sheet = a.bottomSheet.getChildAt(2);
        ListView logs = (ListView) sheet.findViewById(R.id.unit_info_lv1);
        // Row 0 is built straight from the adapter without a layout pass, and it must be the log
        // that put u1 into review.
        View row = logs.getAdapter().getView(0, null, logs);
        assertEquals("纳入复习", ((TextView) row.findViewById(R.id.item_unit_info_tv2)).getText().toString());
        DateUtil du = DateUtil.getInstance();
        assertNotNull(find(sheet, du.formatChineseDate(u1.getNextRecTime())));
        assertNotNull(find(sheet, du.dayDifference(u1.getNextRecTime(), System.currentTimeMillis()) + "天"));

        tap(sheet, "预期记忆强度");
        wheel(0); // 不错, 91
        // The chosen expected strength is asserted in the database only after this click, not
        // after the wheel choice alone.
        a.bottomSheet.getChildAt(1).performClick();
        assertEquals(91, ReviewDbHelper.unitDao().queryForId(u1.getId()).getExpectStrength());

        // The sheet is reopened for each step; moving out must both clear the unit's flag and
        // write a log marked as moved out.
        a.findViewById(R.id.pic_brow_iv_crop).performClick();
        find(a.bottomSheet, "移出复习").performClick();
        tap("确定");
        assertFalse(ReviewDbHelper.unitDao().queryForId(u1.getId()).isInReview());
        assertTrue(lastLog(u1.getId()).isMovedOut());

        a.findViewById(R.id.pic_brow_iv_crop).performClick();
        a.bottomSheet.getChildAt(2).findViewById(R.id.btn_addInReview).performClick();
        idle();
        // The add button starts AddInReviewActivity_ for a result, carrying the unit id under the
        // extra "unit".
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddInReviewActivity_.class.getName(), add.getComponent().getClassName());
        assertEquals(u1.getId(), add.getIntExtra("unit", -1));
        // Writes the in-review flag to the database before delivering RESULT_OK; the browser's
        // current note must then report it in review, which it can only learn from the stored
        // unit.
        Unit saved = ReviewDbHelper.unitDao().queryForId(u1.getId());
        saved.setInReview(true);
        ReviewDbHelper.updateUnit(saved);
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
        assertTrue(a.getCurrentNote().isInReview());
    }

    @Test
    public void marksShowNextDatesAndLeavingReschedulesMarkedUnits() throws Exception {
        ActivityController<ReviewBrowserActivity_> c = open();
        ReviewBrowserActivity_ a = c.get();
        MyCheckBox3 well = (MyCheckBox3) a.findViewById(R.id.mark1_cb3_6);
        // The date label is taken as the last child of the mark view.
        TextView date = (TextView) well.getChildAt(well.getChildCount() - 1);
        assertTrue(well.getSpan() > 0);
        // startsWith allows for the overdue suffix that follows the month and day once a span
        // passes the deadline.
        assertTrue(date.getText().toString().startsWith(DateUtil.getInstance().formatMonthDay(System.currentTimeMillis() + well.getSpan())));

        // Mark 1 opens a date picker; picking yesterday must bring up the error dialog and leave
        // the mark unchecked.
        a.findViewById(R.id.mark1_cb3_1).performClick();
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar months count from zero, while the wheel is given months counted from one.
        wheel(y.get(Calendar.YEAR), y.get(Calendar.MONTH) + 1, y.get(Calendar.DAY_OF_MONTH));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该日期不能早于今天"));
        assertFalse(((MyCheckBox3) a.findViewById(R.id.mark1_cb3_1)).isChecked());

        well.performClick();
        // The span is read before paging, because once the pager moves to u2 the same label shows
        // u2's figures.
        long span = well.getSpan();
        a.viewPager.setCurrentItem(1);
        idle();
        assertTrue(date.getText().toString().endsWith("(逾期)")); // past u2's deadline: u2 leaves review
        well.performClick();
        // Subscribes only after both marks, so the first event heard comes from leaving the
        // activity.
        List<ViewState> heard = new ArrayList<>();
        RxBus.getInstance().observe(ViewState.class).subscribe(heard::add);
        // Captured right before teardown; u1's next review time must fall within a second of now
        // plus the span.
        long now = System.currentTimeMillis();
        c.pause().stop().destroy();
        assertEquals(5, lastLog(u1.getId()).getMark());
        assertEquals(now + span, ReviewDbHelper.unitDao().queryForId(u1.getId()).getNextRecTime(), 1000);
        assertTrue(lastLog(u2.getId()).isMovedOut());
        assertTrue(heard.get(0).today);
    }
}

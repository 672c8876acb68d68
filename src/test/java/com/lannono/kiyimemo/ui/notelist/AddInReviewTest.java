package com.lannono.kiyimemo.ui.notelist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewScheduler;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.ui.Ui;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J22: add a unit into review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddInReviewTest {

    @Test
    public void rowsEditTheUnitAndDoneNeedsAMarkToSchedule() throws Exception {
        TestSupport.login("air");
        Unit u = ReviewDbHelper.createUnit(ReviewDbHelper.createNotebook(), 100);
        ReviewScheduler.markUnitInactive(u);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.openAddInReview(from, u);
        AddInReviewActivity_ a = Robolectric.buildActivity(AddInReviewActivity_.class,
                shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        View rows = a.findViewById(R.id.uitContainer1);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        Ui.tap(rows, "预期记忆强度");
        Ui.wheel(0, 2);
        Ui.tap(rows, "材料难度");
        Ui.wheel(0, 2);
        Ui.tap(rows, "复习截止日期");
        Ui.wheel(0, year + 1);
        Unit saved = ReviewDbHelper.unitDao().queryForId(u.getId());
        assertEquals(70, saved.getExpectStrength());
        assertEquals(3, saved.getDifficulty());
        Calendar deadline = Calendar.getInstance();
        deadline.setTimeInMillis(saved.getDeadline());
        assertEquals(year + 1, deadline.get(Calendar.YEAR));
        assertEquals(View.GONE, a.reviewLayout.getVisibility());

        Ui.tap(rows, "上次记忆时间");
        Ui.wheel(0, year - 1);
        assertEquals(View.VISIBLE, a.reviewLayout.getVisibility());
        a.findViewById(R.id.title_bar_right_tv).performClick();
        assertNotNull(Ui.find(Ui.top(), "请选择您当前对该条目的熟悉程度"));
        Ui.tap("确定");
        assertFalse(a.isFinishing());

        a.findViewById(R.id.mark1_cb3_4).performClick();
        long next = a.markSet.getUnitMarkDataMap().get(u.getId()).getNextTime();
        a.findViewById(R.id.title_bar_right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        saved = ReviewDbHelper.unitDao().queryForId(u.getId());
        assertTrue(saved.isInReview());
        assertEquals(next, saved.getNextRecTime(), 1000);
    }
}

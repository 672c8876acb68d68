/*
 * Exercises DotMSet on its own: the add-in-review layout is inflated into a bare activity and its
 * marking panel is wrapped. A unit due in a day with a deadline 36 hours away shows which mark
 * dates carry the overdue suffix. The checked mark becomes MarkData keyed by unit id. The test
 * feeds that MarkData to ReviewScheduler and checks the log it writes, then does the same for a
 * chosen date and for a re-add after the unit was marked inactive.
 */
package com.lannono.kiyimemo.ui.picbrowser.markset;

import static com.lannono.kiyimemo.db.ReviewSchedulerTest.last;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewScheduler;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.ui.Ui;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The marking panel of a review: five marks with computed dates, a chosen date, and what each writes. */
@RunWith(RobolectricTestRunner.class)
public class DotMSetTest {
    static final long DAY = 86400000L;

    /**
     * Expected label for a span from now, compared at month-and-day resolution, so the
     * milliseconds between setup and assertion do not matter.
     */
    static String date(long span) {
        return DateUtil.getInstance().formatMonthDay(System.currentTimeMillis() + span);
    }

    @Test
    public void marksShowNextDatesAndEachKindIsRecorded() throws Exception {
        TestSupport.login("ann");
        Unit made = ReviewDbHelper.createUnit(ReviewDbHelper.createNotebook(), 1L); // due in 1 day
        Unit u = ReviewDbHelper.unitDao().queryForId(made.getId());
        // With the deadline 1.5 days out, a 1-day span shows a plain date, while the 2- and 3-day
        // spans get the "\n(逾期)" suffix.
        u.setDeadline(System.currentTimeMillis() + DAY * 3 / 2);
        ReviewDbHelper.updateUnit(u);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setContentView(R.layout.activity_add_in_review);
        DotMSet set = new DotMSet(a, a.findViewById(R.id.add_in_r_ll2));
        set.displayNormal(u);
        // reviewed at once, 1 day planned: weight 0.5, base 1: q5 2.55 -> 3; q4 2.5 -> 2; q3 2.22 -> 2; q2, q1 1
        assertEquals(date(DAY), set.cbList.get(2).textView2.getText().toString());
        assertEquals(date(2 * DAY) + "\n(逾期)", set.cbList.get(3).textView2.getText().toString());
        assertEquals(date(3 * DAY) + "\n(逾期)", set.cbList.get(5).textView2.getText().toString());
        set.displayReAdd(u, System.currentTimeMillis() - 10 * DAY);
        set.displayNormal(u); // the re-add's own marks leave the normal ones as they were
        assertEquals(date(DAY), set.cbList.get(2).textView2.getText().toString());

        // Checking mark 5 after mark 4 must uncheck 4, so only one mark is held at a time.
        set.cbList.get(4).performClick();
        set.cbList.get(5).performClick();
        assertFalse(set.cbList.get(4).isChecked());
        DotMSet.MarkData m = set.getUnitMarkDataMap().get(u.getId());
        assertEquals(5, m.mark);
        assertEquals(3 * DAY, m.span);
        // The scheduler must record mark 5 with the 2.55 ease factor from the comment above and
        // put the next review 3 days on, within 0.001 day.
        ReviewScheduler.scheduleReview(u, m.mark, m.span);
        assertEquals(5, last(u).getMark());
        assertEquals(2.55, last(u).getEaseFactor(), 1e-6);
        assertEquals(3.0, (u.getNextRecTime() - System.currentTimeMillis()) / (double) DAY, 0.001);

        set.cbList.get(0).performClick(); // a chosen date, two days on
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 2);
        int[] ymd = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
        Ui.wheel(ymd);
        m = set.getUnitMarkDataMap().get(u.getId());
        // A chosen date is stored as mark -3 with a span of whole days, here 2, and it replaces
        // mark 5 as the checked box.
        assertEquals(-3, m.mark);
        assertEquals(2.0, m.span / (double) DAY, 0.001);
        assertTrue(set.cbList.get(0).isChecked() && !set.cbList.get(5).isChecked());
        // A user-designed schedule keeps the 2.55 ease factor left by the previous review.
        ReviewScheduler.scheduleUserDesign(u, m.span);
        assertTrue(last(u).isUserDesign());
        assertEquals(2.55, last(u).getEaseFactor(), 1e-6);

        ReviewScheduler.markUnitInactive(u); // a mark past the deadline
        set.toInterceptMode();
        set.displayReAdd(u, System.currentTimeMillis() - 10 * DAY);
        // re-add after 10 days with marks 3,3,3,3,4,5: 25 and 26 days, less the 4-5% fuzz: 24, 25
        assertEquals(View.GONE, set.cbList.get(1).getVisibility());
        // Both re-add spans, 24 and 25 days, pass the unit's deadline, so both carry the overdue
        // suffix.
        assertEquals(date(24 * DAY) + "\n(逾期)", set.cbList.get(4).textView2.getText().toString());
        assertEquals(date(25 * DAY) + "\n(逾期)", set.cbList.get(5).textView2.getText().toString());
    }
}

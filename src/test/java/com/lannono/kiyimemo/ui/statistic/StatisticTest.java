/*
 * Opens StatisticActivity_ through IntentNavigator.openStatistic and checks the future-task chart.
 * With only a unit nine days out, the empty text shows and the chart is hidden. After units are
 * added at offsets of 0, 2, 2 and 7 days, a fresh screen charts eight daily counts, and the first
 * column is labelled as today.
 */
package com.lannono.kiyimemo.ui.statistic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.mutil.IntentNavigator;

import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The statistics screen as the menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class StatisticTest {

    /**
     * Builds the screen from the intent the navigator started; the test opens a second instance
     * after adding data instead of reusing the first one.
     */
    static Activity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.openStatistic(from);
        Activity a = Robolectric.buildActivity(StatisticActivity_.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        return a;
    }

    @Test
    public void chartsDueCountsOfEightDaysOrShowsEmptyText() {
        TestSupport.login("st");
        Notebook nb = ReviewDbHelper.createNotebook();
        // The base time is an hour past the end of the current day. Per the asserted counts,
        // offset d lands in column d, and the nine-day unit falls outside the eight columns.
        long today = DateUtil.getInstance().getTodayEndMillis() + 3600000, day = DateUtil.getInstance().getMillisPerDay();
        Unit later = ReviewDbHelper.createUnit(nb, 1);
        later.setNextRecTime(today + 9 * day);
        ReviewDbHelper.updateUnit(later);
        Activity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.future_task_tv_empty).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.chart).getVisibility());

        // Offsets 0, 2, 2 and 7 must yield the column counts 1, 0, 2, 0, 0, 0, 0, 1.
        for (long d : new long[]{0, 2, 2, 7}) {
            Unit u = ReviewDbHelper.createUnit(nb, 10 + d);
            u.setNextRecTime(today + d * day);
            ReviewDbHelper.updateUnit(u);
        }
        ColumnChartData data = ((ColumnChartView) open().findViewById(R.id.chart)).getColumnChartData();
        List<Column> cols = data.getColumns();
        assertEquals(8, cols.size());
        float[] want = {1, 0, 2, 0, 0, 0, 0, 1};
        for (int i = 0; i < 8; i++) assertEquals(want[i], cols.get(i).getValues().get(0).getValue(), 0);
        assertEquals("今天", new String(data.getAxisXBottom().getValues().get(0).getLabelAsChars()));
    }
}

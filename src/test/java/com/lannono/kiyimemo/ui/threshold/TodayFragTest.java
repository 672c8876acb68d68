package com.lannono.kiyimemo.ui.threshold;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.picbrowser.MySerWrapper;
import com.lannono.kiyimemo.ui.picbrowser.SimpleNotebook;

import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SliceValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J13: today's due units grouped by notebook. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TodayFragTest {

    static Unit due(Notebook n, long time) {
        Unit u = ReviewDbHelper.createUnit(n, time);
        u.setInReview(true);
        u.setNextRecTime(System.currentTimeMillis());
        ReviewDbHelper.updateUnit(u);
        return u;
    }

    static Notebook named(String name) throws Exception {
        Notebook n = ReviewDbHelper.createNotebook();
        n.setName(name);
        ReviewDbHelper.notebookDao().update(n);
        return n;
    }

    MainActivity_ main;

    List<SimpleNotebook> opened() {
        return ((MySerWrapper) shadowOf(main).getNextStartedActivity().getSerializableExtra("ser")).notebooks;
    }

    @Test
    public void dueUnitsGroupByNotebookAndOpenTheSession() throws Exception {
        TestSupport.login("today");
        Notebook a = named("A"), b = named("B");
        Unit a1 = due(a, 10), a2 = due(a, 20), b1 = due(b, 30);
        ReviewDbHelper.createUnit(b, 40);
        main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        TestSupport.idle();
        TodayFrag_ t = SearchFragTest.tab(main, TodayFrag_.class);
        assertEquals(View.VISIBLE, t.startButton.getVisibility());
        List<SliceValue> slices = t.pieChart.getPieChartData().getValues();
        assertEquals(2, slices.size());
        assertEquals(1, slices.get(0).getValue(), 0);
        assertEquals(2, slices.get(1).getValue(), 0);
        TextView row = (TextView) t.todayList.getAdapter().getView(1, null, t.todayList);
        assertEquals("■\t\t\tA:\t\t\t2组", row.getText().toString());
        assertEquals(slices.get(1).getColor(), row.getCurrentTextColor());

        t.todayList.performItemClick(null, 0, 0);
        List<SimpleNotebook> g = opened();
        assertEquals(b.getId(), g.get(0).notebookId);
        assertEquals(Arrays.asList(b1.getId()), g.get(0).noteIds);
        t.pieChart.selectValue(new SelectedValue(1, 0, SelectedValue.SelectedValueType.NONE));
        assertEquals(Arrays.asList(a1.getId(), a2.getId()), opened().get(0).noteIds);
        t.startButton.performClick();
        assertEquals(2, opened().size());
    }
}

/*
 * Draws a column chart of the counts returned by ReviewDbHelper.countDueBuckets(7), or shows an
 * empty-state text instead when the stats are not positive. The layout is registered in the
 * constructor. onViewInflated looks up the chart and the text view in it and renders once, and
 * nothing in this class redraws the chart later.
 */
package com.lannono.kiyimemo.ui.statistic;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewStats;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.my.frag.MyFrag;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class FutureTaskFrag extends MyFrag {
    ColumnChartView chart;
    TextView emptyView;

    public FutureTaskFrag() {
        setLayoutId(R.layout.statistic_future_task);
    }

    /**
     * Switches which of chart and emptyView is visible; in the empty branch the chart keeps
     * whatever data it had. For example, values [2, 0, 3] with max 3 give three columns at x = 0,
     * 1, 2 and Y labels 0, 1, 2, 3.
     */
    private void renderChart(ReviewStats stats) {
        List<Long> data = stats.getValues();
        if (stats.isPositive()) {

            emptyView.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            List<AxisValue> axisValues = new ArrayList<>();
            List<AxisValue> yaxisValues = new ArrayList<>();

            // The bound is inclusive so the top tick equals the largest value. One labelled tick
            // is made per integer, so a large max means many labels.
            for (long i = 0; i <= stats.getMax(); i++) {
                yaxisValues.add(new AxisValue(i).setLabel("" + i));
            }

            List<Column> columns = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                long item = data.get(i);
                List<SubcolumnValue> subcolumns = new ArrayList<>();
                // Each value gets its own column holding a single subcolumn, colored by
                // ChartUtils.pickColor.
                subcolumns.add(new SubcolumnValue(item, ChartUtils.pickColor()));
                Column column = new Column(subcolumns);
                column.setHasLabels(true);
                // The value label, with the 组 suffix, appears only on a column the user has
                // selected.
                column.setHasLabelsOnlyForSelected(true);
                column.setFormatter(new SimpleColumnChartValueFormatter().setAppendedText("组".toCharArray()));
                columns.add(column);
                // The X position uses the same index as the column, so the label from
                // relativeDayLabel(i) sits under column i.
                AxisValue label = new AxisValue(i).setLabel(DateUtil.getInstance().relativeDayLabel(i));
                axisValues.add(label);
            }

            chart.setZoomType(ZoomType.HORIZONTAL);
            ColumnChartData columnData = new ColumnChartData(columns);
            Axis axisX = new Axis(axisValues);
            Axis axisY = new Axis(yaxisValues).setHasLines(true);
            axisX.setTextColor(Color.BLACK).setLineColor(Color.BLACK).setHasSeparationLine(true);
            axisY.setTextColor(Color.BLACK).setLineColor(Color.BLACK).setHasSeparationLine(true);
            axisX.setFormatter(new SimpleAxisValueFormatter().setAppendedText("组".toCharArray()));
            axisX.setName("时间");
            axisY.setName("任务量");

            columnData.setAxisXBottom(axisX);
            columnData.setAxisYLeft(axisY);
            chart.setColumnChartData(columnData);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        chart = (ColumnChartView) view.findViewById(R.id.chart);
        emptyView = (TextView) view.findViewById(R.id.future_task_tv_empty);
        renderChart(ReviewDbHelper.countDueBuckets(7));
    }
}

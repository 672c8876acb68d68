/*
 * Binds ChartItem legend rows into the chart_content_list_item layout by overriding
 * BaseListAdapter's per-row bindView hook, tinting each row's text with the item's color.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.my.mutil.BaseListAdapter;

import java.util.List;

public class ChartItemAdapter extends BaseListAdapter<ChartItem> {
    final TodayFrag todayFrag;

    /**
     * The raw list goes straight to the base adapter, which holds the rows.
     */
    public ChartItemAdapter(TodayFrag todayFrag, Context context, List list) {
        super(context, list, R.layout.chart_content_list_item);
        this.todayFrag = todayFrag;
    }

    @Override
    protected void bindView(View view, int position, ChartItem item) {
        // The TextView is looked up on every bind, since no holder is cached on the view.
        TextView tv1 = (TextView) view.findViewById(R.id.chart_content_item_tv1);
        tv1.setTextColor(item.color);
        // Only color and text are bound. notebookId is not displayed here.
        tv1.setText(item.text);
    }
}

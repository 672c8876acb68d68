/*
 * Subclass of TodayFrag that binds its views, wires the click listeners and then loads the data.
 * onCreate swaps in this object's OnViewChangedNotifier while init_ registers with it, and then
 * restores the previous notifier. onViewCreated fires the notifier, which calls onViewChanged.
 * That method looks up the list, the pie chart, the start button and the empty view, attaches
 * TodayClickListener and TodayItemClickListener where those views exist, and finally calls
 * setupViews, which loads today's reviews.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lannono.kiyimemo.R;

import lecho.lib.hellocharts.view.PieChartView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TodayFrag_
    extends TodayFrag
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Returns null while no content view is held. loadTodayReviews relies on this method for
     * today_ll1.
     */
    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap around init_ makes the registration land on this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating today_frag when the superclass returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.today_frag, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropped so findViewById cannot reach a destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        todayList = ((ListView) hasViews.findViewById(R.id.today_list1));
        pieChart = ((PieChartView) hasViews.findViewById(R.id.pie_chart2));
        startButton = ((Button) hasViews.findViewById(R.id.today_btn_start1));
        emptyView = ((TextView) hasViews.findViewById(R.id.tvEmpty));
        // Each listener is attached only when its view was found. The other fields are still
        // assigned either way.
        if (startButton != null) {
            startButton.setOnClickListener(new TodayClickListener(this));
        }
        if (todayList != null) {
            todayList.setOnItemClickListener(new TodayItemClickListener(this));
        }
        // Runs last, because loadTodayReviews uses every field bound above.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}

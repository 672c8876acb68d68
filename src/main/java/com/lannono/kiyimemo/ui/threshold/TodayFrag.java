/*
 * Shows the units due for review today, grouped by notebook, as a pie chart and a matching list,
 * and opens the review browser for one group or for all of them. loadTodayReviews runs after the
 * views are bound and again on ViewState events with all or today set. It fills groupedReviews and
 * groupItems, which the click handlers read later. The groups are sorted with ChartGroup's
 * ordering, and the slices and rows are built in that sorted order, so a slice index and a list
 * position pick the same notebook. The RxBus subscription is opened in onAttach and closed in
 * onDetach.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.ChartColors;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.RxBus;
import com.lannono.kiyimemo.ui.picbrowser.MySerWrapper;
import com.lannono.kiyimemo.ui.picbrowser.SimpleNotebook;
import com.my.frag.MyFrag;
import com.my.mutil.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.view.PieChartView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@EFragment(R.layout.today_frag)
public class TodayFrag extends MyFrag implements lecho.lib.hellocharts.listener.PieChartOnValueSelectListener {

	/**
	 * Maps a notebook id to its units due today. It is rebuilt on each logged-in load.
	 */
	Map<Integer, List<Unit>> groupedReviews;

	Observable<ViewState> busObservable;

	/**
	 * One row per notebook group, in sorted order. Its index matches the pie slice index.
	 */
	private List<ChartItem> groupItems;

	@ViewById(R.id.today_list1)
	ListView todayList;

	@ViewById(R.id.pie_chart2)
	PieChartView pieChart;

	@ViewById(R.id.today_btn_start1)
	Button startButton;

	@ViewById(R.id.tvEmpty)
	TextView emptyView;

	/**
	 * Copies one notebook's due units into a SimpleNotebook and appends it to the wrapper that is
	 * sent to the review browser.
	 */
	private void addGroupToWrapper(MySerWrapper wrapper, Integer notebookId) {
		SimpleNotebook simpleNb = new SimpleNotebook();
		simpleNb.notebookId = notebookId;
		simpleNb.addNotes(groupedReviews.get(notebookId));
		wrapper.addNotebook(simpleNb);
	}

	@ItemClick(R.id.today_list1)
	public void onItemClicked(int position) {
		openGroup(position);
	}

	/**
	 * Called with either a list position or a slice index. Both index groupItems.
	 */
	private void openGroup(int position) {
		int notebookId = groupItems.get(position).notebookId;
		MySerWrapper wrapper = new MySerWrapper();
		addGroupToWrapper(wrapper, notebookId);
		IntentNavigator.openReviewBrowser(getActivity(), wrapper);
	}

	@Override
	public void onValueSelected(int position, lecho.lib.hellocharts.model.SliceValue valueData) {
		openGroup(position);
	}

	@Override
	public void onValueDeselected() {
	}

	public void onDataChanged(ViewState state) {
		// Reloads only for events with all or today set.
		if (state.all || state.today) {
			loadTodayReviews();
		}
	}

	/**
	 * Sends every group at once. The order follows the HashMap key iteration, not the sorted chart
	 * order.
	 */
	@Click(R.id.today_btn_start1)
	public void onStartClicked() {
		MySerWrapper wrapper = new MySerWrapper();
		for (Integer notebookId : groupedReviews.keySet()) {
			addGroupToWrapper(wrapper, notebookId);
		}
		IntentNavigator.openReviewBrowser(getActivity(), wrapper);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Context ctx) {
		super.onAttach(ctx);
		busObservable = RxBus.getInstance().observe(ViewState.class);
		busObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
				this::onDataEvent);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		RxBus.getInstance().unregister(ViewState.class, busObservable);
	}

	private void onDataEvent(ViewState state) {
		onDataChanged(state);
	}

	/**
	 * Does nothing when no user is logged in, so the earlier data and views stay as they were.
	 * With zero due units, it hides the start button and the chart container and shows emptyView.
	 */
	private void loadTodayReviews() {
		if (MyApp.isLoggedIn()) {
			//获取应该进行复习的所有单元
			groupedReviews = new HashMap<>();
			List<Unit> todayReviews = ReviewDbHelper.queryTodayUnits(true);
			if (todayReviews.size() == 0) {
				startButton.setVisibility(View.GONE);
				findViewById(R.id.today_ll1).setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.today_ll1).setVisibility(View.VISIBLE);
				startButton.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);

				DateUtil dateUtil = DateUtil.getInstance();
				for (Unit u: todayReviews) {
					Notebook note = u.getNote();
					LogUtil.logDefault("应该复习的日期:" + dateUtil.formatChineseDate(new Date(u.getNextRecTime())));
					int notebookId = note.getId();
					// Groups units by notebook id. For example, units a and b in notebook 3 and
					// unit c in notebook 7 give {3:[a,b], 7:[c]}.
					if (groupedReviews.containsKey(notebookId)) {
						groupedReviews.get(notebookId).add(u);
					} else {
						List<Unit> units = new ArrayList<>();
						units.add(u);
						groupedReviews.put(notebookId, units);
					}
				}

				List<ChartGroup> sortedGroups = new ArrayList<>();
				for (Integer i : groupedReviews.keySet()) {
					ChartGroup group = new ChartGroup(this, groupedReviews.get(i),
							i);
					sortedGroups.add(group);
				}
				Collections.sort(sortedGroups);

				groupItems = new ArrayList<>();
				List<lecho.lib.hellocharts.model.SliceValue> sliceValues = new ArrayList<>();
				// Colours restart on every reload, so each slice and its list row get the same
				// color value.
				ChartColors.reset();

				for (ChartGroup g : sortedGroups) {
					//重新load Notebook
					Notebook note = null;
					try {
						// The notebook is reloaded by id to get its name. A SQLException here is
						// swallowed.
						note = ReviewDbHelper.notebookDao().queryForId(g.notebookId);
					} catch (SQLException e) {
					}
					// Each slice's value is the group's unit count, and its colour is shared with
					// the row text. Groups of 4 and 2 units produce slices 4 and 2 and rows ending
					// in 4组 and 2组.
					int groupCount = g.itemCount();
					int color = ChartColors.next();
					sliceValues.add(new lecho.lib.hellocharts.model.SliceValue(groupCount, color));
					String text = "■" + "\t\t\t" + note.getName() + ":\t\t\t"
							+ groupCount + "组";
					groupItems.add(new ChartItem(this, color, text, note
							.getId()));
				}
				todayList.setAdapter(new ChartItemAdapter(this, getActivity(),
						groupItems));

				// Labels are shown on every slice, not only the selected one, and the formatter
				// appends 组 to each value.
				PieChartData chartData = new PieChartData(sliceValues);
				chartData.setHasLabels(true);
				chartData.setHasLabelsOnlyForSelected(false);
				chartData.setFormatter(new lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter()
						.setAppendedText("组".toCharArray()));
				pieChart.setPieChartData(chartData);
				// Slice touches reach onValueSelected, which opens the group at that index.
				pieChart.setOnValueTouchListener(this);
			}
		}
	}

	@AfterViews
	public void setupViews() {
		loadTodayReviews();
	}
}

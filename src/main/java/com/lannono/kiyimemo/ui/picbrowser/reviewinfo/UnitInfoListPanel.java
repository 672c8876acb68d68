/*
 * Holds a layout's unit_info_lv1 list and fills it with a unit's full review history. Each
 * bindList call queries the logs again and sets a new UnitInfoAdapter, which replaces the previous
 * one. The activity field is what that adapter passes to its base class.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.ReviewLog;
import com.lannono.kiyimemo.db.entity.Unit;

import java.util.List;

public class UnitInfoListPanel {
    public View view;
    public ListView listView;
    UnitInfoAdapter adapter;
    Activity activity;

    public UnitInfoListPanel(Activity activity, View layout) {
        this.activity = activity;
        this.view = layout;
        this.listView = (ListView) layout.findViewById(R.id.unit_info_lv1);
    }

    public void bindList(Unit unit) {
        List<ReviewLog> reviewLogs = ReviewDbHelper.listAllReviewLogs(unit);
        adapter = new UnitInfoAdapter(this, reviewLogs);
        listView.setAdapter(adapter);
    }

}

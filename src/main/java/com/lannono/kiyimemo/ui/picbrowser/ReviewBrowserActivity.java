/*
 * Review-mode browser. It loads the units listed in the wrapper from the intent, starts at the
 * first one, and keeps the mark set showing the current unit and following the title bar's
 * visibility. On destroy, any marks collected are turned into schedule changes by saveMarks, and a
 * ViewState with today set is posted on the RxBus.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.util.Log;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewScheduler;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.RxBus;
import com.lannono.kiyimemo.ui.picbrowser.markset.DotMSet.MarkData;
import com.lannono.kiyimemo.ui.threshold.ViewState;

import java.sql.SQLException;
import java.util.Map;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_pic_browser2)
public class ReviewBrowserActivity extends IPBActivity2 {

    @Override
    public void setupViews() {
        super.setupViews();
        // The extra must be present: a null wrapper makes loadFromWrapper throw when it reads
        // notebooks.
        MySerWrapper wrapper = (MySerWrapper) getIntent().getSerializableExtra("ser");
        loadFromWrapper(wrapper);
        markSet.show();
        // Needs at least one loaded unit, since showNote(0) reads notes.get(0).
        refreshPager(true, 0);
    }

    @Override
    public void showNote(int index) {
        super.showNote(index);
        // The base class has already set the title; the same unit is then drawn in the mark set.
        Unit unit = notes.get(index);
        markSet.displayNormal(unit);
    }

    @Override
    public void setTitleBarVisible(boolean visible) {
        super.setTitleBarVisible(visible);
        if (visible) {
            markSet.show();
        } else {
            markSet.hide();
        }
    }

    @Override
    protected void refreshDisplay() {
        markSet.displayNormal(getCurrentNote());
    }

    /**
     * For each marked unit: if the mark's next time is later than the unit's deadline, the unit is
     * made inactive; a mark of -3 schedules the chosen date; any other mark schedules a review. If
     * a unit throws, the units before it stay written and the map is not cleared.
     */
    public void saveMarks() throws SQLException {
        Map<Integer, MarkData> markDataMap = markSet.getUnitMarkDataMap();
        for (int unitId : markDataMap.keySet()) {
            Unit unit = ReviewDbHelper.unitDao().queryForId(unitId);
            MarkData data = markDataMap.get(unitId);
            if(data.getNextTime() > ReviewDbHelper.unitDeadline(unit)){
                ReviewScheduler.markUnitInactive(unit);
            }else{
                if(data.mark == -3){
                    ReviewScheduler.scheduleUserDesign(unit, data.span);
                }else {
                    ReviewScheduler.scheduleReview(unit, data.mark, data.span);
                }
            }
        }
        markDataMap.clear();
    }

    /**
     * Marks are saved after super.onDestroy. A failure anywhere in saveMarks is only logged, and
     * the ViewState is still posted whenever the map was non-empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Map<Integer, MarkData> markDataMap = markSet.getUnitMarkDataMap();
        if (markDataMap.size() != 0) {
            //当存在marker的时候需要保存记录
            try {
                saveMarks();
            } catch (Exception e) {
                Log.e("AAA", "保存打分记录失败!" + e.toString());
            }
            ViewState state = new ViewState(false);
            state.today = true;
            RxBus.getInstance().post(state);
        }

    }
}

/*
 * Date cell for today or a later day. The start time is raised to at least now, and the popup
 * covers the current year and the next ten. A pick on an earlier day raises an alert. Unlike
 * EndDatePicker, validity is decided by day index rather than by instant.
 */
package com.lannono.kiyimemo.mutil.picker.date;

import android.app.Activity;

import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.my.widget.myuitableview.UITContainer;

import java.util.Date;

/**
 * 复习截止日期选择器
 */
public class StartDatePicker extends DatePicker<StartDatePicker> {

    public StartDatePicker(Activity activity, UITContainer container, long time) {
        super(activity, container, time, "复习截止日期");
        initRange(System.currentTimeMillis(), true);
    }

    @Override
    protected long clampTime(long time) {
        // 不早于当前时间
        return Math.max(time, System.currentTimeMillis());
    }

    /**
     * Today or a later day; only an earlier day is rejected.
     */
    @Override
    protected boolean isValidDate(Date date) {
        // Comparing day indices means a picked time earlier on today's date still passes.
        return DateUtil.getInstance().toDayIndex(date) >= DateUtil.getInstance().getTodayIndex();
    }

    @Override
    public void setTime(long time) {
        super.setTime(time);
        setRightText(ReviewDbHelper.formatReviewDay(time));
    }

    @Override
    protected void onInvalidDate(Date date) {
        AlertDialogs.showAlert(activity, "时间错误", "该日期不能早于今天");
    }
}

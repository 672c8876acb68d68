/*
 * Date cell for a past moment. The start time is capped at now, and the popup covers the ten years
 * up to the current year. Any pick later than the current instant raises an alert instead of being
 * stored. Stored times are shown through ReviewDbHelper.formatReviewDay.
 */
package com.lannono.kiyimemo.mutil.picker.date;

import android.app.Activity;

import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.my.widget.myuitableview.UITContainer;

import java.util.Date;

/**
 * 上次记忆时间选择器
 */
public class EndDatePicker extends DatePicker<EndDatePicker> {

    public EndDatePicker(Activity activity, UITContainer container, long time) {
        super(activity, container, time, "上次记忆时间");
        initRange(System.currentTimeMillis(), false);
    }

    @Override
    public long clampTime(long time) {
        // A future time becomes now; -1 never arrives here because the base constructor has
        // already replaced it with now.
        return Math.min(System.currentTimeMillis(), time);
    }

    @Override
    public boolean isValidDate(Date date) {
        // The current instant itself counts as valid.
        return date.getTime() <= System.currentTimeMillis();
    }

    @Override
    public void setTime(long time) {
        super.setTime(time);
        // 显示格式化后的日期
        setRightText(ReviewDbHelper.formatReviewDay(time));
    }

    @Override
    protected void onInvalidDate(Date date) {
        AlertDialogs.showAlert(activity, "时间错误", "该日期不能晚于今天");
    }
}

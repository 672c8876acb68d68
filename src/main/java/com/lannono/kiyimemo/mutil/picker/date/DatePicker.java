/*
 * A table cell that holds one date as a millisecond tag and opens a year-month-day popup when
 * tapped. The constructor turns -1 into now, lets the subclass clamp that time, stores it with
 * setTime and attaches DateClickListener. A pick from the popup returns through onTimeSelect,
 * which asks the subclass whether the date is valid. A valid date is stored and reported to the
 * listener, and an invalid one goes to onInvalidDate. Subclasses supply the clamping, the validity
 * check and the error reaction, and they override setTime to display the date.
 */
package com.lannono.kiyimemo.mutil.picker.date;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.TimePopupWindow;
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.my.widget.myuitableview.UITCell;
import com.my.widget.myuitableview.UITContainer;

import java.util.Date;

/**
 * 日期选择器
 */
public abstract class DatePicker<T> extends UITCell implements OnTimeSelectListener {

    Activity activity;
    UITContainer container;
    TimePopupWindow picker;

    DateListener listener;

    /**
     * The clampTime and setTime overrides run here, before the subclass constructor body, so they
     * must not rely on subclass state. Setting the popup's year range is left to the subclass
     * through initRange.
     */
    public DatePicker(Activity activity, UITContainer container, long initTime, String title) {
        super(container, false);
        this.container = container;
        this.activity = activity;
        //创建年月日选择器
        picker = new TimePopupWindow(activity, TimePopupWindow.Type.YEAR_MONTH_DAY);
        picker.a(this);
        // 左侧图标不可见
        setIconVisible(false);
        // 标题
        setTitle(title);
        // 箭头不可见
        setArrowVisible(false);
        //如果传入-1 变为当前时间；再按子类规则裁剪
        initTime = clampTime(initTime == -1 ? System.currentTimeMillis() : initTime);
        // 设置时间
        setTime(initTime);
        // 点击弹出选择框
        setOnClickListener(DateClickListener.create(this));
    }

    /**
     * 按键回调
     */
    void onViewClicked(View view) {
        showPicker();
    }

    /**
     * 如果日期有效，触发设置时间回调
     */
    @Override
    public void onTimeSelect(Date date) {
        if (!isValidDate(date)) {
            onInvalidDate(date);
        } else {
            onDateChosen(date);
        }
    }

    /**
     * 触发设置时间回调
     */
    private void onDateChosen(Date date) {
        // The time is stored before the listener is called, so getTime inside onDateSelected
        // already returns the new date.
        setTime(date.getTime());
        if (listener != null) {
            listener.onDateSelected(this, date.getTime());
        }
    }

    /**
     * 获取当前选中的时间
     */
    public long getTime() {
        // Reads back the cell's own tag, which setTime writes as a Long.
        return getLongTag();
    }

    /**
     * 设置时间范围裁剪
     */
    protected abstract long clampTime(long time);

    /**
     * 设置时间监听器
     */
    public T setOnCheckedChangeListener(DateListener listener) {
        this.listener = listener;
        // The unchecked cast returns the subclass type for chaining, which works because each
        // subclass passes itself as T.
        return (T) this;
    }

    /**
     * 初始化选择器时间范围
     * @param initTime 初始时间
     * @param forward 是否向后（未来）选择
     */
    public void initRange(long initTime, boolean forward) {
        // The popup spans eleven years that include the centre year: for centre year Y, forward
        // gives Y to Y+10 and backward gives Y-10 to Y.
        int centerYear = DateUtil.getInstance().getFullYear(new Date(initTime));
        int startYear;
        int endYear;
        // 设置起始和结束年
        if (forward) {
            startYear = centerYear;
            endYear = centerYear + 10;
        } else {
            startYear = centerYear - 10;
            endYear = centerYear;
        }
        picker.a(startYear, endYear);
    }

    /**
     * 日期是否有效判断
     */
    protected abstract boolean isValidDate(Date date);

    /**
     * 展示选择器
     */
    public void showPicker() {
        // The popup opens on the time currently stored in the tag.
        picker.a(container, Gravity.BOTTOM, 0, 0, new Date(getTime()));
    }

    /**
     * 保存时间到标签
     */
    public void setTime(long time) {
        // The right-hand text view and the cell receive the same Long, and getTime reads the
        // cell's copy.
        rightText.setTag(time);
        setTag(time);
    }

    /**
     * 选择时间无效回调
     */
    protected abstract void onInvalidDate(Date date);
}

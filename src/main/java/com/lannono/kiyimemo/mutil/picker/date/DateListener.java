package com.lannono.kiyimemo.mutil.picker.date;

/**
 * 选择器日期选择回调
 */
public interface DateListener {
    /**
     * 设置日期回调
     * @param picker 选择器引用
     * @param date 日期（毫秒）
     */
    void onDateSelected(DatePicker picker, long date);
}

package com.lannono.kiyimemo.ui.threshold;

/**
 * One chart legend row: color, label, and count.
 */
public class ChartItem {
    final TodayFrag todayFrag;
    int color;
    String text;
    int count;

    public ChartItem(TodayFrag todayFrag, int i, String str, int i2) {
        this.todayFrag = todayFrag;
        this.color = i;
        this.text = str;
        this.count = i2;
    }
}

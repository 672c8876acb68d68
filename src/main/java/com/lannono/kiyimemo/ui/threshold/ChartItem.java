package com.lannono.kiyimemo.ui.threshold;

/**
 * One chart legend row: color, label, and notebook id.
 */
public class ChartItem {
    final TodayFrag todayFrag;
    int color;
    String text;
    int notebookId;

    public ChartItem(TodayFrag todayFrag, int color, String text, int notebookId) {
        this.todayFrag = todayFrag;
        this.color = color;
        this.text = text;
        this.notebookId = notebookId;
    }
}

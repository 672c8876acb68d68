/*
 * RxJava Action1 that casts each emitted value to ViewState and passes it to
 * TodayFrag.onDataChanged; a non-ViewState value throws ClassCastException.
 */
package com.lannono.kiyimemo.ui.threshold;

import rx.functions.Action1;

final class TodayResultAction implements Action1 {
    private final TodayFrag todayFrag;

    private TodayResultAction(TodayFrag todayFrag) {
        this.todayFrag = todayFrag;
    }

    public static Action1 create(TodayFrag todayFrag) {
        return new TodayResultAction(todayFrag);
    }

    @Override
    public void call(Object object) {
        this.todayFrag.onDataChanged((ViewState) object);
    }
}

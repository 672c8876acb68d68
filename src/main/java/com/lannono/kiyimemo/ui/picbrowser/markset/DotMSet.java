/*
 * Drives a row of six check boxes that let the user grade a study unit, one box at a time, and
 * records the choice per unit. displayUnit must run first: it sets the current unit, asks
 * IntervalScheduler for candidate review spans, labels boxes 1 to 5 with the resulting dates and
 * restores any earlier choice for that unit. Checking a box goes through onChecked, which unchecks
 * the others and stores a MarkData in a map keyed by unit id, and unchecking removes that entry.
 * Box 0 instead opens a date picker and stores a span the user chose.
 */
package com.lannono.kiyimemo.ui.picbrowser.markset;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.mutil.UiHelper;
import com.lannono.kiyimemo.mutil.mengine.IntervalScheduler;
import com.lannono.kiyimemo.mutil.mengine.ReviewEngine;
import com.my.mutil.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DotMSet extends IMSet {
    Activity activity;
    /**
     * Set by displayUnit; onChecked and handleChecked key the map by its id, so a unit must be
     * displayed before any box is toggled.
     */
    Unit curUnit;
    DateUtil myDate = DateUtil.getInstance();
    List<MyCheckBox3> cbList = new ArrayList<>();
    boolean isLog = false;
    /**
     * Holds one selection per unit id. Entries stay when another unit is shown, so switching back
     * restores the choice, and getUnitMarkDataMap hands out this same map.
     */
    Map<Integer, MarkData> unitMarkDataMap;
    /**
     * getMarks returns this array itself; the ReAdd branch changes only a copy of it, so the
     * values hold for later calls.
     */
    int[] markValues = {0, 1, 2, 3, 4, 5};
    TextView tvLogInfo;

    public DotMSet(Activity activity) {
        this(activity, null);
    }

    public DotMSet(Activity activity, View v) {
        super();
        this.activity = activity;

        // With no view given, the set hides and shows the activity's default mark container.
        markView = v;
        if (markView == null)
            markView = activity.findViewById(R.id.pic_brow_mark1);

        unitMarkDataMap = new HashMap<>();


        MyCheckBox3 cb0, cb1, cb2, cb3, cb4, cb5;
        cb0 = (MyCheckBox3) activity.findViewById(R.id.mark1_cb3_1);
        cb1 = (MyCheckBox3) activity.findViewById(R.id.mark1_cb3_2);
        cb2 = (MyCheckBox3) activity.findViewById(R.id.mark1_cb3_3);
        cb3 = (MyCheckBox3) activity.findViewById(R.id.mark1_cb3_4);
        cb4 = (MyCheckBox3) activity.findViewById(R.id.mark1_cb3_5);
        cb5 = (MyCheckBox3) activity.findViewById(R.id.mark1_cb3_6);


        // 同时也在MyCheckBox中完成最其基本配置.
        int red = Color.rgb(252, 99, 96),
                orange = Color.rgb(247, 165, 80),
                yellow = Color.rgb(243, 205, 86),
                green = Color.rgb(112, 202, 87),
                blue = Color.rgb(81, 185, 247),
                purple = Color.rgb(207, 139, 223);

        // Colors run from blue on the custom box to red on box 5, following box order.
        cb0.setCircleColor(blue);
        cb1.setCircleColor(purple);
        cb2.setCircleColor(green);
        cb3.setCircleColor(yellow);
        cb4.setCircleColor(orange);
        cb5.setCircleColor(red);

        cbList.add(cb0);
        cbList.add(cb1);
        cbList.add(cb2);
        cbList.add(cb3);
        cbList.add(cb4);
        cbList.add(cb5);


        String[] descriptions = {"自定义", "忘记", "生疏", "一般", "不错", "熟练"};

        // cb在这里和 markData的index相关.
        for (int i = 0; i < 6; i++)
            cbList.get(i).setMarkValue(i).setText(descriptions[i]);

        for (MyCheckBox3 cb : cbList) {
            // indexOf maps the clicked box back to its position, which onChecked and
            // MarkData.index rely on.
            cb.setOnCheckedListener(isChecked -> onChecked(cbList.indexOf(cb)));
        }
    }


    private void clearChecked() {
        setUnChecked(null);
    }

    /**
     * Adds span to the current time and formats the month and day. When that moment falls after
     * the deadline dl, a second line with the marker is appended. For example, a three-day span
     * against a deadline two days away gives the date plus the marker.
     */
    final String getDiscriptionStr(long span, long dl) {
        long millis = System.currentTimeMillis() + span;
        String date = DateUtil.getInstance().formatMonthDay(millis);
        return millis > dl ? date + "\n(逾期)" : date;
    }


    private int[] getMarks() {
        return markValues;
    }

    /**
     * Box 0 is the custom-date box, and displayUnit gives it no span.
     */
    final MyCheckBox3 getUserDesignCB() {
        return cbList.get(0);
    }

    private void handleUserDesigin() {
        // The box is unchecked at once and checked again only after a valid future date is picked,
        // so closing the picker without a choice leaves it unchecked.
        getUserDesignCB().setChecked(false);


        int today = myDate.toDayIndex(new Date());
        // The picker range runs from today's day index to ten days later.
        UiHelper.showDatePicker(today,
                today + 10,
                markView,
                activity,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        long ts = System.currentTimeMillis();
                        long ds = date.getTime();
                        // A date at or before the current instant is rejected, which keeps the
                        // stored span positive.
                        if (ds <= ts) {
                            AlertDialogs.showAlert(activity, "时间错误", "该日期不能早于今天");
                            return;
                        }

                        MarkData markData = new MarkData();
                        markData.index = 0;
                        // The value -3 marks a user-chosen date instead of a graded box. The span
                        // is the time from now to the picked date, so a moment 36 hours ahead
                        // gives 36 hours in milliseconds.
                        markData.mark = -3;
                        markData.markTime = ts;
                        markData.span = ds - ts;

                        unitMarkDataMap.put(curUnit.getId(), markData);
                        getUserDesignCB().setChecked(true);
                        getUserDesignCB().setText2(getDiscriptionStr(markData.span, ReviewDbHelper.unitDeadline(curUnit)));
                    }
                }
        );

    }


    private void screenDisplayLog(long[] times, boolean isToString, long readTime) {
    }


    /**
     * Passing null unchecks every box.
     */
    private void setUnChecked(MyCheckBox3 dontTouch) {
        for (MyCheckBox3 cb : cbList) {
            if (dontTouch != cb)
                cb.setChecked(false);
        }
    }

    public void displayNormal(Unit unit) {
        displayUnit(unit, ReviewEngine.Type.Normal, -1);
    }

    public void displayReAdd(Unit unit, long removeTime) {
        displayUnit(unit, ReviewEngine.Type.ReAdd, removeTime);
    }

    public Map<Integer, MarkData> getUnitMarkDataMap() {
        return unitMarkDataMap;
    }

    public void handleChecked(int i) {
        if (i == 0) {
            handleUserDesigin();
        } else {

            MyCheckBox3 cb = cbList.get(i);
            MarkData markData = new MarkData();
            markData.index = i;
            // The mark and span come from what the constructor and the last displayUnit stored on
            // this box.
            markData.mark = cb.getMarkValue();
            markData.span = cb.getSpan();
            markData.markTime = System.currentTimeMillis();

            if (isLog) {
                LogUtil.logDefault("DotMarkSet:");
                // Logs the span converted to days and the resulting next review time.
                LogUtil.logDefault("选中结果:\t间隔:" + (markData.span * 1.0f / myDate.getMillisPerDay()) +
                        "天\n日期" + myDate.formatDateTime(markData.getNextTime())
                );
            }

            unitMarkDataMap.put(curUnit.getId(), markData);

        }

    }

    public boolean isChecked() {
        for (MyCheckBox3 cb : cbList) {
            if (cb.isChecked())
                return true;
        }
        return false;
    }

    /**
     * A box turned on clears the others before its mark is recorded. A box turned off drops the
     * unit's entry, and box 0 also loses its date text.
     */
    public void onChecked(int i) {
        MyCheckBox3 cb = cbList.get(i);
        if (cb.isChecked()) {
            setUnChecked(cb);
            handleChecked(i);
        } else {
            if (i == 0)
                getUserDesignCB().setText2("");
            unitMarkDataMap.remove(curUnit.getId());
        }
    }


    public void setTvLogInfo(TextView tvLogInfo) {
        this.tvLogInfo = tvLogInfo;
    }

    public void displayUnit(Unit unit, ReviewEngine.Type type, long removeTime) {
        this.curUnit = unit;


        long curTs = System.currentTimeMillis();
        // The deadline both caps the spans through limitIntervals and decides which labels get the
        // marker.
        long expireTs = ReviewDbHelper.unitDeadline(unit);
        long[] intervals = null;

        final long[] spans;

        switch (type) {
            case NewToday:
                // NewToday units are rejected here; this set shows only Normal and ReAdd.
                throw new RuntimeException("这个东西不应该由markset展示!");

            case Normal:
                intervals = IntervalScheduler.getIntervals(unit, getMarks());
                break;
            case ReAdd:
                // The clone leaves markValues untouched. Marks 0 to 2 are raised to 3, so the
                // three lowest grades are scheduled as a 3 when a unit is re-added.
                int[] marks = getMarks().clone();
                marks[0] = 3;
                marks[1] = 3;
                marks[2] = 3;

                // This is the time elapsed since the unit was removed, passed to the scheduler
                // with the marks.
                long addTime = curTs - removeTime;
                intervals = IntervalScheduler.getIntervalsByQuality(unit, addTime, marks);
                break;
        }

        // Spans are first raised to a minimum, then fuzzed, then capped against the deadline
        // counted from now, and finally rounded, in that order.
        long[] limited = IntervalScheduler.limitIntervals(expireTs, curTs,
                IntervalScheduler.fuzzAll(
                        IntervalScheduler.enforceMinInterval(intervals)));
        spans = IntervalScheduler.roundAllIntervals(limited);

        // 按照顺序时间排序.
        Arrays.sort(spans);

        // 对应的cb和displayInfo重收显示...
        cbList.get(0).setText2("");
        // After sorting, box i shows the i-th entry in ascending order rather than the interval
        // computed for mark i. Index 0 is skipped because the custom box has no computed span.
        for (int i = 1; i < cbList.size(); i++) {
            long t = spans[i];
            cbList.get(i).setText2(getDiscriptionStr(t, expireTs));
            cbList.get(i).setSpan(t);
        }

        // 恢复此前为该unit选中的结果
        if (unitMarkDataMap.containsKey(curUnit.getId())) {
            MarkData markData = unitMarkDataMap.get(curUnit.getId());
            // markData.index picks the box to check again.
            MyCheckBox3 cb = cbList.get(markData.index);
            setUnChecked(cb);
            cb.setChecked(true);

            if (markData.index == 0) {
                // The loop above cleared this text, so the saved custom date is shown again.
                getUserDesignCB().setText2(getDiscriptionStr(markData.span, ReviewDbHelper.unitDeadline(unit)));
            }

        } else {
            // There is no saved choice for this unit, so every box starts unchecked.
            clearChecked();
        }
    }

    /**
     * Hides boxes 1 and 2. Only the array passed to IntervalScheduler changes; each box's own
     * markValue stays its index.
     */
    public void toInterceptMode() {
        cbList.get(1).setVisibility(View.GONE);
        cbList.get(2).setVisibility(View.GONE);
        // The new values apply from the next displayUnit call.
        markValues = new int[]{3, 3, 3, 3, 4, 5};
    }

    /*
    通常用来表示记忆的程度.
     */
    public static class MarkData {

        public int mark;
        public long span;
        public long markTime;
        /**
         * This is the position of the chosen box, which displayUnit uses to check it again.
         */
        int index;

        /**
         * Returns the moment of the next review: when the mark was made plus the chosen span.
         */
        public long getNextTime() {
            return markTime + span;
        }

    }
}

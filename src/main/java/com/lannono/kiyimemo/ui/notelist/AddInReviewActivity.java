package com.lannono.kiyimemo.ui.notelist;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewScheduler;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.picker.date.DateListener;
import com.lannono.kiyimemo.mutil.picker.date.DatePicker;
import com.lannono.kiyimemo.mutil.picker.date.EndDatePicker;
import com.lannono.kiyimemo.mutil.picker.date.StartDatePicker;
import com.lannono.kiyimemo.mutil.picker.option.DifficultyPicker;
import com.lannono.kiyimemo.mutil.picker.option.MemoryStrengthPicker;
import com.lannono.kiyimemo.mutil.picker.option.RatingListener;
import com.lannono.kiyimemo.mutil.picker.option.RatingPicker;
import com.lannono.kiyimemo.ui.picbrowser.markset.DotMSet;
import com.my.frag.MyFragmentActivity;
import com.my.widget.myuitableview.UITCell;
import com.my.widget.myuitableview.UITContainer;
import com.my.widget.titlebar.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_in_review)
public class AddInReviewActivity extends MyFragmentActivity implements RatingListener, DateListener {
    @ViewById(R.id.add_in_r_ll2)
    View reviewLayout;

    @ViewById(R.id.tvLogInfo)
    TextView logInfo;

    @ViewById(R.id.uitContainer1)
    UITContainer uitContainer;

    DotMSet markSet;
    Unit unit;


    private UITCell levelItem;
    private UITCell countOptionItem;
    private UITCell timeOptionItem;
    private UITCell ratingItem;

    /**
     * This is wired to the left title text ("取消") even though the name says right image. It leaves
     * without saving anything.
     */
    final void handleRightImageClick(View btn) {
        IntentNavigator.cancelAndFinish(this);
    }

    /**
     * If the chosen remind time falls today, the mark set is hidden. Otherwise the cached mark
     * data is cleared before redisplaying, so entries left over for this unit are not reused.
     */
    private void refreshMarkSetDisplay() {
        long remindTime = timeOptionItem.getLongTag();
        Log.e("AAAA", "freshMarkSetDisplay\t" + DateUtil.getInstance().millisToDays(System.currentTimeMillis() - remindTime));
        if (DateUtil.getInstance().isToday(remindTime)) {
            markSet.hide();
        } else {
            markSet.show();
            markSet.getUnitMarkDataMap().clear();
            markSet.displayReAdd(unit, remindTime);
        }
    }

    @AfterViews
    public void applyStatusBarTint() {
        TitleBar titleBar = new TitleBar(this, "取消", "纳入复习", "完成", false);
        titleBar.leftText.setOnClickListener(this::handleRightImageClick);

        titleBar.rightText.setOnClickListener(this::handleRightTextClick);
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);
        // reviewLayout starts out GONE. initTitleBar reads this visibility to choose between
        // marking the unit mastered and rescheduling it.
        reviewLayout.setVisibility(View.GONE);
        markSet = new DotMSet(AddInReviewActivity.this, reviewLayout);
        unit = IntentNavigator.getUnitFromActivity(this);
        long remindTime = ReviewDbHelper.latestReviewTimeOrNow(unit);
        // timeOptionItem has to exist before refreshMarkSetDisplay runs at the end of this method,
        // because that method reads its value.
        timeOptionItem = new EndDatePicker(this, uitContainer, remindTime).setOnCheckedChangeListener(this);
        countOptionItem = new MemoryStrengthPicker(this, uitContainer, ReviewDbHelper.unitExpectStrength(unit)).setOnCheckedListener(this);
        ratingItem = new StartDatePicker(this, uitContainer, ReviewDbHelper.unitDeadline(unit)).setOnCheckedChangeListener(this);
        levelItem = new DifficultyPicker(this, uitContainer, ReviewDbHelper.unitDifficulty(unit)).setOnCheckedListener(this);

        // The order of addItem calls is the order the rows appear on screen.
        uitContainer.addItem(timeOptionItem)
                .addItem(countOptionItem)
                .addItem(ratingItem)
                .addItem(levelItem)
                .render();
        refreshMarkSetDisplay();
        markSet.toInterceptMode();
    }

    void handleRightTextClick(View btn) {
        initTitleBar();
    }


    /**
     * Only the difficulty and expected-strength pickers change a field. Any other picker still
     * saves the unit and refreshes the display.
     */
    @Override
    public void onRatingSelected(RatingPicker rp, int position) {
        if (rp == levelItem) {
            // The tag is cast to Integer, so any other tag type throws ClassCastException.
            unit.setDifficulty((Integer) levelItem.getTag());
        } else if (rp == countOptionItem) {
            unit.setExpectStrength((Integer) countOptionItem.getTag());
        }
        ReviewDbHelper.updateUnit(unit);
        refreshMarkSetDisplay();
    }

    @Override
    public void onDateSelected(DatePicker picker, long time) {
        // Only the start-date picker, held in ratingItem, writes the deadline. A change on the
        // end-date picker only refreshes the display.
        if (picker == ratingItem) {
            unit.setDeadline((Long) ratingItem.getTag());
            ReviewDbHelper.updateUnit(unit);
        }
        refreshMarkSetDisplay();
    }

    /**
     * Despite its name, this is the "完成" handler, reached through handleRightTextClick.
     */
    public void initTitleBar() {
        if (reviewLayout.getVisibility() == View.GONE) {    //不是正常的模式下
            ReviewScheduler.addIntoReview(unit);
        } else {    //正常的模式下
            // In normal mode a familiarity mark is required. Without one, an alert is shown and
            // the screen stays open.
            if (!markSet.isChecked()) {
                AlertDialogs.showAlert(this, "提示", "请选择您当前对该条目的熟悉程度");
                return;
            }
            DotMSet.MarkData markData = markSet.getUnitMarkDataMap().get(unit.getId());
            // The interval is counted from now. For example, a next time one hour ahead gives
            // 3,600,000 ms. A next time already past gives a negative interval.
            long intervalTime = markData.getNextTime() - System.currentTimeMillis();
            ReviewScheduler.rescheduleUnit(unit, markData.mark, intervalTime, -1);
        }
        IntentNavigator.finishOk(this);
    }

}

/*
 * Adds one unit into review, or reschedules it from a chosen familiarity mark. setupViews loads
 * the unit from the intent, builds four picker cells seeded from ReviewDbHelper, and renders them.
 * The rating and date callbacks write difficulty, expected strength or deadline to the database
 * right away and then redraw the mark set. refreshMarkSetDisplay hides the mark set when the
 * last-time cell's value falls on today, and otherwise shows it and calls displayReAdd for the
 * unit. commitReview is fired from the title bar's right text and finishes with an OK result
 * unless the mark set still needs a choice.
 */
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

    /**
     * Built in setupViews around reviewLayout. Its mark-data map is keyed by unit id, is refilled
     * on each refreshMarkSetDisplay, and is read by commitReview.
     */
    DotMSet markSet;
    Unit unit;


    private UITCell difficultyItem;
    private UITCell strengthItem;
    /**
     * Its long tag holds the remind time that refreshMarkSetDisplay compares against today.
     */
    private UITCell lastTimeItem;
    private UITCell deadlineItem;

    /**
     * Wired to the left title text ("取消"). It leaves without saving anything.
     */
    final void onCancelClick(View btn) {
        IntentNavigator.cancelAndFinish(this);
    }

    /**
     * Runs once at the end of setupViews and again after every rating or date change. Clearing the
     * mark-data map before displayReAdd keeps an entry from an earlier render from surviving into
     * this one.
     */
    private void refreshMarkSetDisplay() {
        long remindTime = lastTimeItem.getLongTag();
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
    public void setupViews() {
        TitleBar titleBar = new TitleBar(this, "取消", "纳入复习", "完成", false);
        titleBar.leftText.setOnClickListener(this::onCancelClick);

        titleBar.rightText.setOnClickListener(this::onDoneClick);
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);
        // reviewLayout starts out GONE. commitReview reads this visibility to choose between
        // marking the unit mastered and rescheduling it.
        reviewLayout.setVisibility(View.GONE);
        markSet = new DotMSet(this, reviewLayout);
        unit = IntentNavigator.getUnitFromActivity(this);
        // The value returned here becomes lastTimeItem's tag, which drives the first
        // refreshMarkSetDisplay call.
        long remindTime = ReviewDbHelper.latestReviewTimeOrNow(unit);
        // lastTimeItem has to exist before refreshMarkSetDisplay runs at the end of this method,
        // because that method reads its value.
        lastTimeItem = new EndDatePicker(this, uitContainer, remindTime).setOnCheckedChangeListener(this);
        strengthItem = new MemoryStrengthPicker(this, uitContainer, ReviewDbHelper.unitExpectStrength(unit)).setOnCheckedListener(this);
        deadlineItem = new StartDatePicker(this, uitContainer, ReviewDbHelper.unitDeadline(unit)).setOnCheckedChangeListener(this);
        difficultyItem = new DifficultyPicker(this, uitContainer, ReviewDbHelper.unitDifficulty(unit)).setOnCheckedListener(this);

        uitContainer.addItem(lastTimeItem)
                .addItem(strengthItem)
                .addItem(deadlineItem)
                .addItem(difficultyItem)
                .render();
        refreshMarkSetDisplay();
        markSet.toInterceptMode();
    }

    void onDoneClick(View btn) {
        commitReview();
    }


    @Override
    public void onRatingSelected(RatingPicker rp, int position) {
        // Dispatch compares references with the cells stored in setupViews. The new value is read
        // from the cell's tag, not from position.
        if (rp == difficultyItem) {
            unit.setDifficulty((Integer) difficultyItem.getTag());
        } else if (rp == strengthItem) {
            unit.setExpectStrength((Integer) strengthItem.getTag());
        }
        // Each rating change is saved at once, before Done. Cancelling afterwards does not undo
        // these writes.
        ReviewDbHelper.updateUnit(unit);
        refreshMarkSetDisplay();
    }

    @Override
    public void onDateSelected(DatePicker picker, long time) {
        // Only the start-date picker, held in deadlineItem, writes the deadline. A change on the
        // end-date picker only refreshes the display.
        if (picker == deadlineItem) {
            unit.setDeadline((Long) deadlineItem.getTag());
            ReviewDbHelper.updateUnit(unit);
        }
        refreshMarkSetDisplay();
    }

    /**
     * The "完成" handler, reached through onDoneClick.
     */
    public void commitReview() {
        if (reviewLayout.getVisibility() == View.GONE) {    //不是正常的模式下
            ReviewScheduler.addIntoReview(unit);
        } else {    //正常的模式下
            if (!markSet.isChecked()) {
                AlertDialogs.showAlert(this, "提示", "请选择您当前对该条目的熟悉程度");
                return;
            }
            // Looked up by unit id in the map that the last refreshMarkSetDisplay filled.
            DotMSet.MarkData markData = markSet.getUnitMarkDataMap().get(unit.getId());
            // Remaining time until the chosen next review. For example, a next time two days from
            // now gives about 172,800,000 ms.
            long intervalTime = markData.getNextTime() - System.currentTimeMillis();
            ReviewScheduler.rescheduleUnit(unit, markData.mark, intervalTime, -1);
        }
        // The early return for an unchecked mark set is the only path that leaves this screen
        // open.
        IntentNavigator.finishOk(this);
    }

}

/*
 * Shows and edits the review details of one unit that is in review. The constructor builds four
 * read-only text rows and three pickers inside a UITContainer. bind fills the rows from the recent
 * review logs, then loads the unit's expected strength, deadline and difficulty into both the
 * pickers and baseline fields. saveChanges compares the pickers with those baselines and writes
 * the unit back only when something changed, so bind must run before it. addInReviewText is
 * exposed so ReviewPanel can attach its remove listener.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.ReviewLog;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.mutil.picker.option.DifficultyPicker;
import com.lannono.kiyimemo.mutil.picker.option.MemoryStrengthPicker;
import com.lannono.kiyimemo.mutil.picker.date.StartDatePicker;
import com.my.widget.myuitableview.UITCell;
import com.my.widget.myuitableview.UITContainer;

import java.util.List;

public class UnitInfoPanel extends UnitInfoListPanel {
    Unit unit;
    TextView addInReviewText;
    UITContainer infoContainer;
    private UITCell reviewIntervalRow;
    private UITCell reviewCountRow;
    private UITCell reviewDateRow;
    private UITCell nextReviewDateRow;
    private StartDatePicker deadlineView;
    private MemoryStrengthPicker strengthView;
    private DifficultyPicker difficultyView;

    /**
     * These are the values bindSchedule loaded; saveChanges treats any picker that differs from
     * them as an edit.
     */
    private int expectStrength;
    private long deadline;
    private int difficulty;

    DateUtil dataFormatter = DateUtil.getInstance();

    public UnitInfoPanel(Activity activity, View layout) {
        super(activity, layout);
        infoContainer = (UITContainer) layout.findViewById(R.id.uitc1);
        addInReviewText = (TextView) layout.findViewById(R.id.unit_info_tv_isAddInReview);
        // The rows are created in this order, but the addItem chain below lists them as date,
        // count, next date, interval.
        reviewCountRow = infoContainer.newItem().setTitle("复习总次数").setArrowVisible(false).setIconVisible(false);
        reviewDateRow = infoContainer.newItem().setTitle("纳入复习时间").setArrowVisible(false).setIconVisible(false);
        nextReviewDateRow = infoContainer.newItem().setTitle("下次复习日期").setArrowVisible(false).setIconVisible(false);
        reviewIntervalRow = infoContainer.newItem().setTitle("下次复习间隔").setArrowVisible(false).setIconVisible(false);

        // These starting values are replaced by bindSchedule on every bind.
        deadlineView = new StartDatePicker(activity, infoContainer, -1L);
        deadlineView.setIconVisible(false);

        strengthView = new MemoryStrengthPicker(activity, infoContainer, 81);
        strengthView.setIconVisible(false);
        difficultyView = new DifficultyPicker(activity, infoContainer, 2);
        difficultyView.setIconVisible(false);

        // render comes last, after every row and picker has been added.
        infoContainer.addItem(reviewDateRow)
                .addItem(reviewCountRow)
                .addItem(nextReviewDateRow)
                .addItem(reviewIntervalRow)
                .addDefaultItem()
                .addItem(deadlineView)
                .addItem(strengthView)
                .addItem(difficultyView)
                .render();
    }

    private void bindDetails(Unit unit) {
        List<ReviewLog> reviewLogs = ReviewDbHelper.listRecentReviewLogs(unit);
        // The list must not be empty, since get(0) on an empty list throws; the first log's day
        // fills the added-to-review row.
        long reviewTime = reviewLogs.get(0).getReviewDay();
        reviewDateRow.setRightText(dataFormatter.formatChineseDate(reviewTime));
        // The first log is not counted as a review, so four logs show "3".
        reviewCountRow.setRightText(reviewLogs.size() - 1 + "");
        // -1 is passed as the fallback and tested below; when it comes back, both schedule rows
        // show N\A (the literal "N\\A").
        long latestReviewTime = ReviewDbHelper.latestReviewTime(unit, -1L);

        if (latestReviewTime == -1) {
            reviewIntervalRow.setRightText("N\\A");
            nextReviewDateRow.setRightText("N\\A");
        } else {
            // The day gap between the next scheduled review and the latest review, shown with 天
            // (days), for example 3天.
            int interval = dataFormatter.dayDifference(unit.getNextRecTime(), latestReviewTime);
            reviewIntervalRow.setRightText(interval + "天");
            nextReviewDateRow.setRightText(dataFormatter.formatChineseDate(unit.getNextRecTime()));
        }
    }

    private void bindSchedule(Unit unit) {
        // Each value goes into its field and then into its picker, so the baseline and the display
        // start out equal.
        this.expectStrength = ReviewDbHelper.unitExpectStrength(unit);
        strengthView.selectValue(expectStrength);
        this.deadline = ReviewDbHelper.unitDeadline(unit);
        deadlineView.setTime(deadline);
        this.difficulty = ReviewDbHelper.unitDifficulty(unit);
        difficultyView.selectValue(difficulty);
    }


    public void saveChanges() {
        boolean changed = false;
        // Each picker is compared with its own baseline, and only the fields that differ are
        // copied onto the unit.
        if (this.expectStrength != this.strengthView.getIntTag()) {
            changed = true;
            unit.setExpectStrength(strengthView.getIntTag());
        }
        if (this.deadline != deadlineView.getTime()) {
            changed = true;
            unit.setDeadline(deadlineView.getTime());
        }

        if (difficulty != difficultyView.getIntTag()) {
            changed = true;
            unit.setDifficulty(difficultyView.getIntTag());
        }

        // One updateUnit call covers all three fields, and nothing is written when all of them
        // match.
        if (changed) {
            ReviewDbHelper.updateUnit(unit);
        }
    }

    public void bind(Unit unit) {
        // Stored so that saveChanges writes to this unit.
        this.unit = unit;
        bindDetails(unit);
        bindSchedule(unit);
    }

}

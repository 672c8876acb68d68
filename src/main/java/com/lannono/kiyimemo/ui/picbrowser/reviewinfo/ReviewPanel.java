/*
 * Drives the review bottom sheet for one unit. The constructor inflates three views, the unit_info
 * detail panel and two copies of unit_info1, and wires each clickable to a listener class that
 * calls back into this panel. bind picks the view: a unit in review gets the detail panel, and any
 * other unit gets a button view, with or without a log list. Add and save clicks dismiss the
 * sheet, while the remove text opens a confirm dialog whose callback marks the unit inactive.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.lannono.kiyimemo.mutil.UiHandler;

public class ReviewPanel {
    Activity activity;
    BottomSheetLayout sheet;

    /**
     * Mirrors unit.isInReview() as of the last bind; it stays false until bind runs.
     */
    public boolean inReview = false;
    UnitInfoPanel infoPanel;
    /**
     * The confirm callback reads this when the user confirms, so a rebind before then changes
     * which unit is marked inactive.
     */
    Unit unit;

    ButtonHolder buttonHolder;
    ReviewButtonPanel addButtonPanel;

    public ReviewPanel(Activity activity, BottomSheetLayout sheet) {
        this.activity = activity;
        this.sheet = sheet;
        LayoutInflater inflater = LayoutInflater.from(activity);

        View infoLayout = inflater.inflate(R.layout.unit_info, this.sheet, false);
        infoPanel = new UnitInfoPanel(activity, infoLayout);

        // unit_info1 is inflated twice because the two holders set it up differently: ButtonHolder
        // hides the list block, while ReviewButtonPanel keeps it.
        View buttonLayout0 = inflater.inflate(R.layout.unit_info1, this.sheet, false);
        buttonHolder = new ButtonHolder(buttonLayout0);

        View buttonLayout1 = inflater.inflate(R.layout.unit_info1, this.sheet, false);
        addButtonPanel = new ReviewButtonPanel(activity, buttonLayout1);

        buttonHolder.button.setOnClickListener(ReviewPanelSaveClickListener.create(this));
        addButtonPanel.addInReviewButton.setOnClickListener(ReviewPanelAddClickListener.create(this));
        infoPanel.addInReviewText.setOnClickListener(ReviewPanelRemoveClickListener.create(this));
    }

    private void showSheet(View layout) {
        // Tag 1 here, where NotePanel.show uses 0.
        sheet.setTag(1);
        sheet.a(layout);
    }

    void onRemoveClick(View view) {
        confirmRemove();
    }

    private void showInReview(Unit unit) {
        infoPanel.bind(unit);
        infoPanel.bindList(unit);
        showSheet(infoPanel.view);
    }

    void onAddClick(View view) {
        dismiss();
    }

    private void showAddPanel(Unit unit) {
        // A unit with no review logs has no history to list, so the plain button view is shown;
        // otherwise the list is loaded first and then the view with the add button is shown.
        if (unit.getReviewLogs().size() == 0) {
            showSheet(this.buttonHolder.view);
            return;
        }
        addButtonPanel.bindList(unit);
        showSheet(this.addButtonPanel.view);
    }

    final void onSaveClick(View view) {
        dismiss();
    }

    /**
     * Save and add both end here. Navigation runs later through ReviewPanelAddInReviewTask, using
     * whatever unit is bound when it runs.
     */
    public void dismiss() {
        sheet.c();
        UiHandler.runDelayedOnMain(new ReviewPanelAddInReviewTask(this));
    }

    public void bind(Unit unit) {
        this.unit = unit;

        if (unit.isInReview()) {
            this.inReview = true;
            showInReview(unit);
        } else {
            this.inReview = false;
            showAddPanel(unit);
        }

    }

    public void confirmRemove() {
        // A new callback is built on each call, tied to this panel rather than to the current
        // unit.
        AlertDialogs.showConfirm(activity, "移除复习", "将该项目从复习计划中移出.", new ReviewPanelConfirmCallback(this));
    }

    public void saveChanges() {
        infoPanel.saveChanges();
    }

}

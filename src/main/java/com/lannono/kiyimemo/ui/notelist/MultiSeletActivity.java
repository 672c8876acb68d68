/*
 * Multi-select editor over one notebook's units. Each Unit is wrapped in a SelectableNote whose
 * checked flag marks it as selected. loadItems rebuilds the items list from the database and
 * refreshes the adapter, creating the adapter on the first call. The move and delete buttons
 * collect the checked items and open a dialog, handing the selection to that dialog's callback.
 * deleteItems and moveToNotebook apply the action, and refreshOrFinish then either closes the
 * screen with OK or reloads the list.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.bigkoo.alertview.AlertView;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.my.widget.titlebar.TitleBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MultiSeletActivity extends ActionBarActivity {
    Notebook notebook;
    MultiSelectAdapter adapter;
    /**
     * Cleared and refilled in place by loadItems rather than replaced, so this reference stays the
     * same for the activity's lifetime.
     */
    List<SelectableNote> items = new ArrayList<SelectableNote>();

    final void onCancelClick(View view) {
        IntentNavigator.cancelAndFinish(this);
    }

    void onDeleteClick(View view) {
        showDeleteDialog();
    }

    void onMoveClick(View view) {
        showMoveDialog();
    }

    /**
     * The adapter is created and attached only once; later calls only reload the data. Every Unit
     * gets a new SelectableNote, so checked flags from before a reload do not carry over.
     */
    private void loadItems() {
        if (adapter == null) {
            adapter = new MultiSelectAdapter(this, this);
            ListView lv = (ListView) findViewById(R.id.multi_select_lv1);
            lv.setAdapter(adapter);
        }
        items.clear();
        List<Unit> notes = ReviewDbHelper.listUnits(notebook);
        for (Unit note : notes) {
            items.add(new SelectableNote(note));
        }
        adapter.notifyDataSetChanged();
    }

    public void showMoveDialog() {
        List<SelectableNote> selected = getSelectedItems();
        // With nothing checked, no dialog opens at all.
        if (selected.size() == 0)
            return;
        List<Notebook> notebooks = ReviewDbHelper.listNotebooks();

        // Titles follow the order of notebooks, so an index chosen in the dialog maps back through
        // notebooks.get in moveToNotebook.
        String[] titles = new String[notebooks.size()];
        int count = 0;
        for (Notebook notebook : notebooks) {
            titles[count++] = notebook.getName();
        }
        AlertView alertView = new AlertView
                ("选择要移动到的笔记本", null, null, null,
                        titles, this, AlertView.Style.Alert, new MultiSelectDialogCallback(this, notebooks, selected));
        alertView.a(true).e();
    }

    public void showDeleteDialog() {
        List<SelectableNote> selected = getSelectedItems();
        if (selected.size() == 0)
            return;
        new AlertView("删除", "删除这些内容?", "取消",
                new String[]{"确定"}, null, this, AlertView.Style.Alert, new MultiSelectConfirmCallback(this, selected)).a(true).e();
    }

    /**
     * Units are deleted one at a time. The selection's size, not the number actually deleted,
     * decides in refreshOrFinish whether the screen closes.
     */
    void deleteItems(List<SelectableNote> selected) {
        for (SelectableNote item : selected) {
            ReviewDbHelper.deleteUnit(item.note);
        }
        refreshOrFinish(selected);
    }

    final void moveToNotebook(int position, List<Notebook> notebooks, List<SelectableNote> selected) {
        Notebook destNotebook = notebooks.get(position);
        // Returns without refreshing or finishing, so the list and its checked flags stay as they
        // were.
        if (destNotebook.getId() == notebook.getId()) { //不应该往自己所在的notebook中移动
            return;
        }
        for (SelectableNote item : selected) {
            Unit note = item.note;
            note.setNote(destNotebook);
            // A failed update is only logged and the loop goes on. refreshOrFinish still counts
            // the failed item as handled.
            try {
                ReviewDbHelper.unitDao().update(note);
            } catch (SQLException e) {
                Log.e("AAA", "更新unit的notebook失败" + e.toString());
            }
        }
        refreshOrFinish(selected);
    }

    private void refreshOrFinish(List<SelectableNote> toDeal) {
        // Only counts are compared. For example, 3 selected out of 3 items finishes with OK, while
        // 2 out of 3 reloads the list.
        if (toDeal.size() == items.size()) {    //全部都进行了操作
            IntentNavigator.finishOk(this);
        } else {
            loadItems();
        }
    }

    public List<SelectableNote> getSelectedItems() {
        List<SelectableNote> selected = new ArrayList<SelectableNote>();
        for (SelectableNote item : items) {
            if (item.checked)
                selected.add(item);
        }
        return selected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_selet);
        // notebook must be set before loadItems runs, because loadItems lists this notebook's
        // units.
        notebook = IntentNavigator.getNotebookFromActivity(this);
        TitleBar titleBar = new TitleBar(this);
        titleBar.rightIcon.setVisibility(View.GONE);
        titleBar.rightText.setVisibility(View.GONE);
        titleBar.titleText.setText("编辑");
        titleBar.leftText.setText("取消");
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);
        titleBar.setLeftClickListener(this::onCancelClick);
        findViewById(R.id.multi_select_move).setOnClickListener(this::onMoveClick);
        findViewById(R.id.multi_select_delete).setOnClickListener(this::onDeleteClick);
        loadItems();
    }
}

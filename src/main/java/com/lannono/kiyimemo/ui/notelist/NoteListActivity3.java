/*
 * Shows one notebook's units in a DynamicListView where rows can be dragged. setupViews reads the
 * notebook from the intent, limits dragging to a handle view, loads the units and starts a
 * one-shot shimmer on the title. A tap opens the picture browser, a long press opens a
 * delete/rename sheet, and a per-item popup menu built from NoteItemPopup sits on top of the list.
 * Merges, deletes, renames and review changes go through ReviewDbHelper and ReviewScheduler, and
 * then the list and count are refreshed. A drag only sets orderChanged, and the order is written
 * in onStop. OK results from child screens and onRestart reload the whole list.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.ReviewScheduler;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.ui.notelist.mutil.MyPicPopupDialog;
import com.j256.ormlite.dao.Dao;
import com.my.frag.DismissListener;
import com.my.frag.MyFragmentActivity;
import com.my.mutil.LogUtil;
import com.my.widget.titlebar.TitleBar;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.OnItemMovedListener;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.TouchViewDraggableManager;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ItemLongClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_list_part3)
public class NoteListActivity3 extends MyFragmentActivity implements DismissListener, OnItemMovedListener {

    TitleBar titleBar;
    /**
     * Holds the list the current adapter was built with. refreshList(true) replaces both together,
     * and mergeNotes removes from this list in place before a refresh that does not rebuild.
     */
    List<Unit> notes = new ArrayList<Unit>();
    NoteListAdapter adapter;
    Notebook notebook = null;
    NoteItemPopup itemMenu;
    PopupWindow menuPopup;
    MyPicPopupDialog picDialog;
    /**
     * Set by any drag move and never reset inside this class. After the first move, every onStop
     * writes the order.
     */
    boolean orderChanged;

    @AfterViews
    public void setupViews() {
        titleBar = new TitleBar(this, "返回", "", "····", false);
        titleBar.setLeftClickListener(this::handleLeftTextClick);

        TitleBar.setStatusBarColorRes(this, R.color.color_blue);

        notebook = IntentNavigator.getNotebookFromActivity(this);
        itemMenu = new NoteItemPopup(this, this);
        listView.enableDragAndDrop();
        // Drags can start only from the row's index view.
        listView.setDraggableManager(new TouchViewDraggableManager(R.id.lv_item_tvindex));
        listView.setOnItemMovedListener(this);
        refreshList(true);
        ShimmerTextView tv = (ShimmerTextView) findViewById(R.id.title_bar_title_tv);

        Shimmer shimmer = new Shimmer();
        // The duration grows with the trimmed title length at 600 ms per character. For example, a
        // 5-character title shimmers for 3000 ms, starting after the 500 ms delay set below.
        shimmer.setRepeatCount(0).setDuration(600 * tv.getText().toString().trim().length());
        shimmer.setStartDelay(500L);
        shimmer.setDirection(Shimmer.ANIMATION_DIRECTION_LTR);
        shimmer.start(tv);

    }

    @ViewById(R.id.dynamiclistview)
    DynamicListView listView;

    @ViewById(R.id.list_part_tv1)
    TextView countText;

    @ItemLongClick(R.id.dynamiclistview)
    public void onItemLongClick(final int position) {

        AlertDialogs.showActionSheet("编辑", this, new String[]{"删除"}, new String[]{"重命名"}, new NoteItemOptionCallback(this, position));
    }

    @Click(2131492882)
    public void onAddNoteClick() {
        IntentNavigator.openNoteBookEditor(this, notebook);
    }

    /**
     * Needs a neighbor on the chosen side. Position 0 merged left, or the last position merged
     * right, would index outside notes.
     */
    public void mergeWithNeighbor(int position, boolean withLeftNeighbor) {
        dismissMenu();
        Unit noteFrom = notes.get(position);
        Unit noteTo;
        if (withLeftNeighbor) {
            noteTo = notes.get(position - 1);
        } else {
            noteTo = notes.get(position + 1);
        }
        mergeNotes(noteFrom, noteTo);
    }

    @ItemClick(R.id.dynamiclistview)
    public void onItemClick(final int position) {
        Unit note = notes.get(position);
        IntentNavigator.openPicBrowser(this, notebook, note, note.getPicture());
    }

    void showMenuBelow(View btn) {
        menuPopup.showAsDropDown(btn);
    }

    /**
     * Placement depends on how many rows are visible. With fewer than four visible rows the menu
     * opens below. Otherwise it opens above only for the last or second-to-last visible row: with
     * rows 10–17 visible, positions 16 and 17 open above and position 15 opens below.
     */
    public void showMenu(View btn, int position) {
        final int lastVisible = listView.getLastVisiblePosition();
        final int count = lastVisible - listView.getFirstVisiblePosition() + 1;
        boolean showAbove = false;
        if (count < 4) {
            showAbove = false;
        } else {
            if (lastVisible == position || lastVisible - 1 == position) {
                showAbove = true;
            } else {
                showAbove = false;
            }
        }

        if (showAbove) {
            showMenuAbove(btn);
        } else {
            showMenuBelow(btn);
        }

    }

    void renameNote(final int position) {
        final Unit note = notes.get(position);
        AlertDialogs.showInput(this, "重命名组", "请输入新的名称", null, note.getName(), new NoteRenameCallback(this, note));
    }

    /**
     * With reCreate, the units are reloaded from the database and a new adapter replaces the old
     * one. Without it, only the existing adapter is notified, which fits edits made in place on
     * notes. Either way the title and count are updated.
     */
    void refreshList(boolean reCreate) {
        if (adapter == null || reCreate) {
            notes = ReviewDbHelper.listUnits(notebook);
            adapter = new NoteListAdapter(this, notes);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        updateCountDisplay();
    }


    final void confirmDelete(final int position) {
        AlertDialogs.showConfirm(this, "删除条目", "确认要删除该组?", new NoteDeleteCallback(this, position));
    }

    private void updateCountDisplay() {
        // The right title text is hidden for an empty notebook and shown again once the notebook
        // has units.
        titleBar.titleText.setText(notebook.getName());
        if (notes.size() == 0) {
            titleBar.rightText.setVisibility(View.GONE);
        } else {
            if (titleBar.rightText.getVisibility() != View.VISIBLE) {
                titleBar.rightText.setVisibility(View.VISIBLE);
            }
        }
        countText.setText(notes.size() + "");
    }

    private void dismissMenu() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

    /**
     * The popup is built once around itemMenu's view and then reused. A tap while it is showing
     * only closes it, even when the tap comes from a different row.
     */
    public void onItemMenuClick(View view, int position) {
        Unit noteInfo = notes.get(position);
        if (menuPopup == null) {
            View layout = itemMenu.view;
            menuPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuPopup.setFocusable(true);
            menuPopup.setOutsideTouchable(false);
            menuPopup.setBackgroundDrawable(new BitmapDrawable());
        }

        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        } else {
            itemMenu.showForNote(noteInfo);
            showMenu(view, position);
        }
    }

    public void onReviewToggle(final TextView reviewTitle, ImageView reviewImage, int position) {
        Unit unitInfo = notes.get(position);
        dismissMenu();
        // A unit already in review is taken out at once and its row labels are flipped. A unit not
        // in review goes through the add-in-review screen instead.
        if (unitInfo.isInReview()) {
            ReviewScheduler.markUnitInactive(unitInfo);
            updateReviewState(reviewTitle, reviewImage, false);
            refreshList(false);
        } else {
            IntentNavigator.openAddInReview(this, unitInfo);
        }
    }

    public void updateReviewState(TextView reviewTitle, ImageView reviewImage, boolean inReview) {
        int img, color;
        String title;
        if (inReview) {
            img = R.drawable.ic_item_out;
            title = "移出复习";
            color = Color.BLACK;
        } else {
            img = R.drawable.ic_item_select;
            title = "纳入复习";
            color = Color.rgb(0x00, 0x7D, 0xFF);
        }
        reviewTitle.setText(title);
        reviewTitle.setTextColor(color);
        reviewImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), img));
    }

    public void showPicDialog(final Unit noteInfo) {
        picDialog = new MyPicPopupDialog(noteInfo);
        picDialog.setDismissListener(this);
        picDialog.show(getSupportFragmentManager(), "xxx927");
    }

    /**
     * Pictures are moved to noteTo one by one before noteFrom is deleted. A failed update or
     * delete is only logged, and noteFrom is removed from notes either way.
     */
    public void mergeNotes(Unit noteFrom, final Unit noteTo) {
        final Dao<Picture, Integer> dao = ReviewDbHelper.pictureDao();
        for (Picture pic : noteFrom.getPictures()) {
            pic.setUnit(noteTo);
            try {
                dao.update(pic);
            } catch (SQLException e) {
                Log.e("AAA", "merge,更新unit所属时出错" + e.toString());
            }
        }
        try {
            ReviewDbHelper.unitDao().delete(noteFrom);//删除该note
        } catch (SQLException e) {
            Log.e("AAA", "删除Unit form 出错 " + e.toString());
        }
        notes.remove(noteFrom);
        LogUtil.logDefault("删除前的个数:" + notes.size());
        refreshList(false);
    }

    @Override
    public void onDismissed(DialogInterface dialog) {
        // Only a picture dialog that reports a change causes a full reload.
        if (picDialog.changed) {
            refreshList(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored. Request code 11 first adds pictures from the returned
        // data to the notebook, and the other listed codes only reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 11:
                IntentNavigator.addPicsFromResult(notebook, data);
                refreshList(true);
                break;
            case 12:
                refreshList(true);
                break;
            case 13:
                refreshList(true);
                break;
            case 14:
                refreshList(true);
                break;
            case 15:
                refreshList(true);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissMenu();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The notebook is refreshed through ReviewDbHelper before the reload, and
        // updateCountDisplay then shows its name in the title.
        ReviewDbHelper.refreshNotebook(notebook);
        refreshList(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The order is saved once, on stop, rather than on each move. notes is passed in whatever
        // order it holds at that moment.
        if (orderChanged) {
            ReviewDbHelper.reorderUnits(notes, notebook); //把相关变化提交到数据库
        }
    }

    private void handleLeftTextClick(View btn) {
        finish();
    }

    @Click({R.id.title_bar_cus_iv_add, R.id.title_bar_cus_tv_add})
    public void onEditClick() {
        IntentNavigator.openMultiSelect(this, notebook);
    }

    @Click(2131493044)
    public void onImportClick() {
        AlertView alertView = new AlertView("导入文档", null, "取消", null,
                new String[]{"由相机导入", "由相册导入"}, this, AlertView.Style.ActionSheet, new NoteListOptionCallback(this));
        alertView.e();


    }

    private void showMenuAbove(View btn) {
        int[] btnLoc = new int[2];
        btn.getLocationOnScreen(btnLoc);
        // The vertical offset subtracts the popup height from the button's top on screen, placing
        // the popup above the button. The popup is wrap-content, so its height is measured.
        menuPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        menuPopup.showAtLocation(btn, Gravity.NO_GRAVITY, btnLoc[0], btnLoc[1] - menuPopup.getContentView().getMeasuredHeight());
    }

    @Override
    public void onItemMoved(int oldPosition, int newPosition) {
        // Positions are not used here. Only the fact that a move happened is recorded, for onStop.
        orderChanged = true;    //设置标志位，表明有更新
    }
}

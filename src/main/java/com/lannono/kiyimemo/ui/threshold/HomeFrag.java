/*
 * Shows the user's notebooks as tiles in a draggable grid, opens a notebook's note list on a tile
 * click, and offers an action sheet to create a notebook or import pictures. reloadItems rebuilds
 * the grid at init. It also runs whenever a ViewState event with all or home set arrives through
 * the RxBus subscription held from onAttach to onDetach. Each tile's tag holds its Notebook, which
 * clicks and saveOrder read back; saveOrder runs in onStop.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.OnItemClickListener;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.RxBus;
import com.lannono.kiyimemo.widget.draggrid.DraggableGridView;
import com.my.frag.MyFrag;
import com.my.mutil.LogUtil;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@EFragment(R.layout.thresh_frag1)
public class HomeFrag
        extends MyFrag
        implements OnItemClickListener {

    @ViewById(R.id.thresh_rag1_dgv1)
    DraggableGridView gridView;
    @ViewById(R.id.tvEmpty)
    TextView emptyView;
    /**
     * Kept so that onDetach can unregister the same observable that onAttach subscribed to.
     */
    Observable<ViewState> eventObservable;

    final void onEventReceived(ViewState item) {
        handleEvent(item);
    }

    /**
     * Rebuilds the grid from ReviewDbHelper.listNotebooks and shows emptyView only when that list
     * is empty. When no user is logged in it returns before touching the views, so existing tiles
     * stay as they were.
     */
    private void reloadItems() {
        if (!MyApp.isLoggedIn()) {
            noop();
            return;
        }
        // Removes from the last child down, so the indexes of views still to remove never shift;
        // with 3 children it removes 2, then 1, then 0.
        for (int idx = gridView.getChildCount(); idx > 0; idx--) {
            gridView.removeViewAt(idx - 1);
        }
        List<Notebook> list = ReviewDbHelper.listNotebooks();
        for (Notebook item : list) {
            addItemView(item);
        }
        int size = list.size();
        if (size == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void noop() {
    }

    // Persists the grid's current drag order into each notebook's stored order
    private void saveOrder() {
        // Only notebooks whose stored order differs from their tile index are updated. For
        // example, a notebook with order 2 sitting at index 0 gets order 0 and is written. A
        // failed update is logged and the loop continues, with the in-memory order already
        // changed.
        int size = gridView.getChildCount();
        for (int index = 0; index < size; index++) {
            Notebook item = (Notebook) gridView.getChildAt(index).getTag();
            LogUtil.logDefault(item
                    .getName() + "原order:" + item.getOrder() + "\t新order:" + index);
            if (item.getOrder() != index) {
                item.setOrder(index);
                try {
                    ReviewDbHelper.notebookDao().update(item);
                } catch (SQLException e) {
                    Log.e("AAA", "更新notebook顺序失败" + e.toString());
                }
            }
        }
    }

    @AfterViews
    public void init() {
        reloadItems();
    }

    @ItemClick(R.id.thresh_rag1_dgv1)
    public void onItemClick(int position) {
        Notebook nb = (Notebook) gridView
                .getChildAt(position).getTag();
        IntentNavigator.openNoteList(getActivity(), nb);
    }

    /**
     * Appends one tile, so tiles follow the order of the list reloadItems passes in. The second
     * text shows the unit count followed by 条目.
     */
    public void addItemView(Notebook nb) {
        View view = View.inflate(getActivity(), R.layout.drag_grid_item, null);
        TextView textView = (TextView) view.findViewById(R.id.item_t1_tv1);
        TextView textView1 = (TextView) view.findViewById(R.id.item_t1_tv2);
        textView.setText(nb.getName());
        view.setTag(nb);
        textView1.setText(nb.getUnits()
                .size() + "条目");
        ImageView imageView = (ImageView) view.findViewById(R.id.item_t1_iv1);
        MyApp.showNoteImage(nb, imageView);
        gridView.addView(view);
    }

    public void handleEvent(ViewState item) {
        // Reloads only for events with all or home set.
        if (item.all || item.home) {
            reloadItems();
        }
    }

    @Override
    public void onItemClick(Object alertview, int position) {
        switch (position) {
            default:
                return;

            case 0:
                IntentNavigator.openNoteBookEditorNew(getActivity(), new Notebook(), true);
                break;

            case 1:
                IntentNavigator.openCamera(this);
                break;

            case 2:
                IntentNavigator.openAlbumFromFragment(
                        this, ReviewDbHelper.createNotebook(), true);

                break;
        }
    }

    @Click(R.id.iv_bottom_1)
    public void onImportClick() {
        AlertDialogs.showActionSheet("导入文档"
                , getActivity()
                , new String[]{"新建笔记本"}
                , new String[]{"由相机导入", "由相册导入"}
                , new HomeItemCallbackAdapter(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 creates a notebook, adds the pictures from data to it and opens it, while
        // request 12 takes the notebook back out of data. Non-OK results and other codes do
        // nothing.
        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    Notebook nb = ReviewDbHelper.createNotebook();
                    IntentNavigator.addPicsFromResult(nb, data);
                    IntentNavigator.openNoteList(getActivity(), nb);
                }
                break;
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    Notebook nb = IntentNavigator.getNotebookFromIntent(data);
                    IntentNavigator.openNoteList(getActivity(), nb);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        eventObservable = RxBus.getInstance().observe(ViewState.class);
        // Events are delivered on the Android main thread, so the subscribed action runs where
        // views may be touched.
        eventObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(HomeResultAction.create(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RxBus.getInstance().unregister(ViewState.class, eventObservable);
    }

    @Override
    public void onStop() {
        super.onStop();
        saveOrder();
    }
}

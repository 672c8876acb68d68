/*
 * Reorders the units of one notebook. onCreate loads the notebook from the intent and its units
 * from the database, sets the title bar, and gives the list view an adapter, a drag listener and
 * click listeners. The right title text passes the notes list, in the order it then holds, to
 * reorderUnits and finishes with OK. The left text leaves without saving.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.my.widget.titlebar.TitleBar;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.util.List;

/**
 *排序笔记内容
 */

public class DragSortActivity extends ActionBarActivity {


    /**
     * Loaded once in onCreate and never reloaded. onOk hands this same list to reorderUnits.
     */
    List<Unit> notes;
    Notebook notebook;



    public void onCancel(View v) {
        IntentNavigator.cancelAndFinish(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which looks up the list view inside this layout.
        setContentView(R.layout.activity_drag_sort);

        notebook = IntentNavigator.getNotebookFromActivity(this);
        notes = ReviewDbHelper.listUnits(notebook);
        TitleBar titleBar = new TitleBar(this);
        titleBar.leftText.setText("取消");
        titleBar.rightText.setText("完成");
        titleBar.titleText.setText("排序");
        titleBar.setLeftClickListener(this::onCancel);
        titleBar.setRightClickListener(this::onOk);
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);
        SlideAndDragListView lv = (SlideAndDragListView) findViewById(R.id.lv_edit);
        lv.setAdapter(new DragSortListAdapter(this));
        com.yydcdut.sdlv.i drag = new com.yydcdut.sdlv.i();
        lv.setOnDragListener(drag);
        lv.setOnButtonClickListenerProxy(new DragSortNoOpListener(this));
        lv.setOnListItemClickListener(drag);
        lv.setOnSlideListener(drag);
    }

    /**
     * Nothing is written until this handler runs.
     */
    public void onOk(View view) {
        ReviewDbHelper.reorderUnits(notes, notebook);
        IntentNavigator.finishOk(this);
    }


}

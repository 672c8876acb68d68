/*
 * Browser over a single notebook. After base setup it loads every unit of the notebook named in
 * the intent, opens the pager at the unit named in the intent, and keeps both mark views hidden.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_pic_browser2)
public class PicBrowserActivity extends IPBActivity2 {

    @Override
    public void setupViews() {
        super.setupViews();
        loadNotebook(IntentNavigator.getNotebookFromActivity(this));
        Unit unit = IntentNavigator.getUnitFromActivity(this);
        int index = notes.indexOf(unit);
        // The intent's unit must equal one in the loaded list, or setup stops with an exception
        // before any page is built.
        if (index == -1) {
            throw new RuntimeException("equals 失败");
        }
        markSet.hide();
        markPanel.hide();
        refreshPager(true, index);
    }

    @Override
    protected void refreshDisplay() {

    }
}

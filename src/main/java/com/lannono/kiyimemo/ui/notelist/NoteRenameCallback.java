/*
 * Applies the name entered in an alert to the captured note, writes the note through the unit DAO,
 * and refreshes the activity's list.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.util.Log;

import com.bigkoo.alertview.AlertView;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.OnAlertItemListener;

import java.sql.SQLException;

class NoteRenameCallback implements OnAlertItemListener {
    final NoteListActivity3 activity;
    final Unit unit;

    NoteRenameCallback(NoteListActivity3 bindingActivity, Unit unit) {
        activity = bindingActivity;
        this.unit = unit;
    }

    @Override
    public void onItemClick(AlertView alertView, String name) {
        unit.setName(name);
        try {
            ReviewDbHelper.unitDao().update(unit);
        } catch (SQLException e) {
            Log.e("AAA", "更新unit失败" + e.toString());
        }
        activity.refreshList(false);
    }
}

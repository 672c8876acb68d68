/*
 * Turns each ReviewLog into one history row of a date and a label. bindView formats the review day
 * and then picks the label, with status flags outranking the mark. The parent UnitInfoListPanel
 * supplies the activity that is passed to the base adapter.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.view.View;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.entity.ReviewLog;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.my.mutil.BaseListAdapter;

import java.util.List;

public class UnitInfoAdapter extends BaseListAdapter<ReviewLog> {

    final UnitInfoListPanel listPanel;

    public UnitInfoAdapter(UnitInfoListPanel panel, List<ReviewLog> infoList) {
        super(panel.activity, infoList, R.layout.item_unit_info);
        this.listPanel = panel;
    }

    @Override
    protected void bindView(View view, int position, ReviewLog item) {
        TextView dateText = (TextView) view.findViewById(R.id.item_unit_info_tv1);
        TextView markText = (TextView) view.findViewById(R.id.item_unit_info_tv2);
        String dateTimeStr = DateUtil.getInstance().formatDateTime(item.getReviewDay());

        // Flags are checked in order, so a log that is both intercepted and moved out still reads
        // 纳入复习 (added to review).
        String comment = null;
        if (item.isIntercepted() || item.isMovedIn()) {
            comment = "纳入复习";
        } else if (item.isUserDesign()) {
            comment = "自定义";
        } else if (item.isMovedOut()) {
            comment = "移出复习";
        }
        // Only a log with none of the flags gets a mark label. Marks 1 to 5 map to forgot, rusty,
        // fair, good and fluent, and any other mark, such as 0, is shown as its number, "0".
        if (comment == null) {
        switch (item.getMark()) {
            case 1:
                comment = "忘记";
                break;
            case 2:
                comment = "生疏";
                break;
            case 3:
                comment = "一般";
                break;
            case 4:
                comment = "不错";
                break;
            case 5:
                comment = "熟练";
                break;
            default:
                comment = item.getMark() + "";
        }
        }
        dateText.setText(dateTimeStr);
        markText.setText(comment);
    }

}

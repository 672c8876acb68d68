/*
 * Rating cell for expected memory strength with the values 91, 81 and 70, listed from highest to
 * lowest, so popup index 0 means 91. strengthLabel maps a stored value back to its label for the
 * cell text and gives err for anything else.
 */
package com.lannono.kiyimemo.mutil.picker.option;

import android.app.Activity;

import com.my.widget.myuitableview.UITContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 预期记忆强度选择器
 */
public class MemoryStrengthPicker extends RatingPicker<MemoryStrengthPicker> {


    public MemoryStrengthPicker(Activity activity, UITContainer container, int value) {
        super(activity, container, value, "预期记忆强度");
    }

    private String strengthLabel(int strength) {
        String s;
        switch (strength) {
            case 70:
                s = "生疏";
                break;
            case 81:
                s = "一般";
                break;
            case 91:
                s = "不错";
                break;
            default:
                s = "err";
                break;
        }
        return s;
    }

    @Override
    protected List<RatingItem> createItems() {
        List<RatingItem> list = new ArrayList<>();
        // These labels are written out directly rather than taken from strengthLabel, so they must
        // match its cases or the cell text will differ from the popup entry.
        RatingItem good = new RatingItem(91, "不错");
        RatingItem fair = new RatingItem(81, "一般");
        RatingItem rusty = new RatingItem(70, "生疏");
        list.add(good);
        list.add(fair);
        list.add(rusty);
        return list;
    }

    @Override
    public void selectValue(int value) {
        super.selectValue(value);
        rightText.setText(strengthLabel(value));
    }
}

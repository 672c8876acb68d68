/*
 * Rating cell for material difficulty, offering the values 1, 2 and 3 in that order in the popup.
 * difficultyLabel maps a value to its label, and selectValue writes that label into the right-hand
 * text each time a value is stored.
 */
package com.lannono.kiyimemo.mutil.picker.option;

import android.app.Activity;

import com.my.widget.myuitableview.UITContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 复习记录难度评分处理器
 */
public class DifficultyPicker extends RatingPicker<DifficultyPicker> {


    public DifficultyPicker(Activity activity, UITContainer container, int value) {
        super(activity, container, value, "材料难度");
    }

    /**
     * Shared by createItems and selectValue, so popup entries and cell text always match; any
     * other value, such as 0, gives err.
     */
    public static String difficultyLabel(int difficulty) {
        String s;
        switch (difficulty) {
            case 1:
                s = "易";
                break;
            case 2:
                s = "一般";
                break;
            case 3:
                s = "难";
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
        RatingItem easy = new RatingItem(1, difficultyLabel(1));
        RatingItem normal = new RatingItem(2, difficultyLabel(2));
        RatingItem hard = new RatingItem(3, difficultyLabel(3));
        list.add(easy);
        list.add(normal);
        list.add(hard);
        return list;
    }

    @Override
    public void selectValue(int value) {
        // The base class stores the value as the tag first. An unknown value is therefore still
        // stored, even though the cell then shows err.
        super.selectValue(value);
        rightText.setText(difficultyLabel(value));
    }
}

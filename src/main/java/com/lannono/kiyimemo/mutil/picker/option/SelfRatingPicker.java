/*
 * Rating cell for the user's self-rated memory with the values 3, 2 and 1, listed from best to
 * worst, and with the icon shown. Every stored value, including the initial one set during
 * construction, is also passed to MyApp.setUserMemoryLevel. A pick in the popup therefore updates
 * that app-level setting as well as the cell text.
 */
package com.lannono.kiyimemo.mutil.picker.option;

import android.app.Activity;

import com.lannono.kiyimemo.MyApp;
import com.my.widget.myuitableview.UITContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 自我记忆力评价处理器
 */
public class SelfRatingPicker extends RatingPicker<SelfRatingPicker> {

    public SelfRatingPicker(Activity activity, UITContainer container, int value) {
        super(activity, container, value, "自我记忆力评价");
        // Turns the icon back on after the base constructor hid it.
        setIconVisible(true);
    }

    /**
     * Values outside 1 to 3 give err, yet selectValue still stores them and passes them to MyApp.
     */
    public static String selfRatingLabel(int value) {
        String s;
        switch (value) {
            case 1:
                s = "稍差";
                break;
            case 2:
                s = "一般";
                break;
            case 3:
                s = "好";
                break;
            default:
                s = "err";
                break;
        }
        return s;
    }

    /**
     * 创建选项列表
     */
    @Override
    protected List<RatingItem> createItems() {
        List<RatingItem> list = new ArrayList<>();
        RatingItem good = new RatingItem(3, "好");
        RatingItem fair = new RatingItem(2, "一般");
        RatingItem poor = new RatingItem(1, "稍差");
        list.add(good);
        list.add(fair);
        list.add(poor);
        return list;
    }

    @Override
    public void selectValue(int value) {
        super.selectValue(value);
        rightText.setText(selfRatingLabel(value));
        MyApp.setUserMemoryLevel(value);
    }
}

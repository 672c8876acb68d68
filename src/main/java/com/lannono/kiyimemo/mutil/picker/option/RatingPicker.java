/*
 * A table cell that stores one integer rating as its tag and opens a bottom popup of labelled
 * options when tapped. The constructor stores the initial value, builds the option list from
 * createItems and passes its labels to picker.a. A pick returns through a(int, int, int), which
 * maps the first index back to a value, stores it and tells the listener. showPicker works the
 * other way round, finding the stored value's index to hand to the popup.
 */
package com.lannono.kiyimemo.mutil.picker.option;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.b_2;
import com.my.widget.myuitableview.UITCell;
import com.my.widget.myuitableview.UITContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择器弹框
 */
public abstract class RatingPicker<T> extends UITCell implements b_2 {

    Activity activity;
    UITContainer container;
    com.bigkoo.pickerview.a_2 picker;
    private RatingListener listener;

    List<RatingItem> items;

    /**
     * selectValue and createItems are called here, before any subclass constructor body runs, and
     * selectValue is called before items is set. Overrides must therefore use neither items nor
     * subclass fields.
     */
    public RatingPicker(Activity activity, UITContainer container, int initValue, String title) {
        super(container, false);
        this.container = container;
        this.activity = activity;

        //设置标题
        setTitle(title)
                // 箭头、图标不可见
                .setArrowVisible(false)
                .setIconVisible(false);
        //设置已选中项
        selectValue(initValue);
        //设置弹窗
        setOnClickListener(RatingClickListener.create(this));
        //创建选项列表
        items = createItems();
        //创建选项列表名字列表
        ArrayList<String> labels = labelsOf(items);
        //创建选择弹窗
        picker = new com.bigkoo.pickerview.a_2(activity);
        picker.a(labels);
        picker.a(this);
    }

    /**
     * Keeps list order, so label index i matches items.get(i) and popup indices map straight back
     * through valueAt.
     */
    public static ArrayList<String> labelsOf(List<RatingItem> list) {
        ArrayList<String> strings = new ArrayList<>();
        for (RatingItem item : list) {
            strings.add(item.label);
        }
        return strings;
    }


    void onViewClicked(View view) {
        showPicker();
    }

    public T setOnCheckedListener(RatingListener listener) {
        this.listener = listener;
        return (T) this;
    }

    /**
     * 创建选项列表
     */
    protected abstract List<RatingItem> createItems();


    public void selectValue(int value) {
        setTag(value);
    }

    /**
     * Only option1 is used, as an index into items; the stored value is set before the listener
     * is told.
     */
    @Override
    public void a(int option1, int option2, int option3) {
        // An option1 outside 0 to items.size() - 1 makes valueAt throw IndexOutOfBoundsException
        // before anything is stored.
        int value = valueAt(option1);
        selectValue(value);
        if (listener != null) {
            listener.onRatingSelected(this, valueAt(option1));
        }
    }

    /**
     * 展示选择器
     */
    public void showPicker() {
        // A stored value that matches no item gives -1, which is still passed to picker.a.
        int selectedIndex = selectedIndex();
        picker.a(selectedIndex);
        picker.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    public int selectedIndex() {
        int index = -1;
        for (RatingItem item : items) {
            // The loop does not stop at a match and keeps the last one. For example, items 91, 81,
            // 70 with tag 81 give 1, and tag 50 leaves -1.
            index = item.value == getIntTag() ? items.indexOf(item) : index;
        }
        return index;
    }

    protected int valueAt(int index) {
        return items.get(index).value;
    }

}

/*
 * Base row holder for the list rows in this package. The constructor inflates one shared layout,
 * tags the root with the holder and looks up every optional view. Subclasses hide what they do not
 * use in their own initViews override. bindNote and bindGroup fill the title, icon and creation
 * date. The static helpers format count, index, rating, review time and visibility on any view
 * passed to them.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.lannono.kiyimemo.mutil.mengine.IntervalScheduler;
import com.my.widget.myrattingbar2.MyRattingBar;

public abstract class NoteItemHolder<T> {
    public TextView countView;
    public TextView titleView;
    public TextView indexView; // 显示第几张图片
    public TextView reviewTimeView; // 笔记的下次复习时间（TextView)
    public TextView dateView; // 创建时间
    public CheckBox checkBox; // 笔记是否被选中
    public ImageView iconView;
    public ImageView expandToggle;
    public MyRattingBar ratingBar;
    Context context;
    View rootView;
    int layoutRes = R.layout.item_unit_part3;

    protected NoteItemHolder(Context context) {
        this.context = context;
        // This runs from the base constructor, before a subclass's field initializers. Overrides
        // must call super first, because the views are only assigned there.
        initViews();
    }
    // 初始化rootView字段和其它对应的字段
    public void initViews() {
        rootView = LayoutInflater.from(context).inflate(layoutRes, null);
        rootView.setTag(this);
        // 暂时用作临时的view对象
        View v = rootView;
        titleView = (TextView) v.findViewById(R.id.lv_item_tv1);
        dateView = (TextView) v.findViewById(R.id.lv_item_tv2);
        indexView = (TextView) v.findViewById(R.id.lv_item_tvindex);
        countView = (TextView) v.findViewById(R.id.unit_part_iv_num);
        reviewTimeView = (TextView) v.findViewById(R.id.item_part2_tv_next_time);
        ratingBar = (MyRattingBar) v.findViewById(R.id.ratingbar);
        iconView = (ImageView) v.findViewById(R.id.lv_item_iv1);
        expandToggle = (ImageView) v.findViewById(R.id.expandable_toggle_button);
        checkBox = (CheckBox) v.findViewById(R.id.lv_item_iv1_cb);
        // On old Android versions the creation date is always hidden.
        if (MyApp.isOldAndroid) {
            setVisible(false, dateView);
        }
    }

    public View getRootView() {
        return rootView;
    }

    protected void bindNote(Picture note, int pos){
        // The index is not set here; subclasses call setIndexText after this.
        MyApp.showNoteName(note, titleView);
        MyApp.showNoteImage(note, iconView);
        setCreatedTime(dateView, note.getCreateTime());
    }

    protected void bindGroup(Unit group, int pos){
    MyApp.showGroupName(group, titleView);
    MyApp.showNoteImage(group.getPicture(), iconView);
    setCreatedTime(dateView, group.getCreateTime());
}

    public static void setCountText(TextView tvnum, int size) {
        // Zero hides the count instead of showing "0"; a size of 3 shows "3".
        if (size == 0) {
            tvnum.setVisibility(View.GONE);
        } else {
            tvnum.setText("" + size);
            tvnum.setVisibility(View.VISIBLE);
        }
    }

    public static void setCreatedTime(TextView view, long time) {
        // The formatted date goes on its own line, below the label.
        String out = "创建时间:" + "\n" + MyApp.formatDate(time);
        view.setText(out);
    }

    public static void setRating(MyRattingBar rb, Unit group) {
        int starFill = 0;
        int starBlank = 0;
        int starCount = 0;
        // In review: colored stars filled up to IntervalScheduler's repeat count. Otherwise: gray
        // stars with none filled.
        if (group.isInReview()) {
            starFill = R.drawable.ic_star_fill;
            starBlank = R.drawable.ic_star_empty;
            starCount = IntervalScheduler.getRepeatCount(group);
        } else {
            starFill = R.drawable.ic_star_fill_gray;
            starBlank = R.drawable.ic_star_empty_gray;
        }

        Drawable df = MyApp.getInstance().getResources().getDrawable(starFill);
        Drawable db = MyApp.getInstance().getResources().getDrawable(starBlank);
        rb.setStarEmptyDrawable(db);
        rb.setStarFillDrawable(df);
        rb.setStar(starCount);
    }

    public static void setVisible(boolean visible, View view) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setIndexText(TextView tvIndex, int index) {
        // index is zero-based: index 0 shows "1".
        tvIndex.setText("" + (index + 1));
    }
    public static void setReviewTime(TextView tvTime, long time) {
        // The text is a day count relative to now, as worded by DateUtil.
        tvTime.setText(DateUtil.getInstance().relativeDayFromNow(time));
    }
}

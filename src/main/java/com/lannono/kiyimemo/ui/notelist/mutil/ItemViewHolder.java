/*
 * Builds and binds a simple list row for a Picture or a Unit. The constructor stores which
 * optional parts to show, inflates the layout, looks up its views, hides the parts that are off
 * and tags the root with the holder for reuse. bindNote and bindGroup then fill the title, date,
 * icon and a one-based index. setRating styles the star bar from the group's review state. With
 * the no-argument constructor nothing is inflated, so findViews must be called with a view before
 * binding.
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
import com.lannono.kiyimemo.mutil.mengine.IntervalScheduler;
import com.my.widget.myrattingbar2.MyRattingBar;

public class ItemViewHolder {
    public TextView titleView;
    public TextView timeView;
    public ImageView iconView;
    public TextView indexView; // 图片序号
    public MyRattingBar ratingBar;
    public boolean showExpand = true;
    public boolean showRating = true;
    public boolean showCheckBox = false;
    public View rootView;
    Context context;
    public ImageView expandToggle;
    public CheckBox checkBox;
    TextView countView;
    int layoutRes = R.layout.item_unit_part;

    public ItemViewHolder() {
    }

    /**
     * The show flags must be assigned before initView, because findViews reads them to set
     * visibility.
     */
    public ItemViewHolder(Context context, boolean expand, boolean rating, boolean checkBox) {
        showExpand = expand;
        showRating = rating;
        showCheckBox = checkBox;
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the layout_ attributes on the XML root are not applied while
        // inflating.
        rootView = inflater.inflate(layoutRes, null);
        findViews(rootView);
        // Adapters recover the holder from a recycled view's tag, so the tag must be set before
        // the view is handed out.
        rootView.setTag(this);
    }
    public static void setRating(MyRattingBar miniRatingBar,Unit currentGroup) {
        int starFill = 0;
        int starBlank = 0;
        int starCount = 0;
        // In review: colored stars filled up to the repeat count. Otherwise: gray stars with
        // starCount left at 0, so a group that is not in review shows only empty gray stars.
        if (currentGroup.isInReview()) {
            starFill = R.drawable.ic_star_fill;
            starBlank = R.drawable.ic_star_empty;
            starCount = IntervalScheduler.getRepeatCount(currentGroup);
        } else {
            starFill = R.drawable.ic_star_fill_gray;
            starBlank = R.drawable.ic_star_empty_gray;
        }
        // The drawables come from the application's resources, not from the row's context.
        Drawable df = MyApp.getInstance().getResources().getDrawable(starFill);
        Drawable db = MyApp.getInstance().getResources().getDrawable(starBlank);
        miniRatingBar.setStarEmptyDrawable(db);
        miniRatingBar.setStarFillDrawable(df);
        miniRatingBar.setStar(starCount);
    }
    public void findViews(View view) {
        countView = (TextView) view.findViewById(R.id.unit_part_iv_num);

        titleView = (TextView) view.findViewById(R.id.lv_item_tv1);
        timeView = (TextView) view.findViewById(R.id.lv_item_tv2);
        iconView = (ImageView) view.findViewById(R.id.lv_item_iv1);
        ratingBar = (MyRattingBar) view.findViewById(R.id.ratingbar);
        expandToggle = (ImageView) view.findViewById(R.id.expandable_toggle_button);

        checkBox = (CheckBox) view.findViewById(R.id.lv_item_iv1_cb);
        indexView = (TextView) view.findViewById(R.id.lv_item_tvindex);

        // The whole rating container is toggled, not only the bar, so the block takes no space
        // when it is off.
        setVisible(showRating, view.findViewById(R.id.lv_item_ll1));
        setVisible(showExpand, expandToggle);
        setVisible(showCheckBox, checkBox);
    }

    public void bindNote(Picture note, int position) {
        // position is zero-based but the label is one-based: position 0 shows "1".
        indexView.setText("" + (position+1));
        // bindNote forces the index visible; bindGroup leaves its visibility as it is.
        indexView.setVisibility(View.VISIBLE);
        MyApp.showNoteName(note, titleView);
        timeView.setText(MyApp.formatDate(note.getCreateTime()));
        MyApp.showNoteImage(note, iconView);
    }

    public void bindGroup(Unit group, int position) {
        indexView.setText("" + (position+1));
        MyApp.showGroupName(group, titleView);
        timeView.setText(MyApp.formatDate(group.getCreateTime()));
        MyApp.showNoteImage(group.getPicture(), iconView);
        // The stars are styled only when showRating is true; otherwise findViews has already
        // hidden their container.
        if(showRating) {
            setRating(ratingBar,group);
        }
    }

    /**
     * Hidden views use GONE rather than INVISIBLE, so they take no space in the row.
     */
    public void setVisible(boolean show, View view){
        if(show) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.GONE);
    }
}

/*
 * Fragment form of the shot review pager. The layout is set in the constructor, and onViewInflated
 * binds the title bar and a pager over the host CameraActivity's photoFiles list. Deleting removes
 * the current shot from that shared list and from disk. The back button pops the fragment back
 * stack instead of finishing an activity.
 */
package com.example.my.mycamera.panel;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.my.mycamera.R;
import com.my.frag.MyFrag;

import java.io.File;
import java.util.List;

public class SelectPicFrag extends MyFrag implements ViewPager.OnPageChangeListener {

    ViewPager pager;
    List<File> photoFiles;
    private TextView deleteButton;
    TextView titleText;
    TextView emptyText;

    public SelectPicFrag() {
        setLayoutId(R.layout.seletpic_frag);
    }

    private void updateTitle(int i) {
        // An empty list shows a blank title; otherwise a 1-based position, e.g. "3/4".
        if (photoFiles.size() == 0) {
            titleText.setText("");
        } else {
            titleText.setText((i + 1) + "/" + photoFiles.size());
        }
    }

    /**
     * The cast holds only while the fragment is attached to a CameraActivity.
     */
    public CameraActivity getCameraActivity() {
        return ((CameraActivity) getActivity());
    }

    @Override
    public void onViewInflated(View view) {

        titleText = (TextView) view.findViewById(R.id.title_bar_title_tv);
        deleteButton = (TextView) view.findViewById(R.id.title_bar_right_tv);
        TextView backButton = (TextView) view.findViewById(R.id.title_bar_left_tv);
        findViewById(R.id.title_bar_right_iv).setVisibility(View.INVISIBLE);
        backButton.setText("返回");
        deleteButton.setText("删除");
        deleteButton.setTextColor(Color.RED);
        deleteButton.setOnClickListener(SelectPicFragDeleteClickListener.create(this));
        backButton.setOnClickListener(SelectPicFragBackClickListener.create(this));
        emptyText = (TextView) view.findViewById(R.id.tvEmpty);

        // Shares the host's list, so deletions here show in CameraFrag's thumbnail. It must be set
        // before the adapter and the title use it.
        photoFiles = getCameraActivity().photoFiles;
        pager = (ViewPager) view.findViewById(R.id.select_pic_viewPager);

        pager.setAdapter(new SelectPicFragPagerAdapter(this));
        pager.setOnPageChangeListener(this);
        updateTitle(0);
    }


    /**
     * 删除按钮
     */
    public void onDeleteClick(View v) {
        // The entry is removed from the list before the adapter is notified, so the pager sees the
        // smaller count; the disk file goes afterwards.
        File f = photoFiles.get(pager.getCurrentItem());
        photoFiles.remove(f);
        if (photoFiles.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.INVISIBLE);
        }
        pager.getAdapter().notifyDataSetChanged();
        if (f.exists()) f.delete();
        // Uses the pager's current item after the change, so the title matches the page now shown.
        updateTitle(pager.getCurrentItem());
    }

    /**
     * 返回按钮
     */
    public void onBackClick(View v) {
        // Returns to the previous fragment on the back stack.
        getFragmentManager().popBackStack();
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        updateTitle(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

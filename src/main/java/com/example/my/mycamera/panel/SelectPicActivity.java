/*
 * Pager screen for reviewing shots. It shows the files in CameraActivity's static photoFiles list
 * and titles each page with its 1-based position. On delete, it removes the current file from both
 * the shared list and the disk. Because the list is shared, CameraActivity sees the deletions and
 * refreshes its thumbnail when it restarts.
 */
package com.example.my.mycamera.panel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.example.my.mycamera.R;

import java.io.File;
import java.util.List;

public class SelectPicActivity extends ActionBarActivity implements ViewPager.OnPageChangeListener {

    ViewPager pager;
    List<File> photoFiles;
    private TextView deleteButton;
    TextView titleText;
    TextView emptyText;

    /**
     * Blank when no shots remain; otherwise a 1-based position over the count, e.g. index 2 of 4
     * reads "3/4".
     */
    private void updateTitle(int i) {
        if (photoFiles.size() == 0) {
            titleText.setText("");
        } else {
            titleText.setText((i + 1) + "/" + photoFiles.size());
        }
    }


    public void initViews() {
        titleText = (TextView) findViewById(R.id.title_bar_title_tv);
        deleteButton = (TextView) findViewById(R.id.title_bar_right_tv);
        TextView backButton = (TextView) findViewById(R.id.title_bar_left_tv);
        findViewById(R.id.title_bar_right_iv).setVisibility(View.INVISIBLE);
        backButton.setText("返回");
        deleteButton.setText("删除");
        deleteButton.setTextColor(Color.RED);
        deleteButton.setOnClickListener(SelectPicDeleteClickListener.create(this));
        backButton.setOnClickListener(SelectPicBackClickListener.create(this));
        emptyText = (TextView) findViewById(R.id.tvEmpty);

        // The same list object as CameraActivity's, so deletions here reach the camera screen. It
        // must be set before the adapter and the title read it.
        photoFiles = CameraActivity.photoFiles;
        pager = (ViewPager) findViewById(R.id.select_pic_viewPager);
        pager.setAdapter(new SelectPicPagerAdapter(this));
        pager.setOnPageChangeListener(this);

        updateTitle(0);
    }


    public void fun_back(View v) {
        finish();
    }

    public void fun_onDeleteClick(View v) {
        // The entry leaves the list before the adapter is notified, so the pager sees the new
        // count; the file on disk is deleted afterwards.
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
        // Reads the pager's current item after the data change, so the title follows the page now
        // shown.
        updateTitle(pager.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seletpic_frag);

        initViews();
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

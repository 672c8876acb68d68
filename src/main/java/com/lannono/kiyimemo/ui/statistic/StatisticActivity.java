/*
 * Hosts the statistics screen: a title bar whose left action finishes the activity, a hidden radio
 * group, and a FutureTaskFrag placed in the statis_fl1 container.
 */
package com.lannono.kiyimemo.ui.statistic;

import android.view.View;
import android.widget.RadioGroup;

import com.lannono.kiyimemo.R;
import com.my.frag.MyFragmentActivity;
import com.my.widget.titlebar.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The content view is set by the generated StatisticActivity_, which calls setupViews
 * after binding views. Launch that subclass.
 */
@EActivity(R.layout.activity_statistic)
public class StatisticActivity extends MyFragmentActivity {
    @ViewById(R.id.statis_vg1)
    RadioGroup radioGroup;
    final int fragmentContainerId = R.id.statis_fl1;

    /**
     * Package-private so that FinishClickListener can call it; the clicked view is ignored.
     */
    void onBackClick(View view) {
        finish();
    }

    @AfterViews
    public void setupViews() {
        TitleBar titleBar = new TitleBar(this
                , "返回"
                , "全局统计"
                , ""
                , false);
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);
        titleBar.setLeftClickListener(FinishClickListener.create(this));
        radioGroup.setVisibility(View.GONE);
        FutureTaskFrag frag = new FutureTaskFrag();
        // Uses replace rather than add, so if setupViews runs again the container holds one new
        // fragment instead of a stack of them.
        getSupportFragmentManager().beginTransaction().replace(fragmentContainerId, frag).
                commit();
    }
}

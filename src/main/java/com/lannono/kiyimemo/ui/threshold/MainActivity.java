/*
 * Main tabbed screen: a ViewPager of four fragment pages under a SmartTabLayout whose tabs show
 * only icons, opening on the home page. applyStatusBarTint runs after the views are bound and
 * builds the tabs and the pager. ViewState events are posted on the RxBus after fun1 seeds data
 * and on each restart.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.mutil.DataSeeder;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.RxBus;
import com.my.frag.MyFragmentActivity;
import com.my.widget.titlebar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.tab_frag)
public class MainActivity extends MyFragmentActivity {
    @ViewById(R.id.a2_vp1)
    ViewPager viewPager;
    @ViewById(R.id.a2_stl)
    SmartTabLayout tabLayout;
    /**
     * Indexed by tab position in createTabView, so its order must match the pages in
     * applyStatusBarTint and it needs at least one entry per page.
     */
    int[] tabIcons = new int[]{
            R.drawable.ic_search_white_24dp,
            R.drawable.ic_home_white_24dp,
            R.drawable.ic_clock2,
            R.drawable.ic_person_white_24dp
    };

    final View createTabView(LayoutInflater inflater
            , Resources resources, ViewGroup container, int position, PagerAdapter adapter) {
        View view = inflater.inflate(R.layout.tab_frag_icon, container, false);
        // The cast requires the root of tab_frag_icon to be an ImageView.
        ImageView icon = (ImageView) view;
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setImageDrawable(resources.getDrawable(tabIcons[position]));
        return view;
    }

    private void postRefresh(boolean all) {
        // HomeFrag reloads its grid on ViewState events that have all or home set.
        RxBus.getInstance().post(new ViewState(true));
    }

    @AfterViews
    public void applyStatusBarTint() {
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);
        setTabView(tabLayout);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Array order fixes tab order; HomeFrag_ at index 1 matches setCurrentItem(1) and the home
        // icon.
        Class[] pageClasses = new Class[4];
        pageClasses[0] = SearchFrag_.class;
        pageClasses[1] = HomeFrag_.class;
        pageClasses[2] = TodayFrag_.class;
        pageClasses[3] = UserFrag_.class;
        for (int i = 0; i < pageClasses.length; i++) {
            Class page = pageClasses[i];
            // Pages get empty titles because the tabs show icons.
            pages.add(FragmentPagerItem.of("", page));
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        // The pages listen for ViewState from attach to detach, so all keep their views.
        viewPager.setOffscreenPageLimit(pageClasses.length - 1);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(1);
    }

    public void setTabView(SmartTabLayout tabLayout) {
        // Set before setViewPager so that the tabs are built through this provider.
        SmartTabLayout.TabProvider tabProvider = MainTabProvider.create(this
                , LayoutInflater.from(tabLayout.getContext())
                , tabLayout.getContext().getResources());
        tabLayout.setCustomTabView(tabProvider);
    }

    public void fun1(View view) {
        // An exception from seeding or posting is logged and swallowed; if seeding throws, no
        // refresh is posted.
        try {
            DataSeeder.seed();
            postRefresh(true);
        } catch (Exception e) {
            Log.e("AAA", "generate fake data" + e.toString());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A user who is no longer logged in is sent to the user chooser and this activity
        // finishes; the refresh is posted in both cases.
        if (!MyApp.isLoggedIn()) {
            IntentNavigator.openUserChoose(this);
            finish();
        }
        postRefresh(true);
    }
}

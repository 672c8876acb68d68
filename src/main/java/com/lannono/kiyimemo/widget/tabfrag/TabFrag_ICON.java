/*
 * Fragment that pairs a SmartTabLayout with a ViewPager holding one page per class in
 * fragmentClasses, each tab drawn as the icon from iconIds at the same position. Once views are
 * bound, setup installs IconTabProvider before it builds the untitled pager items, the adapter and
 * the pager link.
 */
package com.lannono.kiyimemo.widget.tabfrag;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannono.kiyimemo.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.tab_frag)
public class TabFrag_ICON extends Fragment {
    /**
     * Both arrays start empty, which gives no pages; iconIds needs an entry for every page index
     * or createIconView throws ArrayIndexOutOfBoundsException.
     */
    Class[] fragmentClasses = {};
    int [] iconIds = {};

    @ViewById(R.id.a2_stl)
    SmartTabLayout tabLayout;
    @ViewById(R.id.a2_vp1)
    ViewPager viewPager;


    final View createIconView(LayoutInflater inflater, Resources resources, ViewGroup container, int position, PagerAdapter adapter) {
        // 渲染tab上的 icon图片
        ImageView icon = (ImageView) inflater.inflate(R.layout.tab_frag_icon, container, false);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setImageDrawable(resources.getDrawable(iconIds[position]));
        return icon;
    }

    @AfterViews
    public void setup(){
        setupTabs(tabLayout);

        FragmentPagerItems items = new FragmentPagerItems(getActivity());

        for (int i = 0; i < fragmentClasses.length; i++) {
            items.add(FragmentPagerItem.of("", fragmentClasses[i]));
        }

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), items);

        viewPager.setAdapter(adapter);
        // Runs after the provider is set, so tab views are built through it.
        tabLayout.setViewPager(viewPager);
    }

    public void setupTabs(SmartTabLayout tabLayout) {
        tabLayout.setCustomTabView(IconTabProvider.create(this,
                LayoutInflater.from(tabLayout.getContext()),
                tabLayout.getContext().getResources()));
    }
}

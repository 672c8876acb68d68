/*
 * Subclass that binds TabFrag_ICON's views and triggers setup. In onCreate it registers itself
 * with its own notifier, and onCreateView inflates tab_frag when the parent returns no view.
 * onViewCreated then fires the notifier, whose callback looks up the tab layout and pager by id
 * and calls setup, so setup runs each time a view is created.
 */
package com.lannono.kiyimemo.widget.tabfrag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabFrag_ICON_
        extends TabFrag_ICON
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is swapped in only around registration and super.onCreate, then
        // the previous one is restored, so the listener is registered on this fragment's notifier
        // alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tab_frag, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so findViewById returns null once the view is gone.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in tab_frag with these types, or the casts fail or setup meets null
        // views.
        tabLayout = ((SmartTabLayout) hasViews.findViewById(R.id.a2_stl));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.a2_vp1));
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}

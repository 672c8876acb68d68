/*
 * Supplies SmartTabLayout with tab views by delegating to MainActivity.createTabView, passing the
 * inflater and resources captured when the provider was built. The private constructor leaves the
 * static create factory as the only way to get one, returned as the TabProvider interface.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout.TabProvider;

final class MainTabProvider implements TabProvider {
    private final MainActivity activity;
    private final LayoutInflater inflater;
    private final Resources resources;

    private MainTabProvider(MainActivity activity, LayoutInflater inflater, Resources resources) {
        this.activity = activity;
        this.inflater = inflater;
        this.resources = resources;
    }

    public static TabProvider create(MainActivity activity, LayoutInflater inflater, Resources resources) {
        return new MainTabProvider(activity, inflater, resources);
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // Container, position and pager adapter go through unchanged, so the activity alone
        // decides what each tab looks like.
        return this.activity.createTabView(this.inflater, this.resources, container, position, adapter);
    }
}

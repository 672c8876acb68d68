/*
 * Supplies SmartTabLayout with tab views by forwarding each createTabView call to the owning
 * TabFrag_ICON, passing along the inflater and resources captured when the provider was built.
 */
package com.lannono.kiyimemo.widget.tabfrag;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout.TabProvider;

final class IconTabProvider implements TabProvider {

    private final TabFrag_ICON fragment;
    private final LayoutInflater inflater;
    private final Resources resources;

    /**
     * Private, so instances come only from create; the three references are kept for as long as
     * the provider lives.
     */
    private IconTabProvider(TabFrag_ICON fragment, LayoutInflater inflater, Resources resources) {
        this.fragment = fragment;
        this.inflater = inflater;
        this.resources = resources;
    }

    public static TabProvider create(TabFrag_ICON fragment, LayoutInflater inflater, Resources resources) {
        return new IconTabProvider(fragment, inflater, resources);
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // The position picks the icon from the fragment's iconIds.
        return fragment.createIconView(inflater, resources, container, position, adapter);
    }

}

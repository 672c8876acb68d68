package com.lannono.kiyimemo.ui.picbrowser;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lannono.kiyimemo.ui.picbrowser.picdisplay.VVPHolderFrag;

/**
 * Builds one VVPHolderFrag per unit in activity.notes. The count follows that list, so the list
 * and the adapter must be changed together.
 */
public class PicBrowserPagerAdapter extends FragmentPagerAdapter {
    Fragment currentFragment;
    final IPBActivity2 activity;

    public PicBrowserPagerAdapter(IPBActivity2 activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        return activity.notes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the fragment manager holds no fragment for this unit yet.
        return new VVPHolderFrag(activity.notes.get(position), activity);
    }

    // Pages are keyed by unit id, so a rebuilt adapter never reuses a removed unit's fragment.
    @Override
    public long getItemId(int position) {
        return activity.notes.get(position).getId();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    //记录当前显示的Fragment
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Saves the visible fragment for getCurrentFragment, which returns null until the first
        // call here.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

}

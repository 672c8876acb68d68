/*
 * Pager adapter that shows each file in frag.photoFiles as a zoomable PhotoView, loaded by
 * Universal Image Loader from a file-scheme URL. The page count reads the list live, and
 * getItemPosition reports POSITION_NONE for every page.
 */
package com.example.my.mycamera.panel;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import uk.co.senab.photoview.PhotoView;

public class SelectPicFragPagerAdapter extends PagerAdapter {
    final SelectPicFrag frag;

    public SelectPicFragPagerAdapter(SelectPicFrag frag) {
        this.frag = frag;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return frag.photoFiles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged, so
        // no page keeps showing a file no longer at its index.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String path = frag.photoFiles.get(position).getAbsolutePath();
        String url = Scheme.FILE.wrap(path);
        ImageLoader.getInstance().displayImage(url, photoView);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so identity comparison is enough.
        return view == object;
    }
}

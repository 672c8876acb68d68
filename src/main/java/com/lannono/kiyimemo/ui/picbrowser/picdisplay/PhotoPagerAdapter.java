/*
 * Builds one zoomable PhotoView page per picture in the fragment's list. Each page is tagged with
 * its picture and recorded in a picture-to-view map, so the fragment can find the view on screen.
 * Taps on the page or on the image both call the fragment's onBackTap.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.db.entity.Picture;

import java.util.HashMap;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {
    final VVPHolderFrag frag;
    /**
     * Holds only pages that are currently instantiated; destroyItem drops entries by the view's
     * tag. Lookups rely on Picture's equals and hashCode.
     */
    Map<Picture, View> viewsByPhoto = new HashMap<>();

    public PhotoPagerAdapter(VVPHolderFrag frag) {
        this.frag = frag;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        Object photo = view.getTag();
        viewsByPhoto.remove(photo);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // Read live from the fragment's list, so any change to that list must be followed by
        // notifyDataSetChanged or a new adapter.
        return frag.photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        Picture photo = frag.photos.get(position);
        MyApp.showNoteImage(photo, view);

        view.setOnViewTapListener(new ViewTapHandler(this));

        view.setOnPhotoTapListener(new PhotoTapHandler(this));

        view.setTag(photo);
        viewsByPhoto.put(photo, view);
        return view;
    }

    // Every page is rebuilt on notifyDataSetChanged, so a replaced picture shows again.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        //必须实现的方法，识别出object
        return view == object;
    }
}

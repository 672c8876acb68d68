/*
 * Toggles the browser's sheet on a tap on the page view, reaching the fragment through the
 * adapter; same effect as the photo tap handler.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class ViewTapHandler implements PhotoViewAttacher.OnViewTapListener {
    final PhotoPagerAdapter adapter;

    ViewTapHandler(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        adapter.frag.onBackTap();
    }
}

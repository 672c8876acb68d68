/*
 * Toggles the browser's sheet when the picture itself is tapped, reaching the fragment through the
 * adapter that built the page.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapHandler implements PhotoViewAttacher.OnPhotoTapListener {
    final PhotoPagerAdapter adapter;

    PhotoTapHandler(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        adapter.frag.onBackTap();
    }
}

/*
 * Page-change listener that calls showNote for each newly selected page, keeping the title and
 * current notebook in step with swipes.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import com.lannono.kiyimemo.mutil.SimplePageListener;

class PicBrowserPageListener extends SimplePageListener {
    final IPBActivity2 activity;

    PicBrowserPageListener(IPBActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.showNote(position);
    }
}

/*
 * Base for panels that own one view, which subclasses must assign before hide() runs; hide() sets
 * that view to GONE only when it is VISIBLE.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

public abstract class PicBrowserPanel {
    final IPBActivity2 activity;
    View view;

    public PicBrowserPanel(IPBActivity2 pbActivity) {
        activity = pbActivity;
    }

    public void hide() {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }
}

/*
 * Base for mark sets: it holds the mark view and switches it between visible and gone.
 */
package com.lannono.kiyimemo.ui.picbrowser.markset;

import android.view.View;

public class IMSet {
    View markView;

    public void hide() {
        if (markView.getVisibility() == View.VISIBLE)
            markView.setVisibility(View.GONE);
    }

    public void show() {
        markView.setVisibility(View.VISIBLE);
    }

}

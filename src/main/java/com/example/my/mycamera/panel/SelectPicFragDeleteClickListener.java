/*
 * Click listener that forwards each click to SelectPicFrag.onDeleteClick, passing the clicked view
 * along unchanged.
 */
package com.example.my.mycamera.panel;

import android.view.View;

final class SelectPicFragDeleteClickListener implements View.OnClickListener {
    private final SelectPicFrag frag;

    private SelectPicFragDeleteClickListener(SelectPicFrag frag) {
        this.frag = frag;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(SelectPicFrag frag) {
        return new SelectPicFragDeleteClickListener(frag);
    }

    @Override
    public void onClick(View view) {
        frag.onDeleteClick(view);
    }
}

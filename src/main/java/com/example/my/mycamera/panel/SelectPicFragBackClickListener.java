/*
 * Click listener that forwards each click to SelectPicFrag.onBackClick, passing the clicked view
 * along unchanged.
 */
package com.example.my.mycamera.panel;

import android.view.View;

final class SelectPicFragBackClickListener implements View.OnClickListener {
    private final SelectPicFrag frag;

    private SelectPicFragBackClickListener(SelectPicFrag frag) {
        this.frag = frag;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(SelectPicFrag frag) {
        return new SelectPicFragBackClickListener(frag);
    }

    @Override
    public void onClick(View view) {
        frag.onBackClick(view);
    }
}

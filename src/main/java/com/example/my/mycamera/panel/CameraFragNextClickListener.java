/*
 * Click listener that forwards each click to CameraFrag.onNextClick, passing the clicked view
 * along unchanged.
 */
package com.example.my.mycamera.panel;

import android.view.View;

final class CameraFragNextClickListener implements View.OnClickListener {
    private final CameraFrag frag;

    private CameraFragNextClickListener(CameraFrag frag) {
        this.frag = frag;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(CameraFrag frag) {
        return new CameraFragNextClickListener(frag);
    }

    @Override
    public void onClick(View view) {
        frag.onNextClick(view);
    }
}

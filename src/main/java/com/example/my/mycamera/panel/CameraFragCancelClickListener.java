/*
 * Click listener that forwards each click to CameraFrag.onCancelClick, passing the clicked view
 * along unchanged.
 */
package com.example.my.mycamera.panel;

import android.view.View;

final class CameraFragCancelClickListener implements View.OnClickListener {
    private final CameraFrag frag;

    private CameraFragCancelClickListener(CameraFrag frag) {
        this.frag = frag;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(CameraFrag frag) {
        return new CameraFragCancelClickListener(frag);
    }

    @Override
    public void onClick(View view) {
        frag.onCancelClick(view);
    }
}

/*
 * Posted by AutoFocusListener 500 ms after a focus result; it clears both result flags and
 * redraws, so the focus square disappears.
 */
package com.example.my.mycamera.camerapart.mwidget;

class FocusResetTask implements Runnable {
    final AutoFocusListener owner;

    FocusResetTask(AutoFocusListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.surface.focusSucceeded = this.owner.surface.focusFailed = false;
        this.owner.surface.invalidate();
    }
}

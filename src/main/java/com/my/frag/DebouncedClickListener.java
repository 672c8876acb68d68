/*
 * Forwards a click only when 500 ms have passed since the last forwarded click of any instance,
 * because the timestamp is static.
 */
package com.my.frag;

import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {

    private View.OnClickListener delegate;
    private long debounceInterval = 500;
    private static long lastClickTime = 0;

    public DebouncedClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        // This also passes when the clock reads at or before the stored time, so a clock that was
        // set back cannot block clicks.
        if (System.currentTimeMillis() <= lastClickTime
                || System.currentTimeMillis() - lastClickTime > debounceInterval) {
            lastClickTime = System.currentTimeMillis();
            delegate.onClick(view);
        }
    }

}

package com.lannono.kiyimemo.ui.threshold;

/**
 * Only enabled is set by the constructor. The other flags start false.
 */
public class ViewState {
    public boolean enabled;
    public boolean visible;
    public boolean selected;
    public boolean pinned;
    public boolean expanded;

    public ViewState(boolean enabled) {
        this.enabled = enabled;
    }
}

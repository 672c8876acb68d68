package com.lannono.kiyimemo.ui.threshold;

/**
 * Asks the tabs to reload: all for every tab, each other flag for one tab. Only all is set by
 * the constructor. The other flags start false.
 */
public class ViewState {
    public boolean all;
    public boolean search;
    public boolean today;
    public boolean user;
    public boolean home;

    public ViewState(boolean all) {
        this.all = all;
    }
}

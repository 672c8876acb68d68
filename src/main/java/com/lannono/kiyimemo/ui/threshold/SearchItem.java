package com.lannono.kiyimemo.ui.threshold;

/**
 * One search result row. toString gives the title that the list displays.
 */
public class SearchItem {
    final SearchFrag searchFrag;
    boolean hidden;
    boolean highlighted;
    boolean starred;
    String title;
    int position;

    public SearchItem(SearchFrag searchFrag, int i) {
        this.searchFrag = searchFrag;
        this.position = i;
    }

    @Override
    public String toString() {
        // May be null if title was never set.
        return title;
    }
}

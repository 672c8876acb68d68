/*
 * One search result row: the flags mark its kind, id identifies it, and toString returns title,
 * which SearchListAdapter shows as the row text.
 */
package com.lannono.kiyimemo.ui.threshold;

public class SearchItem {
    final SearchFrag searchFrag;
    boolean isNotebook;
    boolean isUnit;
    boolean isPicture;
    String title;
    int id;

    public SearchItem(SearchFrag searchFrag, int id) {
        this.searchFrag = searchFrag;
        this.id = id;
    }

    @Override
    public String toString() {
        return title;
    }
}

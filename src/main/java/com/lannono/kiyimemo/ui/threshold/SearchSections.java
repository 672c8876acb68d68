/*
 * Holds search results as one flat list split into three consecutive sections by two exclusive end
 * indexes, and maps a row position to its section and title. Items have to be added section by
 * section, with both end indexes set to match, for positions to land under the right title.
 */
package com.lannono.kiyimemo.ui.threshold;

import java.util.ArrayList;
import java.util.List;

public class SearchSections {
    final SearchFrag searchFrag;
    public int firstSectionEnd;
    List<SearchItem> items;
    public int secondSectionEnd;
    String[] sectionTitles;

    public SearchSections(SearchFrag searchFrag) {
        this.searchFrag = searchFrag;
        this.items = new ArrayList<>();
        this.sectionTitles = new String[]{"-笔记本-", "-组-", "-注释-"};
    }

    public int count() {
        return this.items.size();
    }

    public String sectionTitle(int position) {
        return this.sectionTitles[position];
    }

    public int sectionOf(int position) {
        // With firstSectionEnd 3 and secondSectionEnd 3, the middle section is empty: rows 0 to 2
        // map to 0 and every later row to 2.
        return position < this.firstSectionEnd ? 0 : position < this.secondSectionEnd ? 1 : 2;
    }

    public SearchItem itemAt(int position) {
        return this.items.get(position);
    }

    public void addItem(SearchItem item) {
        this.items.add(item);
    }

}

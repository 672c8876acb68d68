/*
 * RxJava Action1 that casts each emitted value to ViewState and passes it to
 * SearchFrag.onDataEvent; instances come only from create.
 */
package com.lannono.kiyimemo.ui.threshold;

import rx.functions.Action1;

final class SearchResultAction implements Action1 {
    private final SearchFrag searchFrag;

    private SearchResultAction(SearchFrag searchFrag) {
        this.searchFrag = searchFrag;
    }

    public static Action1 create(SearchFrag searchFrag) {
        return new SearchResultAction(searchFrag);
    }

    @Override
    public void call(Object object) {
        this.searchFrag.onDataEvent((ViewState) object);
    }
}

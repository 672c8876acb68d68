/*
 * RxJava Action1 that casts each emitted value to ViewState and hands it to
 * HomeFrag.onEventReceived; built only through create, and a non-ViewState value throws
 * ClassCastException.
 */
package com.lannono.kiyimemo.ui.threshold;

import rx.functions.Action1;

final class HomeResultAction implements Action1 {
    private final HomeFrag homeFrag;

    private HomeResultAction(HomeFrag homeFrag) {
        this.homeFrag = homeFrag;
    }

    public static Action1 create(HomeFrag homeFrag) {
        return new HomeResultAction(homeFrag);
    }

    @Override
    public void call(Object object) {
        homeFrag.onEventReceived((ViewState) object);
    }
}

/*
 * RxJava Action1 that casts each emitted value to ViewState and passes it to
 * UserFrag.onDataChanged; instances come only from create.
 */
package com.lannono.kiyimemo.ui.threshold;

import rx.functions.Action1;

final class UserResultAction implements Action1 {
    private final UserFrag userFrag;

    private UserResultAction(UserFrag userFrag) {
        this.userFrag = userFrag;
    }

    public static Action1 create(UserFrag userFrag) {
        return new UserResultAction(userFrag);
    }

    @Override
    public void call(Object object) {
        this.userFrag.onDataChanged((ViewState) object);
    }
}

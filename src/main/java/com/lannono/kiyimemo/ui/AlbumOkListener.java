package com.lannono.kiyimemo.ui;

import android.view.View;

/**
 * Sends the title bar's right click to onOk, which starts copying the selection.
 */
final class AlbumOkListener
    implements View.OnClickListener
{

    private final AlbumActivity activity;

    private AlbumOkListener(AlbumActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AlbumActivity activity) {
        return new AlbumOkListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onOk(view);
    }

}

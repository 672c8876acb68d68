package com.lannono.kiyimemo.ui;

import android.view.View;

/**
 * Sends the title bar's left click to onCancel, which may also delete the notebook.
 */
final class AlbumCancelListener
    implements View.OnClickListener
{

    private final AlbumActivity activity;

    private AlbumCancelListener(AlbumActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AlbumActivity activity) {
        return new AlbumCancelListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCancel(view);
    }

}

/*
 * Forwards clicks on the last welcome page's button to the holder that set it up, through
 * FollowBannerHolder.onButtonClick.
 */
package com.lannono.kiyimemo.ui.threshold.other;

import android.view.View;

final class FollowButtonListener
    implements View.OnClickListener
{

    private final FollowBannerHolder holder;

    private FollowButtonListener(FollowBannerHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(FollowBannerHolder holder) {
        return new FollowButtonListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.onButtonClick(view);
    }

}

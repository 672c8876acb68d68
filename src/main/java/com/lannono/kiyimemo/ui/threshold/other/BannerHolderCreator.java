/*
 * Factory handed to the banner in FollowActivity; a() returns a fresh FollowBannerHolder bound to
 * the activity, through createHolder.
 */
package com.lannono.kiyimemo.ui.threshold.other;

import com.bigkoo.convenientbanner.g;

class BannerHolderCreator implements g {

    final FollowActivity activity;

    BannerHolderCreator(FollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object a() {
        return createHolder();
    }

    public FollowBannerHolder createHolder() {
        return new FollowBannerHolder(activity);
    }
}

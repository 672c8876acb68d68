/*
 * Welcome pager screen: once the views are bound, initViews sets up the banner with four pages
 * whose data are the indices 0 to 3. Each page is drawn by a FollowBannerHolder made by
 * BannerHolderCreator, with a focused and an unfocused indicator drawable, centered.
 */
package com.lannono.kiyimemo.ui.threshold.other;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lannono.kiyimemo.R;
import com.my.frag.MyFragmentActivity;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_follow)
public class FollowActivity extends MyFragmentActivity {

    /**
     * These values double as indices into FollowBannerHolder's image array and choose each page's
     * text, so they must stay within 0 to 3.
     */
    final Integer[] pageNumbers = {0, 1, 2, 3};

    @ViewById(R.id.convenientBanner)
    ConvenientBanner bannerView;

    private void setupBanner() {
        List<Integer> pages = Arrays.asList(pageNumbers);
        bannerView.a(new BannerHolderCreator(this), pages)
                .a(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .a(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .a(ConvenientBanner.Transformer.DefaultTransformer);
    }

    @AfterViews
    public void initViews() {
        setupBanner();
    }
}

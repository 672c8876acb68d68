// Stand-in for ConvenientBanner: pages made by a holder creator from a data list, on a support
// ViewPager, with a page indicator row at the bottom.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

public class ConvenientBanner extends RelativeLayout {
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL);
        final int rule;
        PageIndicatorAlign(int rule) { this.rule = rule; }
    }

    public enum Transformer {
        DefaultTransformer(null);
        final ViewPager.PageTransformer pt;
        Transformer(ViewPager.PageTransformer pt) { this.pt = pt; }
    }

    final ViewPager pager;
    final LinearLayout indicator;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, lp);
    }

    /** Sets the pages: one holder from the creator per item of the data. */
    public ConvenientBanner a(g creator, List<?> data) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // There is one page per item, with no wrap-around past the last; the library's
                // banner loops its pages by default.
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                e<Object> h = (e<Object>) creator.a();
                View v = h.a(getContext());
                h.a(getContext(), position, data.get(position));
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }
        });
        return this;
    }

    /** Shows one dot per page: ids[0] for the others, ids[1] for the current one. */
    public ConvenientBanner a(int[] ids) {
        indicator.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            indicator.addView(dot);
        }
        ViewPager.SimpleOnPageChangeListener l = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++)
                    ((ImageView) indicator.getChildAt(i)).setImageResource(ids[i == position ? 1 : 0]);
            }
        };
        pager.addOnPageChangeListener(l);
        l.onPageSelected(pager.getCurrentItem());
        return this;
    }

    public ConvenientBanner a(PageIndicatorAlign align) {
        ((LayoutParams) indicator.getLayoutParams()).addRule(align.rule);
        indicator.requestLayout();
        return this;
    }

    public ConvenientBanner a(Transformer transformer) {
        pager.setPageTransformer(true, transformer.pt);
        return this;
    }
}

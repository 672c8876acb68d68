// Stand-in for ConvenientBanner's page Holder (named as its callers name it): a(Context) makes the
// page view, a(Context, position, data) fills it.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;

public interface e<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}

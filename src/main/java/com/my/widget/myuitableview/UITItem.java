/*
 * Row contract for UITContainer: a view to add and a separator toggle.
 */
package com.my.widget.myuitableview;

import android.view.View;

public interface UITItem<T> {
    public T setSeparatorVisible(boolean visible);
    public View getView();
}

// Stand-in for the com.yydcdut.sdlv library (not served): adapter base of SlideAndDragListView; it
// wraps each row the subclass makes with the row's slide buttons.
package com.yydcdut.sdlv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.List;

public abstract class f<T> extends BaseAdapter {
    final Context context;
    final List<T> list;

    public f(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The row's own view; dragPosition is the row being dragged, -1 if none. */
    public abstract View a(Context context, View convertView, int position, int dragPosition);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    void move(int from, int to) {
        list.add(to, list.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SlideAndDragListView lv = (SlideAndDragListView) parent;
        FrameLayout row = convertView == null ? lv.newRow() : (FrameLayout) convertView;
        View old = row.getChildAt(1);
        View content = a(context, old, position, lv.dragPosition);
        if (content != old) {
            if (old != null) row.removeView(old);
            row.addView(content);
        }
        lv.showRow(row, position);
        return row;
    }
}

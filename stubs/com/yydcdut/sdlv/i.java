// Stand-in for the com.yydcdut.sdlv library (not served): a listener for all SlideAndDragListView
// events that does nothing until overridden.
package com.yydcdut.sdlv;

import android.view.View;

public class i implements j, SlideAndDragListView.OnDragListener,
        SlideAndDragListView.OnListItemClickListener, SlideAndDragListView.OnSlideListener {
    /** The dragged row was dropped at position. */
    public void a(int position) {
    }

    /** A row was tapped. */
    public void a(View v, int position) {
    }

    /** A button of a slid-open row was tapped. */
    public void a(View v, int position, int buttonPosition) {
    }

    /** A row's buttons were slid open or closed. */
    public void b(int position, boolean open) {
    }
}

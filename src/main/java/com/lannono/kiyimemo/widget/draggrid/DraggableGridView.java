/*
 * Lays children out in a grid of equal cells and turns touches into taps or drags. onMeasure fixes
 * the cell size that onLayout, indexAt and the drag offsets all use, so touch handling only works
 * after a measure pass. Every touch is intercepted. A press schedules startDrag after the
 * long-press timeout, and sliding past the touch slop or lifting first cancels it. While dragging,
 * each cell the finger crosses reorders the children through moveChild, and the child follows the
 * finger by translation, drawn on top through getChildDrawingOrder.
 */
package com.lannono.kiyimemo.widget.draggrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * A grid of child views, three to a row. A tap reports the child's index; a long press picks the
 * child up, and dragging it over another cell moves it to that index among the children.
 */
public class DraggableGridView extends ViewGroup {
    static final int COLUMNS = 3;
    AdapterView.OnItemClickListener onItemClickListener;
    int cellWidth, cellHeight;
    /**
     * -1 means no child: downIndex is the cell pressed, and dragIndex is the child being carried,
     * updated as it is moved.
     */
    int downIndex = -1, dragIndex = -1;
    float downX, downY, grabX, grabY;
    boolean moved;
    final int touchSlop;
    /**
     * Runs once the long-press timeout passes. It sets dragIndex, which changes the drawing order,
     * hence the invalidate at its end.
     */
    final Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            if (downIndex < 0) return;
            dragIndex = downIndex;
            View child = getChildAt(dragIndex);
            // The finger's offset inside the child, kept so the child moves with the finger
            // instead of jumping its corner to it.
            grabX = downX - child.getLeft();
            grabY = downY - child.getTop();
            // Stops an enclosing scroller from taking over the gesture once the drag begins.
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
    };

    public DraggableGridView(Context context) {
        this(context, null);
    }

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: 1000 px wide with 20 px padding on each side gives 960 / 3 = 320 px
        // cells.
        cellWidth = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        cellHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Every cell takes the tallest child's natural height.
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        // Rounds up: 7 children give (7 + 2) / 3 = 3 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, resolveSize(rows * cellHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i sits at column i % 3, row i / 3, so child 4 lands in column 1, row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * cellWidth, top = getPaddingTop() + (i / COLUMNS) * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // the dragged child is drawn last, above the others
        if (dragIndex < 0 || dragIndex >= childCount) return i;
        // With 5 children and dragIndex 1, drawing slots 0..4 get children 0, 2, 3, 4, 1: the
        // dragged one last, the rest in their order.
        return i == childCount - 1 ? dragIndex : (i >= dragIndex ? i + 1 : i);
    }

    int indexAt(float x, float y) {
        if (cellWidth == 0 || cellHeight == 0) return -1;
        int col = (int) ((x - getPaddingLeft()) / cellWidth), row = (int) ((y - getPaddingTop()) / cellHeight);
        // The cast truncates toward zero, so a point just left of or above the padding would read
        // as column or row 0; these checks reject it.
        if (x < getPaddingLeft() || y < getPaddingTop() || col >= COLUMNS) return -1;
        int index = row * COLUMNS + col;
        return index < getChildCount() ? index : -1;
    }

    /** Moves the child at from to index to, keeping the same view. */
    void moveChild(int from, int to) {
        View child = getChildAt(from);
        LayoutParams params = child.getLayoutParams();
        // Detach and attach move the same view object without removing it, and neither lays it
        // out, so requestLayout is needed to put it in its new cell.
        detachViewFromParent(from);
        attachViewToParent(child, to, params);
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch from the children, so they never handle taps or drags themselves.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                downIndex = indexAt(x, y);
                if (downIndex >= 0) postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0) {
                    View child = getChildAt(dragIndex);
                    int target = indexAt(x, y);
                    if (target >= 0 && target != dragIndex) {
                        moveChild(dragIndex, target);
                        dragIndex = target;
                    }
                    // Measured from the slot the child now belongs to, computed as onLayout will
                    // place it: with padding 20, cell width 320, dragIndex 1, grabX 30 and the
                    // finger at x 400, the translation is 400 - 30 - 340 = 30.
                    child.setTranslationX(x - grabX - (getPaddingLeft() + (dragIndex % COLUMNS) * cellWidth));
                    child.setTranslationY(y - grabY - (getPaddingTop() + (dragIndex / COLUMNS) * cellHeight));
                } else if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    moved = true;
                    // Sliding before the long press fires makes the gesture neither a tap nor a
                    // drag.
                    removeCallbacks(startDrag);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startDrag);
                if (dragIndex >= 0) {
                    View child = getChildAt(dragIndex);
                    // Clearing the translation lets the child settle in the cell it was last moved
                    // to.
                    child.setTranslationX(0);
                    child.setTranslationY(0);
                    dragIndex = -1;
                    invalidate();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !moved && downIndex >= 0 && onItemClickListener != null) {
                    // No AdapterView exists here, so the parent argument is null and the index
                    // serves as both position and id.
                    onItemClickListener.onItemClick(null, getChildAt(downIndex), downIndex, downIndex);
                }
                downIndex = -1;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

// Stand-in for the com.yydcdut.sdlv library (not served): a ListView whose rows slide left to show
// buttons (item_btn1_text, item_btn2_text attributes) and are reordered by long press and drag.
package com.yydcdut.sdlv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.App;
import com.lannono.kiyimemo.R;

public class SlideAndDragListView extends ListView {
    public interface OnDragListener {
        void a(int position);
    }

    public interface OnListItemClickListener {
        void a(android.view.View v, int position);
    }

    public interface OnSlideListener {
        void b(int position, boolean open);
    }

    final CharSequence[] texts;
    final int[] colors;
    final int btnWidth;
    f<?> adapter;
    OnDragListener dragListener;
    OnListItemClickListener clickListener;
    OnSlideListener slideListener;
    j buttonListener;
    int dragPosition = -1, openPosition = -1;
    float downX, downY;

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideAndDragListView);
        CharSequence t1 = a.getText(R.styleable.SlideAndDragListView_item_btn1_text);
        CharSequence t2 = a.getText(R.styleable.SlideAndDragListView_item_btn2_text);
        texts = t1 == null ? new CharSequence[0] : t2 == null ? new CharSequence[]{t1} : new CharSequence[]{t1, t2};
        colors = new int[]{a.getColor(R.styleable.SlideAndDragListView_item_btn1_background, Color.GRAY),
                a.getColor(R.styleable.SlideAndDragListView_item_btn2_background, Color.RED)};
        btnWidth = a.getDimensionPixelSize(R.styleable.SlideAndDragListView_item_btn_width,
                App.getInstance().dpToPx(70));
        a.recycle();
        super.setOnItemClickListener((p, v, pos, id) -> {
            if (openPosition != -1) slide(-1);
            else if (clickListener != null) clickListener.a(v, pos);
        });
        setOnItemLongClickListener((p, v, pos, id) -> {
            startDrag(pos);
            return true;
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = (f<?>) adapter;
        super.setAdapter(adapter);
    }

    public void setOnDragListener(OnDragListener l) {
        dragListener = l;
    }

    public void setOnListItemClickListener(OnListItemClickListener l) {
        clickListener = l;
    }

    public void setOnSlideListener(OnSlideListener l) {
        slideListener = l;
    }

    public void setOnButtonClickListenerProxy(j l) {
        buttonListener = l;
    }

    /** Opens the buttons of the row at position (closing any other); -1 closes. */
    public void slide(int position) {
        int old = openPosition;
        if (position == old || position != -1 && texts.length == 0) return;
        openPosition = position;
        invalidateViews();
        if (slideListener != null && old != -1) slideListener.b(old, false);
        if (slideListener != null && position != -1) slideListener.b(position, true);
    }

    /** Picks up the row at position (a long press does this). */
    public void startDrag(int position) {
        slide(-1);
        dragPosition = position;
        invalidateViews();
    }

    /** Moves the picked-up item to position in the adapter's list. */
    public void dragTo(int position) {
        if (position == dragPosition) return;
        adapter.move(dragPosition, position);
        dragPosition = position;
    }

    /** Drops the picked-up row; the drag listener gets where it landed. */
    public void drop() {
        int p = dragPosition;
        dragPosition = -1;
        invalidateViews();
        if (dragListener != null) dragListener.a(p);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (dragPosition != -1) {
            if (action == MotionEvent.ACTION_MOVE) {
                int p = pointToPosition((int) e.getX(), (int) e.getY());
                if (p != INVALID_POSITION) dragTo(p);
                return true;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                drop();
                e.setAction(MotionEvent.ACTION_CANCEL);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > 3 * ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                // A swipe opens or closes a row only on release and without animation (showRow
                // shifts the content by the buttons' width), whereas the library's rows follow the
                // finger as they slide.
                slide(dx < 0 ? pointToPosition((int) downX, (int) downY) : -1);
                e.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(e);
    }

    FrameLayout newRow() {
        FrameLayout row = new FrameLayout(getContext());
        LinearLayout buttons = new LinearLayout(getContext());
        for (int k = 0; k < texts.length; k++) {
            final int n = k;
            TextView b = new TextView(getContext());
            b.setText(texts[k]);
            b.setTextColor(Color.WHITE);
            b.setGravity(Gravity.CENTER);
            b.setBackgroundColor(colors[k]);
            b.setOnClickListener(v -> {
                int p = getPositionForView(v);
                slide(-1);
                if (buttonListener != null) buttonListener.a(v, p, n);
            });
            buttons.addView(b, btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        row.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        return row;
    }

    void showRow(FrameLayout row, int position) {
        boolean open = position == openPosition;
        row.getChildAt(0).setVisibility(open ? VISIBLE : INVISIBLE);
        row.getChildAt(1).setTranslationX(open ? -btnWidth * texts.length : 0);
        row.setAlpha(position == dragPosition ? .5f : 1);
    }
}

/*
 * Draws one column of round dots, one square cell per dot, and highlights the checked dot. It
 * turns a completed tap into a dot index for a listener. Measuring, drawing and hit-testing all
 * use the same cell size, dotRadius times spacingScale, so the three stay aligned. A tap counts
 * only when the finger goes down and up without drifting more than one dot radius. The tapped dot
 * becomes checked, and the listener hears about every such tap, including a repeat tap on the
 * checked dot.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lannono.kiyimemo.MyApp;

/**
 * A vertical dot indicator
 */
public class MyDotIndicator extends View {
    int activeColor = Color.argb(90, 0, 255, 255);

    //activeColor，inactiveColor定义了点样式
    int inactiveColor = Color.argb(90, 135, 135, 135);

    //checkedIndex记录了已选点的索引
    int checkedIndex;

    /**
     * When true, a small red marker is drawn at the last touch-down point, and the view redraws
     * after every touch event.
     */
    boolean showTouchPoint;
    //pressed为真的时候说明用户正在点击本组件。
    boolean pressed;

    //用未选点画笔或已选点画笔画点的时候需要已选点、未选点的半径
    int dotRadius;

    //group中所有的点
    int dotCount;

    Paint paint;

    /**
     * May be null; taps then still move the highlight, but nothing is notified.
     */
    OnItemCheckedListener listener;

    //用spacingScale控制点间距
    float spacingScale;
    /**
     * Touch-down position, used as the reference for the drift check while the finger moves.
     */
    PointF touchPoint;

    public MyDotIndicator(Context context) {
        super(context);
        dotCount = 5;
        dotRadius = MyApp.getInstance().dpToPx(7.0F);
        spacingScale = 6.0f;
        // -1 matches no loop index in onDraw, so no dot starts highlighted.
        checkedIndex = -1;
        touchPoint = new PointF();
        showTouchPoint = false;
        initPaint();
    }

    public MyDotIndicator(Context context, AttributeSet attr) {
        super(context, attr);
        dotCount = 5;
        dotRadius = MyApp.getInstance().dpToPx(7.0F);
        spacingScale = 6.0f;
        checkedIndex = -1; // 默认没有选点
        touchPoint = new PointF();
        showTouchPoint = false;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setAlpha(100);
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Side of one dot's cell in pixels, truncated to int: if the radius converts to 21 px, the
     * cell is 21 × 6 = 126.
     */
    public int getGridSize() {
        return (int) (dotRadius * spacingScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int gridSize = getGridSize();

        //When round objects are drawn by Canvas, the origin x coordinate is in the center of the object
        int x = gridSize / 2;
        int centerY;

        for (int i = 0; i < dotCount; i++) {
            // 判断目标是否是已选点
            if (i == checkedIndex) paint.setColor(activeColor);
            else paint.setColor(inactiveColor);

            // Centre of cell i: with 126 px cells, dot 2 sits at 2 × 126 + 63 = 315.
            centerY = i * gridSize + gridSize / 2;
            canvas.drawCircle(x, centerY, dotRadius, paint);
        }

        if (showTouchPoint) {
            paint.setColor(Color.RED);
            canvas.drawCircle(touchPoint.x, touchPoint.y, 6f, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set below replaces what super measured: one cell wide, and one cell per dot
        // tall.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int gridSize = getGridSize();
        int width = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(gridSize * dotCount, MeasureSpec.EXACTLY);
        setMeasuredDimension(width, height);
    }

    /**
     * MotionEvent.ACTION_DOWN时，pressed=true
     * 用pressed控制只有完整的点击事件才能设置点的索引
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(ev.getX(), ev.getY());
                pressed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - touchPoint.y) > dotRadius
                        || Math.abs(ev.getX() - touchPoint.x) > dotRadius) {
                    // 如果两次触摸的点停留的范围超出dotRadius，说明手指在移动
                    pressed = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture chooses no dot.
                pressed = false;
                break;
            case MotionEvent.ACTION_UP:
                if (pressed) {
                    // 把该点击事件视为一个完整的ACTION_DOWN事件和ACTION_UP事件
                    int gridSize = getGridSize();
                    // Row under the finger when it lifts: with 126 px cells, y = 300 gives 300 /
                    // 126 = 2.
                    int clicked = (int) (ev.getY() / gridSize);
                    boolean again = (checkedIndex == clicked);
                    if (!again) {
                        setChecked(clicked);
                    }
                    // Repeat taps also reach the listener, with again set, so it can act even when
                    // the highlight does not change.
                    if (listener != null) {
                        listener.onItemChecked(clicked, again);
                    }
                }
                break;
        }

        // setChecked already redraws for a new dot, so this redraw only moves the touch marker.
        if (showTouchPoint) invalidate();
        // Returning true for every action, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * There is no range check: an index outside 0 to dotCount - 1 leaves every dot unhighlighted.
     */
    public void setChecked(int index) {
        this.checkedIndex = index;
        invalidate();
    }

    public void setCount(int count) {
        this.dotCount = count;
        invalidate();
    }

    public void setOnCheckedListener(OnItemCheckedListener l) {
        this.listener = l;
    }
}

package com.my.widget.mydot_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.App;
import com.example.my.clib.StyleableIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 显示线性分布的小圆点. Every dot shows its position number as text in its center. Touching or
 * dragging along the row switches on all dots up to the touch point.
 * <p/>
 * There are 3 top-level methods: 1. Measuring the view bounds 2. Performing checking dot's selection
 * depending on touch point 3. Drawing the dotts according to their states
 */
public class MyAudioDotView extends View {

    final int defaultOnColor = Color.rgb(255, 153, 18);

    final int defaultOffColor = Color.GRAY;

    final int defaultTextColor = Color.CYAN;

    private List<DotItem> dots = new ArrayList<>(); // contains all dots of the view, in order
    int dotRadius; // specifies the radius of every dot

    Paint onPaint; // for tinting onPdots

    Paint offPaint; // for tinting offDots

    Paint textPaint; // for writting numbers inside dots

    private int totalDots; // the number of all dots

    private int onDots; // the number of dots that are on

    OnDotSelectionListener listener;

    PointF touchDown = new PointF(); // contains the touch point coordinates

    boolean tapping = true; // stays true while the touch has not moved away from the down point

    boolean atBoundary = false; // flag for checking whether user is on boundary or not


    public MyAudioDotView(Context context){
        this(context,null);
    }

    public MyAudioDotView(Context context, AttributeSet attrs) {
        this(context,attrs,-1);
    }
    public MyAudioDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Switches on every dot whose center lies at or left of the given coordinate and switches off
     * the rest.
     *
     * @param x
     *            coordinate specifying it's location on canvas
     */
    private void updateDotStates(float x) {
        // Dots are stored left to right, so the switched-on dots always form a leading run.
        for (DotItem dot : dots) {

            if (x >= dot.center.x) {
                dot.on = true;

            } else {
                dot.on = false;
            }

        }
    }

    /**
     * Adjust dots around user's screen. Dots must be equally located on the screen and have equal
     * margins from each other.
     *
     * @param onNumber
     *            number of initially online dots
     * @param maxNumber
     *            number of all dots
     */
    private void layoutDots(int maxNumber, int onNumber) {

        dots.clear();

        // Space left over after all dots at full size. Example: width 300, radius 10 and 5 dots
        // give 300 - 100 = 200.
        int initialLeft = getWidth() - (dotRadius * 2 * maxNumber);

        // When the dots don't fit at the current radius, a smaller radius is used instead.
        if (initialLeft <= 0) {
            layoutDotsCompact(maxNumber, onNumber);
        } else {
            // The spare space is split into equal gaps. With 200 spare and 5 dots the gap is 50,
            // so centers fall at 10, 80, 150, 220 and 290. A single dot has no gap.
            int padding = maxNumber > 1 ? initialLeft / (maxNumber - 1) : 0;
            int left;
            for (int i = 0; i < maxNumber; i++) {

                left = i * ((dotRadius * 2) + padding) + dotRadius;

                boolean on = (i + 1) <= onNumber;
                DotItem dot = new DotItem(this, left, getHeight() / 2, on);
                dots.add(dot);
            }
        }

        invalidate();
    }

    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                tapping = true;
                atBoundary = false;
                touchDown.set(event.getX(), event.getY());

                DotItem touchedItem = null;
                for (DotItem item : dots) {

                    // The first dot within 1.5 radii horizontally counts as touched, e.g. within
                    // 15 px for a radius of 10.
                    if (Math.abs(item.center.x - event.getX()) < dotRadius * 1.5) {
                        touchedItem = item;
                        break;
                    }
                }

                // Touching the last lit dot marks a boundary. The down event then leaves the
                // states alone, so a tap can switch everything off on release.
                if (touchedItem != null && touchedItem.on) {

                    int currentIndex = dots.indexOf(touchedItem) + 1;

                    if (currentIndex == dots.size()) {
                        atBoundary = true;

                    } else {
                        DotItem nextItem = dots.get(currentIndex);

                        if (!nextItem.on) {
                            atBoundary = true;
                        }
                    }
                }

                if (!atBoundary) {
                    updateDotStates(event.getX());
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // Moving more than one radius on either axis ends the tap and lifts the boundary,
                // so dragging updates the states again.
                if (Math.abs(event.getX() - touchDown.x) > dotRadius || Math.abs(event.getY() - touchDown.y) > dotRadius) {
                    tapping = false;
                    atBoundary = false;
                }

                if (!atBoundary) {
                    updateDotStates(event.getX());
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that stayed on the last lit dot clears all dots; any other release sets
                // the states from the release position.
                if (tapping && atBoundary) {
                    for (DotItem item : dots) {
                        item.on = false;
                    }
                } else {
                    updateDotStates(event.getX());
                }
                break;
        }
        invalidate();
    }

    /**
     * Measure bounds are smaller than sum of all dotes size.
     *
     * @param maxNumber
     *            number of all dots
     * @param onNumber
     *            number of initially dots on line
     */
    private void layoutDotsCompact(int maxNumber, int onNumber) {

        // Overwrites dotRadius, which also changes the drawn size and the touch tolerance.
        // Example: width 100 and 5 dots give (100 / 6) / 2 = 8, with centers at 16, 32, 48, 64 and
        // 80.
        dotRadius = (getWidth() / (maxNumber + 1)) / 2;
        for (int i = 0; i < maxNumber; i++) {

            boolean on = (i + 1) <= onNumber;
            dots.add(new DotItem(this, ((i + 1) * dotRadius * 2), getHeight() / 2, on));

        }
    }

    /**
     * Read attributes from layout.
     *
     * @param context
     * @param attrs
     *            predefined attributes
     */
    public void readAttributes(Context context, AttributeSet attrs) {

        // graphics attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.MyAudioDotView);

        int dotOnColor = defaultOnColor;
        int dotOffColor = defaultOffColor;
        int textColor = defaultTextColor;
        // Defaults are a 10 dp radius, 8 dp text and 3 of 5 dots on. Only attributes present in
        // the layout replace them.
        dotRadius = App.getInstance().dpToPx(10.0F);
        int textSize = App.getInstance().dpToPx(8.0F);
        onDots = 3;
        totalDots = 5;

        for (int i = 0; i < typedArray.getIndexCount(); i++) {

            int currentAttr = typedArray.getIndex(i);

            if (currentAttr == StyleableIds.MyAudioDotView_dotSize2) {
                dotRadius = typedArray.getDimensionPixelSize(currentAttr, dotRadius);

            } else if (currentAttr == StyleableIds.MyAudioDotView_textSize2) {
                textSize = typedArray.getDimensionPixelSize(currentAttr, textSize);

            } else if (currentAttr == StyleableIds.MyAudioDotView_dotColorOn2) {
                dotOnColor = typedArray.getColor(currentAttr, dotOnColor);

            } else if (currentAttr == StyleableIds.MyAudioDotView_dotColorOff2) {
                dotOffColor = typedArray.getColor(currentAttr, dotOffColor);

            } else if (currentAttr == StyleableIds.MyAudioDotView_textColor2) {
                textColor = typedArray.getColor(currentAttr, textColor);

            } else if (currentAttr == StyleableIds.MyAudioDotView_numOn2) {
                onDots = typedArray.getInt(currentAttr, onDots);

            } else if (currentAttr == StyleableIds.MyAudioDotView_numTotal2) {
                totalDots = typedArray.getInt(currentAttr, totalDots);
            }
        }
        typedArray.recycle();

        onPaint = new Paint();
        onPaint.setAntiAlias(true);
        onPaint.setColor(dotOnColor);


        offPaint = new Paint();
        offPaint.setAntiAlias(true);
        offPaint.setColor(dotOffColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);

        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 统计从第一个dot开始连续点亮的dot数量
     *
     * @return 返回当前连续点亮的dot数量
     */
    public int getCurOnNumbers() {
        // Counting stops at the first off dot, and the result also replaces onDots.
        onDots = 0;
        for (DotItem item : dots) {
            if (item.on)
                onDots++;
            else
                break;
        }
        return onDots;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Layout needs the view's width and height, so it is deferred to the first draw. It reruns
        // only while the list is empty.
        if (dots.size() == 0)
            layoutDots(totalDots, onDots);

        for (DotItem dot : dots) {
            int dotNumber = dots.indexOf(dot) + 1; // for making min number equals to 1
            dot.draw(canvas, String.valueOf(dotNumber));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Height is fixed at the dot diameter plus 2 px, whatever the height spec.
        setMeasuredDimension(width, (dotRadius * 2) + 2);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // The listener hears only the end of a gesture, after the states are final.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
            if (listener != null)
                listener.onSelectionChanged(this, getCurOnNumbers(), totalDots);
        // Returning true keeps move and up events coming for the whole gesture.
        return true;
    }
    /**
     * An overload taking OnDotSelectionListener; it does not replace View's click listener.
     */
    public void setOnClickListener(OnDotSelectionListener listener){
        this.listener=listener;
    }
}

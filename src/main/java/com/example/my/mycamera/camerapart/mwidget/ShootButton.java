/*
 * Round shutter button drawn as a white ring around a white disc; while it is held the disc is
 * dimmed. It registers itself as its own touch listener and reports touch-down and release to
 * optional listeners, treating a cancel as a release.
 */
package com.example.my.mycamera.camerapart.mwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ShootButton extends View implements View.OnTouchListener {
    //绘制
    private Paint ringPaint;
    private Paint fillPaint;

    /**
     * Read from getWidth and getHeight on the first draw while still zero, then reused.
     */
    private int viewWidth;
    private int viewHeight;

    private boolean pressed = false;
    //点击事件
    OnDownListener downListener;
    OnUpListener upListener;

    /**
     * Gap between the ring and the inner disc, 4 dp in pixels, set by initPaints.
     */
    int ringInset = 0;

    public ShootButton(Context context){
        super(context);
        initPaints();
    }
    public ShootButton(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        initPaints();
    }
    public ShootButton(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        initPaints();
    }

    //初始化绘制用的画笔
    private void initPaints(){
        // At density 3, ringInset is 12 px and the ring stroke 6 px.
        ringInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4, getContext().getResources().getDisplayMetrics());
        int ringStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, getContext().getResources().getDisplayMetrics());
        // Each constructor routes through here, so every instance handles its own touches.
        this.setOnTouchListener(this);
        ringPaint = new Paint();
        fillPaint = new Paint();

        ringPaint.setColor(Color.WHITE);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);

        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas){
        if(viewWidth <= 0){
            viewWidth = this.getWidth();
            viewHeight = this.getHeight();
        }
        int xCenter = viewWidth / 2;
        int yCenter = viewHeight / 2;
        //算出半径
        int outerRadio = Math.min(viewWidth, viewHeight) / 2 - 10;
        int innerRadio = outerRadio - ringInset;
        //绘制外圈
        canvas.drawCircle(xCenter, yCenter, outerRadio, ringPaint);
        //按压效果
        if (pressed){
           // Alpha 130 of 255 dims the disc while it is held.
           fillPaint.setAlpha(130);
        }else{
            fillPaint.setAlpha(255);
        }
        canvas.drawCircle(xCenter, yCenter, innerRadio, fillPaint);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Width is taken from the height spec's size, not from the width spec.
        int width = MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY),heightSpec);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                invalidate();
                if (downListener != null) {
                    downListener.onDown(this);
                }
                break;
            // A cancel counts as a release, so the disc does not stay dimmed when the gesture is
            // taken away.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressed = false;
                invalidate();
                if (upListener != null) {
                    upListener.onUp(this);
                }
        }
        // Returning true claims the whole gesture, so the later up or cancel event also arrives
        // here.
        return true;
    }

    public void setOnDownListener(OnDownListener listener) {
        this.downListener = listener;
    }

    public void setOnUpListener(OnUpListener listener) {
        this.upListener = listener;
    }
}

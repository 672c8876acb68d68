/*
 * Two-state switch view that draws an on or off bitmap. The bitmaps come from XML attributes, or
 * from default resources in init when an attribute is missing, so init has to run after attribute
 * parsing. onMeasure sets the height to at least 25dp and derives the width from the off bitmap's
 * aspect ratio. onLayout rescales both bitmaps to the laid-out height. A finished touch toggles
 * the state and tells the listener with click true, while setChecked reports with click false.
 */
package com.my.widget.myswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.example.my.clib.ClibDrawableIds;
import com.example.my.clib.StyleableIds;

public class MySwitchButton extends View {


    //维护当前开关的状态
    boolean checked = false;
    Bitmap offBitmap;
    Bitmap onBitmap;
    Paint  paint;
    OnCheckedChangeListener checkedChangeListener;
    public MySwitchButton(Context context) {
        super(context);
        init();
    }
    public MySwitchButton(Context context,AttributeSet attrs){
        super(context,attrs);
        TypedArray  typedArray = context.obtainStyledAttributes(attrs, StyleableIds.MySwitchButton);
        //解析我们使用的属性
        for(int i=0; i<typedArray.getIndexCount();i++){
            int id = typedArray.getIndex(i);
            if(id == StyleableIds.MySwitchButton_off){
                offBitmap =loadBitmap(typedArray,id);
            }else if(id == StyleableIds.MySwitchButton_on){
                onBitmap = loadBitmap(typedArray,id);
            }else if(id == StyleableIds.MySwitchButton_state2){
                checked = typedArray.getBoolean(id,false);
            }
        }
        typedArray.recycle();
        init();
    }



    private  Bitmap  loadBitmap(TypedArray typedArray,int id){
        // -1 marks a missing resource; the null result lets init substitute the default bitmap.
        int resid = typedArray.getResourceId(id,-1);
        if(resid == -1){
            return null;
        }else{
            return BitmapFactory.decodeResource(getResources(), resid);
        }
    }

    private Bitmap scaleBitmap(Bitmap bitmap,float scale) {
        // Sizes are truncated to int: a 100x40 bitmap at scale 1.5 becomes 150x60.
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth()*scale),
                (int) (bitmap.getHeight()*scale),false);
    }

    private void init(){
        if(offBitmap == null){ offBitmap = BitmapFactory.decodeResource(getResources(), ClibDrawableIds.switch_btn_ios_off); }
        if(onBitmap == null) { onBitmap = BitmapFactory.decodeResource(getResources(), ClibDrawableIds.switch_btn_ios_on); }
        paint = new Paint();
        // 设置抗锯齿
        paint.setAntiAlias(true);
    }


    public int dpToPx(int dp) {
        // Converts using the display density: 25dp at density 2.0 gives 50 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            getContext().getResources().getDisplayMetrics());
    }

    public boolean getCurState(){
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //即将绘制的是当前所处的状态
        if(checked){
            // Bitmaps are drawn from the top-left corner, since onLayout scales them to the view
            // height.
            canvas.drawBitmap(onBitmap,0,0,paint);
        }else{
            canvas.drawBitmap(offBitmap, 0, 0, paint);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //缩放所有图片
        float scale = ((float)getHeight())/((float) offBitmap.getHeight());
        onBitmap = scaleBitmap(onBitmap,scale);
        offBitmap = scaleBitmap(offBitmap, scale);
    }


    /* 解析我们自定义视图想要的宽高 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int expect = dpToPx(25);
        // The spec mode is not examined; the size is raised to the 25dp minimum, so a 30 px spec
        // at density 2 becomes 50 px.
        if(height < expect){ height = expect; }

        // The width keeps the off bitmap's shape: a 100x40 bitmap gives a ratio of 2.5, so a 50 px
        // height gives a width of 125.
        float aspecratio = (float)offBitmap.getWidth()/offBitmap.getHeight();
        setMeasuredDimension((int)(aspecratio*height), height);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles, so one tap flips the state exactly once.
        if(event.getAction() == MotionEvent.ACTION_UP){
            checked = !checked;
            invalidate();
            if(checkedChangeListener != null)
                checkedChangeListener.onCheckedChanged(this,checked,true);
        }
        // Returning true for every event, ACTION_DOWN included, is what makes the view receive the
        // later ACTION_UP.
        return true;
    }


    /* 外部代码设置状态：update the display */
    public void setChecked(boolean state){
        // The listener is notified even when the new state equals the old one.
        this.checked = state;
        invalidate();
        if(checkedChangeListener != null)
            checkedChangeListener.onCheckedChanged(this,checked,false);

    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
        this.checkedChangeListener = listener;
    }


}

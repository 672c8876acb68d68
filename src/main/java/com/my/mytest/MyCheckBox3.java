/*
 * Check box with a two-circle indicator and white label text, built on ICheckBox. Every
 * constructor calls setupViews, which fills in an unset colour and radii with defaults, creates
 * the TwoCircle, arranges it with the label according to the style and syncs its checked state.
 * setChecked keeps the circle in step with the box from then on.
 */
package com.my.mytest;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.App;
import com.my.widget.myivtvbtn.ICheckBox;
import com.my.widget.myivtvbtn.TwoCircle;

public class MyCheckBox3 extends ICheckBox {
    TwoCircle circle;
    public MyCheckBox3(Context context) {
        super(context);
        setupViews();
    }
    public MyCheckBox3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }
    public MyCheckBox3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }
    /**
     * -10086 and negative radii mean "not set". setupViews replaces them with orange and radii of 7
     * and 10 dp.
     */
    public int circleColor=-10086;
    public int rMin=-1;
    public int rMax=-1;
    /**
     * The sentinels are still in place here because field initializers run before the constructor
     * body calls this method; later calls keep any values already set.
     */
    public void setupViews(){
        circleColor = circleColor==-10086?Color.rgb(255,153,0):circleColor;
        rMax = rMax<0?App.getInstance().dpToPx(10):rMax;
        rMin = rMin<0?App.getInstance().dpToPx(7):rMin;
        // A new circle is created on each call, so the previous one is no longer updated by
        // setChecked or setCircleColor.
        circle = new TwoCircle(getContext(),circleColor,rMin,rMax);

        textView.setText("增强锐化");
        textView.setTextColor(Color.WHITE);
        defStyle = Style.Normal;
        applyStyle();
        // Re-applies the current state so the new circle matches the box.
        setChecked(isChecked);
    }
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // isChecked() is read after the super call, so the circle follows whatever state the box
        // ends up in.
        circle.setChecked(isChecked());
    }
    private void applyStyle(){
        switch (defStyle) {
            case Normal:
                handleNormal(circle,textView,wwp());
                break;
            case TopDown:
                handleTopDown(circle,textView,wwp());
                break;
        }
    }

    /**
     * Unlike the radii, a new colour reaches the existing circle at once.
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        circle.setColor(circleColor);
    }

    /**
     * Radii are read only in setupViews, so later changes do not resize the existing circle.
     */
    public void setrMin(int rMin) {
        this.rMin = rMin;
    }

    public void setrMax(int rMax) {
        this.rMax = rMax;
    }

    /**
     * The circle and label are rearranged right away for the new style.
     */
    public void setStyle(Style style){
        defStyle = style;
        applyStyle();
    }
}

/*
 * A check box drawn as a colored circle with a title and a second text line below it, which also
 * carries a mark value and a review span for its owning set. Each constructor calls init, which
 * fills in the default color and radii, builds the circle, lays out the views and syncs the circle
 * with the checked state.
 */
package com.lannono.kiyimemo.ui.picbrowser.markset;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.App;
import com.lannono.kiyimemo.R;
import com.my.widget.myivtvbtn.ICheckBox;
import com.my.widget.myivtvbtn.TwoCircle;

public class MyCheckBox3 extends ICheckBox {

    /**
     * The values -10086 and -1 mean not yet set, and init replaces them. Field initializers run
     * before init in every constructor, so init always sees them and picks rgb(255,153,0), 7 dp
     * and 10 dp.
     */
    public int circleColor = -10086;
    public int rMin = -1;
    public int rMax = -1;
    TwoCircle twoCircle;
    TextView textView2;
    int markValue;
    long span;

    public MyCheckBox3(Context context) {
        super(context);
        init();
    }

    public MyCheckBox3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCheckBox3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void handleStyle() {
        switch (defStyle) {
            case TopDown:
                //               v
                // 圆
                //   text1
                //   text2
                handleTopDown(twoCircle, textView, wwp());
                break;
            case Normal:
                handleNormal(twoCircle, textView, wwp());
                break;
        }

        // The second text line is added last, beneath whatever the style placed.
        addView(textView2, wwp());
    }

    public int getMarkValue() {
        return markValue;
    }

    public long getSpan() {
        return span;
    }

    public void init() {
        circleColor = circleColor == -10086 ? Color.rgb(0xff, 0x99, 00) : circleColor;
        rMax = rMax < 0 ? App.getInstance().dpToPx(10.0F) : rMax;
        rMin = rMin < 0 ? App.getInstance().dpToPx(7.0F) : rMin;
        twoCircle = new TwoCircle(getContext(), circleColor, rMin, rMax);

        textView2 = new TextView(getContext());

        getResources().getDimension(R.dimen.font_size_s);

        defStyle = Style.TopDown;
        handleStyle();
        // Brings the circle in line with the inherited checked flag.
        setChecked(isChecked);
    }

    @Override
    public void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
        // Reads isChecked() back so the circle mirrors the state the base class kept.
        twoCircle.setChecked(isChecked());
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        twoCircle.setColor(circleColor);
    }

    public MyCheckBox3 setMarkValue(int markValue) {
        this.markValue = markValue;
        return this;
    }

    public void setSpan(long span) {
        this.span = span;
    }

    public void setStyle(Style defStyle) {
        this.defStyle = defStyle;
        handleStyle();
    }

    public void setText2(String text2) {
        textView2.setText(text2);
    }

    /**
     * Only the field changes; the TwoCircle built in init received the radius by value.
     */
    public void setrMax(int rMax) {
        this.rMax = rMax;
    }

    public void setrMin(int rMin) {
        this.rMin = rMin;
    }
}

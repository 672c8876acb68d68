/*
 * ImageView that tints its drawable from a ColorStateList tint attribute. It picks the colour for
 * the current drawable state and picks again on every state change when the list is stateful. The
 * tint can also be replaced at runtime through the ColorStateList overload of setColorFilter.
 */
package com.lannono.kiyimemo.widget.tabfrag;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lannono.kiyimemo.R;

public class TintableImageView extends ImageView {
    private ColorStateList colorTint;

    /**
     * Reads no attributes, so the tint stays null until setColorFilter(ColorStateList) is called.
     */
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs, defStyle);
    }

    private void applyTint() {
        // Falls back to colour 0 when the list has no entry matching the current state.
        setColorFilter(colorTint.getColorForState(getDrawableState(), 0));
    }

    private void loadAttributes(final Context context, AttributeSet attrs, int defStyle) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyle, 0);
        // The tint stays null when the attribute is absent.
        colorTint = array.getColorStateList(R.styleable.TintableImageView_tint);
        array.recycle();
        // Applied once here, since a plain colour never changes with the state.
        if (colorTint != null) {
            applyTint();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (colorTint != null && colorTint.isStateful()) {
            applyTint();
        }
    }

    public void setColorFilter(ColorStateList colors) {
        // colors must be non-null; keeping it in colorTint lets later state changes reuse it.
        this.colorTint = colors;
        super.setColorFilter(colors.getColorForState(getDrawableState(), 0));
    }
}

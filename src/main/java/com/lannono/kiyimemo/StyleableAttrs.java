package com.lannono.kiyimemo;

/**
 * styleable arrays of the app's own views
 */
public final class StyleableAttrs {
    public static final int[] TintableImageView = R.styleable.TintableImageView;
}

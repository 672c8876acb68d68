/*
 * Re-exports the styleable arrays and attribute indexes generated for the library's custom views,
 * grouped per view. Each array is what obtainStyledAttributes takes. Each index picks one
 * attribute's value out of the TypedArray that results. An index is a position in its own group's
 * array, so it only means something with that array.
 */
package com.example.my.clib;

/**
 * styleable arrays and attribute indexes of clib
 */
public final class StyleableIds {
    /**
     * Reading one of these indexes from a TypedArray obtained with another group's array returns
     * whatever attribute sits at that position, not this one.
     */
    public static final int[] MyAudioDotView = R.styleable.MyAudioDotView;
    public static final int MyAudioDotView_dotSize2 = R.styleable.MyAudioDotView_dotSize2;
    public static final int MyAudioDotView_textSize2 = R.styleable.MyAudioDotView_textSize2;
    public static final int MyAudioDotView_dotColorOn2 = R.styleable.MyAudioDotView_dotColorOn2;
    public static final int MyAudioDotView_dotColorOff2 = R.styleable.MyAudioDotView_dotColorOff2;
    public static final int MyAudioDotView_textColor2 = R.styleable.MyAudioDotView_textColor2;
    public static final int MyAudioDotView_numOn2 = R.styleable.MyAudioDotView_numOn2;
    public static final int MyAudioDotView_numTotal2 = R.styleable.MyAudioDotView_numTotal2;

    public static final int[] MyIvTvButton = R.styleable.MyIvTvButton;
    public static final int MyIvTvButton_src = R.styleable.MyIvTvButton_src;
    public static final int MyIvTvButton_text = R.styleable.MyIvTvButton_text;
    public static final int MyIvTvButton_textSize = R.styleable.MyIvTvButton_textSize;
    public static final int MyIvTvButton_textColor = R.styleable.MyIvTvButton_textColor;
    public static final int MyIvTvButton_ivSize = R.styleable.MyIvTvButton_ivSize;
    public static final int MyIvTvButton_ivMarginRight = R.styleable.MyIvTvButton_ivMarginRight;
    public static final int MyIvTvButton_textInCenter = R.styleable.MyIvTvButton_textInCenter;

    /**
     * Indexes for MyRattingBar; the spelling is kept as it is in the resource names.
     */
    public static final int[] MyRattingBar = R.styleable.MyRattingBar;
    public static final int MyRattingBar_starImageSize = R.styleable.MyRattingBar_starImageSize;
    public static final int MyRattingBar_starCount = R.styleable.MyRattingBar_starCount;
    public static final int MyRattingBar_starEmpty = R.styleable.MyRattingBar_starEmpty;
    public static final int MyRattingBar_starFill = R.styleable.MyRattingBar_starFill;
    public static final int MyRattingBar_clickable = R.styleable.MyRattingBar_clickable;

    public static final int[] MySwitchButton = R.styleable.MySwitchButton;
    public static final int MySwitchButton_off = R.styleable.MySwitchButton_off;
    public static final int MySwitchButton_on = R.styleable.MySwitchButton_on;
    public static final int MySwitchButton_state2 = R.styleable.MySwitchButton_state2;
}

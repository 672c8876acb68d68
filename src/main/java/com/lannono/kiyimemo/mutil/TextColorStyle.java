/*
 * A character span that paints text in a single foreground color; HtmlTextHelper uses it for each
 * colored run.
 */
package com.lannono.kiyimemo.mutil;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class TextColorStyle extends CharacterStyle {
    private int color;
    private int backgroundColor = -1;


    public TextColorStyle(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint tp) {

        // backgroundColor has no setter and stays -1, so the background is never changed; -1 is
        // also the int value of opaque white.
        if (backgroundColor != -1) tp.bgColor = backgroundColor;
        tp.setColor(color);
    }
}

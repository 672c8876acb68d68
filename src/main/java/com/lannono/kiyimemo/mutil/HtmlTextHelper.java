/*
 * Puts styled text into TextViews, either as HTML whose img sources become drawable resources and
 * whose links respond to taps, or as a sequence of strings each painted in its own color.
 */
package com.lannono.kiyimemo.mutil;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class HtmlTextHelper {

    private static SpannableString createSpan(String s, TextColorStyle sp) {

        SpannableString txt = new SpannableString(s);
        // The span covers the whole string and is set with flags 0.
        txt.setSpan(sp, 0, s.length(), 0);
        return txt;
    }

    private static int colorAt(int[] colors, int idx) {

        // An empty colors array paints every string black, and a colors array shorter than texts
        // repeats its last color: with length 2, index 4 uses colors[1].
        if (colors.length == 0) return Color.BLACK;

        if (idx > colors.length - 1) {
            idx = colors.length - 1;
        }
        return colors[idx];
    }

    public static void setHtmlText(Context context, TextView tv, String txt) {

        Html.ImageGetter images = new ResourceImageGetter(context);
        Spanned span = Html.fromHtml(txt, images, null);
        tv.setText(span);
        // Without LinkMovementMethod, taps on links in the spanned text would not be handled.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public static void setColoredTexts(TextView tv, String[] texts, int[] colors) {


        SpannableStringBuilder sb = new SpannableStringBuilder();

        for (int i = 0; i < texts.length; ++i) {

            String s = texts[i];
            int color = colorAt(colors, i);

            sb.append(createSpan(s, new TextColorStyle(color)));
        }
        CharSequence sp = sb.subSequence(0, sb.length());

        tv.setText(sp);
    }
}

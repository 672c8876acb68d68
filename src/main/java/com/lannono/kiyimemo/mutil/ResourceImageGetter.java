/*
 * Resolves an HTML img source string as the name of a drawable resource in the
 * com.lannono.kiyimemo package and returns that drawable with 50 by 50 pixel bounds.
 */
package com.lannono.kiyimemo.mutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class ResourceImageGetter implements Html.ImageGetter {

    private final Context context;

    public ResourceImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String idString) {

        // getIdentifier returns 0 when no drawable has that name.
        int id = this.context.getResources().getIdentifier(
                idString,
                "drawable",
                "com.lannono.kiyimemo");

        Drawable drawable = context.getResources().getDrawable(id);
        // Html lays out the image from these bounds, so they must be set here.
        drawable.setBounds(0, 0, 50, 50);


        return drawable;
    }
}

/*
 * Fills the result dialog by showing the processed bitmap and wiring the dismiss and save buttons.
 * It passes itself to the listeners so they can reach the activity and the bitmap.
 */
package com.my.mytest;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ixnetia.ocr.R;

class ResultDialogCallback implements DialogViewCallback {
    final HandlePicActivity activity;
    final Bitmap bitmap;
    ResultDialogCallback(HandlePicActivity activity, final Bitmap bitmap) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
    }
    @Override
    public void populateView(MyDialogFrag frag, View view, boolean hasDialog) {
        ((ImageView) view.findViewById(R.id.iv1)).setImageBitmap(bitmap);
        view.findViewById(R.id.res_frag_btn1).setOnClickListener(new DismissClickListener(this,frag));
        view.findViewById(R.id.res_frag_btn2).setOnClickListener(new SaveClickListener(this,frag));
    }
}

// Stand-in for the OCR helper built on tess-two; fun2 enhances a Pix: a levels stretch that maps
// the 1st..99th percentile of brightness onto 0..255.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.googlecode.leptonica.android.Pix;
import com.googlecode.leptonica.android.ReadFile;
import com.googlecode.leptonica.android.WriteFile;

public class OCR {
    public Pix fun2(Pix pix) {
        Bitmap b = WriteFile.a(pix);
        int n = b.getWidth() * b.getHeight();
        int[] px = new int[n];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int[] hist = new int[256];
        for (int c : px) hist[(Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000]++;
        int lo = 0, hi = 255;
        for (int s = 0; lo < 255 && (s += hist[lo]) <= n / 100; ) lo++;
        for (int s = 0; hi > 0 && (s += hist[hi]) <= n / 100; ) hi--;
        if (hi > lo) {
            int[] map = new int[256];
            for (int i = 0; i < 256; i++) map[i] = Math.max(0, Math.min(255, (i - lo) * 255 / (hi - lo)));
            for (int i = 0; i < n; i++) {
                int c = px[i];
                px[i] = Color.argb(Color.alpha(c), map[Color.red(c)], map[Color.green(c)], map[Color.blue(c)]);
            }
            b.setPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        }
        Pix out = ReadFile.a(b);
        b.recycle();
        return out;
    }
}

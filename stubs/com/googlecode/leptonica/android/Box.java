// Stand-in for tess-two's Leptonica Box: a rectangle; a/b/c/d are x, y, width, height.
package com.googlecode.leptonica.android;

public class Box {
    final int x, y, w, h;

    public Box(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public int a() {
        return x;
    }

    public int b() {
        return y;
    }

    public int c() {
        return w;
    }

    public int d() {
        return h;
    }
}

// Stand-in for the crop library's CropImageView: shows a bitmap turned by a multiple of 90
// degrees, fitted and centred, with crop overlays drawn over it that take its touches.
package com.ixnetia.ocr.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class CropImageView extends ImageView {
    private final List<CropOverlay> overlays = new ArrayList<>();
    private Bitmap bitmap;
    private int rotation;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows the bitmap turned clockwise by rotation degrees; reset is kept for callers (no zoom here). */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean reset, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
        setImageBitmap(bitmap);
        fit();
    }

    private void fit() {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(rotation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(r);
        float s = Math.min(getWidth() / r.width(), getHeight() / r.height());
        m.postTranslate(-r.left, -r.top);
        m.postScale(s, s);
        m.postTranslate((getWidth() - r.width() * s) / 2, (getHeight() - r.height() * s) / 2);
        setImageMatrix(m);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    public void addOverlay(CropOverlay overlay) {
        overlays.add(overlay);
        invalidate();
    }

    public void clearOverlays() {
        overlays.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropOverlay o : overlays) o.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (CropOverlay o : overlays) {
            if (o.onTouch(event)) {
                invalidate();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

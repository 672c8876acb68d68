// Stand-in for the crop library's CropOverlay: a four-corner crop frame in image coordinates;
// dragging a corner moves it, dragging inside moves the whole frame, both kept within the image.
package com.ixnetia.ocr.cropimage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class CropOverlay {
    private final CropImageView view;
    private final Rect imageRect;
    /** Top-left, top-right, bottom-right, bottom-left as x,y pairs. */
    private final float[] corners;
    private boolean focused;
    /** Corner index being dragged, 4 for the whole frame, -1 for none. */
    private int drag = -1;
    private float lastX, lastY;

    public CropOverlay(CropImageView view, Rect imageRect, RectF initialRect) {
        this.view = view;
        this.imageRect = imageRect;
        RectF r = initialRect;
        corners = new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public float[] getCorners() {
        return corners.clone();
    }

    /** Bounding box of the corners. */
    public Rect getCropRect() {
        Rect out = new Rect();
        bounds().roundOut(out);
        out.intersect(imageRect);
        return out;
    }

    private RectF bounds() {
        RectF r = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < 8; i += 2) r.union(corners[i], corners[i + 1]);
        return r;
    }

    void draw(Canvas canvas) {
        Matrix m = view.getImageMatrix();
        float[] p = getCorners();
        m.mapPoints(p);
        Path frame = new Path();
        frame.moveTo(p[0], p[1]);
        for (int i = 2; i < 8; i += 2) frame.lineTo(p[i], p[i + 1]);
        frame.close();
        RectF image = new RectF(imageRect);
        m.mapRect(image);
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(image, Path.Direction.CW);
        shade.addPath(frame);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x88000000);
        canvas.drawPath(shade, paint);
        paint.setColor(focused ? Color.rgb(255, 153, 0) : Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawPath(frame, paint);
        if (focused) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < 8; i += 2) canvas.drawCircle(p[i], p[i + 1], 12, paint);
        }
    }

    boolean onTouch(MotionEvent event) {
        if (!focused) return false;
        Matrix inverse = new Matrix();
        view.getImageMatrix().invert(inverse);
        float[] pt = {event.getX(), event.getY()};
        inverse.mapPoints(pt);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = inverse.mapRadius(24 * view.getResources().getDisplayMetrics().density);
                drag = -1;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(pt[0] - corners[2 * i], pt[1] - corners[2 * i + 1]);
                    if (d <= reach) {
                        drag = i;
                        reach = d;
                    }
                }
                if (drag < 0 && bounds().contains(pt[0], pt[1])) drag = 4;
                lastX = pt[0];
                lastY = pt[1];
                return drag >= 0;
            case MotionEvent.ACTION_MOVE:
                if (drag < 0) return false;
                move(pt[0] - lastX, pt[1] - lastY);
                lastX = pt[0];
                lastY = pt[1];
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean was = drag >= 0;
                drag = -1;
                return was;
        }
        return false;
    }

    private void move(float dx, float dy) {
        if (drag < 4) {
            corners[2 * drag] = clamp(corners[2 * drag] + dx, imageRect.left, imageRect.right);
            corners[2 * drag + 1] = clamp(corners[2 * drag + 1] + dy, imageRect.top, imageRect.bottom);
            return;
        }
        RectF r = bounds();
        dx = clamp(dx, imageRect.left - r.left, imageRect.right - r.right);
        dy = clamp(dy, imageRect.top - r.top, imageRect.bottom - r.bottom);
        for (int i = 0; i < 8; i += 2) {
            corners[i] += dx;
            corners[i + 1] += dy;
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}

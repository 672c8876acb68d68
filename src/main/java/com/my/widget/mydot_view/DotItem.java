package com.my.widget.mydot_view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * A single dot in dotView. Each dot has it's position on screen, on/off state and draws itself with
 * the paints of it's owner.
 */
class DotItem {

    final MyAudioDotView owner;

    PointF center; // location of dot's center on parent canvas

    /**
     * Whether the dot is on; selects the paint used for drawing
     */
    boolean on;


    DotItem(MyAudioDotView owner, int x, int y, boolean on) {
        this.owner = owner;
        this.center = new PointF(x, y);
        this.on = on;
    }

    /**
     * Draws dot with an idetifying number.
     * 
     * @param canvas
     * @param text
     *            wrote inside dot
     */
    final void draw(Canvas canvas, String text) {
        // Paints and radius are read from the owner at each draw, so changes on the owner show on
        // the next draw.
        Paint tintPaint = on ? owner.onPaint : owner.offPaint;

        canvas.drawCircle(center.x, center.y, owner.dotRadius, tintPaint);
        // The text baseline sits a fixed 4 px below the center and is not scaled with the text
        // size.
        canvas.drawText(text, center.x, center.y + 4, owner.textPaint);
    }

}

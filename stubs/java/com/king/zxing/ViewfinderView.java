// Stand-in for zxing-lite (com.king.zxing; no registry serves it): the scan window over the
// preview, a dimmed screen with a clear square in its middle.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * On each draw, paints four mask bands around a centred square, five-eighths of the shorter side,
 * then outlines that square in white.
 */
public class ViewfinderView extends View {
    private final Paint mask = new Paint();
    private final Paint frame = new Paint();
    private final Rect frameRect = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x60000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int side = Math.min(w, h) * 5 / 8;
        frameRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        canvas.drawRect(0, 0, w, frameRect.top, mask);
        canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom, mask);
        canvas.drawRect(frameRect.right, frameRect.top, w, frameRect.bottom, mask);
        canvas.drawRect(0, frameRect.bottom, w, h, mask);
        canvas.drawRect(frameRect, frame);
    }
}

/*
 * Replaces ProgressBar's drawing with two rounded bars: a full-height track and a fill whose top
 * rises with getProgress() / getMax(). Measurement ignores the progress drawables and uses only
 * the minimum size and the given specs.
 */
package com.lib.fastkit.ui.view.progress.vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Determinate ProgressBar drawn upright: it fills from the bottom with progress / max.
 */
public class VerticalProgressBar extends ProgressBar {

    private int trackColor = 0xFFE0E0E0;
    private int progressColor = 0xFF2E7CF6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        // Defaults to the horizontal progress style, a determinate bar; the constructor also
        // clears indeterminate mode.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the width as the corner radius gives the bar fully rounded ends.
        float radius = (right - left) / 2;
        rect.set(left, top, right, bottom);
        paint.setColor(trackColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        int max = getMax();
        // Guards a zero max and clamps to 0..1, and the fill is skipped at 0. With a 200px tall
        // content area and progress 30 of 100, the fill runs from 140 down to 200.
        float ratio = max > 0 ? Math.max(0, Math.min(1, (float) getProgress() / max)) : 0;
        if (ratio > 0) {
            rect.set(left, bottom - (bottom - top) * ratio, right, bottom);
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}

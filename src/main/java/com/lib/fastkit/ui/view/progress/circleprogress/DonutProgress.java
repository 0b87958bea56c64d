/*
 * Draws the ring and its label entirely in onDraw: the setters only store a value and invalidate,
 * and each frame recomputes the ring's square from the current size and padding, then paints the
 * full track, the finished arc over it and the centred text. Stroke width and text size are fixed
 * in dp and sp when the view is built.
 */
package com.lib.fastkit.ui.view.progress.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring that fills clockwise from the top with progress / max, with a text in the middle: the one
 * set, else the percentage.
 */
public class DonutProgress extends View {

    private float progress = 0;
    private int max = 100;
    private String text;
    private int finishedStrokeColor = 0xFF2E7CF6;
    private int unfinishedStrokeColor = 0xFFE0E0E0;
    private int textColor = 0xFF333333;
    /**
     * 8dp, converted once in the constructor; onDraw also uses it to shrink the ring so the whole
     * stroke fits inside the padding.
     */
    private final float strokeWidth;
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setMax(int max) {
        // Values of zero or below are ignored, so max stays positive and the divisions in onDraw
        // never divide by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setFinishedStrokeColor(int color) {
        this.finishedStrokeColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 100dp a side; resolveSize uses that as is when unconstrained, caps it at an
        // AT_MOST limit and replaces it with an EXACTLY size.
        int wanted = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc's path, so subtracting its width keeps the outer edge
        // inside the padded area: a 100px square with an 8px stroke gives size 92 and a ring from
        // 4 to 96.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - strokeWidth;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        ring.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        unfinishedPaint.setColor(unfinishedStrokeColor);
        finishedPaint.setColor(finishedStrokeColor);
        canvas.drawArc(ring, 0, 360, false, unfinishedPaint);
        // Clamped to 0..1, so progress 150 of 100 draws a full circle and negative progress draws
        // nothing; the -90 start puts the arc's beginning at the top.
        float sweep = Math.max(0, Math.min(1, progress / max)) * 360f;
        canvas.drawArc(ring, -90, sweep, false, finishedPaint);
        // The percentage is not clamped: progress 33.4 of 100 shows 33%, and 150 of 100 shows 150%
        // beside a full ring.
        String shown = text != null ? text : Math.round(progress * 100f / max) + "%";
        textPaint.setColor(textColor);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so shifting by half of ascent plus descent centres the glyphs
        // vertically on cy.
        canvas.drawText(shown, cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}

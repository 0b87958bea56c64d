/*
 * Draws a loading spinner of twelve rounded spokes whose opacity rises around the circle, and
 * steps the pattern one spoke at a time by rotating the canvas. A repeating ValueAnimator counts 0
 * to 11 every 600 ms, and each new value triggers a redraw. Attaching, or becoming visible while
 * attached, starts it; detaching or any other visibility cancels it and drops the animator, so the
 * next start builds a new one. The view measures as a size-by-size square, 32 dp unless setSize
 * changes it.
 */
package com.lib.fastkit.ui.view.dialog.tip.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinner of twelve spokes fading round a circle, turning while it is attached and shown.
 */
public class QMUILoadingView extends View {

    private static final int LINE_COUNT = 12;
    /**
     * 30 degrees between neighbouring spokes.
     */
    private static final int DEGREE_PER_LINE = 360 / LINE_COUNT;

    private int size;
    private int paintColor = Color.GRAY;
    /**
     * Current step from 0 to 11; onDraw turns the whole pattern by this step times 30 degrees.
     */
    private int animateValue = 0;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUILoadingView(Context context) {
        this(context, null);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUILoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        paintColor = color;
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    public void start() {
        if (animator == null) {
            // Integer values make the spinner jump by whole spokes instead of turning smoothly.
            animator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animateValue = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.setDuration(600);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.save();
        canvas.rotate(animateValue * DEGREE_PER_LINE, getWidth() / 2f, getHeight() / 2f);
        // Spokes are a twelfth of size wide and a sixth long; at 96 px (32 dp on a 3x screen) that
        // is 8 px wide and 16 px long.
        float width = size / 12f;
        float height = size / 6f;
        paint.setStrokeWidth(width);
        for (int i = 0; i < LINE_COUNT; i++) {
            // Each pass turns the canvas 30 degrees further and draws at the top centre, so twelve
            // spokes cover the full circle.
            canvas.rotate(DEGREE_PER_LINE, getWidth() / 2f, getHeight() / 2f);
            paint.setColor(paintColor);
            // Alpha rises from 21 (255 / 12) for the first spoke to 255 for the last, which gives
            // the fading tail.
            paint.setAlpha((int) (255f * (i + 1) / LINE_COUNT));
            float x = getWidth() / 2f;
            // The spoke starts half a stroke width plus one pixel below the top, so its round cap
            // is not cut off by the view's edge.
            canvas.drawLine(x, width / 2 + 1, x, width / 2 + 1 + height, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            start();
        } else {
            // Any visibility other than VISIBLE, or not being attached, stops the animator and
            // discards it.
            stop();
        }
    }
}

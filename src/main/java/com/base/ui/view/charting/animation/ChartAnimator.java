/*
 * Keeps the two draw phases a chart multiplies its entries and heights by, and animates each from
 * 0 to 1. Each frame stores the new phase first and then calls the chart's update listener, so the
 * redraw it triggers already sees the new value.
 */
package com.base.ui.view.charting.animation;

import android.animation.ValueAnimator;

/**
 * Holds the phases a chart draws with: phaseX is the share of entries drawn along x, phaseY the
 * share of each value's height. Animations run them from 0 to 1 and redraw on every frame.
 */
public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener updateListener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    /**
     * updateListener may be null; the phases then still change, but nothing is asked to redraw.
     */
    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void animateX(int durationMillis, Easing easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        // Adapts the Easing to Android's TimeInterpolator, so the curve shapes the elapsed
        // fraction before it becomes the phase.
        animator.setInterpolator(easing::getInterpolation);
        animator.addUpdateListener(animation -> {
            phaseX = (float) animation.getAnimatedValue();
            if (updateListener != null) {
                updateListener.onAnimationUpdate(animation);
            }
        });
        // Reset before start, so a draw before the first frame shows nothing rather than the full
        // chart.
        phaseX = 0f;
        animator.start();
    }

    public void animateY(int durationMillis, Easing easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::getInterpolation);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            if (updateListener != null) {
                updateListener.onAnimationUpdate(animation);
            }
        });
        phaseY = 0f;
        animator.start();
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseX(float phaseX) {
        this.phaseX = phaseX;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}

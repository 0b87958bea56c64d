package com.base.ui.view.charting.utils;

import android.graphics.RectF;

/**
 * The chart's drawing area: the content rectangle inside the offsets and the horizontal zoom
 * (scaleX) and pan (transX, in pixels, 0 or negative) applied to it.
 */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;
    private float scaleX = 1f;
    private float minScaleX = 1f;
    private float transX = 0f;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
        limitTransX();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float getContentLeft() {
        return contentRect.left;
    }

    public float getContentRight() {
        return contentRect.right;
    }

    public float getContentTop() {
        return contentRect.top;
    }

    public float getContentBottom() {
        return contentRect.bottom;
    }

    public float getContentWidth() {
        return contentRect.width();
    }

    public float getContentHeight() {
        return contentRect.height();
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getTransX() {
        return transX;
    }

    public boolean isFullyZoomedOut() {
        return scaleX <= 1f;
    }

    /**
     * Zoom factor 1 shows the whole x range; factors below the minimum zoom (1 unless set) are
     * raised to it.
     */
    public void setScaleX(float scaleX) {
        this.scaleX = Math.max(minScaleX, scaleX);
        limitTransX();
    }

    public void setMinimumScaleX(float minScaleX) {
        this.minScaleX = Math.max(1f, minScaleX);
        setScaleX(scaleX);
    }

    public void setTransX(float transX) {
        this.transX = transX;
        limitTransX();
    }

    /**
     * Keeps the zoomed content covering the content rectangle: transX lies between
     * -(scaleX - 1) * width and 0.
     */
    private void limitTransX() {
        float maxShift = (scaleX - 1f) * contentRect.width();
        if (transX < -maxShift) {
            transX = -maxShift;
        }
        if (transX > 0f) {
            transX = 0f;
        }
    }

    public boolean isInBoundsX(float x) {
        return x >= contentRect.left - 1f && x <= contentRect.right + 1f;
    }
}

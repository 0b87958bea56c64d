/*
 * Maps chart values to pixels and back for one y axis by linear scaling. prepareMatrix sets the
 * data ranges; until it is called, both axes span 0 to 1. The x mapping includes the view port's
 * zoom and pan, while y uses only the content rectangle.
 */
package com.base.ui.view.charting.utils;

/**
 * Converts between chart values and pixels for one y axis, from the axis ranges and the view
 * port (zoom and pan act on x only).
 */
public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin = 0f;
    private float xRange = 1f;
    private float yMin = 0f;
    private float yRange = 1f;
    private boolean inverted = false;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange, boolean inverted) {
        this.xMin = xMin;
        // A zero range becomes 1 so the divisions below never divide by zero.
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
        this.inverted = inverted;
    }

    public float getPixelX(float x) {
        float width = viewPortHandler.getContentWidth() * viewPortHandler.getScaleX();
        // Example: content left 10, width 100, scaleX 2, transX -50, x range 0–10; x 5 gives 10 -
        // 50 + 0.5 * 200 = 60.
        return viewPortHandler.getContentLeft() + viewPortHandler.getTransX() + (x - xMin) / xRange * width;
    }

    public float getPixelY(float y) {
        // Not inverted, larger values lie higher because pixel y grows downward; inverted, they
        // run down from the top.
        float share = (y - yMin) / yRange;
        if (inverted) {
            return viewPortHandler.getContentTop() + share * viewPortHandler.getContentHeight();
        }
        return viewPortHandler.getContentBottom() - share * viewPortHandler.getContentHeight();
    }

    /**
     * Turns (x, y) value pairs into pixel positions in place.
     */
    public void pointValuesToPixel(float[] points) {
        // An odd trailing element is left unchanged.
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = getPixelX(points[i]);
            points[i + 1] = getPixelY(points[i + 1]);
        }
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float width = viewPortHandler.getContentWidth() * viewPortHandler.getScaleX();
        // Inverse of getPixelX and getPixelY; zero content width or height yields the minimum
        // instead of a division by zero.
        double valueX = width == 0f ? xMin
                : xMin + (x - viewPortHandler.getContentLeft() - viewPortHandler.getTransX()) / width * xRange;
        float height = viewPortHandler.getContentHeight();
        double share;
        if (height == 0f) {
            share = 0;
        } else if (inverted) {
            share = (y - viewPortHandler.getContentTop()) / height;
        } else {
            share = (viewPortHandler.getContentBottom() - y) / height;
        }
        return MPPointD.getInstance(valueX, yMin + share * yRange);
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(getPixelX(x), getPixelY(y));
    }
}

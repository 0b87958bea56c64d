package com.base.ui.view.charting.utils;

/**
 * A point in chart values, as the transformer gives it back for a pixel position.
 */
public class MPPointD {

    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    /**
     * Points are not pooled here; a caller handing one back just stops using it.
     */
    public static void recycle(MPPointD point) {
    }
}

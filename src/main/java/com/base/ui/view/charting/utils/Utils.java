package com.base.ui.view.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Number and measuring helpers for the charts.
 */
public final class Utils {

    private static final Rect TEXT_BOUNDS = new Rect();

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Rounds to one significant digit, e.g. 0.0347 -> 0.03 and 347 -> 300; the axes take their
     * label interval from it.
     */
    public static double nicenNumber(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0.0;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(number < 0 ? -number : number)));
        return Math.round(number / magnitude) * magnitude;
    }

    /**
     * Moves a value up by one step of its precision, so a tick that lands a rounding error below
     * the last one is still counted.
     */
    public static double roundToPrecision(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }
        return Math.nextUp(value);
    }

    /**
     * The decimals needed to tell labels apart that are interval apart.
     */
    public static int getDecimals(double interval) {
        if (interval <= 0 || Double.isInfinite(interval) || Double.isNaN(interval)) {
            return 0;
        }
        return interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    public static float calcTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public static float calcTextHeight(Paint paint, String text) {
        paint.getTextBounds(text, 0, text.length(), TEXT_BOUNDS);
        float height = TEXT_BOUNDS.height();
        return height > 0 ? height : paint.getTextSize();
    }
}

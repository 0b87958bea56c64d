/*
 * Holds the display settings that chart components share: a drawn flag, x and y offsets, typeface,
 * and text size and colour. Subclasses read these protected fields directly and may replace the
 * defaults in their constructors, because field initializers run before a subclass constructor
 * body. The offset and size setters pass their dp argument through Utils.convertDpToPixel, while
 * the getters return the stored value unchanged.
 */
package com.base.ui.view.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.base.ui.view.charting.utils.Utils;

/**
 * What every chart component has: whether it is drawn, its offsets and its text style.
 * Sizes are set in dp and kept in pixels.
 */
public abstract class ComponentBase {

    protected boolean enabled = true;
    protected float xOffset = Utils.convertDpToPixel(5f);
    protected float yOffset = Utils.convertDpToPixel(5f);
    /**
     * The default is null, and a null argument to setTypeface is stored as given.
     */
    protected Typeface typeface = null;
    protected float textSize = Utils.convertDpToPixel(10f);
    protected int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float dp) {
        xOffset = Utils.convertDpToPixel(dp);
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float dp) {
        yOffset = Utils.convertDpToPixel(dp);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * In dp, kept between 6 and 24.
     */
    public void setTextSize(float dp) {
        // The clamp runs before the conversion, so the bounds are in dp: 30 becomes min(24, 30) =
        // 24, and 3 becomes max(6, 3) = 6.
        textSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, dp)));
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}

/*
 * Holds five fixed palettes of five colours each, a default colour and a parser for hex colour
 * strings.
 */
package com.base.ui.view.charting.utils;

import android.graphics.Color;

/**
 * Ready-made colour sets for data sets and pie slices.
 */
public final class ColorTemplate {

    public static final int[] colorsA = {
            Color.rgb(66, 133, 244), Color.rgb(52, 168, 83), Color.rgb(251, 188, 5),
            Color.rgb(234, 67, 53), Color.rgb(171, 71, 188)
    };
    public static final int[] colorsB = {
            Color.rgb(0, 150, 136), Color.rgb(255, 112, 67), Color.rgb(121, 85, 72),
            Color.rgb(96, 125, 139), Color.rgb(205, 220, 57)
    };
    public static final int[] colorsC = {
            Color.rgb(3, 169, 244), Color.rgb(255, 152, 0), Color.rgb(139, 195, 74),
            Color.rgb(233, 30, 99), Color.rgb(63, 81, 181)
    };
    public static final int[] colorsD = {
            Color.rgb(128, 203, 196), Color.rgb(255, 204, 128), Color.rgb(179, 157, 219),
            Color.rgb(239, 154, 154), Color.rgb(165, 214, 167)
    };
    public static final int[] colorsE = {
            Color.rgb(38, 50, 56), Color.rgb(0, 96, 100), Color.rgb(130, 119, 23),
            Color.rgb(136, 14, 79), Color.rgb(26, 35, 126)
    };

    /**
     * Cannot be instantiated; every member is static.
     */
    private ColorTemplate() {
    }

    public static int getDefaultColor() {
        return Color.rgb(51, 181, 229);
    }

    public static int rgb(String hex) {
        // A missing leading # is added, so "FF0000" and "#FF0000" parse the same. Color.parseColor
        // throws IllegalArgumentException for text it cannot parse.
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }
}

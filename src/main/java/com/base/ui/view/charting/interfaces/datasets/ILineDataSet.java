/*
 * Settings the line renderer reads to draw one line set: path mode, stroke, point circles, area
 * fill and highlight cross-hair. The renderer converts widths and radii from dp to pixels.
 */
package com.base.ui.view.charting.interfaces.datasets;

import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.data.LineDataSet;

/**
 * A data set drawn as a line.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    /**
     * A null mode is drawn as LINEAR.
     */
    LineDataSet.Mode getMode();

    void setMode(LineDataSet.Mode mode);

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor(int index);

    boolean isDrawCircleHoleEnabled();

    float getCircleHoleRadius();

    int getCircleHoleColor();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    float getCubicIntensity();

    float getHighlightLineWidth();

    int getHighLightColor();
}

/*
 * A bar data set adds stacking, a shadow color and a highlight color and alpha to IDataSet.
 */
package com.base.ui.view.charting.interfaces.datasets;

import com.base.ui.view.charting.data.BarEntry;

/**
 * A data set drawn as bars.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {

    boolean isStacked();

    int getStackSize();

    int getBarShadowColor();

    int getHighLightColor();

    int getHighLightAlpha();
}

/*
 * Slice and value-text settings read by the pie renderer.
 */
package com.base.ui.view.charting.interfaces.datasets;

import com.base.ui.view.charting.data.PieDataSet;
import com.base.ui.view.charting.data.PieEntry;

/**
 * A data set drawn as pie slices.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {

    float getSliceSpace();

    float getSelectionShift();

    PieDataSet.ValuePosition getXValuePosition();

    PieDataSet.ValuePosition getYValuePosition();

    /**
     * Start of the outside value line, as a percent of the radius; the two lengths below are
     * fractions of the radius.
     */
    float getValueLinePart1OffsetPercentage();

    float getValueLinePart1Length();

    float getValueLinePart2Length();

    int getValueLineColor();
}

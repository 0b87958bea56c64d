/*
 * A ChartData limited to line data sets; every constructor just passes through, so ranges are
 * computed as in ChartData.
 */
package com.base.ui.view.charting.data;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The lines of a line chart.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData() {
        super();
    }

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}

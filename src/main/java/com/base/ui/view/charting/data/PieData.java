package com.base.ui.view.charting.data;

import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.interfaces.datasets.IPieDataSet;

/**
 * The one slice set of a pie chart.
 */
public class PieData extends ChartData<IPieDataSet> {

    public PieData() {
        super();
    }

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }

    public IPieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    public void setDataSet(IPieDataSet dataSet) {
        dataSets.clear();
        dataSets.add(dataSet);
        notifyDataChanged();
    }

    /**
     * The sum of all slice values, the whole of the pie.
     */
    public float getYValueSum() {
        float sum = 0f;
        IPieDataSet set = getDataSet();
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                sum += set.getEntryForIndex(i).getY();
            }
        }
        return sum;
    }

    /**
     * A pie's highlight holds the slice index as its x.
     */
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        IPieDataSet set = getDataSet();
        int index = (int) highlight.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(index);
    }
}

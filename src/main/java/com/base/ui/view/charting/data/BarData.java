package com.base.ui.view.charting.data;

import com.base.ui.view.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * The bar sets of a bar chart and the bar width in x units.
 */
public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * The width of one group of bars: a bar and a bar space per data set, plus the group space.
     */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Places the i-th bars of all sets side by side as group i, the groups one group width apart
     * from fromX; this moves the entries' x values.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (dataSets.size() <= 1) {
            return;
        }
        int maxEntries = 0;
        for (IBarDataSet set : dataSets) {
            maxEntries = Math.max(maxEntries, set.getEntryCount());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < maxEntries; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : dataSets) {
                x += barSpace / 2f + barWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x);
                }
                x += barWidth / 2f + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}

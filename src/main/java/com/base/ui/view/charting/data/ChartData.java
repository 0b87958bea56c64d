/*
 * Holds the data sets of one chart and caches their combined x and y ranges, overall and
 * separately for the left and right y axis. The constructors, addDataSet, addEntry and clearValues
 * recompute those ranges through calcMinMax, and removeDataSet does so when it actually removed a
 * set. calcMinMax first makes each set recompute its own ranges and then folds them together.
 * Entries changed directly on a set need notifyDataChanged before the getters are current again.
 * The bulk setters only forward a style value to the sets present at that moment, and
 * getEntryForHighlight maps a Highlight back to an entry by set index and x.
 */
package com.base.ui.view.charting.data;

import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.formatter.ValueFormatter;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All data sets of one chart and their common ranges, overall and per y axis.
 */
public class ChartData<T extends IDataSet<? extends Entry>> {

    /**
     * A list passed to the List constructor is kept as given, not copied, and getDataSets hands
     * out this same list, so sets added to it from outside do not update the ranges.
     */
    protected List<T> dataSets;
    /**
     * Each max starts at -Float.MAX_VALUE and each min at Float.MAX_VALUE, so the first real value
     * always replaces them. With no entries at all they keep these start values, and min is then
     * greater than max.
     */
    private float yMax = -Float.MAX_VALUE;
    private float yMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private float xMin = Float.MAX_VALUE;
    private float leftAxisMax = -Float.MAX_VALUE;
    private float leftAxisMin = Float.MAX_VALUE;
    private float rightAxisMax = -Float.MAX_VALUE;
    private float rightAxisMin = Float.MAX_VALUE;

    public ChartData() {
        dataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        // Arrays.asList gives a fixed-size list, so it is wrapped in an ArrayList to let
        // addDataSet, removeDataSet and clearValues change it.
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public ChartData(List<T> dataSets) {
        // A null list becomes an empty one. A non-null list is kept as is.
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    /**
     * Recomputes the ranges; call it after the entries of a set changed.
     */
    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        leftAxisMax = -Float.MAX_VALUE;
        leftAxisMin = Float.MAX_VALUE;
        rightAxisMax = -Float.MAX_VALUE;
        rightAxisMin = Float.MAX_VALUE;
        for (T set : dataSets) {
            // Calling each set's own calcMinMax first is what lets notifyDataChanged pick up
            // entries that were changed directly on a set.
            set.calcMinMax();
            // A set without entries is skipped, so its start values cannot spread into the chart's
            // ranges.
            if (set.getEntryCount() == 0) {
                continue;
            }
            yMax = Math.max(yMax, set.getYMax());
            yMin = Math.min(yMin, set.getYMin());
            xMax = Math.max(xMax, set.getXMax());
            xMin = Math.min(xMin, set.getXMin());
            // Any dependency other than RIGHT, including null, counts toward the left axis.
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                rightAxisMax = Math.max(rightAxisMax, set.getYMax());
                rightAxisMin = Math.min(rightAxisMin, set.getYMin());
            } else {
                leftAxisMax = Math.max(leftAxisMax, set.getYMax());
                leftAxisMin = Math.min(leftAxisMin, set.getYMin());
            }
        }
        // An axis without sets of its own shows the other axis's range.
        if (leftAxisMax == -Float.MAX_VALUE) {
            // Example: if only right sets exist, with y from 2 to 8, the left axis also gets 2 to
            // 8. If no set has entries, both axes keep their start values.
            leftAxisMax = rightAxisMax;
            leftAxisMin = rightAxisMin;
        }
        if (rightAxisMax == -Float.MAX_VALUE) {
            rightAxisMax = leftAxisMax;
            rightAxisMin = leftAxisMin;
        }
    }

    public boolean hasEntries() {
        // xMax keeps its start value only when no set had an entry, so this is true once any set
        // holds an entry.
        return xMax != -Float.MAX_VALUE;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        // Any value other than RIGHT, including null, reads the left range.
        return axis == YAxis.AxisDependency.RIGHT ? rightAxisMin : leftAxisMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightAxisMax : leftAxisMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int index) {
        // An index out of range gives null instead of throwing, and addEntry and
        // getEntryForHighlight rely on that.
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    public int getIndexOfDataSet(T dataSet) {
        return dataSets.indexOf(dataSet);
    }

    public void addDataSet(T dataSet) {
        // Duplicates are not checked, so adding the same set twice counts its entries twice in
        // getEntryCount.
        if (dataSet == null) {
            return;
        }
        dataSets.add(dataSet);
        calcMinMax();
    }

    public boolean removeDataSet(T dataSet) {
        // List.remove removes only the first equal set.
        boolean removed = dataSets.remove(dataSet);
        if (removed) {
            calcMinMax();
        }
        return removed;
    }

    /**
     * Adds the entry to the set at dataSetIndex; an index without a set is ignored.
     */
    @SuppressWarnings("unchecked")
    public void addEntry(Entry entry, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        if (set == null) {
            return;
        }
        ((IDataSet<Entry>) set).addEntry(entry);
        // This recomputes every set in full, even though the set has just widened its own ranges
        // for the new entry.
        calcMinMax();
    }

    /**
     * Removes every data set.
     */
    public void clearValues() {
        // This clears the list itself, which may be the caller's own list when it came through the
        // List constructor.
        dataSets.clear();
        calcMinMax();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * The entry a highlight points at, found by its set and its x (and y where several entries
     * share that x); null when the set or the entry is gone.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        // The highlight must not be null.
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry found = null;
        // Scans every entry and compares x and y with exact float equality. Among entries at the
        // same x, the first is kept unless a later one matches y, and a NaN y takes the last one.
        // Example: entries (1,3), (1,5), (1,7) at x 1 give (1,5) for y 5, (1,3) for y 9 and (1,7)
        // for NaN.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX()) {
                if (found == null || Float.isNaN(highlight.getY()) || e.getY() == highlight.getY()) {
                    found = e;
                }
            }
        }
        return found;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // Only the sets present now get the formatter; a set added later keeps its own.
        for (T set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : dataSets) {
            set.setHighlightEnabled(enabled);
        }
    }
}

/*
 * Backs a data set with a list of entries and caches their x and y minimum and maximum. calcMinMax
 * resets the ranges and feeds each entry through calcMinMax(T) into include. addEntry only widens
 * the ranges with the new entry, which is enough because adding can only extend them. removeEntry,
 * removeFirst, removeLast and clear recompute everything, because the removed value may have been
 * a minimum or maximum. Subclasses can override calcMinMax(T) to feed more than an entry's x and y
 * into include.
 */
package com.base.ui.view.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A data set that holds its entries in a list, ordered by x as given, and keeps their ranges.
 */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {

    /**
     * This may be the caller's own list, not a copy, and getValues returns it. Changes made to it
     * directly need calcMinMax.
     */
    protected List<T> entries;
    /**
     * These start values remain for an empty set, so its min is then greater than its max.
     */
    private float yMax = -Float.MAX_VALUE;
    private float yMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private float xMin = Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        super(label);
        this.entries = entries == null ? new ArrayList<>() : entries;
        // Computing here makes the ranges valid as soon as the constructor returns.
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (T e : entries) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        // Null entries in the list are left out of the ranges.
        if (e != null) {
            include(e.getX(), e.getY());
        }
    }

    /**
     * Widens the ranges to take in the point (x, y).
     */
    protected void include(float x, float y) {
        // Example: with empty ranges, include(3, 10) sets both xMin and xMax to 3 and both yMin
        // and yMax to 10.
        xMin = Math.min(xMin, x);
        xMax = Math.max(xMax, x);
        yMin = Math.min(yMin, y);
        yMax = Math.max(yMax, y);
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getEntryIndex(T entry) {
        return entries.indexOf(entry);
    }

    @Override
    public int getEntryIndexForX(float x) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        // This is a linear scan. Because of the strict less-than, a tie goes to the lower index:
        // with x values 1 and 3, a query of 2 gives index 0. A NaN query never compares lower, so
        // it gives -1.
        for (int i = 0; i < entries.size(); i++) {
            float distance = Math.abs(entries.get(i).getX() - x);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    @Override
    public List<T> getValues() {
        return entries;
    }

    public void setValues(List<T> values) {
        entries = values == null ? new ArrayList<>() : values;
        calcMinMax();
    }

    @Override
    public boolean addEntry(T entry) {
        if (entry == null) {
            return false;
        }
        entries.add(entry);
        // This only widens the ranges and avoids a full pass over the list.
        calcMinMax(entry);
        return true;
    }

    @Override
    public boolean removeEntry(T entry) {
        // Removes the first equal entry; the full recompute runs only when something was actually
        // removed.
        boolean removed = entries.remove(entry);
        if (removed) {
            calcMinMax();
        }
        return removed;
    }

    @Override
    public boolean removeFirst() {
        if (entries.isEmpty()) {
            return false;
        }
        return removeEntry(entries.get(0));
    }

    @Override
    public boolean removeLast() {
        if (entries.isEmpty()) {
            return false;
        }
        return removeEntry(entries.get(entries.size() - 1));
    }

    @Override
    public void clear() {
        entries.clear();
        calcMinMax();
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }
}

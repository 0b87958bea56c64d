package com.base.ui.view.charting.interfaces.datasets;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * A data set as the charts read it: its entries, their ranges, and how it is drawn.
 */
public interface IDataSet<T extends Entry> {

    String getLabel();

    void setLabel(String label);

    int getEntryCount();

    T getEntryForIndex(int index);

    /**
     * The position of the entry in this set, -1 when it is not in it.
     */
    int getEntryIndex(T entry);

    /**
     * The index of the entry whose x is nearest to x, -1 for an empty set.
     */
    int getEntryIndexForX(float x);

    List<T> getValues();

    boolean addEntry(T entry);

    boolean removeEntry(T entry);

    boolean removeFirst();

    boolean removeLast();

    void clear();

    void calcMinMax();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    YAxis.AxisDependency getAxisDependency();

    void setAxisDependency(YAxis.AxisDependency dependency);

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    void setColor(int color);

    void setColors(List<Integer> colors);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    int getValueTextColor(int index);

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float size);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    boolean isDrawIconsEnabled();

    void setDrawIcons(boolean enabled);

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    boolean isVisible();

    void setVisible(boolean visible);

    Legend.LegendForm getForm();

    float getFormSize();

    float getFormLineWidth();
}

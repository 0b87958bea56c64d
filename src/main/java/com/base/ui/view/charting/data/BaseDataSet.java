/*
 * Holds the drawing settings every data set shares and leaves entry storage to subclasses. The
 * colour and value-colour lists start with one element each. Their setters replace them and ignore
 * null or empty input, so the setters never leave a list empty for the modulo lookups in
 * getColor(int) and getValueTextColor. When no formatter is set, the value formatter falls back to
 * a default created once per set. The form size and form line width start as NaN.
 */
package com.base.ui.view.charting.data;

import android.graphics.Color;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.formatter.DefaultValueFormatter;
import com.base.ui.view.charting.formatter.ValueFormatter;
import com.base.ui.view.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing settings every data set has: label, colours, value text, axis and legend form.
 */
public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {

    /**
     * The constructor always overwrites this default and stores whatever label it receives,
     * including null.
     */
    private String label = "DataSet";
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> valueColors = new ArrayList<>();
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private ValueFormatter valueFormatter;
    private final ValueFormatter defaultFormatter = new DefaultValueFormatter(1);
    private float valueTextSize = 17f;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private boolean highlightEnabled = true;
    private boolean visible = true;
    private Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    private float formSize = Float.NaN;
    private float formLineWidth = Float.NaN;

    public BaseDataSet(String label) {
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    /**
     * Colours repeat when there are fewer colours than entries.
     */
    @Override
    public int getColor(int index) {
        // Example: with three colours, index 7 gives 7 % 3 = 1 and index -4 gives 4 % 3 = 1, so
        // both use the second colour.
        return colors.get(Math.abs(index) % colors.size());
    }

    @Override
    public List<Integer> getColors() {
        // Returns the internal list itself, so a caller's changes alter the set's colours.
        return colors;
    }

    @Override
    public void setColor(int color) {
        // A fresh one-element list replaces the old one, so a list taken earlier from getColors no
        // longer tracks the set.
        colors = new ArrayList<>();
        colors.add(color);
    }

    /**
     * An empty or null list keeps the current colours.
     */
    @Override
    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            // Copies the argument, so later changes to the caller's list do not reach the set.
            this.colors = new ArrayList<>(colors);
        }
    }

    /**
     * With no arguments the built list is empty, and setColors then keeps the current colours.
     */
    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int color : colors) {
            list.add(color);
        }
        setColors(list);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // Passing null to setValueFormatter brings back this default, and needsFormatter reports
        // true in that state.
        return valueFormatter == null ? defaultFormatter : valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public boolean needsFormatter() {
        return valueFormatter == null;
    }

    @Override
    public int getValueTextColor(int index) {
        // Cycles the same way as getColor(int): with two value colours, index 5 gives 5 % 2 = 1.
        return valueColors.get(Math.abs(index) % valueColors.size());
    }

    @Override
    public void setValueTextColor(int color) {
        valueColors = new ArrayList<>();
        valueColors.add(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        // Like setColors, this keeps the current value colours on null or empty input and copies
        // the list otherwise.
        if (colors != null && !colors.isEmpty()) {
            valueColors = new ArrayList<>(colors);
        }
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        // Stored as given, with no dp conversion, unlike the text-size setter on chart components.
        valueTextSize = size;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    @Override
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public Legend.LegendForm getForm() {
        return form;
    }

    public void setForm(Legend.LegendForm form) {
        this.form = form;
    }

    /**
     * NaN means the legend's own form size.
     */
    @Override
    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    @Override
    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }
}

/*
 * AxisBase holds an axis's settings and range and derives its label values from them. calculate
 * sets axisMinimum, axisMaximum and axisRange from the data range, unless the user fixed an end.
 * computeAxisValues fills the public entries, entryCount, decimals and centeredEntries that
 * renderers read. getFormattedLabel turns an entry into text through the user's formatter or a
 * default one built from decimals. That is why label values must be computed before they are
 * formatted.
 */
package com.base.ui.view.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.base.ui.view.charting.formatter.DefaultValueFormatter;
import com.base.ui.view.charting.formatter.ValueFormatter;
import com.base.ui.view.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the x and y axes share: the range, the label values (entries) computed from it, the
 * formatter that turns them into texts, grid and axis line settings and limit lines.
 */
public abstract class AxisBase extends ComponentBase {

    /**
     * When set, it takes priority over the default formatter.
     */
    private ValueFormatter valueFormatter;
    /**
     * Cached default formatter; defaultFormatterDecimals records the decimals it was built with,
     * and -1 means none was built yet.
     */
    private ValueFormatter defaultFormatter;
    private int defaultFormatterDecimals = -1;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;

    /**
     * The label values in use are entries[0 .. entryCount); the arrays may be longer.
     */
    public float[] entries = new float[]{};
    /**
     * Rewritten only when center labels are on; each is the entry plus half the interval.
     */
    public float[] centeredEntries = new float[]{};
    public int entryCount;
    /**
     * Set by computeAxisValues from the last interval; the default formatter follows it.
     */
    public int decimals;

    /**
     * The setter keeps this between 2 and 25.
     */
    private int labelCount = 6;
    private boolean forceLabels = false;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels = false;
    private DashPathEffect gridDashPathEffect = null;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean drawLimitLinesBehindData = false;

    /**
     * When set, calculate keeps the user's end and does not add spaceMin or spaceMax to it.
     */
    protected boolean customAxisMin = false;
    protected boolean customAxisMax = false;
    protected float axisMinimum = 0f;
    protected float axisMaximum = 0f;
    protected float axisRange = 0f;
    protected float spaceMin = 0f;
    protected float spaceMax = 0f;

    public AxisBase() {
        // ComponentBase fields, converted from dp to pixels.
        textSize = Utils.convertDpToPixel(10f);
        xOffset = Utils.convertDpToPixel(5f);
        yOffset = Utils.convertDpToPixel(5f);
    }

    /**
     * Without a formatter of its own the axis shows its values with the decimals its interval
     * needs.
     */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter != null) {
            return valueFormatter;
        }
        // A new default formatter is built only when decimals changed since the last one.
        if (defaultFormatter == null || defaultFormatterDecimals != decimals) {
            defaultFormatter = new DefaultValueFormatter(decimals);
            defaultFormatterDecimals = decimals;
        }
        return defaultFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * The text of label index (an index into entries).
     */
    public String getFormattedLabel(int index) {
        // Checked against the array length, not entryCount; out-of-range indices give an empty
        // text.
        if (index < 0 || index >= entries.length) {
            return "";
        }
        return getValueFormatter().getAxisLabel(entries[index], this);
    }

    public String getLongestLabel() {
        String longest = "";
        // Longest means most characters, not widest on screen.
        for (int i = 0; i < entryCount; i++) {
            String text = getFormattedLabel(i);
            if (text != null && text.length() > longest.length()) {
                longest = text;
            }
        }
        return longest;
    }

    /**
     * Sets the axis range from the data range, unless a minimum or maximum was set, and adds
     * spaceMin/spaceMax around it.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin - spaceMin;
        float max = customAxisMax ? axisMaximum : dataMax + spaceMax;
        // A zero range is widened by 1 each way, e.g. data 5..5 gives 4..6 and range 2.
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
        axisRange = Math.abs(max - min);
    }

    /**
     * Computes the label values between min and max: labelCount of them evenly spread when
     * forced, else the multiples of a rounded interval (at least the granularity) inside the
     * range. Sets decimals to what the interval needs.
     */
    public void computeAxisValues(float min, float max) {
        double range = Math.abs(max - min);
        // No labels for a non-positive count or a zero or infinite range.
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range)) {
            entries = new float[]{};
            centeredEntries = new float[]{};
            entryCount = 0;
            return;
        }
        double interval = Utils.nicenNumber(range / labelCount);
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        // The magnitude comes from the integer part of log10(interval), truncated toward zero.
        double magnitude = Utils.nicenNumber(Math.pow(10, (int) Math.log10(interval)));
        // If interval/magnitude has an integer part above 5 the interval rises to floor(10 x
        // magnitude), e.g. interval 7 with magnitude 1 becomes 10.
        if (magnitude > 0 && (int) (interval / magnitude) > 5) {
            double raised = Math.floor(10 * magnitude);
            // When the floor comes out 0 the interval is kept.
            interval = raised == 0.0 ? interval : raised;
        }
        // With centered labels one extra label is counted, because first moves one interval down.
        int n = centerAxisLabels ? 1 : 0;
        if (forceLabels) {
            // Forced labels ignore the rounded interval: e.g. 0..100 with 5 labels gives step 25
            // and 0, 25, 50, 75, 100.
            interval = (float) range / (float) (labelCount - 1 > 0 ? labelCount - 1 : 1);
            entryCount = labelCount;
            entries = new float[labelCount];
            float v = min;
            for (int i = 0; i < labelCount; i++) {
                entries[i] = v;
                v += interval;
            }
            // All forced labels are centered too.
            n = labelCount;
        } else {
            // first is the lowest multiple of the interval at or above min, last the highest at or
            // below max, e.g. 3..47 with interval 10 gives 10, 20, 30, 40.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            if (centerAxisLabels) {
                // Stepping one interval back lets the centered labels, each shifted up by half an
                // interval, start below the first multiple.
                first -= interval;
            }
            double last = interval == 0.0 ? 0.0 : Utils.roundToPrecision(Math.floor(max / interval) * interval);
            if (interval != 0.0 && last != first) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            } else if (last == first && n == 0) {
                n = 1;
            }
            entryCount = n;
            entries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++, f += interval) {
                // Comparing with 0.0 also catches -0.0, so no label shows as negative zero.
                entries[i] = f == 0.0 ? 0f : (float) f;
            }
        }
        decimals = Utils.getDecimals(interval);
        if (centerAxisLabels) {
            centeredEntries = new float[n];
            float offset = (float) interval / 2f;
            for (int i = 0; i < n; i++) {
                // Reads entries filled above, so both arrays have n elements.
                centeredEntries[i] = entries[i] + offset;
            }
        }
    }

    public void setLabelCount(int count) {
        // Also turns off forcing, so a later call without force unforces the labels.
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    /**
     * With force, exactly count labels are drawn, evenly from the minimum to the maximum.
     */
    public void setLabelCount(int count, boolean force) {
        // The single-argument call resets forceLabels, so the flag must be set after it.
        setLabelCount(count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabels() {
        return forceLabels;
    }

    /**
     * The smallest step between two labels; setting it turns it on.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isCenterLabels() {
        // True only once label values exist.
        return centerAxisLabels && entryCount > 0;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridLineWidth(float width) {
        // Given in dp and stored in pixels, as with the axis line width.
        gridLineWidth = Utils.convertDpToPixel(width);
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = Utils.convertDpToPixel(width);
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableGridDashedLine() {
        gridDashPathEffect = null;
    }

    public boolean isGridDashedLineEnabled() {
        return gridDashPathEffect != null;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeLimitLine(LimitLine line) {
        limitLines.remove(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
        // Range uses the current maximum, which stays as it is until the next calculate.
        axisRange = Math.abs(axisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
        axisRange = Math.abs(max - axisMinimum);
    }

    public void resetAxisMinimum() {
        // Only the flag is cleared; the data-based minimum returns at the next calculate.
        customAxisMin = false;
    }

    public void resetAxisMaximum() {
        customAxisMax = false;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public float getAxisRange() {
        return axisRange;
    }

    public void setSpaceMin(float space) {
        // Same units as the axis values, added below the data minimum unless the minimum is
        // custom.
        spaceMin = space;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }
}

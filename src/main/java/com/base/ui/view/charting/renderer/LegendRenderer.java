/*
 * Turns chart data into legend items and lays them out before drawing. computeLegend stores on the
 * legend one item per data set, or one per slice for pie sets. computeSize then splits the items
 * into rows and records each row's width and the total size, and renderLegend draws from those
 * stored rows. So computeSize must run after the entries change and before renderLegend, which
 * draws nothing while no rows are stored. computeSize also sets the label paint's size and
 * typeface, which drawing relies on.
 */
package com.base.ui.view.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.LegendEntry;
import com.base.ui.view.charting.data.ChartData;
import com.base.ui.view.charting.data.PieEntry;
import com.base.ui.view.charting.interfaces.datasets.IDataSet;
import com.base.ui.view.charting.interfaces.datasets.IPieDataSet;
import com.base.ui.view.charting.utils.Utils;
import com.base.ui.view.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the legend items from the data (one per data set, one per slice of a pie), measures
 * them into rows or a column, and draws them.
 */
public class LegendRenderer extends Renderer {

    private final Legend legend;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Items per row as laid out by computeSize. rowWidths holds each row's pixel width at the same
     * index, not counting any trailing space.
     */
    private final List<List<LegendEntry>> rows = new ArrayList<>();
    private final List<Float> rowWidths = new ArrayList<>();
    private float neededWidth;
    private float neededHeight;
    private float lineHeight;

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        super(viewPortHandler);
        this.legend = legend;
        formPaint.setStyle(Paint.Style.FILL);
    }

    public void computeLegend(ChartData<?> data) {
        List<LegendEntry> entries = new ArrayList<>();
        if (data != null) {
            for (IDataSet<?> set : data.getDataSets()) {
                // Pie sets add one item per slice, labelled by the entry and coloured by its
                // index; other sets add one item in the set's colour.
                if (set instanceof IPieDataSet) {
                    IPieDataSet pieSet = (IPieDataSet) set;
                    for (int i = 0; i < pieSet.getEntryCount(); i++) {
                        PieEntry e = pieSet.getEntryForIndex(i);
                        entries.add(new LegendEntry(e.getLabel(), pieSet.getForm(), pieSet.getFormSize(),
                                pieSet.getFormLineWidth(), pieSet.getColor(i)));
                    }
                } else {
                    entries.add(new LegendEntry(set.getLabel(), set.getForm(), set.getFormSize(),
                            set.getFormLineWidth(), set.getColor()));
                }
            }
        }
        legend.setEntries(entries);
    }

    /**
     * NaN means the item has no size of its own and takes the legend's; the dp result is converted
     * to pixels.
     */
    private float formSize(LegendEntry entry) {
        float dp = Float.isNaN(entry.formSize) ? legend.getFormSize() : entry.formSize;
        return Utils.convertDpToPixel(dp);
    }

    /**
     * The form width plus, for a non-empty label, the form-to-text gap and the label's width.
     * renderLegend advances x by the same amounts, so drawn rows match the measured widths.
     */
    private float entryWidth(LegendEntry entry) {
        float width = formSize(entry);
        if (entry.label != null && !entry.label.isEmpty()) {
            width += Utils.convertDpToPixel(legend.getFormToTextSpace()) + Utils.calcTextWidth(labelPaint, entry.label);
        }
        return width;
    }

    /**
     * Lays the items out in rows (horizontal, wrapping at maxWidth when word wrap is on) or in
     * one column (vertical).
     */
    public void computeSize(float maxWidth) {
        labelPaint.setTextSize(legend.getTextSize());
        labelPaint.setTypeface(legend.getTypeface());
        rows.clear();
        rowWidths.clear();
        neededWidth = 0f;
        neededHeight = 0f;
        List<LegendEntry> entries = legend.getEntries();
        // A disabled or empty legend leaves no rows and zero size, so renderLegend returns at
        // once.
        if (!legend.isEnabled() || entries.isEmpty()) {
            return;
        }
        // One height for every row: the taller of the text and the legend's default form size.
        lineHeight = Math.max(Utils.calcTextHeight(labelPaint, "Ag"), Utils.convertDpToPixel(legend.getFormSize()));
        float xSpace = Utils.convertDpToPixel(legend.getXEntrySpace());
        float ySpace = Utils.convertDpToPixel(legend.getYEntrySpace());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry entry : entries) {
            float width = entryWidth(entry);
            // Vertical orientation puts each item in its own row. Horizontal starts a new row only
            // when word wrap is on, a positive width is given and the item would overflow. E.g.
            // maxWidth 100, xSpace 6 and widths 40, 40, 30 give rows of 86 and 30. An item wider
            // than maxWidth still gets a row of its own.
            boolean wrap = vertical || (legend.isWordWrapEnabled() && maxWidth > 0 && !row.isEmpty()
                    && rowWidth + xSpace + width > maxWidth);
            if (wrap && !row.isEmpty()) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            rowWidth += (row.isEmpty() ? 0f : xSpace) + width;
            row.add(entry);
        }
        // The last row is always non-empty here, because entries is non-empty.
        rows.add(row);
        rowWidths.add(rowWidth);
        for (float width : rowWidths) {
            neededWidth = Math.max(neededWidth, width);
        }
        // Rows plus the gaps between them; e.g. 2 rows give 2 × lineHeight + ySpace.
        neededHeight = rows.size() * lineHeight + (rows.size() - 1) * ySpace;
    }

    public float getNeededWidth() {
        return neededWidth;
    }

    public float getNeededHeight() {
        return neededHeight;
    }

    public void renderLegend(Canvas canvas) {
        if (!legend.isEnabled() || rows.isEmpty()) {
            return;
        }
        labelPaint.setColor(legend.getTextColor());
        labelPaint.setTextAlign(Paint.Align.LEFT);
        float ySpace = Utils.convertDpToPixel(legend.getYEntrySpace());
        float xSpace = Utils.convertDpToPixel(legend.getXEntrySpace());
        float formToText = Utils.convertDpToPixel(legend.getFormToTextSpace());
        boolean inside = legend.isDrawInsideEnabled();
        float top;
        // TOP and BOTTOM measure from the content area when the legend is drawn inside, and from
        // the chart edges otherwise. Any other alignment centres the block in the chart height and
        // ignores the offset.
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = (inside ? viewport.getContentTop() : 0f) + legend.getYOffset();
                break;
            case BOTTOM:
                top = (inside ? viewport.getContentBottom() : viewport.getChartHeight()) - legend.getYOffset() - neededHeight;
                break;
            default:
                top = (viewport.getChartHeight() - neededHeight) / 2f;
                break;
        }
        float y = top;
        for (int r = 0; r < rows.size(); r++) {
            float rowWidth = rowWidths.get(r);
            float x;
            // Each row is aligned on its own width, so wrapped rows of different widths line up at
            // the chosen side.
            switch (legend.getHorizontalAlignment()) {
                case RIGHT:
                    x = (inside ? viewport.getContentRight() : viewport.getChartWidth()) - legend.getXOffset() - rowWidth;
                    break;
                case CENTER:
                    x = (viewport.getChartWidth() - rowWidth) / 2f;
                    break;
                default:
                    x = (inside ? viewport.getContentLeft() : 0f) + legend.getXOffset();
                    break;
            }
            float centerY = y + lineHeight / 2f;
            for (LegendEntry entry : rows.get(r)) {
                float size = formSize(entry);
                drawForm(canvas, entry, x, centerY, size);
                x += size;
                if (entry.label != null && !entry.label.isEmpty()) {
                    x += formToText;
                    // The baseline sits half a capital's height below the row centre, so the text
                    // is centred beside the form.
                    canvas.drawText(entry.label, x, centerY + Utils.calcTextHeight(labelPaint, "A") / 2f, labelPaint);
                    x += Utils.calcTextWidth(labelPaint, entry.label);
                }
                x += xSpace;
            }
            y += lineHeight + ySpace;
        }
    }

    private void drawForm(Canvas canvas, LegendEntry entry, float x, float centerY, float size) {
        // DEFAULT falls back to the legend's form. NONE and EMPTY draw nothing but still take up
        // their size in the row.
        Legend.LegendForm form = entry.form == Legend.LegendForm.DEFAULT ? legend.getForm() : entry.form;
        formPaint.setColor(entry.formColor);
        switch (form) {
            case CIRCLE:
                // The style is set in each case because LINE leaves the paint stroked.
                formPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + size / 2f, centerY, size / 2f, formPaint);
                break;
            case LINE:
                float width = Utils.convertDpToPixel(Float.isNaN(entry.formLineWidth)
                        ? legend.getFormLineWidth() : entry.formLineWidth);
                formPaint.setStyle(Paint.Style.STROKE);
                formPaint.setStrokeWidth(width);
                canvas.drawLine(x, centerY, x + size, centerY, formPaint);
                break;
            case NONE:
            case EMPTY:
                break;
            default:
                formPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, formPaint);
                break;
        }
    }
}

/*
 * Draws one y axis, at the left or right content edge depending on its axis dependency, with
 * values mapped to pixel rows by the Transformer. computeAxis passes the axis's own minimum and
 * maximum. getRequiredWidth tells the layout how much room labels drawn outside the chart need.
 * Both paints are shared across the render methods and reconfigured at each start;
 * renderLimitLines changes the label paint's style and sets it back to FILL after each label it
 * draws.
 */
package com.base.ui.view.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.base.ui.view.charting.components.LimitLine;
import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.utils.Transformer;
import com.base.ui.view.charting.utils.Utils;
import com.base.ui.view.charting.utils.ViewPortHandler;

/**
 * Draws a y axis: labels (texts from the axis's formatter), horizontal grid lines, the zero
 * line, the axis line and horizontal limit lines.
 */
public class YAxisRenderer extends Renderer {

    private final YAxis yAxis;
    private final Transformer transformer;
    /**
     * Its typeface is set only by getRequiredWidth and renderAxisLabels, so limit-line labels are
     * drawn in the axis typeface.
     */
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer transformer) {
        super(viewPortHandler);
        this.yAxis = yAxis;
        this.transformer = transformer;
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void computeAxis() {
        // No visible-range lookup is made, because Transformer applies zoom and pan to x only.
        yAxis.computeAxisValues(yAxis.getAxisMinimum(), yAxis.getAxisMaximum());
    }

    /**
     * The width the labels need outside the content, 0 when they are inside or not drawn.
     */
    public float getRequiredWidth() {
        // Labels inside the chart share the content area, so only OUTSIDE_CHART needs room.
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()
                || yAxis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        labelPaint.setTextSize(yAxis.getTextSize());
        labelPaint.setTypeface(yAxis.getTypeface());
        // Width of the longest label plus xOffset on both sides; for example, a 30 px label with
        // offset 5 needs 40 px. Size and typeface match renderAxisLabels, so the reserved room
        // fits the drawn text.
        return Utils.calcTextWidth(labelPaint, yAxis.getLongestLabel()) + yAxis.getXOffset() * 2f;
    }

    public void renderAxisLabels(Canvas canvas) {
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()) {
            return;
        }
        labelPaint.setTypeface(yAxis.getTypeface());
        labelPaint.setTextSize(yAxis.getTextSize());
        labelPaint.setColor(yAxis.getTextColor());
        boolean left = yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        // Outside labels are aligned towards the content edge so they grow away from the chart,
        // and inside labels grow into the content. For example, a left axis outside is
        // right-aligned, ending xOffset left of the content's left edge.
        if (left) {
            labelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? viewport.getContentLeft() - yAxis.getXOffset() : viewport.getContentLeft() + yAxis.getXOffset();
        } else {
            labelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? viewport.getContentRight() + yAxis.getXOffset() : viewport.getContentRight() - yAxis.getXOffset();
        }
        // Half a capital's height is added to each tick's pixel row so the text is vertically
        // centred on it, because drawText's y is the baseline.
        float halfHeight = Utils.calcTextHeight(labelPaint, "A") / 2f;
        // Without the top-label option the last entry is skipped; with entryCount 0 the count
        // becomes -1 and the loop draws nothing.
        int count = yAxis.isDrawTopYLabelEntryEnabled() ? yAxis.entryCount : yAxis.entryCount - 1;
        for (int i = 0; i < count && i < yAxis.entries.length; i++) {
            float py = transformer.getPixelY(yAxis.entries[i]);
            // The text is fetched by index, so it stays paired with entries[i] only while both
            // come from the same computation.
            String label = yAxis.getFormattedLabel(i);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, py + halfHeight + yAxis.getYOffset(), labelPaint);
            }
        }
    }

    public void renderGridLines(Canvas canvas) {
        if (!yAxis.isEnabled()) {
            return;
        }
        if (yAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(yAxis.getGridColor());
            linePaint.setStrokeWidth(yAxis.getGridLineWidth());
            linePaint.setPathEffect(yAxis.getGridDashPathEffect());
            for (int i = 0; i < yAxis.entryCount && i < yAxis.entries.length; i++) {
                float py = transformer.getPixelY(yAxis.entries[i]);
                canvas.drawLine(viewport.getContentLeft(), py, viewport.getContentRight(), py, linePaint);
            }
            linePaint.setPathEffect(null);
        }
        // Drawn independently of the grid flag and after the grid, so the zero line lies on top of
        // it.
        if (yAxis.isDrawZeroLineEnabled()) {
            linePaint.setColor(yAxis.getZeroLineColor());
            linePaint.setStrokeWidth(yAxis.getZeroLineWidth());
            // This is value 0 mapped to pixels, so the line lies outside the content when 0 is
            // outside the y range.
            float py = transformer.getPixelY(0f);
            canvas.drawLine(viewport.getContentLeft(), py, viewport.getContentRight(), py, linePaint);
        }
    }

    public void renderAxisLine(Canvas canvas) {
        if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled()) {
            return;
        }
        linePaint.setColor(yAxis.getAxisLineColor());
        linePaint.setStrokeWidth(yAxis.getAxisLineWidth());
        // The axis line sits on the same content edge as the labels.
        float x = yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? viewport.getContentLeft() : viewport.getContentRight();
        canvas.drawLine(x, viewport.getContentTop(), x, viewport.getContentBottom(), linePaint);
    }

    public void renderLimitLines(Canvas canvas) {
        for (LimitLine line : yAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float py = transformer.getPixelY(line.getLimit());
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(line.getLineWidth());
            linePaint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(viewport.getContentLeft(), py, viewport.getContentRight(), py, linePaint);
            linePaint.setPathEffect(null);
            String label = line.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            labelPaint.setTextSize(line.getTextSize());
            labelPaint.setColor(line.getTextColor());
            // The text style comes from the limit line; FILL is restored after the label is drawn.
            labelPaint.setStyle(line.getTextStyle());
            float height = Utils.calcTextHeight(labelPaint, label);
            boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            // Labels sit near a content edge instead of at the line's x. Right positions are
            // right-aligned xOffset inside the right edge. Top labels have their baseline yOffset
            // above the line, and bottom ones sit below it by yOffset plus their height.
            labelPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = right ? viewport.getContentRight() - line.getXOffset() : viewport.getContentLeft() + line.getXOffset();
            float y = top ? py - line.getYOffset() : py + line.getYOffset() + height;
            canvas.drawText(label, x, y, labelPaint);
            labelPaint.setStyle(Paint.Style.FILL);
        }
    }
}

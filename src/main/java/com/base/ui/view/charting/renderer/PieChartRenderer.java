/*
 * Turns pie data into slices and labels, using the chart's per-slice draw angles, cumulative
 * absolute angles, rotation and circle box. drawData draws every slice that is not highlighted,
 * and drawHighlighted draws the highlighted ones in a box enlarged by the selection shift.
 * drawExtras paints the hole, ring and centre text, and drawValues places texts around each
 * slice's mid-angle. All angles pass through startAngle and phaseY, so slices and texts grow
 * together during animation.
 */
package com.base.ui.view.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.base.ui.view.charting.animation.ChartAnimator;
import com.base.ui.view.charting.charts.PieChart;
import com.base.ui.view.charting.data.PieData;
import com.base.ui.view.charting.data.PieDataSet;
import com.base.ui.view.charting.data.PieEntry;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.interfaces.datasets.IPieDataSet;
import com.base.ui.view.charting.utils.Utils;
import com.base.ui.view.charting.utils.ViewPortHandler;

/**
 * Draws the slices (a highlighted one moved out by the selection shift), the hole, the
 * transparent ring and the centre text, and the value texts and entry labels inside or outside
 * the slices. phaseY scales the angles.
 */
public class PieChartRenderer extends DataRenderer {

    private final PieChart chart;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        renderPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        transparentCirclePaint.setColor(Color.WHITE);
        transparentCirclePaint.setAlpha(105);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setColor(Color.WHITE);
        entryLabelPaint.setTextSize(Utils.convertDpToPixel(13f));
        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
        valueLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Returns the live paint, so changes to it apply to later draws.
     */
    public Paint getHolePaint() {
        return holePaint;
    }

    public Paint getTransparentCirclePaint() {
        return transparentCirclePaint;
    }

    public Paint getCenterTextPaint() {
        return centerTextPaint;
    }

    public Paint getEntryLabelPaint() {
        return entryLabelPaint;
    }

    /**
     * Rotation plus the cumulative angle of all earlier slices, scaled by phaseY. E.g. draw angles
     * 90, 180, 90 give absolute angles 90, 270, 360, so at full phase slice 2 starts at rotation +
     * 270.
     */
    private float startAngle(int index) {
        float[] absolute = chart.getAbsoluteAngles();
        return chart.getRotationAngle() + (index == 0 ? 0f : absolute[index - 1]) * animator.getPhaseY();
    }

    private Path slicePath(RectF box, int index, float sliceSpace) {
        float sweep = chart.getDrawAngles()[index] * animator.getPhaseY();
        float radius = box.width() / 2f;
        // The gap is an angle whose arc at the outer edge is sliceSpace pixels long, split half
        // before and half after the slice. E.g. 5 px at radius 100 is 0.05 rad, about 2.86°. A
        // slice narrower than the gap gets zero sweep.
        float gap = radius > 0 ? (float) Math.toDegrees(sliceSpace / radius) : 0f;
        float start = startAngle(index) + gap / 2f;
        sweep = Math.max(0f, sweep - gap);
        Path path = new Path();
        // A single full slice becomes a whole circle rather than a wedge from the centre.
        if (sweep >= 360f) {
            path.addCircle(box.centerX(), box.centerY(), radius, Path.Direction.CW);
        } else {
            path.moveTo(box.centerX(), box.centerY());
            path.arcTo(box, start, sweep);
            path.close();
        }
        return path;
    }

    @Override
    public void drawData(Canvas canvas) {
        PieData data = chart.getData();
        IPieDataSet set = data.getDataSet();
        if (set == null || !set.isVisible()) {
            return;
        }
        float sliceSpace = Utils.convertDpToPixel(set.getSliceSpace());
        // The loop stops at whichever is shorter, the entries or the draw angles.
        for (int i = 0; i < set.getEntryCount() && i < chart.getDrawAngles().length; i++) {
            // Highlighted slices are left out here and drawn enlarged by drawHighlighted.
            if (isHighlighted(i)) {
                continue;
            }
            renderPaint.setColor(set.getColor(i));
            canvas.drawPath(slicePath(chart.getCircleBox(), i, sliceSpace), renderPaint);
        }
    }

    private boolean isHighlighted(int index) {
        if (!chart.valuesToHighlight()) {
            return false;
        }
        for (Highlight h : chart.getHighlighted()) {
            // A highlight's x holds the slice index, truncated to int.
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hole, the transparent ring around it and the centre text.
     */
    public void drawExtras(Canvas canvas) {
        RectF box = chart.getCircleBox();
        float radius = chart.getRadius();
        if (chart.isDrawHoleEnabled()) {
            // Both radii are percentages of the pie radius. The ring is drawn first, and only when
            // it is wider than the hole and not fully transparent, so the hole drawn over it
            // leaves a band.
            float ring = radius * chart.getTransparentCircleRadius() / 100f;
            float hole = radius * chart.getHoleRadius() / 100f;
            if (ring > hole && transparentCirclePaint.getAlpha() > 0) {
                canvas.drawCircle(box.centerX(), box.centerY(), ring, transparentCirclePaint);
            }
            canvas.drawCircle(box.centerX(), box.centerY(), hole, holePaint);
        }
        CharSequence text = chart.getCenterText();
        if (chart.isDrawCenterTextEnabled() && text != null && text.length() > 0) {
            String[] lines = text.toString().split("\n");
            float lineHeight = Utils.calcTextHeight(centerTextPaint, "A") * 1.4f;
            // Centres the block of lines on the circle by starting half the block's extra height
            // above centre, lowered by lineHeight / 2.8. E.g. with three lines the first baseline
            // is lineHeight above centre, then lowered by that amount.
            float y = box.centerY() - (lines.length - 1) * lineHeight / 2f + lineHeight / 2.8f;
            for (String line : lines) {
                canvas.drawText(line, box.centerX(), y, centerTextPaint);
                y += lineHeight;
            }
        }
    }

    /**
     * Values (as percent of the total when the chart uses percent values) and entry labels, in
     * the middle of each slice or outside it at the end of a two-part line.
     */
    @Override
    public void drawValues(Canvas canvas) {
        PieData data = chart.getData();
        IPieDataSet set = data.getDataSet();
        if (set == null || !set.isVisible()) {
            return;
        }
        float radius = chart.getRadius();
        float inner = chart.isDrawHoleEnabled() ? radius * chart.getHoleRadius() / 100f : 0f;
        float sum = data.getYValueSum();
        RectF box = chart.getCircleBox();
        valuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        float lineHeight = Utils.calcTextHeight(valuePaint, "A");
        for (int i = 0; i < set.getEntryCount() && i < chart.getDrawAngles().length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            // The middle of the slice's animated sweep, in the same degrees as the arcs; its cos
            // and sin give the outward direction on screen.
            float mid = startAngle(i) + chart.getDrawAngles()[i] * animator.getPhaseY() / 2f;
            double rad = Math.toRadians(mid);
            // Percent of the sum when enabled; a zero sum falls back to the raw value. E.g. 25 of
            // 200 gives 12.5.
            float value = chart.isUsePercentValuesEnabled() && sum != 0f ? e.getY() / sum * 100f : e.getY();
            String valueText = set.isDrawValuesEnabled() ? set.getValueFormatter().getPieLabel(value, e) : null;
            String label = chart.isDrawEntryLabelsEnabled() ? e.getLabel() : null;
            valuePaint.setColor(set.getValueTextColor(i));
            boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            if (outside) {
                // The first line segment runs outward from a percentage of the radius to radius ×
                // (1 + part 1 length). The second runs horizontally for radius × part 2 length
                // toward the side the slice faces.
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius * (1f + set.getValueLinePart1Length());
                float x1 = box.centerX() + r1 * (float) Math.cos(rad);
                float y1 = box.centerY() + r1 * (float) Math.sin(rad);
                float x2 = box.centerX() + r2 * (float) Math.cos(rad);
                float y2 = box.centerY() + r2 * (float) Math.sin(rad);
                // Slices on the right half get left-aligned text after the line end, and slices on
                // the left half get right-aligned text, with a 2 dp gap.
                boolean right = Math.cos(rad) >= 0;
                float x3 = x2 + (right ? 1f : -1f) * radius * set.getValueLinePart2Length();
                valueLinePaint.setColor(set.getValueLineColor());
                canvas.drawLine(x1, y1, x2, y2, valueLinePaint);
                canvas.drawLine(x2, y2, x3, y2, valueLinePaint);
                valuePaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float textX = x3 + (right ? 1f : -1f) * Utils.convertDpToPixel(2f);
                if (valueText != null) {
                    canvas.drawText(valueText, textX, y2 + lineHeight / 2f, valuePaint);
                }
                if (label != null) {
                    entryLabelPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    // The label goes one text line (1.4 × the value's height) below the value.
                    canvas.drawText(label, textX, y2 + lineHeight / 2f + lineHeight * 1.4f, entryLabelPaint);
                    entryLabelPaint.setTextAlign(Paint.Align.CENTER);
                }
                // Alignments go back to CENTER because the inside branch draws with these paints
                // centred.
                valuePaint.setTextAlign(Paint.Align.CENTER);
            } else {
                // Inside texts sit halfway between the hole edge, or the centre when there is no
                // hole, and the outer radius.
                float r = (radius + inner) / 2f;
                float x = box.centerX() + r * (float) Math.cos(rad);
                float y = box.centerY() + r * (float) Math.sin(rad);
                if (valueText != null) {
                    canvas.drawText(valueText, x, y, valuePaint);
                }
                if (label != null) {
                    canvas.drawText(label, x, y + lineHeight * 1.4f, entryLabelPaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        IPieDataSet set = chart.getData().getDataSet();
        if (set == null) {
            return;
        }
        float shift = Utils.convertDpToPixel(set.getSelectionShift());
        float sliceSpace = Utils.convertDpToPixel(set.getSliceSpace());
        RectF box = chart.getCircleBox();
        // Growing the box by the shift on every side pushes the slice's outer edge out by shift
        // pixels; the gap angle is recomputed for the larger radius.
        RectF shifted = new RectF(box.left - shift, box.top - shift, box.right + shift, box.bottom + shift);
        for (Highlight h : highlights) {
            int index = (int) h.getX();
            // Highlights whose index falls outside the entries or the draw angles are ignored.
            if (index < 0 || index >= set.getEntryCount() || index >= chart.getDrawAngles().length) {
                continue;
            }
            highlightPaint.setColor(set.getColor(index));
            canvas.drawPath(slicePath(shifted, index, sliceSpace), highlightPaint);
        }
    }
}

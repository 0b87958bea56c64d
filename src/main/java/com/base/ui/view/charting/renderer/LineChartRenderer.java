/*
 * Turns line data into paths on the canvas. For each visible set it converts the entries up to the
 * animated count into pixel arrays once, then builds a path from them in the set's mode. It reuses
 * those points for the optional fill beneath, the stroke and the circles. Value texts and
 * highlight cross-hairs recompute pixels per entry with the same transformer and phaseY, so they
 * sit on the drawn points.
 */
package com.base.ui.view.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.base.ui.view.charting.animation.ChartAnimator;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;
import com.base.ui.view.charting.utils.Transformer;
import com.base.ui.view.charting.utils.Utils;
import com.base.ui.view.charting.utils.ViewPortHandler;

/**
 * Draws each line in its mode (straight, stepped or curved), its fill, circles and value texts,
 * and cross-hair lines through highlighted entries. phaseX limits the entries drawn, phaseY
 * scales the values.
 */
public class LineChartRenderer extends DataRenderer {

    private final LineChart chart;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        renderPaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Entries shown for the current phaseX: ceil of count × phaseX, capped at the count. E.g. 7
     * entries at phaseX 0.5 give 4, and phaseX 0 gives 0.
     */
    private int drawnCount(ILineDataSet set) {
        return Math.min(set.getEntryCount(), (int) Math.ceil(set.getEntryCount() * animator.getPhaseX()));
    }

    @Override
    public void drawData(Canvas canvas) {
        LineData data = chart.getLineData();
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        Transformer transformer = chart.getTransformer(set.getAxisDependency());
        int count = drawnCount(set);
        // Nothing is drawn at phaseX 0, and the moveTo below needs at least one point.
        if (count <= 0) {
            return;
        }
        float phaseY = animator.getPhaseY();
        float[] px = new float[count];
        float[] py = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            px[i] = transformer.getPixelX(e.getX());
            py[i] = transformer.getPixelY(e.getY() * phaseY);
        }
        Path path = new Path();
        path.moveTo(px[0], py[0]);
        // A null mode is treated as LINEAR, the default branch below.
        LineDataSet.Mode mode = set.getMode() == null ? LineDataSet.Mode.LINEAR : set.getMode();
        float intensity = set.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            switch (mode) {
                case STEPPED:
                    // A horizontal run at the previous y, then a vertical step at the new x.
                    path.lineTo(px[i], py[i - 1]);
                    path.lineTo(px[i], py[i]);
                    break;
                case HORIZONTAL_BEZIER: {
                    // Both control points sit at the midpoint x, one at each end's y, so the curve
                    // leaves and enters each point horizontally.
                    float cx = (px[i - 1] + px[i]) / 2f;
                    path.cubicTo(cx, py[i - 1], cx, py[i], px[i], py[i]);
                    break;
                }
                case CUBIC_BEZIER: {
                    // Tangents span each point's neighbours, clamped at the ends, scaled by
                    // intensity. E.g. intensity 0.2 with px 0, 10, 20 puts the first segment's
                    // control x values at 2 and 6.
                    int prev2 = Math.max(0, i - 2);
                    int next = Math.min(count - 1, i + 1);
                    float dx1 = (px[i] - px[prev2]) * intensity;
                    float dy1 = (py[i] - py[prev2]) * intensity;
                    float dx2 = (px[next] - px[i - 1]) * intensity;
                    float dy2 = (py[next] - py[i - 1]) * intensity;
                    path.cubicTo(px[i - 1] + dx1, py[i - 1] + dy1, px[i] - dx2, py[i] - dy2, px[i], py[i]);
                    break;
                }
                default:
                    path.lineTo(px[i], py[i]);
                    break;
            }
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            // The fill reaches down to the axis minimum but no further than the content bottom;
            // the smaller pixel y is the higher one on screen.
            float fillY = Math.min(viewport.getContentBottom(),
                    transformer.getPixelY(chart.getAxis(set.getAxisDependency()).getAxisMinimum()));
            // Copies the line path so the closing edges stay out of the stroke drawn below.
            Path fill = new Path(path);
            fill.lineTo(px[count - 1], fillY);
            fill.lineTo(px[0], fillY);
            fill.close();
            renderPaint.setStyle(Paint.Style.FILL);
            renderPaint.setColor(set.getFillColor());
            renderPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, renderPaint);
            renderPaint.setAlpha(255);
        }
        // Style and colour are reset because the fill step may have switched the shared paint to
        // fill.
        renderPaint.setStyle(Paint.Style.STROKE);
        renderPaint.setColor(set.getColor());
        renderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        canvas.drawPath(path, renderPaint);
        if (set.isDrawCirclesEnabled()) {
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            float holeRadius = Utils.convertDpToPixel(set.getCircleHoleRadius());
            for (int i = 0; i < count; i++) {
                // Circles off the sides of the content area are skipped, though the path still
                // includes those points.
                if (!viewport.isInBoundsX(px[i])) {
                    continue;
                }
                circlePaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(px[i], py[i], radius, circlePaint);
                // The hole is drawn in its own colour over the circle only when it is smaller,
                // which leaves a ring.
                if (set.isDrawCircleHoleEnabled() && holeRadius < radius) {
                    circlePaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px[i], py[i], holeRadius, circlePaint);
                }
            }
        }
    }

    /**
     * Value texts above the points, from the set's formatter, while few enough entries are in
     * view.
     */
    @Override
    public void drawValues(Canvas canvas) {
        LineData data = chart.getLineData();
        // Same limit as for bar values: texts are shown only while entries are fewer than
        // maxVisibleCount × scaleX.
        if (data.getEntryCount() >= chart.getMaxVisibleCount() * viewport.getScaleX()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer transformer = chart.getTransformer(set.getAxisDependency());
            valuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            // Texts sit 4 dp above the point, plus the circle radius when circles are drawn, so
            // they clear the circle.
            float offset = (set.isDrawCirclesEnabled() ? Utils.convertDpToPixel(set.getCircleRadius()) : 0f)
                    + Utils.convertDpToPixel(4f);
            int count = drawnCount(set);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = transformer.getPixelX(e.getX());
                if (!viewport.isInBoundsX(x)) {
                    continue;
                }
                float y = transformer.getPixelY(e.getY() * animator.getPhaseY());
                valuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.getValueFormatter().getPointLabel(e), x, y - offset, valuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        LineData data = chart.getLineData();
        for (Highlight highlight : highlights) {
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            Entry e = data.getEntryForHighlight(highlight);
            if (set == null || e == null || !set.isHighlightEnabled()) {
                continue;
            }
            Transformer transformer = chart.getTransformer(set.getAxisDependency());
            float x = transformer.getPixelX(e.getX());
            float y = transformer.getPixelY(e.getY() * animator.getPhaseY());
            // Stores the highlighted entry's pixel point on the highlight. The cross-hair spans
            // the full content width and height through that point.
            highlight.setDraw(x, y);
            highlightPaint.setColor(set.getHighLightColor());
            highlightPaint.setStrokeWidth(Utils.convertDpToPixel(set.getHighlightLineWidth()));
            canvas.drawLine(x, viewport.getContentTop(), x, viewport.getContentBottom(), highlightPaint);
            canvas.drawLine(viewport.getContentLeft(), y, viewport.getContentRight(), y, highlightPaint);
        }
    }
}

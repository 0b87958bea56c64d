/*
 * Turns bar data into canvas drawing. For each visible set, the entries up to the animated count
 * become rectangles from zero to their value, or stacked segments, with optional full-height
 * shadows behind them. Value texts are skipped once too many entries are in view. Highlighted
 * entries get a translucent rectangle over the bar and record their pixel draw point. All geometry
 * goes through barRect, so bar width, phaseY scaling and the axis transform match across the three
 * passes.
 */
package com.base.ui.view.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.base.ui.view.charting.animation.ChartAnimator;
import com.base.ui.view.charting.charts.BarChart;
import com.base.ui.view.charting.data.BarData;
import com.base.ui.view.charting.data.BarEntry;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.interfaces.datasets.IBarDataSet;
import com.base.ui.view.charting.utils.Transformer;
import com.base.ui.view.charting.utils.Utils;
import com.base.ui.view.charting.utils.ViewPortHandler;

/**
 * Draws a bar per entry from zero to its value (stacked entries in segments), optional shadows,
 * value texts above or inside the bars, and highlighted bars.
 */
public class BarChartRenderer extends DataRenderer {

    /**
     * Supplies the bar data, bar width, per-axis transformers and the shadow, value-position and
     * visible-count settings.
     */
    private final BarChart chart;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        renderPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Entries drawn for the current phaseX, rounded up and capped at the set size; e.g. 10 entries
     * at phaseX 0.35 give ceil(3.5) = 4.
     */
    private int drawnCount(IBarDataSet set) {
        return Math.min(set.getEntryCount(), (int) Math.ceil(set.getEntryCount() * animator.getPhaseX()));
    }

    /**
     * Rectangle centred on x and barWidth wide in value units, spanning from `from` to `to` scaled
     * by phaseY. Either order works, because min and max on the pixel ends keep top above bottom
     * whichever way the axis maps.
     */
    private RectF barRect(Transformer transformer, float x, float from, float to) {
        float half = chart.getBarData().getBarWidth() / 2f;
        float phaseY = animator.getPhaseY();
        float top = transformer.getPixelY(Math.max(from, to) * phaseY);
        float bottom = transformer.getPixelY(Math.min(from, to) * phaseY);
        return new RectF(transformer.getPixelX(x - half), Math.min(top, bottom),
                transformer.getPixelX(x + half), Math.max(top, bottom));
    }

    @Override
    public void drawData(Canvas canvas) {
        BarData data = chart.getBarData();
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer transformer = chart.getTransformer(set.getAxisDependency());
            int count = drawnCount(set);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (chart.isDrawBarShadowEnabled()) {
                    // Only the horizontal extent of this rectangle is used; it is then stretched
                    // over the full content height.
                    RectF shadow = barRect(transformer, e.getX(), 0f, 0f);
                    shadow.top = viewport.getContentTop();
                    shadow.bottom = viewport.getContentBottom();
                    shadowPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(shadow, shadowPaint);
                }
                float[] vals = e.getYVals();
                // Plain entries have no stack values and are drawn as one bar from zero.
                if (vals == null) {
                    renderPaint.setColor(set.getColor(i));
                    canvas.drawRect(barRect(transformer, e.getX(), 0f, e.getY()), renderPaint);
                    continue;
                }
                // Positive and negative stack parts grow away from zero separately. E.g. {3, -2,
                // 4} gives segments 0→3, 0→-2 and 3→7, each coloured by its position k in the
                // stack.
                float positive = 0f;
                float negative = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float from;
                    float to;
                    if (vals[k] >= 0f) {
                        from = positive;
                        positive += vals[k];
                        to = positive;
                    } else {
                        from = negative;
                        negative += vals[k];
                        to = negative;
                    }
                    renderPaint.setColor(set.getColor(k));
                    canvas.drawRect(barRect(transformer, e.getX(), from, to), renderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        BarData data = chart.getBarData();
        // Values are drawn only while the total entry count is below maxVisibleCount times the
        // horizontal zoom; e.g. 100 and scaleX 2 allow up to 199 entries.
        if (data.getEntryCount() >= chart.getMaxVisibleCount() * viewport.getScaleX()) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer transformer = chart.getTransformer(set.getAxisDependency());
            valuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            // Height of a digit, added when the text goes below a point, because drawText places
            // the baseline at y.
            float textHeight = Utils.calcTextHeight(valuePaint, "8");
            float space = Utils.convertDpToPixel(4.5f);
            int count = drawnCount(set);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = transformer.getPixelX(e.getX());
                if (!viewport.isInBoundsX(x)) {
                    continue;
                }
                float y = transformer.getPixelY(e.getY() * animator.getPhaseY());
                boolean up = e.getY() >= 0f;
                float textY;
                // Above-bar places the text past the bar end, away from zero: over a positive bar,
                // under a negative one. Otherwise the text goes inside, on the zero side of the
                // bar end.
                if (chart.isDrawValueAboveBarEnabled()) {
                    textY = up ? y - space : y + space + textHeight;
                } else {
                    textY = up ? y + space + textHeight : y - space;
                }
                valuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.getValueFormatter().getBarLabel(e), x, textY, valuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        BarData data = chart.getBarData();
        for (Highlight highlight : highlights) {
            IBarDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            Entry e = data.getEntryForHighlight(highlight);
            if (set == null || e == null || !set.isHighlightEnabled()) {
                continue;
            }
            Transformer transformer = chart.getTransformer(set.getAxisDependency());
            // The highlight covers the whole bar from zero to the entry's y. Its draw point is the
            // outer end: top for positive values, bottom for negative ones.
            RectF rect = barRect(transformer, e.getX(), 0f, e.getY());
            highlight.setDraw(rect.centerX(), e.getY() >= 0f ? rect.top : rect.bottom);
            highlightPaint.setColor(set.getHighLightColor());
            highlightPaint.setAlpha(set.getHighLightAlpha());
            canvas.drawRect(rect, highlightPaint);
        }
    }
}

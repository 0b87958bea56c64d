/*
 * Draws charts with an x axis and left and right y axes, and turns touches into highlights,
 * panning and x zoom. notifyDataSetChanged computes the axis ranges, axis labels, legend and
 * content offsets, ending in prepareTransformers, which maps values to pixels. drawChart then
 * relies on those transformers and on the scale and translation kept in viewPortHandler. Touches,
 * pans and the move and zoom methods only change that scale and translation and redraw, so they
 * assume data is set and notifyDataSetChanged has run. Each y axis has its own transformer, but
 * both share the x mapping, so x conversions use the left one.
 */
package com.base.ui.view.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.data.ChartData;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.interfaces.datasets.IDataSet;
import com.base.ui.view.charting.renderer.DataRenderer;
import com.base.ui.view.charting.renderer.XAxisRenderer;
import com.base.ui.view.charting.renderer.YAxisRenderer;
import com.base.ui.view.charting.utils.MPPointD;
import com.base.ui.view.charting.utils.Transformer;
import com.base.ui.view.charting.utils.Utils;

/**
 * A chart with an x axis and two y axes (line and bar charts): computes the axis ranges from
 * the data, lays out the content area, draws grid, axes, limit lines and data, and handles
 * touches: a tap highlights the nearest entry, a drag pans and two fingers zoom along x.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis axisLeft;
    protected YAxis axisRight;
    protected Transformer leftTransformer;
    protected Transformer rightTransformer;
    protected XAxisRenderer xAxisRenderer;
    protected YAxisRenderer axisRendererLeft;
    protected YAxisRenderer axisRendererRight;
    protected DataRenderer dataRenderer;

    protected boolean dragEnabled = true;
    protected boolean scaleXEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean pinchZoomEnabled = false;
    protected boolean doubleTapToZoomEnabled = true;
    protected boolean highlightPerDragEnabled = true;
    protected boolean drawGridBackground = false;
    protected boolean drawBorders = false;
    protected int maxVisibleCount = 100;
    protected float minOffset = Utils.convertDpToPixel(10f);
    protected Paint gridBackgroundPaint;
    protected Paint borderPaint;

    /**
     * Touch state: the anchor point and the translation at its start, so a pan follows the
     * finger's total offset rather than per-move steps.
     */
    private float touchDownX;
    private float touchDownY;
    private float touchStartTransX;
    /**
     * Finger spacing along x and the x scale when the pinch began; the zoom is the start scale
     * times the ratio of current to start spacing.
     */
    private float pinchStartSpacing;
    private float pinchStartScale;
    private boolean dragging;
    private boolean pinching;
    /**
     * Kept so a new animated move can cancel the one still running.
     */
    private ValueAnimator moveAnimator;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // The renderers below are built from viewPortHandler and xAxis, so those must exist before
        // this runs; the x axis renderer shares the left transformer.
        super.init();
        axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        leftTransformer = new Transformer(viewPortHandler);
        rightTransformer = new Transformer(viewPortHandler);
        xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
        axisRendererLeft = new YAxisRenderer(viewPortHandler, axisLeft, leftTransformer);
        axisRendererRight = new YAxisRenderer(viewPortHandler, axisRight, rightTransformer);
        gridBackgroundPaint = new Paint();
        gridBackgroundPaint.setStyle(Paint.Style.FILL);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    public void notifyDataSetChanged() {
        // Without data nothing is recomputed, and earlier ranges and offsets stay.
        if (data == null) {
            return;
        }
        // Order matters: ranges first, then the y labels, whose widths calculateOffsets needs, the
        // x values, the legend, whose size it also needs, and only then the offsets and
        // transformers.
        calcMinMax();
        axisRendererLeft.computeAxis();
        axisRendererRight.computeAxis();
        xAxis.computeAxisValues(xAxis.getAxisMinimum(), xAxis.getAxisMaximum());
        legendRenderer.computeLegend(data);
        calculateOffsets();
    }

    protected void calcMinMax() {
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(YAxis.AxisDependency.LEFT), data.getYMax(YAxis.AxisDependency.LEFT));
        axisRight.calculate(data.getYMin(YAxis.AxisDependency.RIGHT), data.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /**
     * Makes room outside the content for the y labels, the x labels and a legend drawn outside,
     * then maps the axis ranges onto the content area.
     */
    @Override
    protected void calculateOffsets() {
        // Side offsets start from the room each y axis's labels need; top and bottom from the x
        // labels, counted on each side they are drawn.
        float left = axisRendererLeft.getRequiredWidth();
        float right = axisRendererRight.getRequiredWidth();
        float top = 0f;
        float bottom = 0f;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float height = xAxisRenderer.getLabelHeight() + xAxis.getYOffset();
            XAxis.XAxisPosition position = xAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += height;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += height;
            }
        }
        legendRenderer.computeSize(viewPortHandler.getChartWidth());
        // A vertical legend aligned left or right takes width on its side; any other legend takes
        // height at the top or bottom, and one aligned neither top nor bottom takes nothing.
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && legendRenderer.getNeededHeight() > 0) {
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    && legend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER) {
                float width = legendRenderer.getNeededWidth() + legend.getXOffset();
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    left += width;
                } else {
                    right += width;
                }
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legendRenderer.getNeededHeight() + legend.getYOffset();
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom += legendRenderer.getNeededHeight() + legend.getYOffset();
            }
        }
        // Each side is the larger of minOffset and what it needs plus its extra offset: labels
        // needing 20 px, no extra offset and a 30 px minOffset give 30 px.
        viewPortHandler.restrainViewPort(
                Math.max(minOffset, left + extraLeftOffset),
                Math.max(minOffset, top + extraTopOffset),
                Math.max(minOffset, right + extraRightOffset),
                Math.max(minOffset, bottom + extraBottomOffset));
        // The transformers are rebuilt after the content area changes, since they map the axis
        // ranges onto it.
        prepareTransformers();
    }

    protected void prepareTransformers() {
        // Both share the x range; only the y range and inversion differ per axis.
        leftTransformer.prepareMatrix(xAxis.getAxisMinimum(), xAxis.getAxisRange(),
                axisLeft.getAxisMinimum(), axisLeft.getAxisRange(), axisLeft.isInverted());
        rightTransformer.prepareMatrix(xAxis.getAxisMinimum(), xAxis.getAxisRange(),
                axisRight.getAxisMinimum(), axisRight.getAxisRange(), axisRight.isInverted());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // Background and border are drawn first, so grid, data and axes paint over them.
        if (drawGridBackground) {
            canvas.drawRect(viewPortHandler.getContentRect(), gridBackgroundPaint);
        }
        if (drawBorders) {
            canvas.drawRect(viewPortHandler.getContentRect(), borderPaint);
        }
        xAxisRenderer.computeAxis(xAxis.getAxisMinimum(), xAxis.getAxisMaximum());
        xAxisRenderer.renderGridLines(canvas);
        axisRendererLeft.renderGridLines(canvas);
        axisRendererRight.renderGridLines(canvas);
        // Limit lines go either behind the data here or in front of it after the data, decided per
        // axis.
        if (xAxis.isDrawLimitLinesBehindDataEnabled()) {
            xAxisRenderer.renderLimitLines(canvas);
        }
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            axisRendererLeft.renderLimitLines(canvas);
        }
        if (axisRight.isDrawLimitLinesBehindDataEnabled()) {
            axisRendererRight.renderLimitLines(canvas);
        }
        // Data and highlights are clipped to the content area, so panned or zoomed entries do not
        // spill over the axes; the save count restores the canvas exactly.
        int save = canvas.save();
        canvas.clipRect(viewPortHandler.getContentRect());
        dataRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            dataRenderer.drawHighlighted(canvas, indicesToHighlight);
        }
        canvas.restoreToCount(save);
        xAxisRenderer.renderAxisLine(canvas);
        axisRendererLeft.renderAxisLine(canvas);
        axisRendererRight.renderAxisLine(canvas);
        if (!xAxis.isDrawLimitLinesBehindDataEnabled()) {
            xAxisRenderer.renderLimitLines(canvas);
        }
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            axisRendererLeft.renderLimitLines(canvas);
        }
        if (!axisRight.isDrawLimitLinesBehindDataEnabled()) {
            axisRendererRight.renderLimitLines(canvas);
        }
        xAxisRenderer.renderAxisLabels(canvas);
        axisRendererLeft.renderAxisLabels(canvas);
        axisRendererRight.renderAxisLabels(canvas);
        // Values are drawn last and outside the clip, above the axes.
        dataRenderer.drawValues(canvas);
    }

    /**
     * Picks, among the visible data sets, the entry nearest in x to the touch; of several equally
     * near, the one nearest in y.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) {
            return null;
        }
        // The touch is turned into an x value with the left transformer; the right one maps x the
        // same way.
        double valueX = leftTransformer.getValuesByTouchPoint(x, y).x;
        Highlight best = null;
        double bestXDistance = Double.MAX_VALUE;
        float bestYDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(i);
            // Hidden sets and sets with highlighting off are skipped, as are sets that give no
            // entry index for that x.
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            int index = set.getEntryIndexForX((float) valueX);
            if (index < 0) {
                continue;
            }
            Entry e = set.getEntryForIndex(index);
            Transformer transformer = getTransformer(set.getAxisDependency());
            float px = transformer.getPixelX(e.getX());
            // y is scaled by phaseY, so the highlight sits on the point or bar as drawn during a y
            // animation.
            float py = transformer.getPixelY(e.getY() * animator.getPhaseY());
            double xDistance = Math.abs(e.getX() - valueX);
            float yDistance = Math.abs(py - y);
            // Example: a touch at x 2.3 picks an entry at x 2 in one set over one at x 3 in
            // another; on a full tie the earlier set wins, since the test is strict.
            if (xDistance < bestXDistance || (xDistance == bestXDistance && yDistance < bestYDistance)) {
                bestXDistance = xDistance;
                bestYDistance = yDistance;
                best = new Highlight(e.getX(), e.getY(), px, py, i, set.getAxisDependency());
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        Entry e = data.getEntryForHighlight(highlight);
        IDataSet<? extends Entry> set = data.getDataSetByIndex(highlight.getDataSetIndex());
        // A highlight whose set index no longer exists falls back to the left axis.
        Transformer transformer = getTransformer(set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency());
        float px = transformer.getPixelX(e.getX());
        float py = transformer.getPixelY(e.getY() * animator.getPhaseY());
        // The draw position is stored on the highlight as well as returned.
        highlight.setDraw(px, py);
        return new float[]{px, py};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent or other views take the gesture.
        if (!touchEnabled || data == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                touchStartTransX = viewPortHandler.getTransX();
                dragging = false;
                pinching = false;
                // Stops scrolling parents from taking the gesture over, so drags reach the chart.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch only when x scaling is on; spacing is measured
                // along x alone, matching the x-only zoom.
                if (event.getPointerCount() >= 2 && scaleXEnabled) {
                    pinching = true;
                    pinchStartSpacing = Math.abs(event.getX(0) - event.getX(1));
                    pinchStartScale = viewPortHandler.getScaleX();
                    touchStartTransX = viewPortHandler.getTransX();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the other becomes the new anchor, so a following
                // drag continues from where it is instead of jumping.
                if (event.getPointerCount() == 2) {
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    touchDownX = event.getX(remaining);
                    touchDownY = event.getY(remaining);
                    touchStartTransX = viewPortHandler.getTransX();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: a pinch begun 200 px apart at scale 1 and now 300 px apart asks for
                // scale 1.5 around the fingers' midpoint; a start spacing of 0 would divide by
                // zero, so such a move falls through to the drag logic.
                if (pinching && event.getPointerCount() >= 2 && pinchStartSpacing > 0) {
                    zoomAroundX(pinchStartScale * Math.abs(event.getX(0) - event.getX(1)) / pinchStartSpacing,
                            (event.getX(0) + event.getX(1)) / 2f);
                    invalidate();
                    return true;
                }
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A move counts as a drag only once the finger is farther than the touch slop from
                // the anchor; smaller jitter still ends as a tap.
                if (!dragging && Math.hypot(x - touchDownX, y - touchDownY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    // Panning needs zoom: when fully zoomed out, or with dragging off, a drag
                    // moves the highlight with the finger instead, if that is enabled.
                    if (dragEnabled && !viewPortHandler.isFullyZoomedOut()) {
                        // The start translation plus the finger's total offset, so no error builds
                        // up across moves.
                        viewPortHandler.setTransX(touchStartTransX + (x - touchDownX));
                    } else if (highlightPerDragEnabled) {
                        highlightValue(getHighlightByTouchPoint(x, y));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && !pinching && highlightPerTapEnabled) {
                    performClick();
                    Highlight h = getHighlightByTouchPoint(x, y);
                    // Tapping the entry already highlighted first clears the highlight instead.
                    if (h != null && valuesToHighlight() && h.equalTo(indicesToHighlight[0])) {
                        h = null;
                    }
                    highlightValue(h);
                }
                dragging = false;
                pinching = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                pinching = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Keeps the content point under focusX fixed while the scale changes: its distance from the
     * content left edge, less the translation, is stretched by newScale / oldScale. newScale is
     * read back after setting, so the translation matches the scale actually kept. Example:
     * content left 0, focus 100, translation 0 and scale 1 to 2 give translation -100, so the
     * point at 100 stays at 100.
     */
    private void zoomAroundX(float scale, float focusX) {
        float oldScale = viewPortHandler.getScaleX();
        float oldTrans = viewPortHandler.getTransX();
        viewPortHandler.setScaleX(scale);
        float newScale = viewPortHandler.getScaleX();
        float left = viewPortHandler.getContentLeft();
        viewPortHandler.setTransX(focusX - left - (focusX - left - oldTrans) * newScale / oldScale);
    }

    /**
     * Scrolls so that xValue is at the left edge of the content (only while zoomed in).
     */
    public void moveViewToX(float xValue) {
        viewPortHandler.setTransX(transXFor(xValue));
        invalidate();
    }

    /**
     * The y value and axis are ignored; only x moves.
     */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        moveViewToX(xValue);
    }

    /**
     * Like moveViewTo, scrolling over the given time.
     */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        // A running scroll is cancelled so two animators do not fight over the translation.
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        moveAnimator = ValueAnimator.ofFloat(viewPortHandler.getTransX(), transXFor(xValue));
        moveAnimator.setDuration(duration);
        moveAnimator.addUpdateListener(animation -> {
            viewPortHandler.setTransX((float) animation.getAnimatedValue());
            postInvalidate();
        });
        moveAnimator.start();
    }

    private float transXFor(float xValue) {
        // Example: an axis from 0 to 10, content 300 px wide at scale 2 (600 px) and xValue 5 give
        // -300, negative to shift content left. A zero range is treated as 1 to avoid dividing by
        // zero.
        float width = viewPortHandler.getContentWidth() * viewPortHandler.getScaleX();
        float range = xAxis.getAxisRange() == 0f ? 1f : xAxis.getAxisRange();
        return -(xValue - xAxis.getAxisMinimum()) / range * width;
    }

    /**
     * Zooms so that at most range x units are in view.
     */
    public void setVisibleXRangeMaximum(float range) {
        // Example: an axis range of 30 and range 7 give scale 30/7, about 4.29; a range of zero or
        // less, or one the axis already fits in, leaves the scale unchanged.
        if (range > 0 && xAxis.getAxisRange() > range) {
            viewPortHandler.setScaleX(xAxis.getAxisRange() / range);
        }
        invalidate();
    }

    /**
     * The least zoom: the chart is zoomed in to at least scaleXMin along x (zoom acts on x only).
     */
    public void setScaleMinima(float scaleXMin, float scaleYMin) {
        viewPortHandler.setMinimumScaleX(scaleXMin);
        invalidate();
    }

    public void fitScreen() {
        viewPortHandler.setScaleX(1f);
        viewPortHandler.setTransX(0f);
        invalidate();
    }

    public float getLowestVisibleX() {
        // The content's bottom-left corner turned back into a value, never below the axis minimum.
        MPPointD point = leftTransformer.getValuesByTouchPoint(viewPortHandler.getContentLeft(), viewPortHandler.getContentBottom());
        return (float) Math.max(xAxis.getAxisMinimum(), point.x);
    }

    public float getHighestVisibleX() {
        // Same at the right edge, never above the axis maximum.
        MPPointD point = leftTransformer.getValuesByTouchPoint(viewPortHandler.getContentRight(), viewPortHandler.getContentBottom());
        return (float) Math.min(xAxis.getAxisMaximum(), point.x);
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * Sets both flags; the pinch handling checks only scaleXEnabled.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    /**
     * Value texts are drawn only while fewer entries than this are in view.
     */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    /**
     * In dp, the least room around the content.
     */
    public void setMinOffset(float minOffset) {
        // Stored in pixels and applied at the next calculateOffsets.
        this.minOffset = Utils.convertDpToPixel(minOffset);
    }
}

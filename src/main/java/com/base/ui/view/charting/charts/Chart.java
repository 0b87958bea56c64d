/*
 * Abstract ViewGroup base for charts that keeps the data, highlights, animator, legend and
 * description, and leaves the data-specific work to subclasses. setData and onSizeChanged both
 * call notifyDataSetChanged, so that derived values follow each change of data or size.
 * onSizeChanged first passes the new size to the shared viewPortHandler. onDraw draws the no-data
 * text when there are no entries. Otherwise it calls drawChart, then the legend, the description
 * and the markers, so each later layer lies on top of the earlier ones. Highlights live in
 * indicesToHighlight, which the highlight setters fill and setData and clear reset.
 */
package com.base.ui.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.base.ui.view.charting.animation.ChartAnimator;
import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.animation.Easing;
import com.base.ui.view.charting.components.Description;
import com.base.ui.view.charting.components.IMarker;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.data.ChartData;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.interfaces.datasets.IDataSet;
import com.base.ui.view.charting.renderer.LegendRenderer;
import com.base.ui.view.charting.utils.Utils;
import com.base.ui.view.charting.utils.ViewPortHandler;

/**
 * The base of all charts: holds the data, the components and the highlights, and draws the
 * chart, its description and the marker of each highlighted value.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    /**
     * Null means no data: onDraw then shows only noDataText, and onSizeChanged calls
     * calculateOffsets instead of notifyDataSetChanged.
     */
    protected T data;
    /**
     * One instance for the chart's lifetime; init hands it to the LegendRenderer, so the size set
     * in onSizeChanged reaches the legend layout too.
     */
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected ChartAnimator animator;
    protected XAxis xAxis;
    protected Description description;
    protected Legend legend;
    protected LegendRenderer legendRenderer;
    protected IMarker marker;
    protected boolean drawMarkers = true;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTapEnabled = true;
    protected boolean dragDecelerationEnabled = true;
    protected float dragDecelerationFrictionCoef = 0.9f;
    /**
     * Null, empty or a null first element all mean nothing is highlighted (see valuesToHighlight);
     * setData and clear reset it to null.
     */
    protected Highlight[] indicesToHighlight;
    protected String noDataText = "No chart data available.";
    /**
     * Stored in pixels; setExtraOffsets converts from dp, and subclasses add these in
     * calculateOffsets.
     */
    protected float extraLeftOffset = 0f;
    protected float extraTopOffset = 0f;
    protected float extraRightOffset = 0f;
    protected float extraBottomOffset = 0f;
    protected Paint descPaint;
    protected Paint infoPaint;

    /**
     * Each constructor calls init from inside the ViewGroup constructor, so an overriding init
     * runs before the subclass's own field initializers; it must call super.init first and must
     * not rely on those fields.
     */
    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        // A ViewGroup skips onDraw by default; without this the chart would never be drawn.
        setWillNotDraw(false);
        // Each animation update posts an invalidate; postInvalidate may be called off the UI
        // thread, so the next frame redraws with the new phase.
        animator = new ChartAnimator(animation -> postInvalidate());
        xAxis = new XAxis();
        description = new Description();
        legend = new Legend();
        legendRenderer = new LegendRenderer(viewPortHandler, legend);
        descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // infoPaint draws only the no-data text; CENTER alignment makes the x passed in onDraw the
        // middle of the text.
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /**
     * Sets the data and recomputes ranges, axes, legend and offsets; earlier highlights are
     * dropped.
     */
    public void setData(T data) {
        this.data = data;
        // Old highlights may point at entries that the new data lacks, so they are dropped before
        // recomputing.
        indicesToHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * Drops the data and the highlights.
     */
    public void clear() {
        data = null;
        indicesToHighlight = null;
        invalidate();
    }

    /**
     * Removes all data sets but keeps the data object.
     */
    public void clearValues() {
        // The data object is kept, so isEmpty turns true once its entry count reaches zero and
        // onDraw shows the no-data text.
        if (data != null) {
            data.clearValues();
        }
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    /**
     * Call after the data changed: recomputes what the chart derives from it.
     */
    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    /**
     * The highlight of the value nearest to a touch, null where there is none.
     */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /**
     * The pixel position the marker of this highlight is drawn at.
     */
    protected abstract float[] getMarkerPosition(Highlight highlight);

    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data or zero entries: draw noDataText at the view's centre (y is the text baseline)
        // and skip every other layer.
        if (data == null || isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            }
            return;
        }
        drawChart(canvas);
        legendRenderer.renderLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    protected void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null
                || description.getText().isEmpty()) {
            return;
        }
        descPaint.setTypeface(description.getTypeface());
        descPaint.setTextSize(description.getTextSize());
        descPaint.setColor(description.getTextColor());
        // With RIGHT alignment x is where the text ends, so the default position puts the text's
        // end at contentRight minus xOffset, above contentBottom minus yOffset.
        descPaint.setTextAlign(Paint.Align.RIGHT);
        float x;
        float y;
        if (description.getPosition() == null) {
            x = viewPortHandler.getContentRight() - description.getXOffset();
            y = viewPortHandler.getContentBottom() - description.getYOffset();
        } else {
            // A position set on the description is taken as absolute pixels, without any offset.
            x = description.getPosition().x;
            y = description.getPosition().y;
        }
        canvas.drawText(description.getText(), x, y, descPaint);
    }

    /**
     * Refreshes the marker with each highlighted entry and draws it at the entry's position.
     */
    protected void drawMarkers(Canvas canvas) {
        if (marker == null || !drawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : indicesToHighlight) {
            // A highlight whose entry no longer exists is skipped rather than drawn.
            Entry e = data.getEntryForHighlight(highlight);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(highlight);
            // Only x is checked against the content area; a marker whose x lies outside it is not
            // drawn.
            if (!viewPortHandler.isInBoundsX(pos[0])) {
                continue;
            }
            // refreshContent must come before draw, so the marker draws this entry's content and
            // not the previous one's.
            marker.refreshContent(e, highlight);
            marker.draw(canvas, pos[0], pos[1]);
        }
    }

    public boolean valuesToHighlight() {
        // Only the first element is checked, so an array whose first element is non-null counts as
        // highlighting.
        return indicesToHighlight != null && indicesToHighlight.length > 0 && indicesToHighlight[0] != null;
    }

    public Highlight[] getHighlighted() {
        return indicesToHighlight;
    }

    /**
     * Highlights these values (null or empty: none) and redraws.
     */
    public void highlightValues(Highlight[] highlights) {
        // The array is stored as given, without checking it against the data, unlike
        // highlightValue.
        indicesToHighlight = highlights;
        invalidate();
    }

    /**
     * Highlights one value (null: none) and redraws.
     */
    public void highlightValue(Highlight highlight) {
        // A highlight whose entry can't be found clears all highlights instead of storing a
        // dangling one.
        if (highlight == null || data == null || data.getEntryForHighlight(highlight) == null) {
            indicesToHighlight = null;
        } else {
            indicesToHighlight = new Highlight[]{highlight};
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The new size must reach the view port before offsets are recomputed, or they would be
        // based on the old dimensions.
        viewPortHandler.setChartDimens(w, h);
        if (data != null) {
            notifyDataSetChanged();
        } else {
            calculateOffsets();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50dp each way: an exact spec wins, AT_MOST takes the smaller of 50dp and the
        // limit, UNSPECIFIED gets 50dp, and the suggested minimum is a floor.
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is laid out over the whole chart area.
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, EaseType.LINEAR);
    }

    public void animateX(int durationMillis, Easing easing) {
        animator.animateX(durationMillis, easing);
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, EaseType.LINEAR);
    }

    public void animateY(int durationMillis, Easing easing) {
        animator.animateY(durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // Both axes animate at once, each with its own duration and linear easing.
        animateX(durationMillisX);
        animateY(durationMillisY);
    }

    /**
     * Extra space around the content, in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeftOffset = Utils.convertDpToPixel(left);
        extraTopOffset = Utils.convertDpToPixel(top);
        extraRightOffset = Utils.convertDpToPixel(right);
        extraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return drawMarkers;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    /**
     * Kept between 0 and 0.999.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        // E.g. 1.5 becomes 0.999 and -0.2 becomes 0.
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        // Only the no-data text uses infoPaint, so this changes nothing else.
        infoPaint.setColor(color);
    }
}

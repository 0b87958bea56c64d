/*
 * PieChart turns its single data set into slice angles when the data changes, and fits a square
 * circleBox into the content area that is left after legend, extra offsets and selection shift.
 * The renderer draws from circleBox, drawAngles, absoluteAngles and the rotation angle. Angles are
 * in degrees in screen coordinates (y grows downward), so they run clockwise from the right.
 * ACTION_DOWN records the finger's angle and the rotation. A move beyond the touch slop becomes a
 * drag that turns the pie. A release without a drag highlights the slice under the finger, or
 * clears it when it was already highlighted.
 */
package com.base.ui.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.data.PieData;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.interfaces.datasets.IPieDataSet;
import com.base.ui.view.charting.renderer.PieChartRenderer;
import com.base.ui.view.charting.utils.Utils;

/**
 * A pie (or, with a hole, a donut) of one data set. Slices start at the rotation angle and run
 * clockwise; a tap highlights the slice under it, a drag turns the pie when rotation is on.
 */
public class PieChart extends Chart<PieData> {

    /**
     * Square around the pie, set by calculateOffsets; the centre and getRadius come from it, and
     * the radius is zero before the first layout.
     */
    private final RectF circleBox = new RectF();
    /**
     * drawAngles[i] is slice i's sweep; absoluteAngles[i] is the running total up to the end of
     * slice i. calcAngles rebuilds both with one element per entry.
     */
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    private boolean usePercentValues = false;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    /**
     * Measured clockwise from the right in screen coordinates, so the default 270 starts the first
     * slice at the top.
     */
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    /**
     * Pixels; calculateOffsets keeps each side of the content at least this far in.
     */
    private float minOffset = Utils.convertDpToPixel(10f);
    private PieChartRenderer renderer;

    /**
     * Written on ACTION_DOWN and read by the later moves and the release of the same gesture.
     */
    private float touchDownX;
    private float touchDownY;
    private float touchStartAngle;
    private float rotationAtTouch;
    private boolean dragging;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        renderer = new PieChartRenderer(this, animator, viewPortHandler);
    }

    @Override
    public void notifyDataSetChanged() {
        // Without data the old angles and offsets stay as they are.
        if (data == null) {
            return;
        }
        calcAngles();
        legendRenderer.computeLegend(data);
        calculateOffsets();
    }

    /**
     * Each slice's sweep is its share of the total times 360 degrees; absoluteAngles holds where
     * each slice ends.
     */
    private void calcAngles() {
        IPieDataSet set = data.getDataSet();
        // A missing data set gives zero-length angle arrays, and then nothing can be hit.
        int count = set == null ? 0 : set.getEntryCount();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float sum = data.getYValueSum();
        float total = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            // Values are taken as magnitudes. E.g. values 1 and 3 with sum 4 give sweeps 90 and
            // 270 and ends 90 and 360; a zero sum makes every sweep 0.
            drawAngles[i] = sum == 0f ? 0f : value / Math.abs(sum) * 360f;
            total += drawAngles[i];
            absoluteAngles[i] = total;
        }
    }

    @Override
    protected void calculateOffsets() {
        float left = 0f;
        float top = 0f;
        float right = 0f;
        float bottom = 0f;
        // The legend size must be known first, because it decides how much of each side is
        // reserved.
        legendRenderer.computeSize(viewPortHandler.getChartWidth());
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && legendRenderer.getNeededHeight() > 0) {
            // A vertical legend at the left or right takes width from that side; otherwise a top
            // or bottom legend takes height, and a vertically centred one reserves nothing.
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
        // Each side gets the larger of minOffset and legend plus extra offset, e.g. a 60px left
        // legend with no extra against a 30px minimum reserves 60px.
        viewPortHandler.restrainViewPort(
                Math.max(minOffset, left + extraLeftOffset),
                Math.max(minOffset, top + extraTopOffset),
                Math.max(minOffset, right + extraRightOffset),
                Math.max(minOffset, bottom + extraBottomOffset));
        // The data set's selection shift (dp, converted to pixels) is kept free between the circle
        // and the content edge.
        float shift = data != null && data.getDataSet() != null
                ? Utils.convertDpToPixel(data.getDataSet().getSelectionShift()) : 0f;
        // E.g. content 400x300 with a 12px shift gives radius 150 - 12 = 138, centred in the
        // content; the radius never goes below 0.
        float radius = Math.max(0f, Math.min(viewPortHandler.getContentWidth(), viewPortHandler.getContentHeight()) / 2f - shift);
        float cx = viewPortHandler.getContentRect().centerX();
        float cy = viewPortHandler.getContentRect().centerY();
        circleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // Order sets the layers: slices, then highlighted slices, then extras, with value texts
        // last on top.
        renderer.drawData(canvas);
        if (valuesToHighlight()) {
            renderer.drawHighlighted(canvas, indicesToHighlight);
        }
        renderer.drawExtras(canvas);
        renderer.drawValues(canvas);
    }

    /**
     * The slice under the touch, null outside the pie.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || data.getDataSet() == null) {
            return null;
        }
        float distance = (float) Math.hypot(x - circleBox.centerX(), y - circleBox.centerY());
        // Only the outer radius is tested, so a touch inside the hole still maps to a slice.
        if (distance > getRadius()) {
            return null;
        }
        int index = getIndexForAngle(getAngleForPoint(x, y));
        // -1 comes back when the angle lies past every scaled slice end, e.g. in the part not yet
        // drawn while the animation phase is below 1.
        if (index < 0) {
            return null;
        }
        // The Highlight's x is the entry index, which getMarkerPosition reads back; the data set
        // index is 0.
        return new Highlight(index, data.getDataSet().getEntryForIndex(index).getY(), 0);
    }

    /**
     * The angle of a point around the centre, in degrees clockwise from the rotation angle.
     */
    public float getAngleForPoint(float x, float y) {
        // atan2 on y-down coordinates gives -180..180 clockwise from the right; rotation is
        // subtracted and Java's signed % is brought into [0, 360). E.g. rotation 270 and a point
        // right of the centre: 0 - 270 = -270, then +360 = 90.
        double angle = Math.toDegrees(Math.atan2(y - circleBox.centerY(), x - circleBox.centerX()));
        float relative = (float) ((angle - rotationAngle) % 360f);
        return relative < 0 ? relative + 360f : relative;
    }

    public int getIndexForAngle(float angle) {
        for (int i = 0; i < absoluteAngles.length; i++) {
            // The first slice whose scaled end lies past the angle wins, e.g. ends 90 and 360 at
            // phase 1 put angle 100 in slice 1.
            if (absoluteAngles[i] * animator.getPhaseY() > angle) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The middle of the slice, between the hole and the rim.
     */
    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        // Works only with highlights whose x is a slice index, as getHighlightByTouchPoint makes
        // them.
        int index = (int) highlight.getX();
        float phase = animator.getPhaseY();
        float start = index == 0 ? 0f : absoluteAngles[index - 1];
        // E.g. rotation 270 and sweeps 90 and 270, slice 1: 270 + (90 + 135) = 495; cos and sin
        // accept angles past 360.
        float mid = rotationAngle + (start + drawAngles[index] / 2f) * phase;
        float radius = getRadius();
        float inner = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        // Halfway between hole edge and rim, e.g. radius 100 with a 50% hole gives 75; without a
        // hole it is half the radius.
        float r = (radius + inner) / 2f;
        float x = circleBox.centerX() + r * (float) Math.cos(Math.toRadians(mid));
        float y = circleBox.centerY() + r * (float) Math.sin(Math.toRadians(mid));
        // The pixel position is stored on the highlight as well as returned.
        highlight.setDraw(x, y);
        return new float[]{x, y};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other handlers when touch is off or there is no
        // data.
        if (!touchEnabled || data == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                // Adding rotationAngle back gives the finger's angle on screen, independent of the
                // current rotation, so later moves can be compared with it while the pie turns.
                touchStartAngle = getAngleForPoint(x, y) + rotationAngle;
                rotationAtTouch = rotationAngle;
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture away while the pie is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only movement beyond the platform touch slop counts as a drag; once set, the
                // release won't count as a tap.
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(x - touchDownX, y - touchDownY) > slop) {
                    dragging = true;
                }
                if (dragging && rotationEnabled) {
                    float now = getAngleForPoint(x, y) + rotationAngle;
                    // The turn follows the finger's angle change, e.g. rotation 270 at touch,
                    // finger from 10 to 40 gives 300; setRotationAngle wraps results past 360.
                    setRotationAngle(rotationAtTouch + (now - touchStartAngle));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && highlightPerTapEnabled) {
                    // performClick lets click listeners and accessibility see the tap.
                    performClick();
                    Highlight h = getHighlightByTouchPoint(x, y);
                    // Tapping the slice that is highlighted first clears the highlight instead of
                    // setting it again.
                    if (h != null && valuesToHighlight() && h.equalTo(indicesToHighlight[0])) {
                        h = null;
                    }
                    highlightValue(h);
                }
                dragging = false;
                return true;
            default:
                // Other actions are consumed; the next ACTION_DOWN resets the drag state anyway.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public float getRadius() {
        return circleBox.width() / 2f;
    }

    public RectF getCircleBox() {
        return circleBox;
    }

    public float[] getDrawAngles() {
        return drawAngles;
    }

    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setCenterText(CharSequence text) {
        // Null is stored as an empty text, so the getter never returns null.
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        // The paints belong to the renderer made in init, so these setters act on it directly.
        renderer.getCenterTextPaint().setTypeface(typeface);
    }

    public void setCenterTextSize(float dp) {
        renderer.getCenterTextPaint().setTextSize(Utils.convertDpToPixel(dp));
    }

    public void setCenterTextColor(int color) {
        renderer.getCenterTextPaint().setColor(color);
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return drawCenterText;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        renderer.getEntryLabelPaint().setColor(color);
    }

    public void setEntryLabelTextSize(float dp) {
        renderer.getEntryLabelPaint().setTextSize(Utils.convertDpToPixel(dp));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setHoleColor(int color) {
        renderer.getHolePaint().setColor(color);
    }

    /**
     * In percent of the radius.
     */
    public void setHoleRadius(float percent) {
        // Not range-checked; getMarkerPosition uses it as a percentage of the radius.
        holeRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        // Paint.setColor also replaces the alpha, so the previous alpha is restored afterwards.
        int alpha = renderer.getTransparentCirclePaint().getAlpha();
        renderer.getTransparentCirclePaint().setColor(color);
        renderer.getTransparentCirclePaint().setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        renderer.getTransparentCirclePaint().setAlpha(alpha);
    }

    /**
     * In percent of the radius.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadiusPercent;
    }

    public void setRotationAngle(float angle) {
        // Wraps into [0, 360), e.g. -30 becomes 330 and 725 becomes 5.
        rotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setMinOffset(float dp) {
        // Converted to pixels; it takes effect at the next calculateOffsets.
        minOffset = Utils.convertDpToPixel(dp);
    }
}

/*
 * Draws the x axis of a chart on a Canvas. computeAxis hands the value range to the XAxis, zoomed
 * in to the visible slice. The render methods read the axis's entries, centeredEntries and
 * entryCount, place them with the Transformer and test them against the ViewPortHandler's content
 * rectangle. The two Paint fields are shared by every render method and are reconfigured at the
 * start of each one.
 */
package com.base.ui.view.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.base.ui.view.charting.components.LimitLine;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.utils.MPPointD;
import com.base.ui.view.charting.utils.Transformer;
import com.base.ui.view.charting.utils.Utils;
import com.base.ui.view.charting.utils.ViewPortHandler;

/**
 * Draws the x axis: labels (texts from the axis's formatter), vertical grid lines, the axis
 * line and vertical limit lines.
 */
public class XAxisRenderer extends Renderer {

    private final XAxis xAxis;
    private final Transformer transformer;
    /**
     * Used for axis labels and limit-line labels; size, colour and alignment are set before each
     * use, while the typeface set in renderAxisLabels stays on it for limit-line labels.
     */
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke paint shared by grid, axis and limit lines; dash path effects are cleared after each
     * dashed drawing so the next line drawn with it is solid.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler);
        this.xAxis = xAxis;
        this.transformer = transformer;
        // Set once here; no render method changes the style.
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Computes the label values for the part of the range in view.
     */
    public void computeAxis(float min, float max) {
        // When zoomed in with a nonzero content width, the passed min and max are replaced by the
        // values at the left and right content edges. For example, range 0–100 at scaleX 2 and
        // transX of minus half the width gives left 25 and right 75.
        if (!viewport.isFullyZoomedOut() && viewport.getContentWidth() > 0) {
            // The bottom edge is passed only because the call needs a y; only the x of each result
            // is used.
            MPPointD left = transformer.getValuesByTouchPoint(viewport.getContentLeft(), viewport.getContentBottom());
            MPPointD right = transformer.getValuesByTouchPoint(viewport.getContentRight(), viewport.getContentBottom());
            min = (float) left.x;
            max = (float) right.x;
        }
        // Fully zoomed out, or with zero content width, the caller's min and max reach the axis
        // unchanged.
        xAxis.computeAxisValues(min, max);
    }

    /**
     * Height of a capital Q at the axis text size, so callers can reserve vertical room for one
     * row of labels; Utils falls back to the text size when the bounds are empty.
     */
    public float getLabelHeight() {
        labelPaint.setTextSize(xAxis.getTextSize());
        return Utils.calcTextHeight(labelPaint, "Q");
    }

    public void renderAxisLabels(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        labelPaint.setTypeface(xAxis.getTypeface());
        labelPaint.setTextSize(xAxis.getTextSize());
        labelPaint.setColor(xAxis.getTextColor());
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // drawText takes the baseline as y, so positions below a reference edge add this height to
        // keep the text from overlapping that edge.
        float height = Utils.calcTextHeight(labelPaint, "Q");
        // Any position not listed, including BOTTOM, draws below the content; BOTH_SIDED draws
        // every label twice, once above and once below.
        switch (xAxis.getPosition()) {
            case TOP:
                drawLabels(canvas, viewport.getContentTop() - xAxis.getYOffset());
                break;
            case TOP_INSIDE:
                drawLabels(canvas, viewport.getContentTop() + xAxis.getYOffset() + height);
                break;
            case BOTTOM_INSIDE:
                drawLabels(canvas, viewport.getContentBottom() - xAxis.getYOffset());
                break;
            case BOTH_SIDED:
                drawLabels(canvas, viewport.getContentTop() - xAxis.getYOffset());
                drawLabels(canvas, viewport.getContentBottom() + xAxis.getYOffset() + height);
                break;
            default:
                drawLabels(canvas, viewport.getContentBottom() + xAxis.getYOffset() + height);
                break;
        }
    }

    private void drawLabels(Canvas canvas, float y) {
        // With centred labels the x position comes from centeredEntries while the text still comes
        // from entries at the same index.
        float[] values = xAxis.isCenterLabels() ? xAxis.centeredEntries : xAxis.entries;
        // Bounded by both entryCount and the array length, so a count larger than the array stops
        // at its end.
        for (int i = 0; i < xAxis.entryCount && i < values.length; i++) {
            float px = transformer.getPixelX(values[i]);
            // isInBoundsX allows one pixel past each edge, so a label sitting exactly on an edge
            // after float rounding is still drawn.
            if (!viewport.isInBoundsX(px)) {
                continue;
            }
            String label = xAxis.getValueFormatter().getAxisLabel(xAxis.entries[i], xAxis);
            // A null or empty text skips just that entry, which lets a formatter hide single
            // labels.
            if (label == null || label.isEmpty()) {
                continue;
            }
            // Only a label crossing an edge is moved. For example, width 40 at px 10 with content
            // left 0 moves px to 20, so the centred text starts at the edge. The left edge is
            // checked first.
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                float width = Utils.calcTextWidth(labelPaint, label);
                if (px - width / 2f < viewport.getContentLeft()) {
                    px = viewport.getContentLeft() + width / 2f;
                } else if (px + width / 2f > viewport.getContentRight()) {
                    px = viewport.getContentRight() - width / 2f;
                }
            }
            // The rotation pivots on the anchor point; save and restore keep it from turning later
            // labels.
            if (xAxis.getLabelRotationAngle() != 0f) {
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), px, y);
                canvas.drawText(label, px, y, labelPaint);
                canvas.restore();
            } else {
                canvas.drawText(label, px, y, labelPaint);
            }
        }
    }

    public void renderGridLines(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawGridLinesEnabled()) {
            return;
        }
        linePaint.setColor(xAxis.getGridColor());
        linePaint.setStrokeWidth(xAxis.getGridLineWidth());
        // A null effect draws solid lines; the effect is reset after the loop so later lines using
        // this paint are not dashed.
        linePaint.setPathEffect(xAxis.getGridDashPathEffect());
        float[] values = xAxis.isCenterLabels() ? xAxis.centeredEntries : xAxis.entries;
        for (int i = 0; i < xAxis.entryCount && i < values.length; i++) {
            float px = transformer.getPixelX(values[i]);
            if (viewport.isInBoundsX(px)) {
                canvas.drawLine(px, viewport.getContentTop(), px, viewport.getContentBottom(), linePaint);
            }
        }
        linePaint.setPathEffect(null);
    }

    public void renderAxisLine(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawAxisLineEnabled()) {
            return;
        }
        linePaint.setColor(xAxis.getAxisLineColor());
        linePaint.setStrokeWidth(xAxis.getAxisLineWidth());
        XAxis.XAxisPosition position = xAxis.getPosition();
        // The axis line follows the edge the labels sit on: the top edge for TOP and TOP_INSIDE,
        // the bottom edge for BOTTOM and BOTTOM_INSIDE, and both edges for BOTH_SIDED.
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE
                || position == XAxis.XAxisPosition.BOTH_SIDED) {
            canvas.drawLine(viewport.getContentLeft(), viewport.getContentTop(),
                    viewport.getContentRight(), viewport.getContentTop(), linePaint);
        }
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE
                || position == XAxis.XAxisPosition.BOTH_SIDED) {
            canvas.drawLine(viewport.getContentLeft(), viewport.getContentBottom(),
                    viewport.getContentRight(), viewport.getContentBottom(), linePaint);
        }
    }

    public void renderLimitLines(Canvas canvas) {
        for (LimitLine line : xAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float px = transformer.getPixelX(line.getLimit());
            // Each enabled line sets its own colour, width and dash, and the dash is cleared right
            // after drawing.
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(line.getLineWidth());
            linePaint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(px, viewport.getContentTop(), px, viewport.getContentBottom(), linePaint);
            linePaint.setPathEffect(null);
            String label = line.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            labelPaint.setTextSize(line.getTextSize());
            labelPaint.setColor(line.getTextColor());
            // Measures the label itself rather than Q; top labels use it to hang below the content
            // top.
            float height = Utils.calcTextHeight(labelPaint, label);
            boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            // Right positions start the text xOffset to the right of the line, left-aligned; left
            // positions end it xOffset to the left, right-aligned. For example, px 100 with offset
            // 4 at RIGHT_TOP gives x 104 and y at content top plus yOffset plus height.
            labelPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float x = right ? px + line.getXOffset() : px - line.getXOffset();
            float y = top ? viewport.getContentTop() + line.getYOffset() + height
                    : viewport.getContentBottom() - line.getYOffset();
            canvas.drawText(label, x, y, labelPaint);
        }
    }
}

package com.base.ui.view.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.base.ui.view.charting.charts.Chart;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * A marker built from a layout. Subclasses fill its views in refreshContent; the chart then
 * draws it at the highlighted point, moved by getOffset and kept inside the chart.
 */
public class MarkerView extends RelativeLayout implements IMarker {

    private MPPointF offset = new MPPointF();
    private WeakReference<Chart> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * The chart whose bounds keep the marker in view.
     */
    public void setChartView(Chart chart) {
        chartView = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return chartView == null ? null : chartView.get();
    }

    public void setOffset(MPPointF offset) {
        this.offset = offset == null ? new MPPointF() : offset;
    }

    public void setOffset(float offsetX, float offsetY) {
        offset = new MPPointF(offsetX, offsetY);
    }

    @Override
    public MPPointF getOffset() {
        return offset;
    }

    /**
     * Moves the marker back inside the chart where it would stick out on any side.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF base = getOffset();
        MPPointF result = new MPPointF(base.x, base.y);
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        if (posX + result.x < 0) {
            result.x = -posX;
        } else if (chart != null && posX + width + result.x > chart.getWidth()) {
            result.x = chart.getWidth() - posX - width;
        }
        if (posY + result.y < 0) {
            result.y = -posY;
        } else if (chart != null && posY + height + result.y > chart.getHeight()) {
            result.y = chart.getHeight() - posY - height;
        }
        return result;
    }

    /**
     * Subclasses set their texts and then call this, which sizes the view to its new content.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF drawOffset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + drawOffset.x, posY + drawOffset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}

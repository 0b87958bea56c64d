package com.base.ui.view.charting.components;

import android.graphics.Canvas;

import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.utils.MPPointF;

/**
 * What a chart shows over a highlighted value.
 */
public interface IMarker {

    /**
     * Where the marker's top-left corner goes, relative to the highlighted point.
     */
    MPPointF getOffset();

    /**
     * The offset to draw with at this point, adjusted so the marker stays inside the chart.
     */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /**
     * Called with the highlighted entry before every draw.
     */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}

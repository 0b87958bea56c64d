/*
 * Shared base for the chart data renderers. It holds the animator whose phases control how much is
 * drawn, plus three paints that subclasses restyle. Value text is centred on its x, and highlights
 * are stroked unless a subclass switches them to fill.
 */
package com.base.ui.view.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.base.ui.view.charting.animation.ChartAnimator;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.utils.ViewPortHandler;

/**
 * Base of the renderers that draw the data sets, their value texts and their highlights.
 */
public abstract class DataRenderer extends Renderer {

    /**
     * Its phaseX and phaseY are read on every draw pass, so animation progress shows without extra
     * state.
     */
    protected final ChartAnimator animator;
    protected final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.animator = animator;
        valuePaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setStyle(Paint.Style.STROKE);
    }

    public abstract void drawData(Canvas canvas);

    public abstract void drawValues(Canvas canvas);

    public abstract void drawHighlighted(Canvas canvas, Highlight[] highlights);
}

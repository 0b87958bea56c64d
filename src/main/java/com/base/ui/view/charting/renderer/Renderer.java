package com.base.ui.view.charting.renderer;

import com.base.ui.view.charting.utils.ViewPortHandler;

/**
 * Base of the renderers: each draws one part of a chart inside the chart's view port.
 */
public abstract class Renderer {

    protected ViewPortHandler viewport;

    public Renderer(ViewPortHandler viewPortHandler) {
        this.viewport = viewPortHandler;
    }
}

package com.base.ui.view.charting.components;

import com.base.ui.view.charting.utils.MPPointF;

/**
 * A text drawn in a corner of the chart, by default at the bottom right.
 */
public class Description extends ComponentBase {

    private String text = "Description Label";
    private MPPointF position;

    public Description() {
        textSize = com.base.ui.view.charting.utils.Utils.convertDpToPixel(8f);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A fixed pixel position for the text's right end; without one it goes to the bottom right.
     */
    public void setPosition(float x, float y) {
        position = MPPointF.getInstance(x, y);
    }

    public MPPointF getPosition() {
        return position;
    }
}

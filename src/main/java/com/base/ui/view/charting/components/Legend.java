/*
 * Describes the legend's contents and layout without drawing it: a list of LegendEntry items, the
 * form shape, alignments, orientation, wrapping and spacing. The constructor replaces the
 * inherited text size and offsets with 10 dp, 5 dp and 3 dp. Form size, form line width and the
 * entry spaces are stored exactly as passed. The inherited offset and text-size setters, by
 * contrast, go through Utils.convertDpToPixel.
 */
package com.base.ui.view.charting.components;

import com.base.ui.view.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The legend: one item per data set (per colour of a pie), placed by its alignments and
 * orientation.
 */
public class Legend extends ComponentBase {

    /**
     * The shape drawn before a label.
     */
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    /**
     * Starts as an empty list. getEntries returns this same list object, so a caller's changes to
     * it change the legend's entries.
     */
    private List<LegendEntry> entries = new ArrayList<>();
    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;
    private boolean wordWrapEnabled = false;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private float formToTextSpace = 5f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    public Legend() {
        // Runs after ComponentBase's field initializers, so these values replace its 10, 5 and 5
        // dp defaults; of the three, only the y offset actually differs.
        textSize = Utils.convertDpToPixel(10f);
        xOffset = Utils.convertDpToPixel(5f);
        yOffset = Utils.convertDpToPixel(3f);
    }

    public List<LegendEntry> getEntries() {
        return entries;
    }

    /**
     * Keeps the given list itself, not a copy. A null argument is stored and later returned by
     * getEntries.
     */
    public void setEntries(List<LegendEntry> entries) {
        this.entries = entries;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    /**
     * In dp.
     */
    public float getFormSize() {
        return formSize;
    }

    /**
     * Stored without conversion, so getFormSize returns the dp value. The form line width,
     * form-to-text space and entry-space setters below do the same.
     */
    public void setFormSize(float dp) {
        formSize = dp;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float dp) {
        formLineWidth = dp;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public void setFormToTextSpace(float dp) {
        formToTextSpace = dp;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float dp) {
        xEntrySpace = dp;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setYEntrySpace(float dp) {
        yEntrySpace = dp;
    }
}

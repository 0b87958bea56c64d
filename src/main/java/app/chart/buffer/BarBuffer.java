/*
 * Turns the entries of a bar data set into rectangles packed as left, top, right, bottom floats in
 * the inherited buffer, with one rectangle per plain entry or one per stacked value. feed walks
 * the entries up to the animated fraction phaseX and builds each rectangle around the entry's x.
 * It orders the vertical edges by the inverted flag, scales them by phaseY, and writes them
 * through addBarRect, which advances the shared index cursor. Set barWidth, inverted and the
 * phases before feed; feed ends with reset, so the next call overwrites from position zero.
 */
package app.chart.buffer;

import com.base.ui.view.charting.interfaces.datasets.IBarDataSet;
import com.base.ui.view.charting.data.BarEntry;

public class BarBuffer extends ChartBuffer<IBarDataSet> {

    public int dataSetIndex = 0;
    public int stackCount = 1;
    public boolean stacked = false;
    public boolean inverted = false;
    /**
     * Full bar width in x units; each rectangle spans x minus to x plus half of it, so x 3 and
     * width 0.8 give 2.6 to 3.4.
     */
    public float barWidth = 1f;

    public BarBuffer(int size, int stackCount, boolean stacked) {
        super(size);
        this.stackCount = stackCount;
        this.stacked = stacked;
    }

    /**
     * Writes four floats at index and advances it by 4; the buffer must have room for every
     * rectangle written since the last reset, or the store throws ArrayIndexOutOfBoundsException.
     */
    public void addBarRect(float left, float top, float right, float bottom) {

        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    @Override
    public void feed(IBarDataSet data) {
        // The bound is a float so that a partial phase reveals only part of the entries: 10
        // entries at phaseX 0.55 give 5.5, so indices 0 to 5 are drawn.
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = barWidth / 2f;
        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            // A null entry writes nothing, so later rectangles move forward in the buffer.
            if (e == null) {
                continue;
            }
            float x = e.getX();
            float y = e.getY();
            float[] vals = e.getYVals();
            if (stacked && vals != null) {
                float posY = 0f;
                // Positive values stack upward from 0. Negative ones start at -e.getNegativeSum() and rise by
                // their magnitude. With vals {3, 4} the rectangles span 0..3 and 3..7.
                float negY = -e.getNegativeSum();
                float yStart = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float value = vals[k];
                    float stackY;

                    // A zero value while either running total is still zero gives a zero-height
                    // rectangle at 0 and leaves both totals unchanged.
                    if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                        stackY = value;
                        yStart = stackY;
                    } else if (value >= 0.0f) {
                        stackY = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        // If getNegativeSum() returns 5 for vals {-2, -3}, the rectangles span -5
                        // to -3 and then -3 to 0.
                        stackY = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float bottom, top;

                    // When inverted, top holds the smaller edge and bottom the larger; otherwise
                    // top gets the larger.
                    if (inverted) {
                        bottom = stackY >= yStart ? stackY : yStart;
                        top = stackY <= yStart ? stackY : yStart;
                    } else {
                        top = stackY >= yStart ? stackY : yStart;
                        bottom = stackY <= yStart ? stackY : yStart;
                    }

                    // Both edges scale by phaseY, so stacked segments shrink toward zero together.
                    addBarRect(left, top * phaseY, right, bottom * phaseY);
                }
            } else {
                float left = x - barWidthHalf;
                float right = x + barWidthHalf;
                float bottom, top;

                if (inverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the phase
                if (top > 0) {
                    // For example, y 8 at phaseY 0.5, not inverted, stores top 4 and bottom 0;
                    // when top is not positive, bottom is scaled instead.
                    top *= phaseY;
                } else {
                    bottom *= phaseY;
                }

                addBarRect(left, top, right, bottom);

            }

        }

        // Rewinds the cursor so the next feed starts at slot 0; rectangles already written stay in
        // the array until they are overwritten.
        reset();
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setDataSetIndex(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}

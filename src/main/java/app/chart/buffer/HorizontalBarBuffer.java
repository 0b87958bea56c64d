/*
 * Builds the same bar rectangles as its parent but swaps the axes. Each rectangle is written as
 * bottom, right, top, left, so the value extent lands in the horizontal slots and the entry's x
 * span in the vertical ones. It reuses the parent's barWidth, inverted, phase and cursor state
 * and, like the parent, resets the cursor at the end of feed.
 */
package app.chart.buffer;

import com.base.ui.view.charting.interfaces.datasets.IBarDataSet;
import com.base.ui.view.charting.data.BarEntry;

public class HorizontalBarBuffer extends BarBuffer {

    public HorizontalBarBuffer(int size, int stackCount, boolean stacked) {
        super(size, stackCount, stacked);
    }

    @Override
    public void feed(IBarDataSet data) {

        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = barWidth / 2f;

        for (int i = 0; i < size; i++) {

            BarEntry e = data.getEntryForIndex(i);

            if (e == null) {
                continue;
            }

            float x = e.getX();
            float y = e.getY();
            float[] vals = e.getYVals();

            // The plain path serves unstacked sets and entries without stacked values.
            if (!stacked || vals == null) {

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
                if (top > 0)
                    top *= phaseY;
                else
                    bottom *= phaseY;
                // For example, x 2, width 0.5, y 6, phases 1, not inverted, stores 0, 2.25, 6,
                // 1.75.
                addBarRect(bottom, right, top, left);

            } else {

                float posY = 0f;
                float negY = -e.getNegativeSum();
                float yStart = 0f;

                // fill the stack
                for (int k = 0; k < vals.length; k++) {

                    float value = vals[k];
                    float stackY;

                    // Unlike the parent, a zero value has no special case here: it takes this
                    // branch and gives a zero-height segment at the current positive total.
                    if (value >= 0f) {
                        stackY = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        stackY = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float bottom, top;

                    if (inverted) {
                        bottom = stackY >= yStart ? stackY : yStart;
                        top = stackY <= yStart ? stackY : yStart;
                    } else {
                        top = stackY >= yStart ? stackY : yStart;
                        bottom = stackY <= yStart ? stackY : yStart;
                    }

                    // multiply the height of the rect with the phase
                    top *= phaseY;
                    bottom *= phaseY;
                    // Stacked segments scale both edges by phaseY before the same axis swap.
                    addBarRect(bottom, right, top, left);
                }
            }
        }

        reset();
    }
}

/*
 * Base for buffers that turn chart data into a flat float array. Subclasses write through index in
 * feed, phaseX and phaseY carry animation fractions, and fromIndex and toIndex hold a range
 * clamped to zero or above.
 */
package app.chart.buffer;

public abstract class ChartBuffer<T> {
    public final float[] buffer;
    public int index = 0;
    public float phaseX = 1f;
    public float phaseY = 1f;
    public int fromIndex = 0;
    public int toIndex = 0;

    public ChartBuffer(int size) {
        index = 0;
        buffer = new float[size];
    }

    public void setFromIndex(int fromIndex) {
        if (fromIndex < 0) {
            fromIndex = 0;
        }
        this.fromIndex = fromIndex;
    }

    public void setToIndex(int toIndex) {
        if (toIndex < 0) {
            toIndex = 0;
        }
        this.toIndex = toIndex;
    }

    public void reset() {
        index = 0;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public abstract void feed(T data);

    /**
     * Returns the capacity, not the count of floats written.
     */
    public int size() {
        return buffer.length;
    }
}

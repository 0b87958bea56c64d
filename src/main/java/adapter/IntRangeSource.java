/*
 * Presents the inclusive integer range start..end as an indexed item list, mapping index i to
 * start + i and an Integer item back to item - start.
 */
package adapter;

import model.ItemSource;

// 整数范围数据源
public class IntRangeSource implements ItemSource {
    public int start, end;

    public IntRangeSource(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        // For start 5, end 7: size is 3, index 2 gives 7 and index 3 gives 0.
        if (index >= 0 && index < size()) {
            return start + index;
        } else {
            return 0;
        }
    }

    @Override
    public int indexOf(Object item) {
        try {
            int i = ((int) item);
            return i - start;
        } catch (Exception e) {
            return -1;
        }
    }
}

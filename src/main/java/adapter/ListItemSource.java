/*
 * Wraps a List as an indexed item source, forwarding size and lookups to the list reference it
 * stores.
 */
package adapter;

import java.util.List;
import model.ItemSource;

//列表数据源
public class ListItemSource<T> implements ItemSource {
    public List<T> items;

    public ListItemSource(List<T> items) {
        this.items = items;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes give an empty string instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        } else {
            return "";
        }
    }

    @Override
    public int indexOf(Object item) {
        return items.indexOf(item);
    }
}

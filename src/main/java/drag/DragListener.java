package drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks of a drag of a list row (an ItemTouchHelper callback calls them on its adapter).
 */
public interface DragListener {

    /**
     * source was dragged onto target's place.
     */
    void onItemMoved(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    /**
     * The row was picked up.
     */
    void onItemSelected(RecyclerView.ViewHolder source);

    /**
     * The row was let go.
     */
    void onItemClear(RecyclerView.ViewHolder source);

    /**
     * The row was swiped away.
     */
    void onItemSwiped(RecyclerView.ViewHolder source);
}

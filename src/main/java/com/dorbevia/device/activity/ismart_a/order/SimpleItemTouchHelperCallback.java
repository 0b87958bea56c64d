/*
 * Touch-helper callback that turns on long-press dragging in all four directions with swiping off,
 * and forwards each move, pick-up and release to a DragListener such as the drag adapter.
 */
package com.dorbevia.device.activity.ismart_a.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import drag.DragListener;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {


    public DragListener listener;

    public SimpleItemTouchHelperCallback(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        //表示上下左右拖动都支持
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        //不需要侧滑删除，关闭掉
        final int swipeFlags = 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        //移动时调用

        listener.onItemMoved(source, target);

        // Returning true tells ItemTouchHelper the move was accepted, after the listener has
        // reordered the data.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        // State 0 is the idle state, where viewHolder can be null, so the listener is told only
        // when a drag begins.
        if (actionState != 0) {
            listener.onItemSelected(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The release callback is skipped while the RecyclerView is computing layout, so the row's
        // scale is left unchanged in that case.
        if (!recyclerView.isComputingLayout()) {
            listener.onItemClear(viewHolder);

        }
    }
}

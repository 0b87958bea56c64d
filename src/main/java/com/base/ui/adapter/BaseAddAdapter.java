/*
 * Base RecyclerView adapter that always shows one row more than it has data items. With data,
 * positions 0 to size-1 use the subclass layout and are bound by toBindViewHolder, and position
 * size uses the empty layout. With no data, the only row is the empty layout. Subclasses supply
 * getLayoutId and toBindViewHolder, and may override getEmptyLayoutId and the no-op
 * toBindEmptyViewHolder hook. updateData replaces the list and refreshes every row.
 */
package com.base.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.R;
import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

public abstract class BaseAddAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public Context context;
    public List<T> data;
    /**
     * View type for the extra row. onCreateViewHolder picks the empty layout for it.
     */
    public static final int EMPTY_VIEW_TYPE = -1;

    public BaseAddAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public int getEmptyLayoutId() {
        return R.layout.kit_empty;
    }

    @Override
    public int getItemCount() {
        // Three items give four rows, the last being the extra row. An empty list gives one row.
        return data.size() > 0 ? data.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() <= 0) {
            return EMPTY_VIEW_TYPE;
        }

        // The row just after the last data item is the extra trailing row.
        if (data.size() == position) {
            return EMPTY_VIEW_TYPE;
        }
        // The base implementation gives the default type for normal rows, which onCreateViewHolder
        // maps to getLayoutId.
        return super.getItemViewType(position);
    }

    public void updateData(List<T> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == EMPTY_VIEW_TYPE) {
            toBindEmptyViewHolder(holder);
        } else {
            // The whole list is passed with the position, so subclasses index into it themselves.
            toBindViewHolder(holder, position, this.data);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == EMPTY_VIEW_TYPE ? ViewHolder.createViewHolder(context, parent, getEmptyLayoutId()) : ViewHolder.createViewHolder(context, parent, getLayoutId());
    }

    public abstract int getLayoutId();

    public void toBindEmptyViewHolder(ViewHolder holder) {

    }

    public abstract void toBindViewHolder(ViewHolder holder, int position, List<T> data);
}

package com.base.ui.view.recyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: one row layout (getLayoutId) bound by toBindViewHolder. A
 * subclass that returns a layout from getEmptyLayoutId gets one row of that layout while the list
 * is empty, bound by toBindEmptyViewHolder.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public static final int EMPTY_VIEW_TYPE = -1;

    public Context context;
    public List<T> data;

    public BaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected abstract int getLayoutId();

    protected abstract void toBindViewHolder(ViewHolder holder, int position, List<T> data);

    /**
     * 0: no empty row.
     */
    public int getEmptyLayoutId() {
        return 0;
    }

    public void toBindEmptyViewHolder(ViewHolder holder) {
    }

    /**
     * Keeps the given list and redraws every row.
     */
    public void updateData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private boolean showsEmptyRow() {
        return (data == null || data.isEmpty()) && getEmptyLayoutId() != 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmptyRow()) {
            return 1;
        }
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyRow() ? EMPTY_VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == EMPTY_VIEW_TYPE ? getEmptyLayoutId() : getLayoutId();
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW_TYPE) {
            toBindEmptyViewHolder(holder);
        } else {
            toBindViewHolder(holder, position, data);
        }
    }
}

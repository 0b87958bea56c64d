package com.base.ui.activity_map.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a plain list of rows (no header or footer rows): a subclass names the
 * row layout and binds each row.
 */
public abstract class XRvPureDataAdapter<T> extends RecyclerView.Adapter<XRvViewHolder> {

    public List<T> dataList = new ArrayList<>();

    public abstract int getLayoutId(int viewType);

    /**
     * A refresh replaces the rows with data; otherwise data is appended (the next page).
     */
    public void setData(@NonNull List<T> data, boolean isRefresh) {
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public XRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XRvViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

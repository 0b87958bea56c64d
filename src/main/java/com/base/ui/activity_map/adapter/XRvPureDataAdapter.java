package com.base.ui.activity_map.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over dataList: subclasses give the row layout and bind the rows. setData
 * replaces the rows (isRefresh) or adds them at the end; a tap on a row goes to the item listener.
 */
public abstract class XRvPureDataAdapter<T> extends RecyclerView.Adapter<XRvViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public List<T> dataList = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public abstract int getLayoutId(int viewType);

    public void setData(@NonNull List<T> data, boolean isRefresh) {
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public XRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final XRvViewHolder holder = new XRvViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

/*
 * Shows a list of valve entries by name and lets the user reorder them by dragging. The adapter
 * holds the list it is given; setData swaps in a new list and redraws every row. It implements
 * DragListener so a touch-helper callback can forward drag events: moves reorder the items in
 * place and notify the RecyclerView, while pick-up and release scale the dragged row up and back.
 */
package com.dorbevia.device.activity.ismart_a.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevia.device.R;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;

import java.util.ArrayList;
import java.util.List;

import app.util.ListUtil;
import json.JsonUtil;
import timber.log.Timber;

import drag.DragListener;

public class DragRecyclerViewAdapter extends RecyclerView.Adapter<DragRecyclerViewAdapter.DragHolder> implements DragListener {

    public Context context;
    /**
     * The constructor and setData store the caller's list reference itself, so moves and removals
     * here change that same list.
     */
    public List<A_GetValveTopic.DataBean.ValveListBean> items = new ArrayList<>();
    public boolean dragEnabled = false;

    public DragRecyclerViewAdapter(Context context, List<A_GetValveTopic.DataBean.ValveListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(Context context, List<A_GetValveTopic.DataBean.ValveListBean> oldItems, boolean dragEnabled) {
        this.context = context;
        this.items = oldItems;
        this.dragEnabled = dragEnabled;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final DragHolder holder, final int position) {

        // Marking the holder non-recyclable keeps RecyclerView from reusing it for other
        // positions.
        holder.setIsRecyclable(false);
        holder.getText().setText(items.get(position).getName());

    }

    @Override
    @NonNull
    public DragHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_drag_recyclerview, parent, false);
        return new DragHolder(view);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder source) {
        // Removes the swiped row and notifies the view; the adapter position must be a valid index
        // here.
        int pos = source.getAdapterPosition();
        items.remove(pos);
        notifyItemRemoved(pos);
    }


    @Override
    public void onItemMoved(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int pos = source.getAdapterPosition();
        int posTarget = target.getAdapterPosition();
        // Both positions are checked against the list size before moving. Example: dragging row 0
        // onto row 2 of a three-item list calls moveItem(items, 0, 2) and notifyItemMoved(0, 2),
        // then logs both positions and the list as JSON.
        if (pos < items.size() && posTarget < items.size()) {
            ListUtil.moveItem(items, pos, posTarget);
            notifyItemMoved(pos, posTarget);
            Timber.e("阀门排序fromPosition=" + pos);
            Timber.e("阀门排序toPosition=" + posTarget);
            Timber.e("阀门排序交换位置=" + JsonUtil.toJson(items));
        }
    }


    @Override
    public void onItemSelected(RecyclerView.ViewHolder source) {
        // Enlarges the picked-up row by 20% as drag feedback; onItemClear restores scale 1.0.
        source.itemView.setScaleX(1.2f);
        source.itemView.setScaleY(1.2f);
    }


    @Override
    public void onItemClear(RecyclerView.ViewHolder source) {
        source.itemView.setScaleX(1.0f);
        source.itemView.setScaleY(1.0f);
    }


    public class DragHolder extends RecyclerView.ViewHolder {

        public final TextView text;

        public DragHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.tv_content);

        }


        public TextView getText() {
            return text;
        }

    }

}

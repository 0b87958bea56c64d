/*
 * Shows a full-width, dimmed popup anchored to the bottom that lists camera names as buttons and
 * reports the index of the tapped row. The constructor builds the popup, and its inflate callback
 * runs initViews, which creates the adapter over the cameras list and wires the cancel icon.
 * addCameras appends names and refreshes the adapter, and show displays the popup at the anchor. A
 * button tap passes its position to the IndexListener and dismisses the popup.
 */
package com.dorbevia.device.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class ChoseCameraPopup {

    /**
     * Backing list for the adapter. It only grows, so the index passed to the listener is a
     * position within every name added so far.
     */
    public List<String> cameras = new ArrayList<>();

    public RecyclerView recyclerView;

    public HomAdapter adapter;

    public LinearLayoutManager layoutManager;

    public Context context;

    public IndexListener indexListener;

    public PopupBuilder popupWindow;

    public View anchorView;

    public ImageView cancelView;

    public ChoseCameraPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    public final void initPopup(Context context) {
        popupWindow = PopupBuilder.create().setContext(context)
                .setContentView(R.layout.pop_chose_camera)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        initViews(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.MyBottomPopAnim).apply();
    }


    public final void initViews(View contentView) {

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        adapter = new HomAdapter(context, cameras);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        cancelView = contentView.findViewById(R.id.iv_cancel);
        // The cancel icon dismisses the popup without notifying the listener.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    public void addCameras(List<String> cameraList) {
        // Appends rather than replaces: calling this twice with two names each leaves four rows,
        // indexed 0 to 3.
        cameras.addAll(cameraList);
        adapter.notifyDataSetChanged();
    }

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    public void show(View anchor) {
        anchorView = anchor;
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public class HomAdapter extends BaseAdapter<String> {

        public HomAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_chose_camera_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            Button button = (Button) holder.getView(R.id.btn_type);
            button.setText(items.get(position));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (indexListener != null) {
                        // position is the bound row, so tapping the third button reports 2. With
                        // no listener set, the tap does nothing and the popup stays open.
                        indexListener.onIndexSelected(position);
                        dismissPopup();
                    }
                }
            });
        }


    }

    public interface IndexListener {
        void onIndexSelected(int index);
    }
}

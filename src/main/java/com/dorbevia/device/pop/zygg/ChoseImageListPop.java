/*
 * Shows a bottom popup listing drawable images in a vertical list and reports which row the user
 * tapped. show refills imageIds, which the adapter binds from, with the given resource ids and
 * refreshes the list. A row tap passes its position to ImageSelectListener and closes the popup.
 * show relies on the adapter that initViews builds through the popup's inflate listener.
 */
package com.dorbevia.device.pop.zygg;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class ChoseImageListPop {

    public Activity activity;
    public PopupBuilder popup;//弹出框
    public RecyclerView recyclerView;
    public HomAdapter adapter;
    public LinearLayoutManager linearLayoutManager;

    public ImageSelectListener listener;
    public View anchorView;

    /**
     * Drawable resource ids in display order, one per row; the adapter holds this same list
     * object.
     */
    public List<Integer> imageIds = new ArrayList<>();

    public ChoseImageListPop(Activity activity) {
        this.activity = activity;

        initPopup(activity);
    }

    public static ChoseImageListPop newInstance(Activity activity) {
        return new ChoseImageListPop(activity);
    }

    public final void dismiss() {
        popup.dismiss();
    }

    public final void initPopup(final Context context) {
        final PopupBuilder p = PopupBuilder.create()
                .setContext(context).setContentView(R.layout.pop_image_list)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder builder) {
                        initViews(view);
                    }
                })
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.MyBottomPopAnim)
                .apply();
        popup = p;
    }

    public final void initViews(View popupView) {
        recyclerView = popupView.findViewById(R.id.recyclerView);
        adapter = new HomAdapter(activity, imageIds);
        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public ChoseImageListPop setListener(ImageSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * @param anchorView 此参数用于获取当前window上下文，弹窗在窗口底部显示
     */
    public void show(View anchorView, List<Integer> imageIds) {
        this.anchorView = anchorView;

        // Cleared and refilled rather than replaced, since the adapter keeps a reference to this
        // list object.
        this.imageIds.clear();
        this.imageIds.addAll(imageIds);
        adapter.notifyDataSetChanged();

        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public class HomAdapter extends BaseAdapter<Integer> {

        public HomAdapter(Context context, List<Integer> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_image;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<Integer> data) {
            ImageView iv = holder.getView(R.id.iv);
            // Each entry goes to setImageResource, so it must be a drawable resource id.
            iv.setImageResource(data.get(position));
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing and the popup stays open. Otherwise
                    // the listener gets the position bound here, an index into the list passed to
                    // show, before the popup closes.
                    if (listener != null) {
                        listener.onImageSelected(position);
                        dismiss();
                    }
                }
            });
        }
    }

    public interface ImageSelectListener {
        void onImageSelected(int position);
    }
}

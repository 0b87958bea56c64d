/*
 * Shows a centered, dimmed popup with a list and cancel and confirm buttons. Confirm passes
 * firstValue and secondValue to the LabelSelectListener and then dismisses, while cancel only
 * dismisses. As in the other popups, the constructor builds the PopupBuilder, and its inflate
 * callback runs initViews, which attaches the adapter over items and wires both buttons.
 */
package com.dorbevia.device.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class ChoseLabelPopup {
    public List<Integer> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public HomAdapter adapter;
    public LinearLayoutManager layoutManager;
    public Button cancelButton;
    public Button sureButton;
    public Activity activity;
    public LabelSelectListener selectListener;
    public PopupBuilder popupWindow;
    /**
     * Both fields start as empty strings, and whatever they hold at tap time goes to
     * onLabelSelected.
     */
    public String firstValue = "";
    public String secondValue = "";
    public List<Integer> selectedIds = new ArrayList<>();

    public ChoseLabelPopup(Activity activity) {
        this.activity = activity;
        initPopup(activity);
    }

    public final void initPopup(Context context) {
        popupWindow = PopupBuilder.create().setContext(context)
                .setContentView(R.layout.pop_chose_label)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        initViews(contentView);
                    }
                })

                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true).apply();
    }

    public final void initViews(View contentView) {

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        adapter = new HomAdapter(activity, items);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        sureButton = (Button) contentView.findViewById(R.id.btn_sure);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    // Reports the two string fields as they are at the moment of the tap. With no
                    // listener set, the popup still closes.
                    selectListener.onLabelSelected(firstValue,secondValue);
                }
                hidePopup();
            }
        });
    }

    public void setSelectListener(LabelSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void show(View anchor) {
        // The anchor is used only to place the window; unlike the other popups, this one does not
        // store it.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public final void hidePopup() {
        popupWindow.dismiss();
    }

    public class HomAdapter extends BaseAdapter<Integer> {

        public HomAdapter(Context context, List<Integer> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_chose_label;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position,
                                     final List<Integer> items) {

            // Marks each row's holder as not recyclable, so RecyclerView does not reuse it for
            // another position. Nothing else is bound to the row.
            holder.setIsRecyclable(false);
        }
    }

    public interface LabelSelectListener {
        void onLabelSelected(String value1,String value2);
    }
}

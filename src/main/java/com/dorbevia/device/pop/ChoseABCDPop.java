/*
 * Shows a centered, dimmed popup that lists ChoseTdBean entries as checkboxes and hands the whole
 * list back on confirm. The constructor builds the popup through PopupBuilder, and its inflate
 * callback runs initViews, which creates the adapter and wires the buttons. show then refills the
 * shared items list, refreshes the adapter and displays the popup, so show relies on initViews
 * having already assigned adapter. Checkbox taps write straight into items, and the confirm button
 * passes that same list to the SelectListener before dismissing.
 */
package com.dorbevia.device.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.ChoseTdBean;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class ChoseABCDPop {
    /**
     * One list is shared by the adapter, the checkbox listeners and the confirm callback. show
     * edits it in place instead of replacing it, because the adapter was constructed with this
     * list object.
     */
    public List<ChoseTdBean> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public HomAdapter adapter;
    public LinearLayoutManager layoutManager;
    public TextView titleView;
    public Button cancelButton;
    public Button sureButton;
    public Activity activity;
    public SelectListener selectListener;
    public PopupBuilder popupWindow;
    public View anchorView;

    public ChoseABCDPop(Activity activity) {
        this.activity = activity;
        initPopup(activity);
    }

    public final void initPopup(Context context) {
        popupWindow = PopupBuilder.create().setContext(context)
                .setContentView(R.layout.pop_chose_unit)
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

        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        titleView.setText("进肥通道选择");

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
                // Closes without reporting anything, but checkbox changes already written into
                // items stay there until the next show refills the list.
                hidePopup();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    // Receives every entry, checked or not, so the caller has to filter on
                    // isChecked. With no listener set, the popup just closes.
                    selectListener.onItemsSelected(items);
                }
                hidePopup();
            }
        });
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void show(View anchor, List<ChoseTdBean> items) {
        anchorView = anchor;
        // Copying first keeps the data when the caller passes this.items itself. Without the copy,
        // clear() would empty the source and addAll would then add nothing.
        List<ChoseTdBean> incoming = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(incoming);
        adapter.notifyDataSetChanged();
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public final void hidePopup() {
        popupWindow.dismiss();
    }

    public class HomAdapter extends BaseAdapter<ChoseTdBean> {

        public HomAdapter(Context context, List<ChoseTdBean> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.chose_abcd_item;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position,
                                     final List<ChoseTdBean> items) {
            final ChoseTdBean item = items.get(position);
            CheckBox checkBox = (CheckBox) holder.getView(R.id.cb);
            checkBox.setText(item.getName());
            checkBox.setChecked(item.isChecked());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // only react to changes made by the user, not by rebinding
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    // Updates the bean in the popup's own list at the position captured at bind
                    // time, so the confirm callback sees the new checked state.
                    ChoseABCDPop.this.items.get(position).setChecked(isChecked);
                }
            });
        }
    }

    public interface SelectListener {
        void onItemsSelected(List<ChoseTdBean> items);
    }
}

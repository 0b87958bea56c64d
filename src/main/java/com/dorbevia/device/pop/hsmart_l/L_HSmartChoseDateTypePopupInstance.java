/*
 * Shows a bottom popup whose two-column grid lists chart data types as checkboxes, lets the user
 * tick them, and reports the outcome through ChoseCallback. show copies the given beans into
 * dataList, which the adapter and the confirm handler share, so ticks are written straight onto
 * those bean objects and onChosen receives that same list. The cancel button, the confirm button
 * and any other dismissal each end in onCancel or onChosen, and the handled flag keeps a button
 * press from also firing onCancel from the dismiss listener. show relies on the adapter that
 * initViews builds through the popup's inflate listener.
 */
package com.dorbevia.device.pop.hsmart_l;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_l.L_GetChartTypeList;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class L_HSmartChoseDateTypePopupInstance {

    public Activity activity;
    public PopupBuilder popup;//弹出框
    public RecyclerView recyclerView;
    public HomAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    public Button cancelButton, sureButton;

    public ChoseCallback callback;

    public List<L_GetChartTypeList.DataBean> dataList = new ArrayList<>();
    /**
     * First adapter positions bound for each id group: prefix "0", prefix "1" with sensorTP zero,
     * prefix "1" with any other sensorTP, and prefix "2". Each stays -1 until a matching row is
     * bound, is set only once, and show does not reset it.
     */
    public int typeZeroIndex = -1;
    public int sensorZeroIndex = -1;
    public int sensorOtherIndex = -1;
    public int typeTwoIndex = -1;

    public View anchorView;

    /**
     * True once a button has already reported the result, so the dismiss listener skips onCancel
     * and one closing yields one callback; show resets it to false.
     */
    private boolean handled;

    public L_HSmartChoseDateTypePopupInstance(Activity activity) {
        this.activity = activity;

        initPopup(activity);
    }

    public static L_HSmartChoseDateTypePopupInstance newInstance(Activity activity) {
        return new L_HSmartChoseDateTypePopupInstance(activity);
    }

    public final void dismiss() {
        popup.dismiss();
    }

    public final void initPopup(final Context context) {
        final PopupBuilder p = PopupBuilder.create()
                .setContext(context).setContentView(R.layout.pop_chose_unit2_sf)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder builder) {
                        initViews(view);
                    }
                })
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.MyBottomPopAnim)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // A dismissal not started by either button, such as a tap outside, is
                        // reported as a cancel.
                        if (callback != null && !handled) {
                            callback.onCancel();
                        }
                    }
                })
                .apply();
        popup = p;
    }

    public final void initViews(View popupView) {
        recyclerView = popupView.findViewById(R.id.recyclerView);
        adapter = new HomAdapter(activity, dataList);
        linearLayoutManager = new LinearLayoutManager(activity);
        gridLayoutManager = new GridLayoutManager(activity, 2);
        // Two columns, so a list of five types lays out as three rows.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        cancelButton = popupView.findViewById(R.id.btn_cancel);
        sureButton = popupView.findViewById(R.id.btn_sure);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                // Set before dismiss() so that the dismiss listener, when it runs, sees the press
                // as handled and does not call onCancel a second time.
                handled = true;
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Passes the live dataList, whose beans carry the user's ticks; the next show
                    // clears and refills this same list.
                    callback.onChosen(dataList);
                }
                handled = true;
                dismiss();
            }
        });
    }

    public L_HSmartChoseDateTypePopupInstance setCallback(ChoseCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * @param anchorView 此参数用于获取当前window上下文，弹窗在窗口底部显示
     */
    public void show(View anchorView, List<L_GetChartTypeList.DataBean> list) {
        this.anchorView = anchorView;
        handled = false;

        // Only references are copied, so checkbox changes land on the caller's DataBean objects;
        // an empty list shows an empty grid.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();

        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public class HomAdapter extends BaseAdapter<L_GetChartTypeList.DataBean> {

        public HomAdapter(Context context, List<L_GetChartTypeList.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_chose_unit_item3;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<L_GetChartTypeList.DataBean> data) {
            // Holders are not recycled, so each bind gets fresh views and no listener or title
            // visibility carries over from another row.
            holder.setIsRecyclable(false);
            TextView title = holder.getView(R.id.title);
            L_GetChartTypeList.DataBean dataBean = data.get(position);
            CheckBox check = holder.getView(R.id.cb);
            check.setChecked(dataBean.isCheck());
            check.setText(dataBean.getName());
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a user's press updates the bean; check changes made from code are
                    // ignored.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    dataBean.setCheck(isChecked);
                }
            });
            // Groups by the id text before the first underscore, so "1_7" gives "1", and an id
            // with no underscore is used whole. Ids outside the three groups leave the title as
            // the layout sets it.
            switch (dataBean.getId().split("_")[0]) {
                case "0":
                    if (typeZeroIndex == -1) {
                        typeZeroIndex = position;
                    }
                    title.setVisibility(View.GONE);
                    break;
                case "1":
                    if (dataBean.getSensorTP() == 0) {
                        if (sensorZeroIndex == -1) {
                            sensorZeroIndex = position;
                        }
                        title.setVisibility(View.GONE);
                    }
                    if (dataBean.getSensorTP() != 0) {
                        if (sensorOtherIndex == -1) {
                            sensorOtherIndex = position;
                        }
                        title.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    if (typeTwoIndex == -1) {
                        typeTwoIndex = position;
                    }
                    title.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public interface ChoseCallback {
        void onCancel();

        void onChosen(List<L_GetChartTypeList.DataBean> typeList);
    }
}

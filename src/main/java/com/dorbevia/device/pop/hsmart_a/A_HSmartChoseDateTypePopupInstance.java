/*
 * Presents A_GetChartTypeList beans as checkboxes in a two-column bottom popup and returns the
 * outcome through SelectionCallback. show() swaps the contents of dataList, which HomAdapter
 * reads, and then opens the popup, and taps write the checked state into the beans themselves.
 * Confirm passes dataList itself to onConfirm and the cancel button reports onCancel. Any other
 * dismissal reports onCancel unless resultDelivered was set earlier in the same showing. The
 * constructor runs initPopup, whose view listener runs initViews and creates the adapter that
 * show() notifies.
 */
package com.dorbevia.device.pop.hsmart_a;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_a.A_GetChartTypeList;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class A_HSmartChoseDateTypePopupInstance {
    public PopupBuilder popup;
    public Activity activity;

    public RecyclerView recyclerView;
    public Button cancelButton, sureButton;
    public SelectionCallback callback;
    public A_HSmartChoseDateTypePopupInstance.HomAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    public View anchorView;

    /**
     * show() clears this flag and both buttons set it before they dismiss; the dismiss listener
     * only reads it.
     */
    private boolean resultDelivered;

    public interface SelectionCallback {
        void onConfirm(List<A_GetChartTypeList.DataBean> resultList);

        void onCancel();

    }

    /**
     * The adapter holds this same instance, so show() must change its contents in place rather
     * than assign a new list.
     */
    public List<A_GetChartTypeList.DataBean> dataList = new ArrayList<>();

        // first adapter position seen for each chart type group
        public int firstPosition = -1;
        /**
         * Type-1 rows are split by sensorTP: zero goes here and any other value goes to
         * sensorNonZeroPosition. Each field keeps only the first position bound, so -1 means no
         * such row has been bound yet.
         */
        public int sensorZeroPosition = -1;
        public int sensorNonZeroPosition = -1;
        public int thirdPosition = -1;

                public static A_HSmartChoseDateTypePopupInstance create(Activity activity) {
                return new A_HSmartChoseDateTypePopupInstance(activity);
                }

                public A_HSmartChoseDateTypePopupInstance(Activity activity) {
                this.activity = activity;
                initPopup(activity);
                }

                public final void dismissPopup() {
                popup.dismiss();
                }

                public final void initPopup(Context context) {
                popup = PopupBuilder.create()
                        .setContext(context)
                        .setContentView(R.layout.pop_chose_unit2_sf)
                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setOnViewListener((view, p) -> initViews(view))
                        .setFocusAndOutsideEnable(true)
                        .setBackgroundDimEnable(true)
                        .setAnimationStyle(R.style.MyBottomPopAnim)
                        .setOnDismissListener(() -> {
                        // Sends onCancel for dismissals not caused by a button, such as an outside
                        // tap. The button handlers set resultDelivered first, so this stays silent
                        // after them.
                        if (!resultDelivered && callback != null) callback.onCancel();
                        })
                        .apply();
                }

                public final void initViews(View view) {
                recyclerView = view.findViewById(R.id.recyclerView);
                adapter = new A_HSmartChoseDateTypePopupInstance.HomAdapter(activity, dataList);
                linearLayoutManager = new LinearLayoutManager(activity);
                gridLayoutManager = new GridLayoutManager(activity, 2);
                // The grid with two spans is the only manager attached, which lays out two rows
                // per line.
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);

                cancelButton = view.findViewById(R.id.btn_cancel);
                sureButton = view.findViewById(R.id.btn_sure);

                cancelButton.setOnClickListener(v -> {
                if (callback != null) callback.onCancel();
                // Setting the flag before dismissPopup keeps the dismiss listener from sending a
                // second onCancel.
                resultDelivered = true;
                dismissPopup();
                });

                sureButton.setOnClickListener(v -> {
                // Passes the live dataList, unchecked beans included, so its contents change if
                // show() runs again while the receiver still holds it.
                if (callback != null) callback.onConfirm(dataList);
                resultDelivered = true;
                dismissPopup();
                });
                }
                public A_HSmartChoseDateTypePopupInstance setCallback(SelectionCallback callback) {
                this.callback = callback;
                return this;
                }

                /**
                 * Clears resultDelivered for the new showing and copies the caller's entries into
                 * dataList; the beans themselves are shared, so taps reach the caller's objects.
                 * This relies on adapter having been created by initViews.
                 */
                public void show(View anchor, List<A_GetChartTypeList.DataBean> list) {
                anchorView = anchor;
                resultDelivered = false;
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                }


                public class HomAdapter extends BaseAdapter<A_GetChartTypeList.DataBean> {
                public HomAdapter(Context context, List<A_GetChartTypeList.DataBean> list) {
        super(context, list);
        }
        @Override
        public int getLayoutId() {
        return R.layout.pop_chose_unit_item3;
        }
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<A_GetChartTypeList.DataBean> dataList) {
        // Non-recyclable holders keep each row's checkbox and listener tied to the bean they were
        // bound with.
        holder.setIsRecyclable(false);
        TextView title = holder.getView(R.id.title);

        A_GetChartTypeList.DataBean dataBean = dataList.get(position);
        CheckBox cb = holder.getView(R.id.cb);

        cb.setChecked(dataBean.isCheck());
        cb.setText(dataBean.getName());
        // only user taps update the bean, not programmatic setChecked calls
        cb.setOnCheckedChangeListener((view, bb) -> {
        if (!view.isPressed()) return;
        dataBean.setCheck(bb);
        });
                // The text before the first underscore selects the group: "0_3" gives "0", and an
                // id with no underscore gives itself. Groups other than 0, 1 or 2 match no case.
                String type = dataBean.getId().split("_")[0];
                switch (type) {
                case "0":
                if (firstPosition == -1)
                firstPosition = position;
                title.setVisibility(View.GONE);

                break;
                case "1":
                // These two sensorTP checks cannot both hold, so a type-1 row records into exactly
                // one sensor position.
                if (dataBean.getSensorTP() == 0) {
                if (sensorZeroPosition == -1)
                sensorZeroPosition = position;
                title.setVisibility(View.GONE);
                }
                if (dataBean.getSensorTP() != 0) {
                if (sensorNonZeroPosition == -1)
                sensorNonZeroPosition = position;
                title.setVisibility(View.GONE);
                }

                break;
                case "2":
                // For example, type-2 rows bound at positions 4 and then 7 leave thirdPosition at
                // 4.
                if (thirdPosition == -1)
                thirdPosition = position;
                title.setVisibility(View.GONE);
                break;
                }

        }
        }
        }

/*
 * Shows a bottom popup that lists chart-type beans as checkboxes in a two-column grid and reports
 * the user's choice through SelectionCallback. show() replaces the contents of dataList, which the
 * adapter reads, and then opens the popup. Checkbox taps write the checked state straight into
 * each bean. Confirm hands the callback a copy of the list, while cancel or any other dismissal
 * reports onCancel, and resultReported limits each showing to one report. The constructor runs
 * initPopup, whose view listener runs initViews and creates the adapter that show() later
 * notifies.
 */
package com.dorbevia.device.pop.hsmart;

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
import com.dorbevia.device.bean.controlhsmart.GetChartTypeList;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class HSmartChoseDateTypePopupInstance {
    public PopupBuilder popup;
    public Activity activity;

    public RecyclerView recyclerView;
    public Button cancelButton, sureButton;
    public SelectionCallback callback;
    public HomAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    public View anchorView;

    // true once confirm or cancel has been reported for the current showing
    private boolean resultReported;

    /**
     * Neither method is called while callback is null, and the resultReported flag keeps each
     * showing to a single call of one or the other.
     */
    public interface SelectionCallback {
        void onConfirm(List<GetChartTypeList.DataBean> resultList);

        void onCancel();

    }

    /**
     * HomAdapter holds this same list instance, so show() changes its contents in place;
     * reassigning the field would leave the adapter drawing the old list.
     */
    public List<GetChartTypeList.DataBean> dataList = new ArrayList<>();

        // first adapter position seen for each chart type group
        public int firstPosition = -1;
        /**
         * A type-1 row goes to sensorZeroPosition when its sensorTP is zero and to
         * sensorNonZeroPosition otherwise, and each field keeps only the first position bound, so
         * -1 means no such row has been bound yet.
         */
        public int sensorZeroPosition = -1;
        public int sensorNonZeroPosition = -1;
        public int thirdPosition = -1;

                public static HSmartChoseDateTypePopupInstance create(Activity activity) {
                return new HSmartChoseDateTypePopupInstance(activity);
                }

                public HSmartChoseDateTypePopupInstance(Activity activity) {
                // The activity stored here is also the context used later for the adapter and both
                // layout managers, so it must be set before initPopup runs.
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
                        // Covers exits that bypass the buttons, such as an outside tap allowed by
                        // setFocusAndOutsideEnable(true). It sends onCancel only if nothing was
                        // reported yet and then sets the flag, so a repeated dismissal cannot
                        // report again.
                        if (!resultReported && callback != null) callback.onCancel();
                        resultReported = true;
                        })
                        .apply();
                }

                public final void initViews(View view) {
                recyclerView = view.findViewById(R.id.recyclerView);
                adapter = new HomAdapter(activity, dataList);
                linearLayoutManager = new LinearLayoutManager(activity);
                gridLayoutManager = new GridLayoutManager(activity, 2);
                // Only the two-column grid is attached, so rows fill left to right, two per line;
                // linearLayoutManager is built but not set here.
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);

                cancelButton = view.findViewById(R.id.btn_cancel);
                sureButton = view.findViewById(R.id.btn_sure);

                cancelButton.setOnClickListener(v -> {
                if (callback != null) callback.onCancel();
                // The flag is set before dismissPopup so that the dismiss listener, when it runs,
                // finds it set and does not send a second onCancel.
                resultReported = true;
                dismissPopup();
                });

                sureButton.setOnClickListener(v -> {
                // Passes a copy of dataList, unchecked beans included. A later show() clears and
                // refills dataList, not the copy.
                if (callback != null) callback.onConfirm(new ArrayList<>(dataList));
                // Without this line, the dismiss listener would follow onConfirm with an onCancel.
                resultReported = true;
                dismissPopup();
                });
                }
                public HSmartChoseDateTypePopupInstance setCallback(SelectionCallback callback) {
                this.callback = callback;
                return this;
                }

                /**
                 * Resets the report flag for the new showing and copies the entries of list into
                 * the shared dataList. The caller's list object is not kept, but its beans are, so
                 * checkbox taps change the caller's beans. For example, showing three beans after
                 * an earlier showing of five leaves dataList with exactly three. This relies on
                 * adapter having been created by initViews.
                 */
                public void show(View anchor, List<GetChartTypeList.DataBean> list) {
                anchorView = anchor;
                resultReported = false;
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                }


                public class HomAdapter extends BaseAdapter<GetChartTypeList.DataBean> {
                public HomAdapter(Context context, List<GetChartTypeList.DataBean> list) {
        super(context, list);
        }
        @Override
        public int getLayoutId() {
        return R.layout.pop_chose_unit_item3;
        }
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<GetChartTypeList.DataBean> dataList) {
        // Because holders are not recycled, each row's views stay with the bean they were bound
        // to.
        holder.setIsRecyclable(false);
        TextView title = holder.getView(R.id.title);

        GetChartTypeList.DataBean dataBean = dataList.get(position);
        CheckBox cb = holder.getView(R.id.cb);

        cb.setChecked(dataBean.isCheck());
        cb.setText(dataBean.getName());
        // only user taps update the bean, not programmatic setChecked calls
        cb.setOnCheckedChangeListener((view, bb) -> {
        if (!view.isPressed()) return;
        dataBean.setCheck(bb);
        });
                // The group is the id text before the first underscore: "1_4" gives "1", and an id
                // with no underscore such as "2" gives itself. A group other than 0, 1 or 2
                // matches no case and leaves the title as it is.
                String type = dataBean.getId().split("_")[0];
                switch (type) {
                case "0":
                if (firstPosition == -1)
                firstPosition = position;
                title.setVisibility(View.GONE);

                break;
                case "1":
                // The two sensorTP checks are exclusive, so each type-1 row records into exactly
                // one of the two sensor positions.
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
                // For example, type-2 rows bound at positions 5 and then 6 leave thirdPosition at
                // 5.
                if (thirdPosition == -1)
                thirdPosition = position;
                title.setVisibility(View.GONE);
                break;
                }

        }
        }
        }

/*
 * Fetches the device's sensor readings over HTTP on every resume and shows them as two fixed rows:
 * one for the out sensor at outSensorIndex, one for the other sensor at otherSensorIndex.
 * loadSensorData stores the response in sensorData and rebuilds the two name lists the pickers
 * show. On the first response it also attaches NowHomeAdapter. Each row binds its chosen sensor's
 * readings into a nested RecyclerView driven by NowChildAdapter. Picking another sensor only
 * changes an index and rebinds, without a new request.
 */
package com.dorbevia.device.fragment.fismart.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlsf.DataItemBean;
import com.dorbevia.device.bean.controlsf.GetSensorDataList;

import java.util.ArrayList;
import java.util.List;

import picker.ChoicePickerPopup;

public class CustomSensorFragment extends BaseQmttFragment {


    @BindView(R2.id.recyclerView1)
    RecyclerView recyclerView1;

    private LinearLayoutManager layoutManager;
    private NowHomeAdapter homeAdapter;

    /**
     * Row keys for NowHomeAdapter. After any response they are exactly "1" and "2", which
     * toBindViewHolder maps to the out-sensor row and the other-sensor row.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Latest response body. It is null until the first request succeeds, and the bind code checks
     * for that before reading any readings.
     */
    private GetSensorDataList sensorData;
    /**
     * Names shown in the out-sensor picker, in the same order as sensorData's out-sensor list, so
     * a picker index is also an index into that list.
     */
    private List<String> outSensorNames = new ArrayList<>();
    /**
     * Selected out-sensor position. It survives reloads unless the new list is too short to hold
     * it.
     */
    private int outSensorIndex = 0;


    private int pendingIndex = 0;
    /**
     * Names shown in the other-sensor picker, in the same order as sensorData's other-sensor list.
     */
    private List<String> otherSensorNames = new ArrayList<>();
    /**
     * Selected other-sensor position, kept and reset under the same rule as outSensorIndex.
     */
    private int otherSensorIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_sensor;
    }

    /**
     * Nothing is set up here. The RecyclerView gets its layout manager and adapter only when the
     * first sensor response arrives in loadSensorData.
     */
    @Override
    public void onCreateView(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to the screen refreshes the readings and name
        // lists while keeping the picked indices where they still fit.
        loadSensorData();
    }

    private void loadSensorData() {

        // A GET to the configured sensor list URL, with the device id and auth code as parameters.
        // Tagging the request with this fragment groups it for OkGo's cancel-by-tag.
        GetRequest<GetSensorDataList> request = OkGo.<GetSensorDataList>get(MyApplication.appHelper.sensorDataListUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);

        request.execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
            @Override
            public void onSuccess(Response<GetSensorDataList> response) {
                // The response's data object is read without a null check, while either of its two
                // sensor lists may be null.
                sensorData = response.body();

                // Both name lists are rebuilt on every response. The selected indices are reset
                // only when they fall outside the new lists.
                outSensorNames.clear();
                otherSensorNames.clear();

                if (sensorData.getData().getOutSensor() != null) {
                    for (GetSensorDataList.DataBean.OutSensorBean bean : sensorData.getData().getOutSensor()) {
                        String name = bean.getName();
                        outSensorNames.add(name);
                    }
                }

                if (sensorData.getData().getOtherSensor() != null) {
                    for (GetSensorDataList.DataBean.OtherSensorBean bean : sensorData.getData().getOtherSensor()) {
                        String name = bean.getName();
                        otherSensorNames.add(name);
                    }
                }

                // For example, if outSensorIndex is 3 and the new response has two out sensors, 3
                // >= 2, so the index drops to 0. With an empty list, 0 >= 0 also yields 0, and the
                // row then shows an empty name.
                if (outSensorIndex >= outSensorNames.size()) {
                    outSensorIndex = 0;
                }
                if (otherSensorIndex >= otherSensorNames.size()) {
                    otherSensorIndex = 0;
                }

                // Rebuilt on each response so the adapter always sees exactly two rows.
                tabTitles.clear();
                tabTitles.add("1");
                tabTitles.add("2");

                // The first response creates and attaches the adapter. Later responses only notify
                // it, because tabTitles is changed in place.
                if (homeAdapter == null) {
                    layoutManager = new LinearLayoutManager(getActivity());
                    homeAdapter = new NowHomeAdapter(getActivity(), tabTitles);

                    recyclerView1.setLayoutManager(layoutManager);
                    recyclerView1.setAdapter(homeAdapter);
                } else {
                    homeAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    public class NowHomeAdapter extends BaseAdapter<String> {

        public NowHomeAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // Marked non-recyclable, so RecyclerView keeps this holder out of its recycle pool and
            // does not rebind it for another position.
            holder.setIsRecyclable(false);

            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            LinearLayout linChoseType = holder.getView(R.id.lin_choseType);
            LinearLayout linTitle = holder.getView(R.id.lin_title);

            LinearLayout linParent = holder.getView(R.id.lin_parent);

            TextView tvChose = holder.getView(R.id.tv_chose);
            TextView tvArea = holder.getView(R.id.tv_area);

            TextView tv1_1 = holder.getView(R.id.tv1_1);
            TextView tv1_2 = holder.getView(R.id.tv1_2);
            TextView tv2_1 = holder.getView(R.id.tv2_1);
            TextView tv2_2 = holder.getView(R.id.tv2_2);
            TextView tv3_1 = holder.getView(R.id.tv3_1);
            TextView tv3_2 = holder.getView(R.id.tv3_2);

            String title = list.get(position);

            // Collects the readings for the nested list. It stays empty when no sensor data is
            // available.
            final List<DataItemBean> dataItem = new ArrayList<>();
            // The title is shown by default; only row "2" hides it.
            linTitle.setVisibility(View.VISIBLE);
            switch (title) {
                case "1":
                    linTitle.setVisibility(View.VISIBLE);
                    tvArea.setText("气象站");
                    // Guards against an index past the end. Before the first response, for
                    // example, the list is empty, so the row shows an empty name.
                    tvChose.setText(outSensorIndex < outSensorNames.size() ? outSensorNames.get(outSensorIndex) : "");
                    linChoseType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The picker lists the current names. A choice only stores the index
                            // and rebinds both rows from the data already in sensorData.
                            // homeAdapter here is the field, because the local variable of the
                            // same name is declared later in this method.
                            ChoicePickerPopup.create(getContext(), outSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    outSensorIndex = index;
                                    homeAdapter.notifyDataSetChanged();
                                }
                            }).showSelected(outSensorIndex);


                        }
                    });
                    if (sensorData != null && sensorData.getData().getOutSensor() != null && sensorData.getData().getOutSensor().size() > 0) {
                        // The index is in range here: the picker offers only positions of
                        // outSensorNames, which has one entry per out sensor, and loadSensorData
                        // resets stale indices.
                        GetSensorDataList.DataBean.OutSensorBean bean = sensorData.getData().getOutSensor().get(outSensorIndex);
                        // Items 0, 1 and 2 fill the three fixed value/name pairs, so the selected
                        // sensor is expected to carry at least three items.
                        GetSensorDataList.DataBean.OutSensorBean.DataItemBean dataItemBean1 = bean.getDataItem().get(0);
                        GetSensorDataList.DataBean.OutSensorBean.DataItemBean dataItemBean2 = bean.getDataItem().get(1);
                        GetSensorDataList.DataBean.OutSensorBean.DataItemBean dataItemBean3 = bean.getDataItem().get(2);

                        tv1_1.setText(dataItemBean1.getDataValue() + dataItemBean1.getUnit());
                        tv1_2.setText(dataItemBean1.getDataName());

                        tv2_1.setText(dataItemBean2.getDataValue() + dataItemBean2.getUnit());
                        tv2_2.setText(dataItemBean2.getDataName());

                        tv3_1.setText(dataItemBean3.getDataValue() + dataItemBean3.getUnit());
                        tv3_2.setText(dataItemBean3.getDataName());

                        // Only items after the first three go to the nested list. With five items,
                        // items 3 and 4 go there; with exactly three, the nested list stays empty.
                        if (bean.getDataItem().size() > 3) {
                            for (int i = 0; i < bean.getDataItem().size(); i++) {
                                if (i > 2) {
                                    GetSensorDataList.DataBean.OutSensorBean.DataItemBean dataItemBean = bean.getDataItem().get(i);
                                    DataItemBean item = new DataItemBean();
                                    item.setDataValue(dataItemBean.getDataValue());
                                    item.setUnit(dataItemBean.getUnit());
                                    item.setDataName(dataItemBean.getDataName());

                                    dataItem.add(item);
                                }
                            }
                        }
                    }
                    break;
                case "2":
                    // Row "2" hides the title and has no fixed slots. Every item of the chosen
                    // other sensor goes to the nested list, and tv1_1 through tv3_2 are not set.
                    linTitle.setVisibility(View.GONE);

                    tvArea.setText("其他");
                    tvChose.setText(otherSensorIndex < otherSensorNames.size() ? otherSensorNames.get(otherSensorIndex) : "");
                    linChoseType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            ChoicePickerPopup.create(getContext(), otherSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    otherSensorIndex = index;
                                    homeAdapter.notifyDataSetChanged();
                                }
                            }).showSelected(otherSensorIndex);


                        }
                    });
                    // Same checks as the out-sensor branch: no data, a null list or an empty list
                    // leaves the nested list empty.
                    if (sensorData != null && sensorData.getData().getOtherSensor() != null && sensorData.getData().getOtherSensor().size() > 0) {
                        GetSensorDataList.DataBean.OtherSensorBean bean = sensorData.getData().getOtherSensor().get(otherSensorIndex);

                        for (int i = 0; i < bean.getDataItem().size(); i++) {
                            GetSensorDataList.DataBean.OtherSensorBean.DataItemBeanXX dataItemBean1 = bean.getDataItem().get(i);
                            DataItemBean item = new DataItemBean();
                            item.setDataValue(dataItemBean1.getDataValue());
                            item.setUnit(dataItemBean1.getUnit());
                            item.setDataName(dataItemBean1.getDataName());

                            dataItem.add(item);
                        }

                    }


                    break;
            }
            // Vertical scrolling is turned off for the nested list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // A new child adapter is built on every bind. This local variable shadows the
            // homeAdapter field for the rest of the method.
            NowChildAdapter homeAdapter = new NowChildAdapter(getContext(), dataItem);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(homeAdapter);

        }
    }

    /**
     * Flat list of readings for one sensor row, one item per DataItemBean built by the parent
     * row's bind.
     */
    public class NowChildAdapter extends BaseAdapter<DataItemBean> {

        public NowChildAdapter(Context context, List<DataItemBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DataItemBean> list) {
            holder.setIsRecyclable(false);
            final DataItemBean bean = list.get(position);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvVaule = holder.getView(R.id.tv_value);

            tvName.setText(bean.getDataName());
            // Value and unit are joined with no separator, the same way as in the parent row's
            // fixed slots.
            tvVaule.setText(bean.getDataValue() + bean.getUnit());
        }
    }
}

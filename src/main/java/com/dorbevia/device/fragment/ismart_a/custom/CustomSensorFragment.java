/*
 * Shows live readings for two sensor groups, one chosen sensor per group at a time, fetched over
 * HTTP with OkGo. Every onResume, and every retry from the error state, calls loadSensorData. It
 * stores the response in sensorData, rebuilds the name lists, clamps the chosen indices and
 * creates or refreshes an outer list with two fixed pages, "1" and "2". NowHomeAdapter binds each
 * page from sensorData and its chosen index and builds a fresh, non-scrolling NowChildAdapter for
 * the readings. Choosing a sensor in ChoicePickerPopup changes the index and rebinds both pages;
 * both adapters read the fragment's fields.
 */
package com.dorbevia.device.fragment.ismart_a.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlsf.DataItemBean;
import com.dorbevia.device.bean.controlsf.GetSensorDataList;

import java.util.ArrayList;
import java.util.List;

import picker.ChoicePickerPopup;

public class CustomSensorFragment extends BaseQmttFragment {

    /**
     * Last successful response. It is null until the first load, which is why the binder checks it
     * before reading any values.
     */
    public GetSensorDataList sensorData;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    public LinearLayoutManager layoutManager;
    public NowHomeAdapter adapter;
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    /**
     * Fixed page keys "1" and "2", refilled on each load; they pick the branch taken in
     * NowHomeAdapter.toBindViewHolder.
     */
    public List<String> pageTypes = new ArrayList<>();
    /**
     * Names kept in response order, so an index here points to the same sensor in the response's
     * list.
     */
    public List<String> outSensorNames = new ArrayList<>();
    public List<String> otherSensorNames = new ArrayList<>();
    /**
     * Positions in outSensorNames and otherSensorNames. They are kept across reloads unless past
     * the end of the reloaded list, and otherwise change only when a picker selection is made.
     */
    public int outSensorIndex = 0;
    public int selectedIndex = 0;
    public int otherSensorIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_sensor;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Loading stays on screen until loadSensorData succeeds or fails; the retry hook switches
        // back to loading and reloads.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                loadSensorData();
            }
        });
    }

    /**
     * Sends a GET to sensorDataListUrl with devId and AuthCode, tagged with this fragment so OkGo
     * can cancel it by tag. An error shows the error view. On success the lists are rebuilt before
     * the adapter is touched, because binding reads them.
     */
    public final void loadSensorData() {
        OkGo.<GetSensorDataList>get(MyApplication.appHelper.sensorDataListUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
                    @Override
                    public void onError(Response<GetSensorDataList> response) {
                        super.onError(response);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onSuccess(Response<GetSensorDataList> response) {
                        sensorData = response.body();
                        // Clearing first means each response replaces the lists rather than adding
                        // to them; a null group leaves its list empty.
                        outSensorNames.clear();
                        otherSensorNames.clear();
                        if (sensorData.getData().getOutSensor() != null) {//气象站
                            for (GetSensorDataList.DataBean.OutSensorBean tempItem : sensorData.getData().getOutSensor()) {
                                String name = tempItem.getName();
                                outSensorNames.add(name);
                            }
                        }

                        if (sensorData.getData().getOtherSensor() != null) {//其他传感器
                            for (GetSensorDataList.DataBean.OtherSensorBean tempItem : sensorData.getData().getOtherSensor()) {
                                String name = tempItem.getName();
                                otherSensorNames.add(name);
                            }
                        }

                        // Keeps the chosen sensor across reloads but resets it to 0 once it falls
                        // past the end: for example, index 3 with a new list of 2 names becomes 0.
                        // An empty list also gives 0.
                        if (outSensorIndex >= outSensorNames.size()) {
                            outSensorIndex = 0;
                        }
                        if (otherSensorIndex >= otherSensorNames.size()) {
                            otherSensorIndex = 0;
                        }

                        pageTypes.clear();
                        pageTypes.add("1");
                        pageTypes.add("2");

                        // The adapter is built once. Later loads only notify it, since pageTypes
                        // is the same list instance refilled in place.
                        if (adapter == null) {
                            layoutManager = new LinearLayoutManager(getActivity());
                            adapter = new NowHomeAdapter(getActivity(), pageTypes);
                            recyclerView1.setLayoutManager(layoutManager);
                            recyclerView1.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                    }
                });
    }

    /**
     * Outer adapter with one row per page key; each bind rebuilds that row's header, picker and
     * nested list from fragment state.
     */
    public class NowHomeAdapter extends BaseAdapter<String> {

        public NowHomeAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int pos, List<String> mDatas) {
            //getIsRecyclable()默认true
            //setIsRecyclable(false)禁止回收复用
            holder.setIsRecyclable(false);

            RecyclerView recyclerViewNow = (RecyclerView) holder.getView(R.id.recyclerView);
            // Readings for the nested list, filled below according to the page; it stays empty
            // when there is no data.
            List<DataItemBean> tempList = new ArrayList<>();

            LinearLayout linChoseType = (LinearLayout) holder.getView(R.id.lin_choseType);
            LinearLayout linTitle = (LinearLayout) holder.getView(R.id.lin_title);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tvChose = (TextView) holder.getView(R.id.tv_chose);
            TextView tvArea = (TextView) holder.getView(R.id.tv_area);
            TextView tv1_1 = (TextView) holder.getView(R.id.tv1_1);
            TextView tv1_2 = (TextView) holder.getView(R.id.tv1_2);
            TextView tv2_1 = (TextView) holder.getView(R.id.tv2_1);
            TextView tv2_2 = (TextView) holder.getView(R.id.tv2_2);
            TextView tv3_1 = (TextView) holder.getView(R.id.tv3_1);
            TextView tv3_2 = (TextView) holder.getView(R.id.tv3_2);
            String page_type = mDatas.get(pos);
            linTitle.setVisibility(View.VISIBLE);
            switch (page_type) {
                case "1":  //气象站
                    linTitle.setVisibility(View.VISIBLE);
                    tvArea.setText("\u6c14\u8c61\u7ad9");
                    // The guard leaves tvChose as it is when there are no names.
                    if (outSensorIndex < outSensorNames.size()) {
                        tvChose.setText(outSensorNames.get(outSensorIndex));
                    }
                    linChoseType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker is given the current index; a selection stores the new
                            // index and notifies the outer adapter, which rebinds both pages with
                            // the new sensor.
                            ChoicePickerPopup.create(CustomSensorFragment.this.getContext(), outSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    outSensorIndex = index;
                                    adapter.notifyDataSetChanged();
                                }
                            }).showSelected(outSensorIndex);
                        }
                    });
                    // Only emptiness is checked here; outSensorIndex stays in range because
                    // loadSensorData clamps it against outSensorNames, which is built from this
                    // same list.
                    if (sensorData != null && sensorData.getData().getOutSensor() != null && sensorData.getData().getOutSensor().size() > 0) {

                        GetSensorDataList.DataBean.OutSensorBean dataBean = sensorData.getData().getOutSensor().get(outSensorIndex);
                        // The first three readings fill fixed text slots, so the chosen station
                        // must have at least three data items.
                        GetSensorDataList.DataBean.OutSensorBean.DataItemBean data1 = dataBean.getDataItem().get(0);
                        GetSensorDataList.DataBean.OutSensorBean.DataItemBean data2 = dataBean.getDataItem().get(1);
                        GetSensorDataList.DataBean.OutSensorBean.DataItemBean data3 = dataBean.getDataItem().get(2);

                        tv1_1.setText(data1.getDataValue() + data1.getUnit());
                        tv1_2.setText(data1.getDataName());
                        tv2_1.setText(data2.getDataValue() + data2.getUnit());
                        tv2_2.setText(data2.getDataName());
                        tv3_1.setText(data3.getDataValue() + data3.getUnit());
                        tv3_2.setText(data3.getDataName());

                        // Readings from index 3 onward go into the nested list: for example, 5
                        // items put items 3 and 4 there, and exactly 3 items leave it empty.
                        if (dataBean.getDataItem().size() > 3) {
                            for (int k = 0; k < dataBean.getDataItem().size(); k++) {
                                if (k > 2) {
                                    GetSensorDataList.DataBean.OutSensorBean.DataItemBean dataItem = dataBean.getDataItem().get(k);
                                    DataItemBean item = new DataItemBean();
                                    item.setDataValue(dataItem.getDataValue());
                                    item.setUnit(dataItem.getUnit());
                                    item.setDataName(dataItem.getDataName());
                                    tempList.add(item);
                                }
                            }
                        }

                    }
                    break;
                case "2": //其他传感器
                    // This page hides the title row, and all of its readings go into the nested
                    // list, none into the fixed slots.
                    linTitle.setVisibility(View.GONE);
                    tvArea.setText("\u5176\u4ed6");
                    if (otherSensorIndex < otherSensorNames.size()) {
                        tvChose.setText(otherSensorNames.get(otherSensorIndex));
                    }
                    linChoseType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChoicePickerPopup.create(CustomSensorFragment.this.getContext(), otherSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    otherSensorIndex = index;
                                    adapter.notifyDataSetChanged();
                                }
                            }).showSelected(otherSensorIndex);
                        }
                    });
                    // otherSensorIndex stays in range because of the clamp in loadSensorData, just
                    // as the weather page's index does.
                    if (sensorData != null && sensorData.getData().getOtherSensor() != null && sensorData.getData().getOtherSensor().size() > 0) {
                        GetSensorDataList.DataBean.OtherSensorBean dataBeanOther = sensorData.getData().getOtherSensor().get(otherSensorIndex);
                        for (int k = 0; k < dataBeanOther.getDataItem().size(); k++) {
                            GetSensorDataList.DataBean.OtherSensorBean.DataItemBeanXX dataItem = dataBeanOther.getDataItem().get(k);
                            DataItemBean item = new DataItemBean();
                            item.setDataValue(dataItem.getDataValue());
                            item.setUnit(dataItem.getUnit());
                            item.setDataName(dataItem.getDataName());
                            tempList.add(item);
                        }
                    }
                    break;
            }

            // With its own scrolling off, the nested list is scrolled only as part of the outer
            // list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(CustomSensorFragment.this.getContext()) {
                //禁止RecyclerView滚动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // A new child adapter is built on every bind from the tempList filled above; this
            // local adapter hides the outer adapter field for the rest of the method.
            NowChildAdapter adapter = new NowChildAdapter(CustomSensorFragment.this.getContext(), tempList);
            recyclerViewNow.setLayoutManager(layoutManager);
            recyclerViewNow.setAdapter(adapter);


        }

    }

    /**
     * Nested adapter for one page's readings, showing each reading's name next to its value with
     * unit.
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
        public void toBindViewHolder(ViewHolder holder, final int pos, List<DataItemBean> mDatas) {
            //getIsRecyclable()默认true
            //setIsRecyclable(false)禁止回收复用
            holder.setIsRecyclable(false);
            DataItemBean dataItem = mDatas.get(pos);
            TextView tv0 = (TextView) holder.getView(R.id.tv_name);
            TextView tv1 = (TextView) holder.getView(R.id.tv_value);
            tv0.setText(dataItem.getDataName());
            // Value and unit are joined with no separator: for example, value 25 and unit % show
            // as 25%.
            tv1.setText(dataItem.getDataValue() + dataItem.getUnit());

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the data is fresh when the user returns; the chosen indices
        // carry over between loads.
        loadSensorData();
    }
}

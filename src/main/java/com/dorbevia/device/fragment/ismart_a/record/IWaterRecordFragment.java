/*
 * Asks a device over MQTT for pump flow records in a date range for one pump. The records come
 * back grouped by day, and the fragment shows them either as a list with one row per day or as a
 * chart. It can also ask the device to clear the records. sendFlowRecordQuery and sendClearRequest
 * each start the shared 5-second timer and call showControl before publishing. The reply comes
 * back through onEventBusMessage, which cancels the timer, calls dismiss and rebuilds dataList,
 * chartData and the total label. dataList and chartData are single list instances owned here and
 * shared with the adapter and the chart fragment, so they are cleared and refilled in place.
 */
package com.dorbevia.device.fragment.ismart_a.record;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.ismart_a.mqtt.GetFlowRecord;
import com.dorbevia.device.bean.ismart_a.mqtt.GetFlowRecordTopic;
import com.dorbevia.device.bean.ismart_a.record.RecordChartBean;
import com.dorbevia.device.fragment.ismart_a.record.chart.IBaseRecordChartFragment;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsRoot;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

import app.dialog.OkDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

import format.NumberFormatter;

import app.util2.DateUtils;

public class IWaterRecordFragment extends BaseQmttFragment {
    public WaterAdapter adapter;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_zj)
    public TextView tvZj;
    @BindView(R.id.tv_zd)
    public TextView tvZd;
    @BindView(R.id.btn_clear)
    public Button btnClear;
    @BindView(R.id.fragment_container3)
    public FrameLayout fragmentContainer3;
    @BindView(R.id.iv_chart)
    public ImageView iv_chart;
    @BindView(R.id.lin_title)
    public LinearLayout lin_title;
    @BindView(R.id.lin_zd)
    public LinearLayout linZd;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    public String startDate;
    public String endDate;
    /**
     * Waits for a reply: if nothing cancels it within 5000 ms, onFinish calls dismiss so the
     * waiting state ends anyway. Ticks do nothing. Each send calls start again, and each matching
     * reply calls cancel.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * One entry per day from the last getFlowRecordTopic reply. WaterAdapter holds this same
     * instance, so replacing the list instead of clearing it would leave the adapter showing stale
     * rows.
     */
    public List<GetFlowRecordTopic.DataBean> dataList = new ArrayList<>();
    public List<String> pumpNames = new ArrayList<>();
    //泵的索引 0:1号泵
    public int pumpIndex = 0;
    //图表fragment
    public IBaseRecordChartFragment chartFragment;
    /**
     * Four points per flow record, built in onEventBusMessage. This instance is also handed to the
     * chart fragment's constructor.
     */
    public List<RecordChartBean> chartData = new ArrayList<>();
    public List<String> chartLabels = new ArrayList<>();
    public int pendingCount = 0;
    /**
     * True while the chart container is visible and the list and its title row are hidden. Only
     * the iv_chart click flips it.
     */
    public boolean chartShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_water_record_is;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // Role 5 gets no clear button, so sendClearRequest cannot be reached from the UI for that
        // role.
        if (MyApplication.role == 5) {
            btnClear.setVisibility(View.GONE);
        }
        // The default range runs from three days before today to today, in the "yyyy.MM.dd" form
        // that the pickers and the query also use.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        initView();
    }

    public final void initView() {
        //初始化图表fragment
        chartFragment = new IBaseRecordChartFragment(chartData, "流量总计", 0);
        // The chart fragment is added once and stays attached. Switching between list and chart
        // only changes the visibility of its container.
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container3,
                chartFragment, "WaterRecordFragment1");
        pumpNames.clear();
        // Builds "1号水泵" to "6号水泵", so a list position equals pumpIndex, and pumpIndex is sent as
        // pumpId.
        for (int i = 0; i < 6; i++) {
            pumpNames.add((i + 1) + "号水泵");
        }
        tvZd.setText(pumpNames.get(pumpIndex));
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        // The adapter wraps dataList itself, which is why the reply handler refreshes it with
        // notifyDataSetChanged.
        adapter = new WaterAdapter(getContext(), dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled, and its data must be a QmttBean. A JSON body without MsgType
        // throws JSONException, which is caught and printed. statusTopic replies are ignored.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.getString("MsgType");
                if (type.equals("statusTopic")) {
                } else {
                    Timber.e(json);
                    // A flow reply replaces the list, the chart points and the total in one pass.
                    // The timer is cancelled first so that onFinish cannot dismiss a second time.
                    if (type.equals("getFlowRecordTopic")) {
                        timer.cancel();
                        dismiss();
                        GetFlowRecordTopic getFlowRecordTopic = GsonHolder.getGson().fromJson(json, GetFlowRecordTopic.class);
                        dataList.clear();
                        dataList.addAll(getFlowRecordTopic.getData());
                        adapter.notifyDataSetChanged();
                        chartData.clear();
                        // Each record becomes a plateau: a zero point 60 units before its start
                        // time, the start time and the stop time both at the record's volume, and
                        // a zero point 60 units after its stop time. The start and stop strings
                        // must hold a date part and a time part separated by a space. Without the
                        // space, index [1] throws ArrayIndexOutOfBoundsException, which the
                        // JSONException catch does not handle.
                        for (GetFlowRecordTopic.DataBean dataBean : dataList) {
                            for (int i = 0; i < dataBean.getFlowInforList().size(); i++) {
                                GetFlowRecordTopic.DataBean.FlowInforListBean flowInforListBean = dataBean.getFlowInforList().get(i);
                                String startTimeStr = flowInforListBean.getStartTime();
                                String[] startTimes = startTimeStr.split(" ");
                                int startTimeSecond = DateUtils.parseHmsInt(startTimes[1]);
                                //额外加两个点
                                final int timeMin = 60;
                                startTimeSecond -= timeMin;
                                String resStartTime = startTimes[0] + " " +
                                        DateUtils.formatTimeOfDayInt(startTimeSecond);
                                String endTimeStr = flowInforListBean.getStopTime();
                                int endTimeSecond = DateUtils.parseHmsInt(endTimeStr.split(" ")[1]);
                                endTimeSecond += timeMin;
                                String resEndTime = endTimeStr.split(" ")[0] + " " +
                                        DateUtils.formatTimeOfDayInt(endTimeSecond);
                                chartData.add(new RecordChartBean(resStartTime, 0f));
                                chartData.add(new RecordChartBean(flowInforListBean.getStartTime(),
                                        flowInforListBean.getVolum()));
                                chartData.add(new RecordChartBean(flowInforListBean.getStopTime(),
                                        flowInforListBean.getVolum()));
                                chartData.add(new RecordChartBean(resEndTime, 0f));
                            }
                        }
                        // Pushes the rebuilt points to the chart even when it is hidden, so
                        // toggling to the chart shows current data.
                        chartFragment.updateData(chartData);
                        // The grand total adds every record's volume across all days. For example,
                        // days with volumes {2, 3} and {5} give count 10.
                        float count = 0;
                        for (int i = 0; i < getFlowRecordTopic.getData().size(); i++) {
                            GetFlowRecordTopic.DataBean dataBean = getFlowRecordTopic.getData().get(i);
                            float curSum = 0f;
                            for (int j = 0; j < dataBean.getFlowInforList().size(); j++) {
                                curSum += dataBean.getFlowInforList().get(j).getVolum();
                            }
                            count += curSum;
                        }
                        tvZj.setText("流量合计:" + NumberFormatter.format(count) + "m³");
                    } else if (type.equals("clearIrriRecordTopic")) {
                        timer.cancel();
                        dismiss();
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        chartData.clear();
                        chartFragment.updateData(chartData);
                        tvZj.setText("流量合计:" + NumberFormatter.format(0f) + "m³");
                        showTips(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a fresh query using the current labels and pumpIndex.
        sendFlowRecordQuery();
    }

    @OnClick({R.id.lin_zd, R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search,
            R.id.btn_clear, R.id.iv_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_zd) {
            // The picker opens with the current pump preselected. Choosing a pump updates
            // pumpIndex and the label, then queries right away.
            ChoicePickerPopup.create(getContext(), pumpNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int pos) {
                    pumpIndex = pos;
                    tvZd.setText(pumpNames.get(pos));
                    sendFlowRecordQuery();
                }
            }).showSelected(pumpIndex);
        } else if (id == R.id.lin_startTime) {
            // The current label is parsed to give the picker its starting date. The local variable
            // shadows the field, hence the IWaterRecordFragment.this qualifier below. Picking a
            // date does not query until search is tapped.
            Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true
                    , false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            IWaterRecordFragment.this.startDate = time;
                            tvStartTime.setText(time);
                        }
                    }).showWithDate(startDate);
        } else if (id == R.id.lin_endTime) {
            // The same pattern as the start date, with the local endDate shadowing the field.
            Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true
                    , false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            IWaterRecordFragment.this.endDate = time;
                            tvEndTime.setText(time);
                        }
                    }).showWithDate(endDate);
        } else if (id == R.id.tv_search) {
            sendFlowRecordQuery();
        } else if (id == R.id.btn_clear) {
            // The clear request is sent only after the dialog is confirmed. The argument 2 matches
            // the flow-record case in sendClearRequest's documentation.
            OkDialog.create(getContext(), "清空记录", "请确认是否要清空记录")
                    .setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {
                            sendClearRequest(2);
                        }
                    }).show(btnClear);
        } else if (id == R.id.iv_chart) {
            // Shows the chart in place of the list and swaps the icon, or switches back on the
            // next tap.
            if (!chartShown) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer3.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                lin_title.setVisibility(View.GONE);
                chartShown = true;
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer3.setVisibility(View.GONE);
                iv_chart.setImageResource(R.mipmap.h_chart);
                lin_title.setVisibility(View.VISIBLE);
                chartShown = false;
            }
        }
    }

    /**
     * One row per day. The row shows the day's date, its record count, the sum of getTime values
     * and the total volume.
     */
    public class WaterAdapter extends BaseAdapter<GetFlowRecordTopic.DataBean> {

        public WaterAdapter(Context context, List<GetFlowRecordTopic.DataBean> datas) {
            super(context, datas);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_valve_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder helper, int position, final List<GetFlowRecordTopic.DataBean> data) {
            final GetFlowRecordTopic.DataBean bean = data.get(position);
            helper.setText(R.id.tv_rq, bean.getDate());
            helper.setText(R.id.tv_cs, bean.getFlowInforList().size() + "");
            // totalTime adds up the getTime values of the day's records and is shown through
            // formatTimeOfDayInt; sum is the day's total volume.
            int totalTime = 0;
            float sum = 0;
            for (int i = 0; i < bean.getFlowInforList().size(); i++) {
                totalTime += bean.getFlowInforList().get(i).getTime();
                sum += bean.getFlowInforList().get(i).getVolum();
            }
            helper.setText(R.id.sc, DateUtils.formatTimeOfDayInt(totalTime));
            helper.setText(R.id.gcl, NumberFormatter.format(sum) + "m³");
            // Tapping a row opens the detail route with that day's bean, a title, and type 2.
            helper.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/device/ValveRecordActivity")
                            .withObject("waterBean", bean)
                            .withString("title", "流量详情")
                            .withInt("type", 2).navigation();
                }
            });
        }
    }

    /**
     * 清空记录
     *
     * @param type 2.流量记录清空
     */
    public final void sendClearRequest(int type) {
        // The timer is started before publishing so the waiting state ends even if the device
        // never answers.
        timer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(type);
        basePublish.setMsgType("clearIrriRecordTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * 流量信息查询
     */
    public final void sendFlowRecordQuery() {
        // Dates are read from the label text rather than from the startDate and endDate fields.
        // The picker listeners set both at once, so they agree.
        timer.start();
        showControl();
        GetFlowRecord.DataBean dataBean = new GetFlowRecord.DataBean();
        dataBean.setStartTime(tvStartTime.getText().toString());
        dataBean.setEndTime(tvEndTime.getText().toString());
        dataBean.setPumpId(pumpIndex);
        GetFlowRecord request = new GetFlowRecord();
        request.setCode(0);
        request.setData(dataBean);
        request.setMsgType("getFlowRecordTopic");
        String json = JsonUtil.toJson(request);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }
}

/*
 * Shows the run records of one irrigation valve over a date range, as a list and as a chart, by
 * talking to the device over MQTT. onResume calls getMsg, which publishes getValveTopic to
 * TopicPathsDevice15.basePath(). Replies come back through onEventBusMessage. The valve-list reply
 * fills valveNames and valveIds, then queries the valve at index. The record reply refills records
 * and chartData in place; the list adapter and the chart fragment both read these lists. The clear
 * reply empties both lists. Each request starts a five-second timer whose finish closes the
 * progress indicator in case no reply arrives.
 */
package com.dorbevia.device.fragment.fismart.record;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlzygg.GetValveRecordTopic;
import com.dorbevia.device.bean.fismart.FIGetValveTopic;
import com.dorbevia.device.bean.fismart.FIRecordChartBean;
import com.dorbevia.device.bean.fismart.FIValveRecordTopic;
import com.dorbevia.device.fragment.fismart.record.chart.FIBaseRecordChartFragment;

import app.dialog.OkDialog;
import app.util2.DateUtils;
import event2.ApiResult;
import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;
import json.JsonUtil;
import gson.GsonHolder;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;
import format.NumberFormatter;
import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class FIValveRecordFragment extends BaseQmttFragment {


    @BindView(R2.id.tv_zd)
    public TextView tvZd;
    @BindView(R2.id.lin_zd)
    public LinearLayout linZd;
    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    @BindView(R2.id.fragment_container2)
    public FrameLayout fragmentContainer2;
    @BindView(R2.id.iv_chart)
    public ImageView iv_chart;

    /**
     * Runs 5000 ms with an empty onTick; only onFinish matters. Each request restarts the timer,
     * and the valve-list and clear replies cancel it.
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
     * Hold the default range set on create; the pickers only change tvStartTime and tvEndTime, so
     * these fields keep the defaults.
     */
    public String endDate;
    public String startDate;
    public ValveAdapter adapter;
    public LinearLayoutManager layoutManager;
    public FIGetValveTopic valveTopic;
    public FIValveRecordTopic recordTopic;
    /**
     * The adapter is built with this same list, so replies refill it with clear/addAll rather than
     * replacing it.
     */
    public List<FIValveRecordTopic.DataBean> records = new ArrayList<>();
    /**
     * Passed to the chart fragment at construction and again on each refreshData; each run adds
     * four points to it.
     */
    public List<FIRecordChartBean> chartData = new ArrayList<>();

    /**
     * Parallel to valveIds: entry i of both lists is the same valve, because the valve-list branch
     * always adds to the two together.
     */
    public List<String> valveNames = new ArrayList<>();
    public List<String> valveIds = new ArrayList<>();
    /**
     * Picker position into valveNames/valveIds. It survives list reloads, so every use first
     * checks valveIds.size() > index.
     */
    public int index = 0;
    public FIBaseRecordChartFragment chartFragment;
    /**
     * False while the record list is visible, true while the chart container is; flipped only by
     * the iv_chart click.
     */
    public boolean chartShow = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_valve_record_fi;
    }

    /**
     * Sends the id both as a one-element list and as a single id. startTime and endTime are the
     * start and end dates exactly as shown on screen, in "yyyy.MM.dd".
     */
    public final void sendGetValveRecord(String id, String startTime, String endTime) {
        // The timer starts before publishing so the progress indicator is closed after five
        // seconds even if no reply arrives.
        timer.start();
        showLoading();
        GetValveRecordTopic valveRecordTopic = new GetValveRecordTopic();
        GetValveRecordTopic.Data requestData = new GetValveRecordTopic.Data();
        List<String> idList = new ArrayList<>();
        idList.add(id);
        requestData.setValveIdList(idList);
        requestData.setValveId(id);
        requestData.setStartTime(startTime);
        requestData.setEndTime(endTime);
        valveRecordTopic.setCode(0);
        valveRecordTopic.setData(requestData);
        // Must match the reply's MsgType, which onEventBusMessage dispatches on to parse
        // FIValveRecordTopic.
        valveRecordTopic.setMsgType("getValveRecordTopic");
        String json = JsonUtil.toJson(valveRecordTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);

    }

    /**
     * 按界面上的起止日期查询阀门记录
     */
    public final void searchRecord(String id) {
        // Reads the dates from the text views at call time, so a date picked after the last search
        // takes effect only on the next search.
        sendGetValveRecord(id, tvStartTime.getText().toString(), tvEndTime.getText().toString());
    }

    /**
     * 获取阀门列表
     */
    public final void getMsg() {
        timer.start();
        showControl();
        BasePublish topic = new BasePublish();
        topic.setCode(0);
        // The valve-list request carries 0 as its data.
        topic.setData(0);
        topic.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    //清空历史记录
    public final void clearHistory(int type) {
        timer.start();
        showControl();
        BasePublish topic = new BasePublish();
        topic.setCode(0);
        // The confirm dialog in onViewClicked always passes 1.
        topic.setData(type);
        topic.setMsgType("clearIrriRecordTopic");
        String json = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // For role 5 the clear button is hidden, so clearHistory cannot be started from this
        // screen.
        if (MyApplication.role == 5) {
            btnClear.setVisibility(View.GONE);
        }
        // Unsubscribes the appPath topic; every request here is published to basePath instead.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        // Start is today minus three days and end is today, so the default range covers four
        // calendar days in the same "yyyy.MM.dd" format that the pickers use.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        initView();
    }

    public final void initView() {
        // The chart fragment holds the chartData list and is added under tag
        // "ValveRecordFragment1" into fragment_container2, the container that the iv_chart toggle
        // shows and hides.
        chartFragment = new FIBaseRecordChartFragment(chartData, getString(R.string.fmyxjl), 0);
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container2, chartFragment, "ValveRecordFragment1");
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        adapter = new ValveAdapter(getContext(), records);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only results with code 305 carry a device message; any other result is ignored. A
        // missing "MsgType" key throws JSONException, which the catch below only prints.
        if (result.getCode() == 305) {
            QmttBean bean = (QmttBean) result.getData();
            String json = bean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are neither logged nor handled.
                if (msgType.equals("statusTopic")) {

                } else {
                    Timber.e(json);
                    if (msgType.equals("getValveRecordTopic")) {
                        dismiss();
                        recordTopic = GsonHolder.getGson().fromJson(json, FIValveRecordTopic.class);
                        records.clear();
                        // Only the first inner list of the reply's data is shown; records from
                        // later lists are dropped.
                        records.addAll(recordTopic.getData().get(0));
                        chartData.clear();
                        for (FIValveRecordTopic.DataBean recordBean : records) {
                            // Each run becomes four chart points: zero just before the start, the
                            // run's volume at its start and at its end, then zero just after its
                            // end. A run of volume 2.5 therefore draws as a flat 2.5 plateau with
                            // drops to zero on each side. The runs are read from the last to the
                            // first.
                            for (int i = 0; i < recordBean.getRunList().size(); i++) {
                                //反向
                                FIValveRecordTopic.DataBean.RunListBean run = recordBean.getRunList().get(recordBean.getRunList().size() - 1 - i);
                                // STime must be "date time" separated by one space, so
                                // startParts[1] is the time of day.
                                String[] startParts = run.getSTime().split(" ");
                                int startSecond = DateUtils.parseHmsInt(startParts[1]);
                                // Both padding points use the start's date. The time of day is
                                // moved 60 in parseHmsInt's units, earlier for the start and later
                                // for the end.
                                String padBefore = startParts[0] + " " + DateUtils.formatTimeOfDayInt(startSecond - 60);
                                int stopSecond = DateUtils.parseHmsInt(run.getETime().split(" ")[1]);
                                String padAfter = startParts[0] + " " + DateUtils.formatTimeOfDayInt(stopSecond + 60);
                                chartData.add(new FIRecordChartBean(padBefore, 0F));
                                chartData.add(new FIRecordChartBean(run.getSTime(), run.getVolum()));
                                chartData.add(new FIRecordChartBean(run.getETime(), run.getVolum()));
                                chartData.add(new FIRecordChartBean(padAfter, 0F));
                            }
                        }
                        // The chart is refreshed before the list; both now read the newly filled
                        // lists.
                        chartFragment.refreshData(chartData);
                        adapter.notifyDataSetChanged();

                    } else if (msgType.equals("getValveTopic")) {
                        timer.cancel();
                        dismiss();
                        valveTopic = GsonHolder.getGson().fromJson(json, FIGetValveTopic.class);
                        valveNames.clear();
                        valveIds.clear();
                        for (int i = 0; i < valveTopic.getData().getValveList().size(); i++) {
                            // A valve is left out if it is the alarm valve or if isUsed is true.
                            // For example, with valves A, B and C, alarm valve B and C used, only
                            // A is offered.
                            boolean skip = valveTopic.getData().getValveList().get(i).getID().equals(valveTopic.getData().getAlarmValve());
                            boolean used = (valveTopic.getData().getValveList().get(i).isUsed());
                            if (used) {
                                skip = true;
                            }
                            if (!skip) {
                                valveNames.add(valveTopic.getData().getValveList().get(i).getNA());
                                valveIds.add(valveTopic.getData().getValveList().get(i).getID());
                            }
                        }
                        // If the list has shrunk below index, no query is sent and the label keeps
                        // its old text.
                        if (valveIds.size() > index) {
                            // Loading the list also queries the current valve, so each onResume
                            // refreshes both the list and the records.
                            searchRecord(valveIds.get(index));
                            tvZd.setText(valveNames.get(index));
                        }
                    } else if (msgType.equals("clearIrriRecordTopic")) {
                        timer.cancel();
                        dismiss();
                        // The clear reply empties the local list and the chart without querying again.
                        records.clear();
                        adapter.notifyDataSetChanged();
                        chartData.clear();
                        chartFragment.refreshData(chartData);

                        showTips(jsonObject);
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON is only printed; loading state and lists are left unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, which reloads the valve list and then that valve's
        // records.
        getMsg();
    }


    @OnClick({R2.id.lin_zd, R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search, R2.id.btn_clear, R2.id.iv_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_zd) {
            // Choosing a valve only updates index and the label; no query is sent until the search
            // button is pressed.
            ChoicePickerPopup.create(getContext(), valveNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int pos) {
                    index = pos;
                    tvZd.setText(valveNames.get(index));
                }
            }).showSelected(index);

        } else if (id == R.id.lin_startTime) {

            // The picker opens at the date currently shown and writes back in the same
            // "yyyy.MM.dd" pattern, so its text can be parsed again next time.
            Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String time) {
                    tvStartTime.setText(time);
                }
            }).showWithDate(date);
        } else if (id == R.id.lin_endTime) {

            Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String time) {
                    tvEndTime.setText(time);
                }
            }).showWithDate(date);
        } else if (id == R.id.tv_search) {
            // Uses the valve chosen by index and the dates now on screen.
            if (valveIds.size() > index) {
                searchRecord(valveIds.get(index));
            }
        } else if (id == R.id.btn_clear) {
            OkDialog.create(getContext(), getString(R.string.qkjl), getString(R.string.qqrsfyqkjl)).setListener(new OkDialog.OkListener() {
                @Override
                public void onConfirm() {
                    // The clear request is sent only after the dialog is confirmed.
                    clearHistory(1);
                }
            }).show(btnClear);

        } else if (id == R.id.iv_chart) {
            // Shows exactly one of the list and the chart container at a time; the icon resource
            // changes with that state.
            if (!chartShow) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer2.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                chartShow = true;
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer2.setVisibility(View.GONE);

                iv_chart.setImageResource(R.mipmap.h_chart);
                chartShow = false;
            }
        }
    }

    /**
     * Inner (non-static) so it can read valveIds, valveNames, recordTopic and getString from the
     * fragment.
     */
    public class ValveAdapter extends BaseAdapter<FIValveRecordTopic.DataBean> {
        public ValveAdapter(Context mContext, List<FIValveRecordTopic.DataBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_valve_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIValveRecordTopic.DataBean> mDatas) {
            FIValveRecordTopic.DataBean dataBean = mDatas.get(position);
            holder.setText(R.id.tv_name, dataBean.getVId());
            holder.setText(R.id.tv_time, dataBean.getDate());
            // The run count followed by a localized suffix.
            holder.setText(R.id.tv_cs, dataBean.getRunList().size() + getString(R.string.c));
            // Totals every run: Time is added as an int and Volum as a float. Runs with Time 600
            // and 900 give sum 1500, which is formatted as a time of day.
            int sum = 0;
            float sl = 0;
            for (FIValveRecordTopic.DataBean.RunListBean run : dataBean.getRunList()) {
                sum += run.getTime();
                sl += run.getVolum();
            }
            holder.setText(R.id.tv_sc, DateUtils.formatTimeOfDayInt(sum));
            holder.setText(R.id.tv_sl, NumberFormatter.format(sl) + "m³");
            // The listener is set again on each bind and captures the record at this position, so
            // a recycled row opens its current record.
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title comes from the same index in valveNames; if the record's VId is no
                    // longer in valveIds, the VId itself is used as the title.
                    int i = valveIds.indexOf(dataBean.getVId());
                    String title = i >= 0 ? valveNames.get(i) : dataBean.getVId();
                    // The version comes from the latest record reply, not from this record; type
                    // is always 1 here.
                    ARouter.getInstance().build("/device/FIProgramRecordDetailActivity")
                            .withObject("valveBean", dataBean)
                            .withString("title", title)
                            .withString("version", recordTopic.getVS())
                            .withInt("type", 1)
                            .navigation();
                }
            });
        }
    }
}

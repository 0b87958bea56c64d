/*
 * Shows one of two tables, picked by the "type" extra: irrigation records for a chosen day, or
 * current valve status. onResume picks the mode, shows the matching layout section and publishes
 * an MQTT request through MqttEventDispatcher. The reply comes back on the event bus under tag
 * "ServiceToActivity" with code 305. It is routed by its MsgType, parsed with Gson into
 * irriRecords or valveStatusList, and the matching adapter is notified. Picking a new date on
 * tvTime re-sends the record request for that date. ButterKnife must bind the views before
 * initView uses them, and ARouter must fill pageType before onResume reads it.
 */
package com.dorbevia.device.activity.sf;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetIrriRecordTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetValveStatusTopic;
import com.dorbevia.device.fragment.sf.ValveActionFragment;

import app.bar.TitleBar;
import app.util2.DateUtils;
import event2.ApiResult;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;
import picker.TimePickerWithDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * ARouter opens this screen through this route path; the generated Autowired class fills pageType.
 */
@Route(path = "/device/IrrigationRecordActivity")
public class IrrigationRecordActivity extends BaseQmttEventActivity {
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.lin_time)
    public LinearLayout linTime;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.lin_gg)
    public LinearLayout linGg;
    @BindView(R2.id.recyclerView_fm)
    public RecyclerView recyclerViewFm;
    @BindView(R2.id.lin_fm)
    public LinearLayout linFm;
    /**
     * 0 shows the irrigation-record section and request; any other value shows the valve-status
     * section and request (see onResume).
     */
    @Autowired(name = "type")
    public int pageType = 0;
    /**
     * Kept so onResume can switch the title text between the two modes.
     */
    public TitleBar titleBar;
    public TextView titleText;
    public LinearLayoutManager layoutManager;
    public LinearLayoutManager fmLayoutManager;
    public IrrigationRecordAdapter irrigationRecordAdapter;
    public ValveStatusAdapter valveStatusAdapter;
    public CountDownTimer dismissTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    public String[] alarmNames = new String[]{"ec偏高", "PH偏低", "PH偏高", "预处理ec偏高",
            "两通道EC偏差过大", "两通道PH偏差过大",
            "ec和目标值偏差过大", "PH和目标值偏差过大",
            "运行时间到达设定值", "运行液位打到设定值", "手动停止",
            "配方不存在", "储液罐不存在", "方案冲突未执行",
            "", "", "",
            "清水池液位低", "回液池液位偏低", "回液池空",
            "储液罐1液位偏低", "储液罐2液位偏低", "储液罐3液位偏低", "储液罐4液位偏低",
            "储液罐1空", "储液罐2空", "储液罐3空", "储液罐4空"};

    /**
     * The adapters hold these same list objects, so replies refill them in place with clear and
     * addAll instead of assigning new lists.
     */
    public List<GetIrriRecordTopic.DataBean> irriRecords = new ArrayList<>();
    public List<GetValveStatusTopic.DataBean> valveStatusList = new ArrayList<>();
    /**
     * Set to the chosen date in yyyy.MM.dd form; the record request reads tvTime, not this field.
     */
    public String date = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_irrigation_record;
    }

    /**
     * Publishes a getIrriRecordTopic request to the base topic with the date text from tvTime as
     * its data. The reply is handled in onEventBusMessage, which also calls dismiss() to end the
     * loading state shown here.
     */
    public final void requestIrrigationRecords() {
        showLoading();
        BasePublishStr bean = new BasePublishStr();
        bean.setCode(0);
        // Whatever tvTime shows is sent, so it must already hold a date (set in initView or by the
        // picker) before this runs.
        bean.setData(tvTime.getText().toString().trim());
        bean.setMsgType("getIrriRecordTopic");
        String data = JsonUtil.toJson(bean);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), data);

    }

    /**
     * Publishes a getValveStatusTopic request with a fixed data value of 0 and no date; the reply
     * fills valveStatusList.
     */
    public final void requestValveStatus() {
        showLoading();
        BasePublish bean = new BasePublish();
        bean.setCode(0);
        bean.setData(0);
        bean.setMsgType("getValveStatusTopic");
        String data = JsonUtil.toJson(bean);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click bindings through the generated
        // IrrigationRecordActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Builds a theme-coloured title bar with white text and no back icon, and keeps its title view
     * for onResume.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("灌溉记录")
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).createPresenter();
        titleText = titleBar.getTitleText();
    }

    @Override
    public void onCreateView() {
        // Must run before onResume, because pageType decides which mode is shown.
        ARouter.getInstance().inject(this);
        // Drops the subscription at TopicPaths13.appPath(); requests from this screen are
        // published to basePath().
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());
        initTitle();
        initView();
    }

    /**
     * Defaults the date to today in yyyy.MM.dd form and attaches each RecyclerView to an adapter
     * backed by its shared list. It dereferences bound views, so view binding must already have
     * run.
     */
    public final void initView() {
        date = DateUtils.formatNow("yyyy.MM.dd");
        tvTime.setText(date);
        layoutManager = new LinearLayoutManager(this);
        fmLayoutManager = new LinearLayoutManager(this);
        irrigationRecordAdapter = new IrrigationRecordAdapter(this, irriRecords);
        valveStatusAdapter = new ValveStatusAdapter(this, valveStatusList);
        recyclerViewFm.setLayoutManager(fmLayoutManager);
        recyclerViewFm.setAdapter(valveStatusAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(irrigationRecordAdapter);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Only code 305, an incoming MQTT message, is handled; any other code falls through the switch
     * and does nothing.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            // incoming MQTT message
            case 305:
                QmttBean bean = (QmttBean) apiResult.getData();
                String jsonStr = bean.getJson();
                try {
                    // The JSON is first parsed only to read MsgType. A missing MsgType or
                    // malformed text throws JSONException, which is caught below, so no list
                    // changes.
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String type = jsonObject.getString("MsgType");
                    // Logs every message except the frequent statusTopic ones.
                    if (!type.equals("statusTopic")) {
                        Timber.e(jsonStr);
                    }
                    if (type.equals("getIrriRecordTopic")) {
                        // Only a matching reply ends the loading state; other MsgTypes leave it
                        // showing.
                        dismiss();
                        // The whole message is parsed again with Gson into the reply type; its
                        // data list replaces the current rows.
                        GetIrriRecordTopic getIrriRecordTopic = GsonHolder.getGson().fromJson(jsonStr, GetIrriRecordTopic.class);
                        irriRecords.clear();
                        irriRecords.addAll(getIrriRecordTopic.getData());
                        irrigationRecordAdapter.notifyDataSetChanged();
                    } else {
                        if (type.equals("getValveStatusTopic")) {
                            dismiss();
                            GetValveStatusTopic getValveStatusTopic = GsonHolder.getGson().fromJson(jsonStr, GetValveStatusTopic.class);
                            valveStatusList.clear();
                            valveStatusList.addAll(getValveStatusTopic.getData());
                            valveStatusAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from TankChartActivity or the valve fragment
        // reloads the data for the current mode.
        if (pageType == 0) {
            titleText.setText("灌溉记录");
            linTime.setVisibility(View.VISIBLE);
            linFm.setVisibility(View.GONE);
            linGg.setVisibility(View.VISIBLE);
            requestIrrigationRecords();
        } else {
            titleText.setText("阀门状态");
            linTime.setVisibility(View.GONE);
            linFm.setVisibility(View.VISIBLE);
            linGg.setVisibility(View.GONE);
            requestValveStatus();
        }
    }

    /**
     * Stores the picked date in the date field and returns it unchanged.
     */
    private String setSelectedDate(String date) {
        this.date = date;
        return date;
    }

    private void refreshRecords() {
        requestIrrigationRecords();
    }

    /**
     * Both tv_time and lin_time are routed here, but only a tv_time click opens the picker; a
     * lin_time click matches no branch and does nothing.
     */
    @OnClick({R2.id.tv_time, R2.id.lin_time})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_time) {
            // The text currently shown is parsed so the picker opens on that day.
            Date date = DateUtils.parseDate(tvTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(this,
                    "yyyy.MM.dd",
                    true,
                    true,
                    true,
                    false,
                    false,
                    false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            // tvTime is set before the refresh, because requestIrrigationRecords
                            // sends the text of tvTime.
                            tvTime.setText(time);
                            setSelectedDate(time);
                            refreshRecords();
                        }
                    }).showWithDate(date);
        }
    }

    /**
     * Inner class, so it can use the activity's resources, fragment manager and ARouter.
     */
    public class IrrigationRecordAdapter extends BaseAdapter<GetIrriRecordTopic.DataBean> {

        public IrrigationRecordAdapter(Context mContext, List<GetIrriRecordTopic.DataBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_irrigation_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<GetIrriRecordTopic.DataBean> homeAdapterVoList) {
            // Alternates row backgrounds: positions 0, 2, 4 are white and positions 1, 3, 5 are
            // gray. Both branches set a colour, so recycled rows never keep a stale one.
            boolean isOddRow = position % 2 == 1;
            if (isOddRow) {
                holder.getView(R.id.lin_parent).setBackgroundColor(getResources().getColor(R.color.colorGray2));
            } else {
                holder.getView(R.id.lin_parent).setBackgroundColor(getResources().getColor(R.color.white));
            }
            final GetIrriRecordTopic.DataBean record = homeAdapterVoList.get(position);
            // The program index is zero-based, so index 0 is shown as "方案1".
            holder.setText(R.id.tv_famc, "方案" + (record.getProgramIndex() + 1));
            // Start and stop stamps arrive as yyyy.MM.dd HH:mm:ss and are shown as time of day
            // only.
            String startTime = DateUtils.formatParsedDate(record.getStartTime(), "yyyy.MM.dd HH:mm:ss", "HH:mm:ss");
            String endTime = DateUtils.formatParsedDate(record.getStopTime(), "yyyy.MM.dd HH:mm:ss", "HH:mm:ss");
            holder.setText(R.id.tv_kssj, startTime);
            holder.setText(R.id.tv_jssj, endTime);
            if (homeAdapterVoList.get(position).getHasStoreTank() == 1) {
                // The addition runs before the string concatenation, so tank index 2 shows as
                // "3#储液罐". Rows without a storage tank show the formula name instead.
                holder.setText(R.id.tv_cyg, record.getTankIndex() + 1 + "#储液罐");
            } else {
                holder.setText(R.id.tv_cyg, record.getFormulaName());
            }
            holder.setText(R.id.tv_fmdz, "查看");
            holder.getView(R.id.tv_fmdz).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fragment gets the valve list of the record captured for this row, not
                    // the one at a later position.
                    ValveActionFragment fragment = new ValveActionFragment(record.getValveInforList());
                    fragment.show(getSupportFragmentManager(), "ValveActionFragment");
                }
            });
            // Only rows without a storage tank open the chart. They pass type 1 and a time key
            // built as startTime + "_" + serial.
            if (record.getHasStoreTank() == 0) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/device/TankChartActivity")
                                .withInt("type", 1)
                                .withString("time", record.getStartTime() + "_" + record.getSerial())
                                .navigation();
                    }
                });
            } else {
                // recycled rows must not keep a listener bound to another record
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Renders one valve per row; it is refreshed by the getValveStatusTopic reply.
     */
    public class ValveStatusAdapter extends BaseAdapter<GetValveStatusTopic.DataBean> {

        public ValveStatusAdapter(Context mContext, List<GetValveStatusTopic.DataBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fm;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<GetValveStatusTopic.DataBean> homeAdapterVoList) {
            final GetValveStatusTopic.DataBean record = homeAdapterVoList.get(position);
            // Uses the same even/odd background rule as the record rows.
            boolean isOddRow = position % 2 == 1;
            if (isOddRow) {
                holder.getView(R.id.lin_parent).setBackgroundColor(getResources().getColor(R.color.colorGray2));
            } else {
                holder.getView(R.id.lin_parent).setBackgroundColor(getResources().getColor(R.color.white));
            }
            holder.setText(R.id.tv_fmmc, record.getVN());
            holder.setText(R.id.tv_yxfa, record.getRS());
            // DT and RT are int fields that DateUtils.formatTimeOfDayInt turns into display text.
            String dt = DateUtils.formatTimeOfDayInt(record.getDT());
            holder.setText(R.id.tv_sysj, dt);
            holder.setText(R.id.tv_yxcs, record.getRC());
            String rt = DateUtils.formatTimeOfDayInt(record.getRT());
            holder.setText(R.id.tv_yxsc, rt);
            int valveStatus = record.getVS();
            TextView tv = (TextView) holder.getView(R.id.tv_zt);
            // Only VS == 1 counts as on (green); every other value, including 0, shows OFF in red.
            if (valveStatus == 1) {
                tv.setText("ON");
                tv.setTextColor(getResources().getColor(R.color.c_green));
            } else {
                tv.setText("OFF");
                tv.setTextColor(getResources().getColor(R.color.c_red));
            }
        }
    }
}

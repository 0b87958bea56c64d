/*
 * Shows a seven-row status list for one entry of a device's parameter set fetched over MQTT. On
 * view creation it reads dataIndex and title from the intent, sets up the list and publishes a
 * getParamTopic request for parameter id 22, with a five-second timer guarding the loading view.
 * Replies arrive through an event-bus subscriber, which parses an Id 22 reply into paramData and
 * redraws the adapter. Each row then reads the STA value for its position, and current and pulse
 * rows convert it into a reading with scaleCurrent or calcFlow.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import debug.DebugLog;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Registered under this path so other screens can open it through ARouter, which then injects the
 * dataIndex and title extras.
 */
@Route(path = "/device/L_Ap244StateActivity")
public class L_Ap244StateActivity extends BaseAppActivity {
    /**
     * Selects which element of the Ap224 list in paramData every row reads, so it must be a valid
     * index into that list once data arrives.
     */
    @Autowired(name = "dataIndex")
    public int dataIndex = 0;
    @Autowired(name = "title")
    public String title = "";
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Row labels in display order. The adapter position is also the index into the STA values: row
     * 0 is the connection state, rows 1–4 are the four current inputs and rows 5–6 are the two
     * pulse inputs.
     */
    public String[] channelNames = new String[]{"状态", "1#电流接口", "2#电流接口", "3#电流接口", "4#电流接口", "1#脉冲接口", "2#脉冲接口"};
    public String[] sensorTypes = new String[]{"无", "液位", "流量", "压力", "水温", "EC", "PH"};
    /**
     * Indexed by a current input's type code, parallel to sensorTypes, so that code must lie in
     * 0..6. Types 0 and 6 append no unit.
     */
    public String[] units = new String[]{"", "m3/H", "L/Min", "MPa", "°C", "mS/cm", ""};
    public List<String> titleList = new ArrayList<>();
    public StateAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Stays null until a reply with Id 22 arrives, and until then the adapter binds nothing.
     */
    public L_GetParamId22 paramData;
    /**
     * Overwritten on every row bind from the selected Ap224 element. Each inner list holds one
     * input's settings: the type code at index 0 and the range low and high at indexes 2 and 3.
     */
    public List<List<String>> cuList;
    /**
     * Like cuList but for the pulse inputs: index 0 holds the type code, index 2 the unit text and
     * index 4 the meter factor.
     */
    public List<List<String>> puList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ap244_state_l;
    }


    /**
     * The timeout starts before publishing so the loading view is hidden after five seconds even
     * if no reply comes. A matching reply cancels it earlier in onEventBusMessage.
     */
    public final void requestParamData(final int id) {
        timeoutTimer.start();
        showLoading();
        BasePublishObj publishObj = new BasePublishObj();
        publishObj.setCode(0);
        L_AreaData areaData = new L_AreaData();
        areaData.setId(id);
        // Zone is fixed at 0 and only the id varies. The reply handler keeps only replies whose
        // Data.Id is 22.
        areaData.setZone(0);
        publishObj.setData(areaData);
        publishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(publishObj);
        // onEventBusMessage treats incoming messages whose MsgType is also getParamTopic as the
        // reply to this request.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(),json);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    // hides the loading view if no reply arrives within 5 seconds
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Hides the loading view that requestParamData showed.
            dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so onFinish cannot call dismiss() after the activity has
        // been torn down.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    public final void initTitle() {
        // Uses the injected title, so ARouter injection must already have run.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();

    }

    @Override
    public void onCreateView() {
        // Must come before initTitle and the request, because it fills title and dataIndex from
        // the intent.
        ARouter.getInstance().inject(this);
        initTitle();
        // Arrays.asList wraps channelNames as a fixed-size list, giving the adapter exactly seven
        // rows.
        titleList = Arrays.asList(channelNames);
        adapter = new StateAdapter(this,titleList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // get param
        requestParamData(22);
    }

    /**
     * Receives messages posted under the ServiceToActivity tag. Only code 305 is handled; every
     * other code is ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        int code = eventMessage.getCode();
        switch (code) {
            case 305:
                QmttBean qBean = (QmttBean) eventMessage.getData();
                String json = qBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");

                    // Status messages are skipped without logging, and every other type is logged
                    // before being matched.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("getParamTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            JSONObject data = jsonObject.getJSONObject("Data");
                            int id = data.getInt("Id");
                            // A reply for any other parameter id still stops the timer and the
                            // loading view but leaves paramData unchanged.
                            if (id == 22) {
                                // The whole message is parsed, not only Data. notifyDataSetChanged
                                // then rebinds all seven rows against the new data.
                                paramData = JsonUtil.fromJson(json, L_GetParamId22.class);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (msgType.equals("modifyParamTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            // A modify reply is shown to the user as tips, and no data is
                            // reloaded.
                            showTips(jsonObject);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed message is only printed. If parsing failed before the timer was
                    // cancelled, the timer still hides the loading view.
                    e.printStackTrace();
                }

                break;
        }
    }


    /**
     * Set while binding row 0: true unless its STA value is "0".
     */
    public boolean connected = false;

    /**
     * Binds one row per channel name. All values come from the enclosing activity's paramData and
     * dataIndex.
     */
    public class StateAdapter extends BaseAdapter<String> {

        public StateAdapter(Context context, List<String> titles) {
            super(context, titles);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> baseData) {
            String state;
            if (paramData == null) {
                // Before the first Id 22 reply, the row keeps only its inflated layout, and not
                // even the label is set.
                return;
            }
            // The raw STA string for this row. Rows 1–6 parse it as a float, so those values must
            // be numeric.
            state = paramData.getParam().getAp224().get(dataIndex).getSTA().get(position);
            cuList = paramData.getParam().getAp224().get(dataIndex).getCU();
            puList = paramData.getParam().getAp224().get(dataIndex).getPU();
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);

            tv1.setText(baseData.get(position));
            // Rows 1–4 use cuList entry position-1 and rows 5–6 use puList entry position-5. Type
            // 0 hides the converted value with INVISIBLE, keeping its space, whereas row 0 removes
            // it with GONE.
            switch (position) {
                case 0:
                    if (state.equals("0")) {
                        tv2.setText("未链接");
                        connected = false;
                    } else {
                        tv2.setText("已连接");
                        connected = true;
                    }
                    tv3.setVisibility(View.GONE);
                    break;
                case 1:
                    tv2.setText("电流:" + state);

                    // The type code both picks the unit from units and, passed as text, tells
                    // scaleCurrent whether the range starts at min.
                    int type = Integer.parseInt(cuList.get(0).get(0));
                    if (type == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }

                    float min = Float.parseFloat(cuList.get(0).get(2));
                    float max = Float.parseFloat(cuList.get(0).get(3));
                    // Example: state "12", type 2 and range 0..10 give (12-4)*10/16 = 5, shown as
                    // 5.0L/Min.
                    tv3.setText(scaleCurrent(Float.parseFloat(state), type + "",
                            min, max) + units[type]);
                    break;
                case 2:
                    tv2.setText("电流:" + state);
                    type = Integer.parseInt(cuList.get(1).get(0));
                    if (type == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    min = Float.parseFloat(cuList.get(1).get(2));
                    max = Float.parseFloat(cuList.get(1).get(3));
                    tv3.setText(scaleCurrent(Float.parseFloat(state), type + "",
                            min, max) + units[type]);
                    break;
                case 3:
                    tv2.setText("电流:" + state);
                    type = Integer.parseInt(cuList.get(2).get(0));
                    if (type == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    min = Float.parseFloat(cuList.get(2).get(2));
                    max = Float.parseFloat(cuList.get(2).get(3));
                    tv3.setText(scaleCurrent(Float.parseFloat(state), type + "",
                            min, max) + units[type]);
                    break;
                case 4:
                    tv2.setText("电流:" + state);
                    type = Integer.parseInt(cuList.get(3).get(0));
                    if (type == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    min = Float.parseFloat(cuList.get(3).get(2));
                    max = Float.parseFloat(cuList.get(3).get(3));

                    tv3.setText(scaleCurrent(Float.parseFloat(state), type + "",
                            min, max) + units[type]);
                    break;
                case 5:
                    tv2.setText("频率:" + state);
                    type = Integer.parseInt(puList.get(0).get(0));
                    if (type == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    // Pulse rows take their unit text from the settings rather than from units.
                    // calcFlow rescales only when that text matches one of the two strings it
                    // checks.
                    float k = Float.parseFloat(puList.get(0).get(4));
                    String unit = puList.get(0).get(2);
                    // calcFlow returns a Float, so the text shows its default string form followed
                    // by the unit.
                    tv3.setText(calcFlow(Float.parseFloat(state), k, unit) + unit);
                    break;
                case 6:
                    tv2.setText("频率:" + state);
                    type = Integer.parseInt(puList.get(1).get(0));
                    if (type == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    k = Float.parseFloat(puList.get(1).get(4));
                    unit = puList.get(1).get(2);
                    tv3.setText(calcFlow(Float.parseFloat(state), k, unit) + unit);
                    break;
            }
        }
    }

    /**
     * 流量计算
     *
     * @param pulse    脉冲数
     * @param k        表计系数
     * @param flowUnit 流量单位
     */
    public final Float calcFlow(float pulse, float k, String flowUnit) {
        // Computes pulse / k * 60, then multiplies by 60/1000 for the two unit strings checked
        // below. Example: pulse 10 and k 2 give 300, and with unit m3/H that becomes 300 / 1000 *
        // 60 = 18. A k of 0 yields infinity or NaN rather than an exception, since this is float
        // division.
        float flow = 0f;
        flow = pulse / k * 60;
        DebugLog.log("====" + pulse + "===" + k + "===" + flowUnit + "===" + flow);
        if (flowUnit.equals("m3/H") || flowUnit.equals("方/小时")) {
            flow = (float) (flow / 1000.0 * 60);
        }
        return flow;
    }

    /**
     * 对电流值进行缩放
     */
    public final Float scaleCurrent(float current, String type, float min, float max) {
        DebugLog.log("====" + current + "===" + type + "===" + min + "===" + max);
        float value = 0.0f;
        float minl = 0.0f;
        // Only type "4" moves the range start to min. Every other type maps 4 to 0 but still
        // clamps at max.
        if (type.equals("4")) {
            minl = min;
        }
        // Spreads a 4–20 input span of 16 over the range, so the slope is (max - start) / 16.
        // Example: type "4", min 2, max 10 and current 12 give slope 0.5 and value 8*0.5+2 = 6.
        float k = (max - minl) / 16.0f;
        value = ((current - 4) * k) + minl;
        // Clamps out-of-span inputs. For example, 2 with range 0..10 gives -1.25, which is raised
        // to 0.
        if (value < minl) {
            value = minl;
        } else if (value > max) {
            value = max;
        }
        return value;
    }
}

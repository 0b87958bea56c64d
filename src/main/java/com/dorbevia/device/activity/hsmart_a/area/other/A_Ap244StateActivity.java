/*
 * Shows seven status rows for one entry of a device's parameter list: a connection state, four
 * current inputs and two pulse inputs. On view creation it reads the route extras, builds the list
 * and publishes a get-parameter request for id 22 over MQTT. It also starts a 5-second timer that
 * dismisses the wait if no reply comes. Replies arrive through the event bus. An id-22 reply is
 * parsed into paramData and the list is redrawn, each row reading the dataIndex-th entry. Current
 * readings are mapped from 4–20 mA onto a configured range, and pulse frequencies are scaled by a
 * factor.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

/**
 * 244 状态
 */
@Route(path = "/device/A_Ap244StateActivity")
public class A_Ap244StateActivity extends BaseAppActivity {
    /**
     * Selects which entry of the reply's Ap224 list the rows display.
     */
    @Autowired(name = "dataIndex")
    public int dataIndex = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Row position i picks the label, the switch case in the adapter and the index into the STA
     * list, so these seven positions must stay in this order.
     */
    public String[] itemNames = {"状态", "1#电流接口", "2#电流接口", "3#电流接口", "4#电流接口", "1#脉冲接口", "2#脉冲接口"};
    public String[] sensorNames = {"无", "液位", "流量", "压力", "水温", "EC", "PH"};
    /**
     * Indexed by the type read from a CU entry, so types 0 to 6 each have a suffix; type 0 has
     * none.
     */
    public String[] units = {"", "m3/H", "L/Min", "MPa", "°C", "mS/cm", ""};
    public List<String> itemList = new ArrayList<>();
    //电流值集合
    public List<List<String>> cuValues;
    //脉冲值集合
    public List<List<String>> puValues;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public StateAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Stays null until the first id-22 reply, and until then rows bind nothing but their layout.
     */
    public A_GetParamId22 paramData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ap244_state_a;
    }

    /**
     * The message carries code 0, the requested Id and Zone 0 under msgType "getParamTopic".
     * onEventBusMessage matches the reply by that msgType and the Id.
     */
    public final void requestParamData(int paramId) {
        // The timer starts before sending, so the loading state still ends after 5 s if no reply
        // arrives.
        timeoutTimer.start();
        showLoading();
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        A_AreaData data = new A_AreaData();
        data.setId(paramId);
        data.setZone(0);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String content = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), content);
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }


    /**
     * Runs 5000 ms and ignores ticks. Only onFinish matters.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Reached only if no getParamTopic or modifyParamTopic reply cancelled the timer
            // within 5 s.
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
        // Cancelling stops onFinish from calling dismiss on an activity that is being destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection must come before initTitle, which reads title.
        ARouter.getInstance().inject(this);
        initTitle();
        // Arrays.asList gives a fixed-size list backed by itemNames, so rows cannot be added or
        // removed through itemList.
        itemList = Arrays.asList(itemNames);
        adapter = new StateAdapter(A_Ap244StateActivity.this, itemList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The id 22 here matches the id check in onEventBusMessage; changing one requires changing
        // the other.
        requestParamData(22);
    }

    /**
     * Rewritten each time row 0 is bound, so it reflects the latest bind of that row.
     */
    public boolean connected = false;

    public class StateAdapter extends BaseAdapter<String> {

        public StateAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int i, List<String> data) {
            // Before the first reply, rows keep only their layout.
            if (paramData == null) return;
            // The STA list must hold at least seven values. Rows 1–4 treat the value as a current
            // in mA and rows 5–6 as a frequency. Each needs to parse as a float.
            String stateValue = paramData.getParam().getAp224().get(dataIndex).getSTA().get(i);
            // Both collections are reread from the selected entry on every bind, so they always
            // match the latest paramData.
            cuValues = paramData.getParam().getAp224().get(dataIndex).getCU();
            puValues = paramData.getParam().getAp224().get(dataIndex).getPU();
            TextView tv1 = (TextView) holder.getView(R.id.tv1);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            TextView tv3 = (TextView) holder.getView(R.id.tv3);
            tv1.setText(data.get(i));
            switch (i) {
                case 0://状态
                    // Only the exact string "0" counts as disconnected; any other value shows as
                    // connected.
                    if (stateValue.equals("0")) {
                        tv2.setText("未链接");
                        connected = false;
                    } else {
                        tv2.setText("已连接");
                        connected = true;
                    }
                    tv3.setVisibility(View.GONE);
                    break;
                case 1://1#电流接口
                    tv2.setText("电流:" + stateValue);
                    // In a CU entry, index 0 is the type, 2 the lower limit and 3 the upper limit.
                    // Type 0 hides tv3 but keeps its space, and its text is still set.
                    int type1 = Integer.parseInt(cuValues.get(0).get(0));
                    if (type1 == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    float min1 = Float.parseFloat(cuValues.get(0).get(2));
                    float max1 = Float.parseFloat(cuValues.get(0).get(3));
                    // Example: current 12 with type 2, min 0 and max 100 gives 0 + 100/16·8 = 50,
                    // shown as "50.0L/Min".
                    tv3.setText(mapCurrentRange(Float.parseFloat(stateValue), type1 + "", min1, max1) + units[type1]);
                    break;

                // Same as row 1, reading CU entry 1. Rows 3 and 4 read entries 2 and 3.
                case 2://2#电流接口
                    tv2.setText("电流:" + stateValue);
                    int type2 = Integer.parseInt(cuValues.get(1).get(0));
                    if (type2 == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    float min2 = Float.parseFloat(cuValues.get(1).get(2));
                    float max2 = Float.parseFloat(cuValues.get(1).get(3));
                    tv3.setText(mapCurrentRange(Float.parseFloat(stateValue), type2 + "", min2, max2) + units[type2]);
                    break;

                case 3://3#电流接口
                    tv2.setText("电流:" + stateValue);
                    int type3 = Integer.parseInt(cuValues.get(2).get(0));
                    if (type3 == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    float min3 = Float.parseFloat(cuValues.get(2).get(2));
                    float max3 = Float.parseFloat(cuValues.get(2).get(3));
                    tv3.setText(mapCurrentRange(Float.parseFloat(stateValue), type3 + "", min3, max3) + units[type3]);
                    break;

                case 4://4#电流接口
                    tv2.setText("电流:" + stateValue);
                    int type4 = Integer.parseInt(cuValues.get(3).get(0));
                    if (type4 == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    float min4 = Float.parseFloat(cuValues.get(3).get(2));
                    float max4 = Float.parseFloat(cuValues.get(3).get(3));
                    tv3.setText(mapCurrentRange(Float.parseFloat(stateValue), type4 + "", min4, max4) + units[type4]);
                    break;

                case 5://1#脉冲接口
                    tv2.setText("频率:" + stateValue);
                    // In a PU entry, index 0 is the type, 2 the unit text and 4 the factor K.
                    int type5 = Integer.parseInt(puValues.get(0).get(0));
                    if (type5 == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    float k5 = Float.parseFloat(puValues.get(0).get(4));
                    String unit5 = puValues.get(0).get(2);
                    // The suffix is the unit from the PU entry itself, not from the units array.
                    tv3.setText(scaleFrequency(Float.parseFloat(stateValue), k5, unit5) + unit5);
                    break;

                case 6://2#脉冲接口
                    // Same as row 5, reading PU entry 1.
                    tv2.setText("频率:" + stateValue);
                    int type6 = Integer.parseInt(puValues.get(1).get(0));
                    if (type6 == 0) {
                        tv3.setVisibility(View.INVISIBLE);
                    } else {
                        tv3.setVisibility(View.VISIBLE);
                    }
                    float k6 = Float.parseFloat(puValues.get(1).get(4));
                    String unit6 = puValues.get(1).get(2);
                    tv3.setText(scaleFrequency(Float.parseFloat(stateValue), k6, unit6) + unit6);
                    break;
            }
        }
    }


    /**
     * Converts a frequency to a per-minute value as frequency/K·60. For "m3/H" or "方/小时" it
     * divides by 1000 and multiplies by 60. Example: 10 and K 5 give 120, or 7.2 for m3/H. K of 0
     * yields Infinity or NaN under float division.
     */
    public final Float scaleFrequency(float frequency, float K, String unit) {
        float result = frequency / K * 60;
        DebugLog.log("====" + frequency + "===" + K + "===" + unit + "===" + result);
        if (unit.equals("m3/H") || unit.equals("方/小时")) {
            return (float) (result / 1000.0 * 60.0);
        } else
            return result;
    }

    /**
     * 将4~20mA电流值按量程换算
     *
     * @param current 电流值(4~20mA)
     * @param p       CU中的第一个成员(类型)
     * @param maxVlue 最大量程(量程上限)
     * @param minVlue 最小量程(量程下限)
     */
    public final Float mapCurrentRange(float current, String p, float minVlue, float maxVlue) {
        // Logs the inputs before the lower limit is possibly replaced below.
        DebugLog.log("====" + current + "===" + p + "===" + minVlue + "===" + maxVlue);
        //类型不为4时下限按0计算
        if (!p.equals("4"))
            minVlue = 0;
        // Linear map of 4–20 mA onto the range. Example: type "4" with min 10, max 50 and current
        // 8 gives 10 + 40/16·4 = 20.
        float result = minVlue + (maxVlue - minVlue) / 16 * (current - 4);

        // Clamps readings outside 4–20 mA. For example, 2 mA with min 0 and max 100 computes -12.5
        // and returns 0.
        if (result < minVlue) {
            return minVlue;
        } else if (result > maxVlue) {
            return maxVlue;
        } else return result;
    }


    /**
     * Handles only code 305, whose data is an MQTT message. "statusTopic" messages are ignored. A
     * JSON error, such as a missing MsgType, Data or Id, is printed and the message dropped.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String jsonObj = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(jsonObj);
                String msgType = object.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.d(jsonObj);
                    //读取参数
                    if (msgType.equals("getParamTopic")) {
                        //超时关闭
                        timeoutTimer.cancel();
                        // The wait ends for any getParamTopic reply, even one whose Id is not 22.
                        dismiss();
                        JSONObject jsonData = object.getJSONObject("Data");
                        int id = jsonData.getInt("Id");
                        if (id == 22) {
                            // The whole message is parsed, not just Data, so A_GetParamId22
                            // mirrors the full reply.
                            paramData = JsonUtil.fromJson(jsonObj, A_GetParamId22.class);
                            // All rows are redrawn, since each row reads from the new paramData.
                            adapter.notifyDataSetChanged();
                        }
                    } else if (msgType.equals("modifyParamTopic")) {
                        //超时关闭
                        timeoutTimer.cancel();
                        dismiss();
                        // The full parsed message is passed on to the tips display.
                        showTips(object);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}

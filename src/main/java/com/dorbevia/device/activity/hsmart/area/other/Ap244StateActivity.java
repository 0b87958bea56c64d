/*
 * Shows a seven-row status list for one entry of a device's parameters, fetched over MQTT.
 * onCreateView injects the route extras, sets the title, attaches StateAdapter and calls
 * requestParam(22). That call publishes a getParamTopic request and starts a five-second loading
 * timeout. onEventBusMessage takes the reply, stores it in paramData and refreshes the list.
 * StateAdapter then fills each row from entry dataIndex, scaling readings with scaleCurrent and
 * calcFlow.
 */
package com.dorbevia.device.activity.hsmart.area.other;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;


import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/Ap244StateActivity")
public class Ap244StateActivity extends BaseAppActivity {
    public StateAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Index into the Ap224 list of the received parameters; every row reads from this entry.
     */
    @Autowired(name = "dataIndex")
    public int dataIndex = 0;
    @Autowired(name = "title")
    public String title = "";
    public LinearLayoutManager layoutManager;
    public GetParamId22 paramData;
    public String[] labels;
    /**
     * Unit suffix per analogue type code. The code read from cuParams indexes this array directly,
     * so it must lie between 0 and 6 or binding throws.
     */
    public String[] units = new String[]{"", "M", "m3/H", "MPa", "\u00b0C", "mS/cm", ""};
    public List<List<String>> cuParams;
    public List<List<String>> puParams;
    public List<String> labelList = new ArrayList<>();
    public boolean connected = false;

    /**
     * Maps a reading on the 4–20 scale linearly onto min..max and clamps the result into that
     * range. Only type code "4" keeps the given min; any other code forces min to 0. Example:
     * current 12 with code "4", min 0 and max 1.6 gives 1.6 / 16 × 8 = 0.8. With code "3", min 2
     * and max 10, min becomes 0 and the result is 5.0. Current 2 falls below min and is clamped to
     * min.
     */
    public final Float scaleCurrent(float current, String typeCode, float min, float max) {
        Timber.e("====" + current + "===" + typeCode + "===" + min + "===" + max);
        if (!typeCode.equals("4")) {
            min = 0;
        }
        float value = min + (max - min) / (20 - 4) * (current - 4);
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * 计算流量
     */
    public final Float calcFlow(float current, float range, String unit) {
        // Example: current 10, range 2 gives ratio 5 and flow 300; with unit "m3/H" the result is
        // 300 / 1000 × 60 = 18.0, otherwise 300.
        float ratio = current / range;
        float flow = 60 * ratio;
        Timber.e("====" + current + "===" + range + "===" + unit + "===" + flow);

        // The unit may be the literal "m3/H" or the localized R.string.fxs text, and both are
        // converted. A range of 0 gives an infinite or NaN result instead of an exception.
        if (unit.equals("m3/H") || unit.equals(getString(R.string.fxs))) {
            return (float) (flow / 1000.0 * 60);
        }

        return flow;
    }

    /**
     * Ends the loading display if no reply arrives within five seconds of requestParam; ticks do
     * nothing. A reply cancels it first, and onDestroy cancels it so onFinish cannot run on a
     * destroyed activity.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_ap244_state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Starts the timeout and the loading display, then publishes code 0, the given id and zone 0
     * to the base topic. Replies are matched only by MsgType and Data.Id, so a request for any id
     * other than 22 ends loading but leaves paramData untouched.
     */
    public final void requestParam(int id) {
        timeoutTimer.start();
        showLoading();

        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");

        String pub = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), pub);
    }


    @Override
    public void onCreateView() {
        labels = new String[]{getString(R.string.zt), getString(R.string.dljk1), getString(R.string.dljk2), getString(R.string.dljk3)
                , getString(R.string.dljk4), getString(R.string.mcjk1), getString(R.string.mcjk2)};
        // Injection has to come before initTitle, which reads title, and before any row bind,
        // which reads dataIndex.
        ARouter.getInstance().inject(this);

        initTitle();

        // A fixed-size list backed by the seven labels. Rows stay unfilled until paramData
        // arrives, because toBindViewHolder returns early.
        labelList = Arrays.asList(labels);
        adapter = new StateAdapter(this, labelList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        requestParam(22);
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 results are examined; their data is cast to QmttBean and the payload is
        // parsed as JSON. statusTopic messages are ignored without logging. If MsgType is missing
        // or the payload is malformed, the exception is only printed and the timeout keeps
        // running.
        if (apiResult.getCode() == 305) {
            Object json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json.toString());
                String MsgType = jsonObject.getString("MsgType");

                if (!MsgType.equals("statusTopic")) {
                    Timber.e(json.toString());

                    if (MsgType.equals("getParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        JSONObject data = jsonObject.getJSONObject("Data");
                        int Id = data.getInt("Id");

                        // Only id 22 replies are stored. The whole payload is deserialized, and
                        // notifyDataSetChanged makes every row rebind from it.
                        if (Id == 22) {
                            paramData = JsonUtil.fromJson(json.toString(), GetParamId22.class);

                            adapter.notifyDataSetChanged();
                        }
                    } else if (MsgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();

                        showTips(jsonObject);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * An inner class, so each row bind reads the activity's paramData, dataIndex and units, and
     * writes cuParams, puParams and connected.
     */
    public class StateAdapter extends BaseAdapter<String> {

        public StateAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> data) {
            // Status values are read by position, so the STA list of entry dataIndex needs an
            // element for every row. A shorter list or an invalid dataIndex throws
            // IndexOutOfBoundsException.
            if (paramData == null) return;
            String nwp = paramData.getParam().getAp224().get(dataIndex).getSTA().get(position);
            cuParams = paramData.getParam().getAp224().get(dataIndex).getCU();
            puParams = paramData.getParam().getAp224().get(dataIndex).getPU();
            TextView tv1 = viewHolder.getView(R.id.tv1);
            TextView tv2 = viewHolder.getView(R.id.tv2);
            TextView tv3 = viewHolder.getView(R.id.tv3);

            tv1.setText(data.get(position));

            // Position 0 shows connection state. Positions 1–4 read cuParams[position − 1], with
            // element 0 as type code, 2 as min and 3 as max. Positions 5–6 read puParams[position
            // − 5], with element 0 as type code, 2 as unit and 4 as range. A non-numeric string
            // throws NumberFormatException out of the bind.
            switch (position) {
                //连接状态
                case 0:
                    // Only the exact string "0" counts as not connected. tv3 is GONE here, while
                    // every other row sets its visibility explicitly, so recycled views show
                    // correctly.
                    if (nwp.equals("0")) {
                        tv2.setText(R.string.wlj);
                        connected = false;
                    } else {
                        tv2.setText(R.string.ylj);
                        connected = true;
                    }
                    tv3.setVisibility(View.GONE);
                    break;
                //电流1
                case 1: {
                    tv2.setText(getString(R.string.dliu) + nwp);
                    int typeCode = Integer.parseInt(cuParams.get(0).get(0));
                    // Type code 0 hides the scaled value but keeps its space; the text is still
                    // computed and set.
                    if (typeCode == 0) tv3.setVisibility(View.INVISIBLE);
                    else tv3.setVisibility(View.VISIBLE);
                    float min = Float.parseFloat(cuParams.get(0).get(2));
                    float max = Float.parseFloat(cuParams.get(0).get(3));
                    // Example: nwp "12" with type code 4, min 0 and max 1.6 shows "0.8°C", taking
                    // the suffix from units[4].
                    Float Ia = scaleCurrent(Float.parseFloat(nwp), typeCode + "", min, max);
                    tv3.setText(Ia + units[typeCode]);
                }
                break;
                //电流2
                case 2: {
                    tv2.setText(getString(R.string.dl_) + nwp);
                    int typeCode = Integer.parseInt(cuParams.get(1).get(0));
                    if (typeCode == 0) tv3.setVisibility(View.INVISIBLE);
                    else tv3.setVisibility(View.VISIBLE);
                    float min = Float.parseFloat(cuParams.get(1).get(2));
                    float max = Float.parseFloat(cuParams.get(1).get(3));
                    Float Ia = scaleCurrent(Float.parseFloat(nwp), typeCode + "", min, max);
                    tv3.setText(Ia + units[typeCode]);
                }
                break;
                //电流3
                case 3: {
                    tv2.setText(getString(R.string.dl_) + nwp);
                    int typeCode = Integer.parseInt(cuParams.get(2).get(0));
                    if (typeCode == 0) tv3.setVisibility(View.INVISIBLE);
                    else tv3.setVisibility(View.VISIBLE);
                    float min = Float.parseFloat(cuParams.get(2).get(2));
                    float max = Float.parseFloat(cuParams.get(2).get(3));
                    Float Ia = scaleCurrent(Float.parseFloat(nwp), typeCode + "", min, max);
                    tv3.setText(Ia + units[typeCode]);
                }
                break;
                //电流4
                case 4: {
                    tv2.setText(getString(R.string.dl_) + nwp);
                    int typeCode = Integer.parseInt(cuParams.get(3).get(0));
                    if (typeCode == 0) tv3.setVisibility(View.INVISIBLE);
                    else tv3.setVisibility(View.VISIBLE);
                    float min = Float.parseFloat(cuParams.get(3).get(2));
                    float max = Float.parseFloat(cuParams.get(3).get(3));
                    Float Ia = scaleCurrent(Float.parseFloat(nwp), typeCode + "", min, max);
                    tv3.setText(Ia + units[typeCode]);
                }
                break;
                //脉冲1
                case 5: {
                    tv2.setText(getString(R.string.pl_) + nwp);
                    int typeCode = Integer.parseInt(puParams.get(0).get(0));
                    if (typeCode == 0) tv3.setVisibility(View.INVISIBLE);
                    else tv3.setVisibility(View.VISIBLE);
                    float range = Float.parseFloat(puParams.get(0).get(4));
                    String unit = puParams.get(0).get(2);
                    // Pulse rows take their suffix from puParams instead of units. Example: nwp
                    // "10", range "2" and unit "m3/H" show "18.0m3/H".
                    Float Ia = calcFlow(Float.parseFloat(nwp), range, unit);
                    tv3.setText(Ia + unit);
                }
                break;
                //脉冲2
                case 6: {
                    tv2.setText(getString(R.string.pl_) + nwp);
                    int typeCode = Integer.parseInt(puParams.get(1).get(0));
                    if (typeCode == 0) tv3.setVisibility(View.INVISIBLE);
                    else tv3.setVisibility(View.VISIBLE);
                    float range = Float.parseFloat(puParams.get(1).get(4));
                    String unit = puParams.get(1).get(2);
                    Float Ia = calcFlow(Float.parseFloat(nwp), range, unit);

                    tv3.setText(Ia + unit);
                }
                break;
            }
        }
    }
}

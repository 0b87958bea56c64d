/*
 * Shows the device's zones as cards in a two-column grid, built from an HTTP config request and
 * kept current by MQTT status replies. onCreateView hides the mode row, wires the auto/manual
 * switch and calls loadConfig, which replaces the shared zones list that the adapter renders.
 * While the fragment is resumed, and only when MyApplication.deviceVersion is at least 30.0,
 * requestStatus publishes a status query every 3 seconds. Replies arrive through
 * onEventBusMessage, which copies readings into the matching zones by name, shows the mode, and
 * posts an alarm notice. Flipping the switch publishes a mode change and starts a 5-second timer
 * that closes the control popup unless the reply arrives first.
 */
package com.dorbevia.device.fragment.hsmart_l;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.circleprogress.ZPArcProgress;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart_l.L_GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart_l.SetMode;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_HSmartStatusTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class L_AreaFragment extends BaseQmttFragment {


    @BindView(2262)
    public Switch btnSwich;
    @BindView(2981)
    public LinearLayout linModel;
    @BindView(3191)
    public MultiStateView multiStateView;
    @BindView(3270)
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter, so loadConfig and the status handler both
     * change it in place and then notify the adapter.
     */
    public List<L_GetDevConfigH.DataBean.ZoneListBean> zones = new ArrayList<>();
    public ZoneAdapter adapter;

    /**
     * 隐藏popuwindow起始可用时间
     */
    public CountDownTimer hideTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Fires 5 s after setWorkMode started the timer if no getProgramTopic or
            // modifyParamTopic reply cancelled it first.
            dismiss();

        }
    };
    // Polls the device status every 3 seconds while the fragment is resumed
    public CountDownTimer pollTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Sends a query and restarts the same 3 s timer, which gives a repeating cycle; only
            // cancel in onPause breaks it.
            requestStatus();
            pollTimer.start();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_area_l;
    }


    public final void resetState() {

    }

    /**
     * 请求最新的状态
     */
    public final void requestStatus() {
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("Sys,Alarm");
        // Replies with MsgType getStatusTopic are handled together with statusTopic in
        // onEventBusMessage.
        publishStr.setMsgType("getStatusTopic");

        String send = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), send);
    }

    /**
     * 设置工作模式
     *
     * @param mode 工作模式，0为手动模式，1为自动模式
     */
    public final void setWorkMode(int mode) {
        // Started before the request goes out, so the popup opened by showControl closes after 5 s
        // even if the device never answers.
        hideTimer.start();
        showControl();
        SetMode setMode = new SetMode();
        SetMode.DataBean dataBean = new SetMode.DataBean();
        // Fixed id and zone values sent with every mode change; only the mode under param.set
        // varies.
        dataBean.setId(23);
        dataBean.setZone(0);
        SetMode.ParamBean paramBean = new SetMode.ParamBean();
        SetMode.ParamBean.SetBean setBean = new SetMode.ParamBean.SetBean();
        setBean.setMode(mode);
        paramBean.setSet(setBean);

        setMode.setData(dataBean);
        setMode.setParam(paramBean);
        setMode.setMsgType("modifyParamTopic");
        String send = JsonUtil.toJson(setMode);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), send);
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {


        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.deviceStatusPath());

        // Stays hidden until a status message carries a mode other than -1.
        linModel.setVisibility(View.GONE);

        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked from the status handler also fires this listener; without the
                // isPressed check, every status update would send a mode change back to the
                // device.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Checked maps to 1 and unchecked to 0, matching how the status handler sets the
                // switch (mode 1 means checked).
                setWorkMode(isChecked ? 1 : 0);
            }
        });

        MyApplication.logUserInfo();
        // Loading stays on until loadConfig's callback switches to CONTENT or ERROR; retry from
        // the error state calls loadConfig again.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loadConfig();
            }
        });

        // OkGo delivers the callback on the main thread after this method returns, so adapter is
        // already assigned when onSuccess uses it.
        loadConfig();

        // Two columns, so zone cards are laid out in pairs.
        layoutManager = new GridLayoutManager(getContext(), 2);
        adapter = new ZoneAdapter(getContext(), zones);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void loadConfig() {
        // GET with the device id and auth code as query parameters; PlainJsonCallback parses the
        // body into L_GetDevConfigH and the request is tagged with this fragment.
        OkGo.<L_GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<L_GetDevConfigH>(getContext()) {

                    @Override
                    public void onError(Response<L_GetDevConfigH> response) {
                        super.onError(response);
                        // The error state offers retry, which re-runs this request through
                        // onRetry.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

                    }

                    @Override
                    public void onSuccess(Response<L_GetDevConfigH> response) {
                        L_GetDevConfigH body = response.body();

                        // The whole list is replaced; readings copied in by earlier status
                        // messages are lost until the next status reply. If data or zoneList is
                        // null, the grid is left with no zones.
                        zones.clear();

                        if (body.getData() != null && body.getData().getZoneList() != null) {
                            zones.addAll(body.getData().getZoneList());
                        }
                        adapter.notifyDataSetChanged();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                });
    }

    /**
     * Receives every ApiResult posted with this tag; only code 305 is handled, and its data is
     * assumed to be a QmttBean.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {


        /**
         *  1、获取主机当前状态 &  实时状态 topic：statusTopic
         */
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws if MsgType is absent; the catch below then drops the message.
                String msgtype = jsonObject.getString("MsgType");
                if (msgtype.equals("statusTopic") || msgtype.equals("getStatusTopic")) {
                    Timber.e(json);
                    L_HSmartStatusTopic statusTopic = JsonUtil.fromJson(json, L_HSmartStatusTopic.class);
                    // -1 means the reply carries no mode, so the row stays hidden and the switch
                    // is left as it is.
                    if (statusTopic.getMode() != -1) {
                        linModel.setVisibility(View.VISIBLE);
                        //当前运行模式
                        boolean isAuto = statusTopic.getMode() == 1;
                        // Not pressed by the user, so the listener returns without sending
                        // anything.
                        btnSwich.setChecked(isAuto);
                    }

                    List<L_HSmartStatusTopic.DataBean.ZoneListBean> zonesBeans = statusTopic.getData().getZoneList();
                    // Until the config has loaded, the whole status is ignored, including the
                    // alarm notice below.
                    if (zones.size() > 0){
                        for (int i = 0; i < zonesBeans.size(); i++) {
                            String zoneName = zonesBeans.get(i).getN();
                            L_HSmartStatusTopic.DataBean.ZoneListBean zonesBean = zonesBeans.get(i);
                            for (int j = 0; j < zones.size(); j++) {
                                String name = zones.get(j).getName();
                                L_GetDevConfigH.DataBean.ZoneListBean zoneListBean = zones.get(j);
                                // Matches status zone N to config zone name; each config zone with
                                // that name gets T, S1, C1, S2 and C2. Example: N "A" with T 21.5
                                // makes the card named "A" show 21.5 °C. Status zones with no
                                // matching name are ignored.
                                if (zoneName.equals(name)) {
                                    zoneListBean.setT(zonesBean.getT());
                                    zoneListBean.setS1(zonesBean.getS1());
                                    zoneListBean.setC1(zonesBean.getC1());
                                    zoneListBean.setS2(zonesBean.getS2());
                                    zoneListBean.setC2(zonesBean.getC2());
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Both branches post the same DeviceAlarm event; only MyApplication.ready
                        // differs, true when the alarming list is non-empty, so subscribers have
                        // to read ready.
                        if (statusTopic.getData().getAlarmingList() != null && statusTopic.getData().getAlarmingList().size() > 0) {
                            MyApplication.ready = true;
                            EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                        } else {
                            MyApplication.ready = false;
                            EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                        }
                    }
                } else {
                    Timber.e(json);

                    // A getProgramTopic reply only cancels the popup timer; a modifyParamTopic
                    // reply also closes the popup and passes the whole reply to showTips.
                    if (msgtype.equals("getProgramTopic")) {
                        hideTimer.cancel();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                    } else if (msgtype.equals("modifyParamTopic")) {
                        dismiss();
                        hideTimer.cancel();
                        showTips(jsonObject);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Renders one card per config zone from the shared zones list; a tap on a card opens that
     * zone's detail screen.
     */
    public class ZoneAdapter extends BaseAdapter<L_GetDevConfigH.DataBean.ZoneListBean> {

        public ZoneAdapter(Context context, List<L_GetDevConfigH.DataBean.ZoneListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_area_fragment_a;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<L_GetDevConfigH.DataBean.ZoneListBean> datas) {
            L_GetDevConfigH.DataBean.ZoneListBean zone = datas.get(position);

            ZPArcProgress progress = (ZPArcProgress) holder.getView(R.id.zp_progress);
            progress.setThresholds(-22, 10, 35, 60);

            LinearLayout lin1 = (LinearLayout) holder.getView(R.id.lin_1);
            LinearLayout lin3 = (LinearLayout) holder.getView(R.id.lin_3);

            // -100 marks a zone without a temperature reading
            if (!(zone.getT() == (float) -100.0)){
                // The value is shown as float text plus a unit, e.g. T 21.5f gives "21.5" and
                // "°C"; the check against -100 is exact float equality, so -99.9 is still shown.
                progress.setProgress(zone.getT());
                progress.setText(zone.getT() + "");
                progress.setSuffixText("°C");

            }else{
                progress.setText("--");
                progress.setSuffixText("");
            }



            // An empty name leaves tv_area unchanged.
            if (!zone.getName().equals("")) {
                holder.setText(R.id.tv_area, zone.getName());

            }
            if (!zone.getS1().equals("")) {
                holder.setText(R.id.tv_1, zone.getS1());
                lin1.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so cards with and without that
                // sensor keep the same layout.
                lin1.setVisibility(View.INVISIBLE);
            }
            if (!zone.getS2().equals("")) {
                holder.setText(R.id.tv_3, zone.getS2());
                lin3.setVisibility(View.VISIBLE);
            } else {
                lin3.setVisibility(View.INVISIBLE);
            }
            LinearLayout linTop = (LinearLayout) holder.getView(R.id.lin_top);
            linTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The zone id is stored in MyApplication.selectedZoneId and also passed as the
                    // "zone" extra.
                    MyApplication.selectedZoneId = zone.getId();
                    ARouter.getInstance()
                            .build("/device/L_AreaDetailActivity")
                            .withInt("zone", zone.getId())
                            .navigation();
                }
            });


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The only place the 3 s polling cycle stops; no status queries go out while paused.
        pollTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts only when MyApplication.deviceVersion is at least 30.0; otherwise resume sends no
        // status request at all.
        if (MyApplication.deviceVersion >= 30.0) {
            // The first query is sent right away, and the timer then repeats it every 3 s.
            requestStatus();
            pollTimer.start();
        }
    }

}

/*
 * Shows a menu screen whose detail screens can only open after a parameter block has been fetched
 * over MQTT. On every resume requestParams starts a five-second timer, switches the MultiStateView
 * to loading and publishes a getParamTopic request for Id 21 with zone 0. The reply comes back as
 * an EventBus event; when its Data.Id is 21 the whole message is parsed into paramData, the timer
 * is cancelled and the content state shown, otherwise the timer ends in the error state, whose
 * retry sends the request again. Taps on the menu rows navigate through ARouter, passing
 * paramData, and are ignored while no reply has arrived.
 */
package com.dorbevia.device.fragment.hsmart_l;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * @description：气象站信息
 **/
public class L_WeatherFragment extends BaseQmttFragment {

    @BindView(R.id.lin_zt)
    public LinearLayout linZt;
    @BindView(R.id.lin_gjzt)
    public LinearLayout linGjzt;
    @BindView(R.id.lin_bg)
    public LinearLayout linBg;
    @BindView(R.id.lin_bj)
    public LinearLayout linBj;
    @BindView(R.id.lin_pz)
    public LinearLayout linPz;

    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Stays null until a matching reply arrives and is never cleared by later requests, so a later
     * request that times out leaves the earlier data in place for the click handlers.
     */
    public L_GetParamId21 paramData;
    /**
     * Sent as the request Id and as the pageType extra; the reply handler compares against the
     * literal 21, so the two must be kept equal by hand.
     */
    public int pageType = 21;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_l;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        String topic = TopicPaths20.appPath();
        MqttEventDispatcher.postTopicUnsubscribe(topic);

        // The retry action re-sends the same Id 21 request, restarting the timeout and the loading
        // state.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParams(pageType);
            }
        });
    }

    /**
     * Receives events posted under the ServiceToActivity tag; only code 0x131 is handled and every
     * other code falls through the switch untouched.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 0x131://qmtt推送过来消息
                String json = ((QmttBean) event.getData()).getJson();
                JSONObject jsonObject= null;
                try {
                    // If the payload is not valid JSON or lacks MsgType, Data or Id, the
                    // JSONException is printed and nothing else changes, so the running timer
                    // still ends in the error state.
                    jsonObject = new JSONObject(json);
                    String msgType=jsonObject.getString("MsgType");
                    // Every message except statusTopic is written to the log at error level before
                    // dispatch.
                    if (!msgType.equals("statusTopic"))
                    {
                        timber.log.Timber.e(json);
                    }

                    switch (msgType) {
                        case "getParamTopic":
                            JSONObject dataObject=jsonObject.getJSONObject("Data");
                            int id=dataObject.getInt("Id");
                            // Replies carrying any other Id are skipped without cancelling the
                            // timer.
                            if (id==21)
                            {
                                // The full message, not just its Data object, is mapped onto
                                // L_GetParamId21.
                                paramData = JsonUtil.fromJson(json, L_GetParamId21.class);
                                // A reply that arrives after the timer already fired still cancels
                                // it harmlessly and replaces the error state with content.
                                timeoutTimer.cancel();
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            break;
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
        // Requesting on every resume refreshes paramData when the user comes back from a detail
        // screen.
        requestParams(pageType);
    }

    /**
     * 有时候请求有延时，就通过倒计时来终止界面
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        // Ticks are unused; only the end of the five-second countdown matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The null check covers a countdown that finishes after unbind has cleared the bound
            // views.
            if (multiStateView != null)
            {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    /**
     * 立即请求数据
     */
    public final void requestParams(int id) {
        // Starting the timer before publishing means a quick reply cancels a timer that is already
        // running.
        timeoutTimer.start();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        //封装内容
        BasePublishObj fsPublishObj = new BasePublishObj();
        // The request carries code 0, a Data object with the requested Id and zone 0, and MsgType
        // getParamTopic, the same MsgType the reply handler switches on.
        fsPublishObj.setCode(0);
        L_AreaData areaData = new L_AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        fsPublishObj.setData(areaData);
        fsPublishObj.setMsgType("getParamTopic");
        String content = JsonUtil.toJson(fsPublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(),content);
    }

    /**
     * Records the route of the most recent navigation; empty until the first tap.
     */
    public String currentRoute="";
    /**
     * lin_chart has no bound field, but its click is wired here and routed to the same handler.
     */
    @OnClick({R.id.lin_zt, R.id.lin_gjzt, R.id.lin_bg, R.id.lin_bj, R.id.lin_pz, R.id.lin_chart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The chart opens without paramData, with pageType -1. It also resets
            // MyApplication.selectedZoneId to -1.
            case R.id.lin_chart:
                currentRoute = "/device/L_HSmartDataStateChartActivity";
                ARouter.getInstance().build(currentRoute)
                        .withInt("pageType", -1)
                        .navigation();
                MyApplication.selectedZoneId=-1;
                break;
            //状态
            case R.id.lin_zt:
                // Without paramData the tap does nothing and gives no feedback; the same guard
                // applies to the four cases below.
                if (paramData != null) {
                    currentRoute = "/device/L_BaseDvStateActivity";
                    ARouter.getInstance().build(currentRoute)
                            .withInt("pageType", pageType)
                            .withInt("type", 0)
                            .withString("title", "状态")
                            .withObject("getParamId21", paramData)
                            .navigation();
                }
                break;
            //高级状态
            case R.id.lin_gjzt:
                if (paramData != null) {
                    // Opens the same activity as the status row; only type 1 instead of 0 and the
                    // title differ.
                    currentRoute = "/device/L_BaseDvStateActivity";
                    ARouter.getInstance().build(currentRoute)
                            .withInt("pageType", pageType)
                            .withInt("type", 1)
                            .withString("title", "高级状态")
                            .withObject("getParamId21", paramData)
                            .navigation();
                }
                break;
            // 报告
            case R.id.lin_bg:
                if (paramData != null) {
                    // Report, alarm and config screens get no type extra, only pageType, title and
                    // the parameter object under the getParamId21 key.
                    currentRoute = "/device/L_WeatherReportActivity";
                    ARouter.getInstance().build(currentRoute)
                            .withInt("pageType", pageType)
                            .withString("title", "报告")
                            .withObject("getParamId21", paramData)
                            .navigation();
                }
                break;
            // 报警
            case R.id.lin_bj:
                if (paramData != null) {
                    currentRoute = "/device/L_BaseAlarmActivity";
                    ARouter.getInstance().build(currentRoute)
                            .withInt("pageType", pageType)
                            .withString("title", "报警")
                            .withObject("getParamId21", paramData)
                            .navigation();
                }
                break;
            // 配置
            case R.id.lin_pz:
                if (paramData != null) {
                    currentRoute = "/device/L_BaseDvConfigActivity";
                    ARouter.getInstance().build(currentRoute)
                            .withInt("pageType", pageType)
                            .withString("title", "配置")
                            .withObject("getParamId21", paramData)
                            .navigation();
                }
                break;
        }
    }
}

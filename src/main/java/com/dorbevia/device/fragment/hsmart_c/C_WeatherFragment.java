/*
 * Weather-station screen that fetches parameter set 21 over MQTT and opens state, advanced
 * settings, report, alarm and configuration screens with it. It also opens a chart screen that
 * needs no data. Each onResume sets the loading state, starts a five-second timeout and publishes
 * a getParamTopic request for zone 0. The event-bus subscriber stores an id-21 reply in
 * weatherParam, cancels the timer and shows content, while a timeout shows the error state, whose
 * retry sends the request again. Entries that need the parameters do nothing until weatherParam
 * has been set.
 */
package com.dorbevia.device.fragment.hsmart_c;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId21;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class C_WeatherFragment extends BaseQmttFragment {


    @BindView(R2.id.lin_zt)
    public LinearLayout linZt;
    @BindView(R2.id.lin_gjzt)
    public LinearLayout linGjzt;
    @BindView(R2.id.lin_bg)
    public LinearLayout linBg;
    @BindView(R2.id.lin_bj)
    public LinearLayout linBj;
    @BindView(R2.id.lin_pz)
    public LinearLayout linPz;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Parameter id requested and checked in replies, and the pageType extra sent to most screens.
     */
    public int pageType = 21;
    /**
     * Route last used for navigation; set just before each navigate call.
     */
    public String currentRoute = "";
    /**
     * Null until the first id-21 reply; later replies replace it.
     */
    public HC_GetParamId21 weatherParam;
    /**
     * onFinish runs only if no id-21 reply cancels the timer within five seconds of its last
     * start; unlike the manual screen's timer, it does not call dismiss().
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // multiStateView is null after unbind, so a late timeout then does nothing.
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_c;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Posts an unsubscribe for the app topic path once, when the view is created.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry repeats the request with the same id, restarting the timer and setting the
                // loading state again.
                publishParamRequest(pageType);
            }
        });
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        switch (message.getCode()) {
            case 305://MQTT消息回调
                QmttBean mqttBean = (QmttBean) message.getData();
                String json = mqttBean.getJson();
                try {
                    JSONObject object = new JSONObject(json);
                    String msgType = object.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("getParamTopic")) {
                            // A missing Data object or Id throws JSONException and is caught
                            // below, like a missing MsgType.
                            int id = object.getJSONObject("Data").getInt("Id");
                            // Replies with any other id are logged but otherwise ignored, and they
                            // leave the timer running.
                            if (id == 21) {
                                weatherParam = JsonUtil.fromJson(json, HC_GetParamId21.class);
                                timeoutTimer.cancel();
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                            }
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Starts the timeout and loading state first, then publishes a getParamTopic message to the
     * base topic path. The message has code 0, the given id and zone fixed at 0.
     */
    public final void publishParamRequest(int id) {
        timeoutTimer.start();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        AreaData data = new AreaData();
        data.setId(id);
        data.setZone(0);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String msg = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any of the opened screens requests fresh
        // parameters.
        publishParamRequest(pageType);

    }

    @OnClick({R2.id.lin_zt, R2.id.lin_gjzt, R2.id.lin_bg, R2.id.lin_bj, R2.id.lin_pz, R2.id.lin_chart})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The chart entry does not depend on weatherParam; it passes pageType -1, then sets the
        // shared MyApplication.selectedZoneId to -1 after the navigate call.
        if (i == R.id.lin_chart) {
            currentRoute = "/device/C_HSmartDataStateChartActivity";
            ARouter.getInstance().build(currentRoute)
                    .withInt("pageType", -1)
                    .navigation();
            MyApplication.selectedZoneId = -1;

        } else if (i == R.id.lin_zt) {
            // Both state entries open C_BaseDvStateActivity and differ only in type (0 here, 1 for
            // lin_gjzt) and title.
            if (weatherParam != null) {
                currentRoute = "/device/C_BaseDvStateActivity";
                ARouter.getInstance().build(currentRoute)
                        .withInt("pageType", pageType)
                        .withInt("type", 0)
                        .withString("title", getString(R.string.zt))
                        .withObject("getParamId21", weatherParam)

                        .navigation();
            }

        } else if (i == R.id.lin_gjzt) {
            if (weatherParam != null) {
                currentRoute = "/device/C_BaseDvStateActivity";
                ARouter.getInstance().build(currentRoute)
                        .withInt("pageType", pageType)
                        .withInt("type", 1)
                        .withString("title", getString(R.string.gjsz))
                        .withObject("getParamId21", weatherParam)
                        .navigation();
            }
        } else if (i == R.id.lin_bg) {
            // Report, alarm and configuration each get pageType 21, a title and the current
            // weatherParam.
            if (weatherParam != null) {
                currentRoute = "/device/C_WeatherReportActivity";
                ARouter.getInstance().build(currentRoute)
                        .withInt("pageType", pageType)
                        .withString("title", getString(R.string.bg))
                        .withObject("getParamId21", weatherParam)
                        .navigation();
            }
        } else if (i == R.id.lin_bj) {
            if (weatherParam != null) {
                currentRoute = "/device/C_BaseAlarmActivity";
                ARouter.getInstance().build(currentRoute)
                        .withInt("pageType", pageType)
                        .withString("title", getString(R.string.bj))
                        .withObject("getParamId21", weatherParam)
                        .navigation();
            }
        } else if (i == R.id.lin_pz) {
            if (weatherParam != null) {
                currentRoute = "/device/C_BaseDvConfigActivity";
                ARouter.getInstance().build(currentRoute)
                        .withInt("pageType", pageType)
                        .withString("title", getString(R.string.pz))
                        .withObject("getParamId21", weatherParam)
                        .navigation();
            }


        } else {

        }
    }
}

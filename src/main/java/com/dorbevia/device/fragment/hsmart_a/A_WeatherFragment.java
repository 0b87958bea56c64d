/*
 * Shows the entry page for parameter set 21 and fetches those parameters over MQTT each time the
 * fragment resumes. requestParams starts a 5-second timer, shows the loading state and publishes a
 * getParamTopic request. A matching reply arriving through the "ServiceToActivity" tag is stored
 * in paramData, cancels the timer and shows the content. If no reply arrives, the timer switches
 * to the error state, whose retry sends the request again. Most rows open detail pages carrying
 * paramData and do nothing until it is set; the chart row works without it.
 */
package com.dorbevia.device.fragment.hsmart_a;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import event2.ApiResult;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class A_WeatherFragment extends BaseQmttFragment {
    @BindView(R2.id.lin_zt)
    public LinearLayout linZt;
    @BindView(R2.id.lin_gjzt)
    public LinearLayout linGjzt;
    @BindView(R2.id.lin_bg)
    public LinearLayout linBg;
    @BindView(R2.id.lin_bj)
    public LinearLayout linBj;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.lin_pz)
    public LinearLayout linPz;
    /**
     * Parameter id sent with each request and passed to the detail pages. The reply handler
     * accepts only Id 21, so this value must stay 21 for a request to reach the content state.
     */
    public int pageType = 21;
    /**
     * Holds the last parameters received. It is never cleared, so after a failed refresh the rows
     * still open with the previous values.
     */
    public A_GetParamId21 paramData;
    /**
     * Set to the path of the page about to be opened before each navigation.
     */
    public String route = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_a;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Posts an unsubscribe for TopicPaths19.appPath() when the view is created.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());

        // The retry action on the error view repeats the request with pageType, which starts the
        // timeout again.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                reloadParams(A_WeatherFragment.this, pageType);
            }
        });
    }

    /**
     * 刷新参数请求
     */
    public static void reloadParams(A_WeatherFragment ctx, int id) {
        ctx.requestParams(id);
    }

    /**
     * A one-shot 5-second timeout with an empty tick; onFinish marks the request as failed by
     * showing the error state.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // multiStateView is null once the view binding's unbind() has run, and the timer may
            // still finish after that.
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    /**
     * 请求参数
     */
    public final void requestParams(int id) {
        refreshTimer.start();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // For example, requestParams(21) publishes MsgType getParamTopic with code 0 and Data
        // carrying Id 21 and Zone 0, serialised by JsonUtil and sent on the base path.
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        A_AreaData a_areaData = new A_AreaData();
        a_areaData.setId(id);
        a_areaData.setZone(0);
        basePublishObj.setData(a_areaData);
        basePublishObj.setMsgType("getParamTopic");
        String mString = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), mString);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) event.getData();
                String data = qmttBean.getJson();
                try {
                    JSONObject json = new JSONObject(data);
                    String msgType = json.getString("MsgType");
                    // statusTopic messages are dropped without logging. All other types are
                    // logged, but only getParamTopic is acted on.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(data);
                        switch (msgType) {
                            case "getParamTopic":
                                JSONObject jsonObject = json.getJSONObject("Data");
                                // getJSONObject and getInt throw JSONException if Data or Id is
                                // missing, and the catch only logs it. The timer then keeps
                                // running and may end in the error state.
                                int id = jsonObject.getInt("Id");
                                // Replies for other ids are ignored and leave the loading state
                                // and the timeout in place.
                                if (id == 21) {
                                    // The whole message, not just Data, is parsed into
                                    // A_GetParamId21.
                                    paramData = JsonUtil.fromJson(data, A_GetParamId21.class);
                                    refreshTimer.cancel();
                                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                }
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @OnClick({R2.id.lin_zt, R2.id.lin_gjzt, R2.id.lin_bg, R2.id.lin_bj, R2.id.lin_pz, R2.id.lin_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The chart entry does not need paramData and always passes pageType -1. It also resets
        // MyApplication.selectedZoneId to -1 after navigating.
        if (id == R.id.lin_chart) {
            route = "/device/A_HSmartDataStateChartActivity";
            ARouter.getInstance().build(route)
                    .withInt("pageType", -1)
                    .navigation();
            MyApplication.selectedZoneId = -1;
        } else if (id == R.id.lin_zt) {
            // The remaining rows need paramData and pass it as getParamId21 together with
            // pageType, so clicks before the first reply are ignored. The zt and gjzt rows open
            // the same page and differ only in type 0 or 1 and in title.
            if (paramData != null) {
                route = "/device/A_BaseDvStateActivity";
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withInt("type", 0)
                        .withString("title", "状态")
                        .withObject("getParamId21", paramData)
                        .navigation();
            }
        } else if (id == R.id.lin_gjzt) {
            if (paramData != null) {
                route = "/device/A_BaseDvStateActivity";
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withInt("type", 1)
                        .withString("title", "高级状态")
                        .withObject("getParamId21", paramData)
                        .navigation();
            }
        } else if (id == R.id.lin_bg) {
            if (paramData != null) {
                route = "/device/A_WeatherReportActivity";
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", "报告")
                        .withObject("getParamId21", paramData)
                        .navigation();
            }
        } else if (id == R.id.lin_bj) {
            if (paramData != null) {
                route = "/device/A_BaseAlarmActivity";
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", "报警")
                        .withObject("getParamId21", paramData)
                        .navigation();
            }
        } else if (id == R.id.lin_pz) {
            if (paramData != null) {
                route = "/device/A_BaseDvConfigActivity";
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", "配置")
                        .withObject("getParamId21", paramData)
                        .navigation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fresh parameters are fetched on every resume, so returning from a detail page shows the
        // loading state again.
        requestParams(pageType);
    }
}

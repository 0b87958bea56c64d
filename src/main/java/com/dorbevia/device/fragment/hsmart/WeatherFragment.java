/*
 * Shows a menu page for parameter block 21 and opens detail screens for it. On each resume it
 * publishes a getParamTopic request for Id 21, zone 0, switches the state view to loading and
 * starts a 5-second timer. The EventBus subscriber waits for a code-305 reply whose MsgType is
 * getParamTopic and whose Data.Id is 21. That reply is parsed into paramId21, the timer is
 * cancelled and the content is shown. If the timer ends first the error state is shown, and its
 * retry sends the same request again. Menu clicks route through ARouter and pass paramId21 to the
 * next screen.
 */
package com.dorbevia.device.fragment.hsmart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class WeatherFragment extends BaseQmttFragment {
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    public GetParamId21 paramId21;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    /**
     * Sent as the Id of every request and passed as pageType to every screen except the chart.
     */
    public int pageType = 21;
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Posts an unsubscribe for TopicPaths16.appPath() through the dispatcher each time the
        // view is created, before any request is made.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());
        // Retry calls requestParam again, which restarts the 5-second timeout and shows loading.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParam(pageType);
            }
        });
    }

    /**
     * Receives only events posted under the "ServiceToActivity" tag, and acts only on code 305.
     * For that code the data is cast to QmttBean, so any other payload type would throw here.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        int code = eventMessage.getCode();
        switch (code) {
            case 305:
                QmttBean rgbQmttBean = (QmttBean) eventMessage.getData();
                String json = rgbQmttBean.getJson();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String type = jsonObject.getString("MsgType");
                    // statusTopic messages are dropped without logging. Every other message is
                    // logged at error level before its type is checked.
                    if (type.equals("statusTopic")) {  // 不上报

                    } else {
                        Timber.e( json);
                        if (type.equals("getParamTopic")) {
                            JSONObject paramObj = jsonObject.getJSONObject("Data");
                            // Replies for any other Id are ignored, so the timer keeps running and
                            // can still show the error state.
                            int id = paramObj.getInt("Id");
                            if (id == 21) {
                                // The whole message is parsed, not only its Data object.
                                paramId21 = JsonUtil.fromJson(json, GetParamId21.class);
                                // Cancelling here keeps onFinish from switching a successful page
                                // to the error state.
                                timeoutTimer.cancel();
                                // unbind sets multiStateView to null, so a reply that arrives
                                // after the view is destroyed must not touch it.
                                if (multiStateView != null) {
                                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing MsgType, Data or Id, or malformed JSON, only prints the trace. The
                    // page stays in loading until the timer fires.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume refreshes paramId21 when the user returns from a child
        // screen.
        requestParam(pageType);
    }

    /**
     * Total 5000 ms with 1000 ms ticks that do nothing. Calling start again restarts the full 5
     * seconds.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Null-checked because the timer can finish after the view has been unbound.
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    /**
     * Starts the timer before publishing, so a reply that is lost still ends in the error state.
     * For example, requestParam(21) sends Code 0, MsgType getParamTopic and an AreaData with Id 21
     * and Zone 0 to basePath.
     */
    public final void requestParam(int i) {
        timeoutTimer.start();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(i);
        areaData.setZone(0);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String mpub = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), mpub);
    }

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
    /**
     * Holds the last route chosen and is read only inside onViewClicked.
     */
    public String routePath = "";

    /**
     * Only lin_chart works before data arrives: it opens the chart with pageType -1 and sets
     * MyApplication.selectedZoneId to -1. The other entries return silently while paramId21 is null.
     * Otherwise they pass pageType, a title, and paramId21 under the key "getParamId21".
     */
    @OnClick({R2.id.lin_zt, R2.id.lin_gjzt, R2.id.lin_bg, R2.id.lin_bj, R2.id.lin_pz, R2.id.lin_chart})
    public void onViewClicked(View view) {
        // Clicks are matched against R ids, while the annotation lists R2 ids.
        int id = view.getId();
        if (id == R.id.lin_chart) {
            routePath = "/device/HSmartDataStateChartActivity";
            ARouter
                    .getInstance()
                    .build(routePath)
                    .withInt("pageType",
                            -1
                    )
                    .navigation();
            // Set after the chart navigation is requested, not before it.
            MyApplication.selectedZoneId = -1;
        } else if (id == R.id.lin_zt) {
            if (paramId21==null) {
                return;
            }
            routePath = "/device/BaseDvStateActivity";
            // lin_zt and lin_gjzt both open BaseDvStateActivity and differ only by "type" (0 or 1)
            // and title.
            ARouter
                    .getInstance()
                    .build(routePath)
                    .withInt("pageType",
                            pageType
                    )
                    .withInt("type", 0).withString("title", getString(R.string.zt))
                    .withObject("getParamId21", paramId21)
                    .navigation();
        } else if (id == R.id.lin_gjzt) {
            if (paramId21==null) {
                return;
            }
            routePath = "/device/BaseDvStateActivity";
            ARouter
                    .getInstance()
                    .build(routePath).withInt("pageType",
                            pageType
                    )
                    .withInt("type", 1).withString("title", getString(R.string.h_hstate))
                    .withObject("getParamId21", paramId21)
                    .navigation();
        } else if (id == R.id.lin_bg) {
            if (paramId21==null) {
                return;
            }
            routePath = "/device/WeatherReportActivity";
            ARouter
                    .getInstance()
                    .build(routePath)
                    .withInt("pageType",
                            pageType
                    )
                    .withString("title", getString(R.string.bg))
                    .withObject("getParamId21", paramId21)
                    .navigation();
        } else if (id == R.id.lin_bj) {
            if (paramId21==null) {
                return;
            }
            routePath = "/device/BaseAlarmActivity";
            ARouter
                    .getInstance()
                    .build(routePath)
                    .withInt("pageType",
                            pageType
                    )
                    .withString("title", getString(R.string.bj))
                    .withObject("getParamId21", paramId21)
                    .navigation();
        } else if (id == R.id.lin_pz) {
            if (paramId21==null) {
                return;
            }
            routePath = "/device/BaseDvConfigActivity";
            ARouter
                    .getInstance()
                    .build(routePath)
                    .withInt("pageType",
                            pageType
                    )
                    .withString("title", getString(R.string.pz))
                    .withObject("getParamId21", paramId21)
                    .navigation();
        }
    }
}

/*
 * A fragment that publishes a parameter-change command over MQTT and waits up to five seconds for
 * the matching reply, which arrives through the event bus. Sending starts a CountDownTimer first.
 * A reply whose MsgType is modifyParamTopic cancels the timer, dismisses and shows the reply. If
 * the timer runs out first, it marks the state view as error and dismisses.
 */
package com.dorbevia.device.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class DemoFragment1 extends BaseQmttFragment {
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.tv)
    public TextView tv;

    /**
     * Fires onFinish once, 5000 ms after start; the 1000 ms ticks do nothing.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The binding's unbind sets multiStateView to null, so a timer that finishes after the
            // views are released must not touch it.
            if (null != multiStateView)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            dismiss();
        }
    };


    /**
     * 控制命令
     * 发送修改参数
     */
    public final void sendModifyParamCommand() {
        // Started before publishing so that a reply arriving at once finds a running timer to
        // cancel; a timer started after that reply would later report a timeout despite success.
        countDownTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("modifyParamTopic");
        basePublish.setData(1);
        basePublish.setCode(0);
        String contentString = JsonUtil.toJson(basePublish);
        // The reply handler matches on this same modifyParamTopic text.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), contentString);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo1;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry only switches the view to loading; it sends no command.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so onFinish cannot run against a destroyed fragment.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Receives ApiResult events posted with this tag; only code 305 is handled and all others fall
     * through untouched.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msg) {
        switch (msg.getCode()) {
            case 305://MQTT
                String message = ((QmttBean) msg.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // getString throws JSONException when MsgType is missing, which the catch
                    // below prints.
                    String topic = jsonObject.getString("MsgType");
                    if (!topic.equals("statusTopic")) {
                        Timber.e(message);
                    }
                    if (topic.equals("modifyParamTopic")) {
                        /**
                         * 修改参数
                         */
                        countDownTimer.cancel();
                        dismiss();
                        showTips(jsonObject);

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
    }

}

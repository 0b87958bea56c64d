/*
 * Shows a ClockView2 gauge inside a MultiStateView and animates it once, with fixed values, on the
 * fragment's first resume. It also carries the shared parameter-change flow: sendModifyParam
 * starts a five-second countdown, shows the control UI and publishes a "modifyParamTopic" command
 * over MQTT, while onEventBusMessage stops the countdown and shows tips when the matching reply
 * arrives. If the countdown ends first, the view shows its error state and the fragment dismisses.
 */
package com.dorbevia.device.fragment.car;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import butterknife.BindView;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.speedclock.ClockView2;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths16;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CarStateFragment  extends BaseQmttFragment {
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.clock_view2)
    public ClockView2 clockView2;

    /**
     * Set to false after the first animation and never reset, so later resumes, including after
     * the view is recreated on the same instance, do not animate the clock.
     */
    public boolean firstResume = true;  //第一次显示


    /**
     * Five seconds with empty one-second ticks; onFinish runs only when a started wait is not
     * cancelled.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {


        }

        public void onFinish() {
            if (multiStateView != null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            CarStateFragment.this.dismiss();
        }
    };



    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_car;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();


        if (firstResume)
        {
            // Guarded by firstResume, so the animation runs on the first onResume only and not on
            // every return to the fragment.
            clockView2.animateTo("08:00:00", "12:00:00", "运行中", "程序2->阶段1", 100.0f, 4.0f, 1000);

            firstResume = false;
        }

    }

    @Override
    public void onDestroy() {
        // Cancelled before the base teardown so the timeout cannot dismiss a destroyed fragment.
        countDownTimer.cancel();
        super.onDestroy();
    }


    /**
     * 发送修改参数命令
     */
    public final void sendModifyParam() {
        // Started before the publish so a quick reply can always cancel it.
        countDownTimer.start();

        showControl();

        BasePublish publish = new BasePublish();
        publish.setMsgType("modifyParamTopic");
        publish.setData(1);
        publish.setCode(0);
        String sendStr = JsonUtil.toJson(publish);

        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), sendStr);


    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled, and its data must be a QmttBean; a failed cast is not caught
        // here.
        if (apiResult.getCode() == 305) {
            String result = ((QmttBean) (apiResult.getData())).getJson();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing "MsgType" key or text that is not JSON is printed and dropped.
                String msgType = jsonObject.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(result);


                    // Cancelling first prevents the timeout from switching the view to error after
                    // the reply has been handled.
                    if (msgType.equals("modifyParamTopic")) {
                        countDownTimer.cancel();
                        dismiss();

                        showTips(jsonObject);

                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }



}

/*
 * Menu screen whose entries open other screens through ARouter, plus an alarm icon driven by MQTT
 * status replies. When polling is enabled, resuming sends a getStatusTopic request for "Alarm" and
 * repeats it every three seconds until onPause. Replies arrive on the ServiceToActivity event bus
 * tag and are parsed into HSmartStatusTopic. A non-empty alarming list shows the icon and sets
 * MyApplication.ready; an empty one hides it and clears the flag. Either way a DeviceAlarm event
 * is posted. A menuType other than -1 hides three of the entries.
 */
package com.dorbevia.device.fragment.hsmart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MenuFragmentH extends BaseQmttFragment {
    @BindView(R2.id.iv_alarm)
    public ImageView ivAlarm;
    @BindView(R2.id.lin_bj)
    public LinearLayout linBj;
    @BindView(R2.id.lin_cgsj)
    public LinearLayout linCgsj;
    @BindView(R2.id.lin_dnxh)
    public LinearLayout linDnxh;
    @BindView(R2.id.lin_kzqpz)
    public LinearLayout linKzqpz;
    @BindView(R2.id.lin_kzqpzch32)
    public LinearLayout linKzqpzch32;
    @BindView(R2.id.lin_kzqpzce16)
    public LinearLayout linKzqpzce16;
    @BindView(R2.id.lin_cgq)
    public LinearLayout linCgq;
    @BindView(R2.id.lin_mnlzhqap224)
    public LinearLayout linMnlzhqap224;
    /**
     * -1 from the no-argument constructor keeps every entry visible, and any other value hides
     * three of them in onCreateView. When the system recreates a fragment it uses the no-argument
     * constructor, so the value is -1 then.
     */
    public int menuType=-1;
    public MenuFragmentH() {
    }

    public MenuFragmentH(int i) {
        menuType=i;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_h;
    }

    //定时刷新
    public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };
    /**
     * Publishes code 0, data "Alarm" and msgType getStatusTopic to the base topic path. The reply,
     * if any, is handled in onEventBusMessage.
     */
    public final void requestStatus() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Alarm");
        basePublishStr.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);


    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.deviceStatusPath());
        // The icon stays hidden until a status reply reports at least one alarm.
        ivAlarm.setVisibility(View.GONE);
        if(menuType!=-1){
            //隐藏掉多余的选项
            linBj.setVisibility(View.GONE);
            linCgsj.setVisibility(View.GONE);
            linDnxh.setVisibility(View.GONE);
        }

    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.getString("MsgType");
                // statusTopic and getStatusTopic are handled identically. Every other type is
                // logged and dropped, and both branches log the raw JSON.
                if (!type.equals("statusTopic") && !type.equals("getStatusTopic")) {
                    Timber.e(json);
                    return;
                } else {
                    Timber.e(json);
                }
                HSmartStatusTopic statusTopic = JsonUtil.fromJson(json, HSmartStatusTopic.class);

                if (statusTopic.getData().getAlarmingList().size() > 0) {
                    ivAlarm.setVisibility(View.VISIBLE);
                    // Both branches post the same ApiResult on DeviceAlarm, so listeners must read
                    // MyApplication.ready to learn whether alarms are active.
                    MyApplication.ready = true;
                    EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                } else {
                    ivAlarm.setVisibility(View.GONE);
                    MyApplication.ready = false;
                    EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling before onFinish runs also stops the restart inside onFinish, ending the
        // polling loop.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts only when MyApplication.deviceVersion is at least 30. Below that no status is
        // requested and the alarm icon stays hidden.
        if (MyApplication.deviceVersion >= 30) {
            // One request goes out at once, and the timer then repeats it every three seconds.
            requestStatus();
            refreshTimer.start();
        }
    }

    @OnClick({R2.id.lin_bj, R2.id.lin_cgsj, R2.id.lin_dnxh, R2.id.lin_kzqpz, R2.id.lin_kzqpzch32, R2.id.lin_kzqpzce16, R2.id.lin_cgq, R2.id.lin_mnlzhqap224,R2.id.lin_jw})
    public void onViewClicked(View view) {

        // Dispatches on the clicked view id. lin_jw is only wired for clicks and has no field in
        // this fragment. Most routes receive a title string from resources, and lin_bj also passes
        // type 0.
        int id = view.getId();
        if (id == R.id.lin_dnxh) {
            ARouter.getInstance().build("/device/HSmartPowerChartActivity").navigation();
        } else if (id == R.id.lin_bj) {
            ARouter.getInstance().build("/device/HSB32_BaseFragmentActivity")
                    .withString("title", getString(R.string.bjrz_))
                    .withInt("type", 0).navigation();
        } else if (id == R.id.lin_cgsj) {
            ARouter.getInstance().build("/device/HSmartChartActivity").navigation();
        } else if (id == R.id.lin_kzqpz) {
            ARouter.getInstance().build("/device/ConfigAreaActivity").withString("title",getString(R.string.kzqbz)).navigation();
        } else if (id == R.id.lin_kzqpzch32) {
            ARouter.getInstance().build("/device/ConfigAddDvActivity").withString("title",getString(R.string.kzqpzch32)).navigation();
        } else if (id == R.id.lin_kzqpzce16) {
            ARouter.getInstance().build("/device/ConfigAddDv16Activity").withString("title",getString(R.string.kzqpzce16)).navigation();
        } else if (id == R.id.lin_cgq) {
            ARouter.getInstance().build("/device/ConfigAddSNActivity").withString("title",getString(R.string.cgq)).navigation();
        } else if (id == R.id.lin_mnlzhqap224) {
            ARouter.getInstance().build("/device/ConfigAP244Activity").withString("title",getString(R.string.mnlzhq)).navigation();
        } else if (id == R.id.lin_jw) {
            ARouter.getInstance().build("/device/LatitudeSetActivity").withString("title",getString(R.string.jwdsz)).navigation();
        }
    }
}

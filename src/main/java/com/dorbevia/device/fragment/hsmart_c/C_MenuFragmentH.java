/*
 * Menu screen for the device that shows an alarm icon when a status message reports active alarms,
 * and opens other screens from its entries. On creation it posts an unsubscribe for the device
 * status topic path and hides the icon. After that, the event-bus subscriber parses each MQTT
 * message of code 305 and, for statusTopic messages, shows the icon when the alarming list is
 * non-empty. Taps on the bound entries arrive in onViewClicked, which routes by view id through
 * ARouter.
 */
package com.dorbevia.device.fragment.hsmart_c;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class C_MenuFragmentH extends BaseQmttFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_h_c;
    }



    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.deviceStatusPath());
        // The icon starts hidden; nothing in this class hides it again once a status message has
        // shown it.
        ivAlarm.setVisibility(View.GONE);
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
                    // Every message of code 305 is logged, whichever branch it takes.
                    if (msgType.equals("statusTopic")) {
                        Timber.e(json);
                        // Parsed with JsonUtil rather than org.json, so the JSONException catch
                        // covers only the MsgType lookup above.
                        HSmartStatusTopic hSmartStatusTopic = JsonUtil.fromJson(json, HSmartStatusTopic.class);
                        if (hSmartStatusTopic.getData().getAlarmingList().size() > 0) {
                            //如果列表有报警值，则显示报警
                            ivAlarm.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Timber.e(json);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }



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
     * lin_jw is clickable here but has no field; its view is bound only for this handler.
     */
    @OnClick({R2.id.lin_bj, R2.id.lin_cgsj, R2.id.lin_dnxh, R2.id.lin_kzqpz, R2.id.lin_kzqpzch32
            , R2.id.lin_kzqpzce16, R2.id.lin_cgq, R2.id.lin_mnlzhqap224, R2.id.lin_jw})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The alarm entry opens the shared fragment host with type 0 and the bjrz_ title.
        if (i == R.id.lin_bj) {
            ARouter.getInstance().build("/device/CS16_BaseFragmentActivity")
                    .withString("title", getString(R.string.bjrz_))
                    .withInt("type", 0)
                    .navigation();
        } else if (i == R.id.lin_cgsj) {
            ARouter.getInstance().build("/device/C_HSmartChartActivity")
                    .navigation();
        } else if (i == R.id.lin_dnxh) {
        } else if (i == R.id.lin_jw) {
        } else if (i == R.id.lin_kzqpz) {
        } else if (i == R.id.lin_kzqpzch32) {
            // The device configuration and sensor configuration screens each receive only a title
            // extra.
            ARouter.getInstance().build("/device/C_ConfigAddDvActivity")
                    .withString("title", getString(R.string.hc_sbpz))
                    .navigation();
        } else if (i == R.id.lin_kzqpzce16) {
        } else if (i == R.id.lin_cgq) {
            ARouter.getInstance().build("/device/C_ConfigAddSNActivity")
                    .withString("title", getString(R.string.cgq))
                    .navigation();
        } else {

        }
    }


}

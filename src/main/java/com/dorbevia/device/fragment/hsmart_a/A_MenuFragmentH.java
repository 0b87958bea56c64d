/*
 * Shows a menu of device pages, hides part of it when a page type is given, and polls the device
 * for alarms while visible. onResume sends one status request and starts a 3-second timer whose
 * onFinish sends another and restarts itself, so requests repeat every 3 seconds until onPause
 * cancels it. Replies arrive through the "ServiceToActivity" event bus tag, and onEventBusMessage
 * then toggles the alarm icon, sets MyApplication.ready and posts a "DeviceAlarm" event. Clicks on
 * menu rows open other pages by ARouter path.
 */
package com.dorbevia.device.fragment.hsmart_a;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_HSmartStatusTopic;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import event2.ApiResult;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class A_MenuFragmentH extends BaseQmttFragment {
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


    public A_MenuFragmentH() {
    }

    /**
     * Stores a page type; any value other than -1 trims the menu in onCreateView.
     */
    public A_MenuFragmentH(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Java runs this initializer before any constructor body, so A_MenuFragmentH(5) ends with
     * pageType 5 while the no-argument constructor keeps -1.
     */
    public int pageType = -1;
    @BindView(R2.id.lin_mnlzhqap224)
    public LinearLayout linMnlzhqap224;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_h_a;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Posts an unsubscribe for TopicPaths19.deviceStatusPath() each time the view is created,
        // before any view state is set.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.deviceStatusPath());
        //默认隐藏状态提示
        ivAlarm.setVisibility(View.GONE);

        /**
         * 此页面的pageType参数由外部指定，参数含义如下：
         * -1：默认显示所有内容
         * 其它：显示控制区设置和传感器设置
         */
        if (pageType != -1) {
            // With a page type given, only these three rows are hidden; the other rows, lin_jw
            // included, stay visible.
            linBj.setVisibility(View.GONE);
            linCgsj.setVisibility(View.GONE);
            linDnxh.setVisibility(View.GONE);
        }

    }


    /**
     * 刷新设备状态并查看是否有报警
     */
    public static void refreshStatus(A_MenuFragmentH ctx) {
        ctx.requestStatus();
    }

    /**
     * Counts down 3000 ms with an empty 1000 ms tick, so only onFinish matters. Restarting inside
     * onFinish turns the one-shot timer into a repeating 3-second poll, and cancel() in onPause is
     * what stops it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            refreshStatus(A_MenuFragmentH.this);
            refreshTimer.start();
        }
    };


    /**
     * Builds a BasePublishStr with code 0, data "Alarm" and message type getStatusTopic,
     * serialises it with JsonUtil and hands it to MqttEventDispatcher.postDelayedMessage on the
     * base path. Nothing is returned; the reply is handled by onEventBusMessage.
     */
    public final void requestStatus() {
        BasePublishStr basePublishObj = new BasePublishStr();
        basePublishObj.setCode(0);
        basePublishObj.setData("Alarm");
        basePublishObj.setMsgType("getStatusTopic");
        String mString = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), mString);

    }


    /**
     * 设备报警返回提示
     *
     * @param event
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled, and its data must be a QmttBean or the cast throws.
        switch (event.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) event.getData();
                String data = qmttBean.getJson();
                try {
                    JSONObject json = new JSONObject(data);
                    // getString throws JSONException when MsgType is absent, which the catch below
                    // logs. Message types other than the two status types are only logged.
                    String msgType = json.getString("MsgType");
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        Timber.e(data);
                        A_HSmartStatusTopic hsmartStatusTopic = JsonUtil.fromJson(data, A_HSmartStatusTopic.class);
                        List<?> alarmList = hsmartStatusTopic.getData().getAlarmingList();
                        // Any non-empty alarm list counts as an alarm: one entry shows the icon
                        // and sets ready to true, while zero entries hide it and set false. Both
                        // branches post the same ApiResult, so a DeviceAlarm subscriber can only
                        // tell the cases apart by reading MyApplication.ready. That is why ready
                        // is set before the post.
                        if (alarmList.size() > 0) {
                            ivAlarm.setVisibility(View.VISIBLE);
                            MyApplication.ready = true;
                            EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                        } else {
                            ivAlarm.setVisibility(View.GONE);
                            MyApplication.ready = false;
                            EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                        }
                    } else {
                        Timber.e(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    @OnClick({R2.id.lin_bj, R2.id.lin_cgsj, R2.id.lin_dnxh, R2.id.lin_kzqpz, R2.id.lin_kzqpzch32, R2.id.lin_kzqpzce16, R2.id.lin_cgq, R2.id.lin_mnlzhqap224,R2.id.lin_jw})
    public void onViewClicked(View view) {
        // Rows are matched by R.id value, and lin_jw has no bound field and is handled only here.
        // The bj row passes a title and type 0, the chart and power-chart rows pass nothing, and
        // the others pass only a title.
        int id = view.getId();
        if (id == R.id.lin_bj) {
            ARouter.getInstance().build("/device/HSA32_BaseFragmentActivity")
                    .withString("title", getString(R.string.bjrz_))
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.lin_cgsj) {
            ARouter.getInstance().build("/device/A_HSmartChartActivity")
                    .navigation();
        } else if (id == R.id.lin_dnxh) {
            ARouter.getInstance().build("/device/A_HSmartPowerChartActivity")
                    .navigation();
        }else if( id==R.id.lin_jw){
            ARouter.getInstance().build("/device/A_LatitudeSetActivity")
                    .withString("title","经纬度配置")
                    .navigation();
        } else if (id == R.id.lin_kzqpz) {
            ARouter.getInstance().build("/device/A_ConfigAreaActivity")
                    .withString("title", "控制区配置")
                    .navigation();
        } else if (id == R.id.lin_kzqpzch32) {
            ARouter.getInstance().build("/device/A_ConfigAddDvActivity")
                    .withString("title", "控制器配置CH32")
                    .navigation();
        } else if (id == R.id.lin_kzqpzce16) {
            ARouter.getInstance().build("/device/A_ConfigAddDv16Activity")
                    .withString("title", "扩展器配置CE16")
                    .navigation();
        } else if (id == R.id.lin_cgq) {
            ARouter.getInstance().build("/device/A_ConfigAddSNActivity")
                    .withString("title", "传感器")
                    .navigation();
        } else if (id == R.id.lin_mnlzhqap224) {
            ARouter.getInstance().build("/device/A_ConfigAP244Activity")
                    .withString("title", "模拟量转换器")
                    .navigation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling loop; without this the self-restarting timer would keep publishing
        // after the fragment is hidden.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts only when MyApplication.deviceVersion is at least 30. Below that, no request is
        // sent and the alarm icon keeps its last state.
        if (MyApplication.deviceVersion >= 30) {
            // One request is sent at once, so the icon updates without waiting for the first
            // 3-second cycle.
            requestStatus();
            refreshTimer.start();
        }
    }
}

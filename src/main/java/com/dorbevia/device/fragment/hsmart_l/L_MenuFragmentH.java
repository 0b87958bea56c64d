/*
 * Shows the device menu, with an alarm indicator and entries that open other device screens. When
 * it starts, it unsubscribes from the device-status topic and hides the alarm icon. If filterType
 * is not -1, it also hides the alarm-log, chart and power entries. While resumed on a device
 * version of 30.0 or higher, it publishes an alarm-status request every 3 seconds. Each status
 * reply, whether requested or pushed, updates the icon and MyApplication.ready and posts a
 * DeviceAlarm event. The polling stops in onPause.
 */
package com.dorbevia.device.fragment.hsmart_l;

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
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_HSmartStatusTopic;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class L_MenuFragmentH extends BaseQmttFragment  {

  @BindView(R.id.lin_cgsj)
  public LinearLayout linCgsj;
  @BindView(R.id.lin_dnxh)
  public LinearLayout linDnxh;
  @BindView(R.id.iv_alarm)
  public ImageView ivAlarm;
  @BindView(R.id.lin_bj)
  public LinearLayout linBj;
  @BindView(R.id.lin_kzqpz)
  public LinearLayout linKzqpz;
  @BindView(R.id.lin_kzqpzch32)
  public LinearLayout linKzqpzch32;
  @BindView(R.id.lin_kzqpzce16)
  public LinearLayout linKzqpzce16;
  @BindView(R.id.lin_cgq)
  public LinearLayout linCgq;
  @BindView(R.id.lin_mnlzhqap224)
  public LinearLayout linMnlzhqap224;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_menu_h_l;
  }

  /**
   * -1 shows all entries; any other value hides the alarm log, chart and power entries.
   */
  public int filterType = -1;
  /**
   * Keeps the filter value, which onCreateView reads once to hide entries.
   */
  public L_MenuFragmentH(int filterType){
    super();
    this.filterType =filterType;
  }

  /**
   * Leaves filterType at -1, so every entry stays visible.
   */
  public L_MenuFragmentH() {
    super();
  }

  @Override
  public void onCreateView(View view, Bundle savedInstanceState) {
    MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.deviceStatusPath());
    // The icon stays hidden until a status reply reports at least one active alarm.
    ivAlarm.setVisibility(View.GONE);
    if (filterType!=-1){
      linBj.setVisibility(View.GONE);
      linCgsj.setVisibility(View.GONE);
      linDnxh.setVisibility(View.GONE);
    }
  }

  @Subscriber(tag = "ServiceToActivity")
  public void onEventBusMessage(ApiResult o) {
    // 305: MQTT message received
    if (o.getCode() == 305){
        String json=((QmttBean) o.getData()).getJson();
        try {
          JSONObject dataJson = new JSONObject(json);
          String MsgType = dataJson.getString("MsgType");
          // Pushed status and replies to this fragment's own request are handled the same way.
          if (MsgType.equals("statusTopic")||MsgType.equals("getStatusTopic")){
            Timber.e(json);
            L_HSmartStatusTopic statusTopic = JsonUtil.fromJson(json, L_HSmartStatusTopic.class);
            // The count of active alarms decides the state. For example, two entries show the icon
            // and set ready to true, while zero entries hide it and set ready to false.
            int WarnCnt = statusTopic.getData().getAlarmingList().size();
            if (WarnCnt>0){
              ivAlarm.setVisibility(View.VISIBLE);
              MyApplication.ready = true;
              // Both branches post the same event on DeviceAlarm, so only MyApplication.ready
              // tells whether alarms are present.
              EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
            }else {
              ivAlarm.setVisibility(View.GONE);
              MyApplication.ready = false;
              EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
            }
          }else {
            Timber.e(json);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
    }
  }

  /**
   * Restarts itself from onFinish, so it sends a request about every 3 seconds until onPause
   * cancels it. The ticks do nothing.
   */
  public CountDownTimer refreshTimer = new CountDownTimer(3000,1000) {
    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
      requestAlarmStatus();
      refreshTimer.start();
    }
  };

  @Override
  public void onPause() {
    super.onPause();
    refreshTimer.cancel();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Polling starts only when MyApplication.deviceVersion is at least 30.0. Below that, neither the first
    // request nor the timer runs.
    if (MyApplication.deviceVersion>= 30.0){
      requestAlarmStatus();
      refreshTimer.start();
    }
  }

  /**
   * Publishes a getStatusTopic message with data Alarm to the base topic. The answer is handled by
   * onEventBusMessage.
   */
  public final void requestAlarmStatus(){
    BasePublishStr ConbasePublishObj = new BasePublishStr();
    ConbasePublishObj.setCode(0);
    ConbasePublishObj.setData("Alarm");
    ConbasePublishObj.setMsgType("getStatusTopic");
    String jsonStr= JsonUtil.toJson(ConbasePublishObj);
    MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), jsonStr);
  }

  /**
   * Each entry id maps to one screen route, and most routes also get a fixed title. lin_jw is
   * handled here but has no bound field, so the filter never hides it.
   */
  @OnClick({R.id.lin_bj, R.id.lin_cgsj, R.id.lin_dnxh, R.id.lin_kzqpz, R.id.lin_kzqpzch32, R.id.lin_kzqpzce16, R.id.lin_cgq,R.id.lin_mnlzhqap224, R.id.lin_jw})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The alarm-log screen is opened with type 0.
      case R.id.lin_bj:
        ARouter.getInstance()
                .build("/device/HSLite_BaseFragmentActivity")
                .withString("title",getString(R.string.bjrz_))
                .withInt("type", 0)
                .navigation();
        break;
      case R.id.lin_cgsj:
        ARouter.getInstance()
                .build("/device/L_HSmartChartActivity")
                .navigation();
        break;
      case R.id.lin_dnxh:
        ARouter.getInstance()
                .build("/device/L_HSmartPowerChartActivity")
                .navigation();
        break;
      case R.id.lin_jw:
        ARouter.getInstance()
                .build("/device/L_LatitudeSetActivity")
                .withString("title","经纬度配置")
                .navigation();
        break;
      case R.id.lin_kzqpz:
        ARouter.getInstance()
                .build("/device/L_ConfigAreaActivity")
                .withString("title","控制区配置")
                .navigation();
        break;
      case R.id.lin_kzqpzch32:
        ARouter.getInstance()
                .build("/device/L_ConfigAddDvActivity")
                .withString("title","设备配置")
                .navigation();
        break;
      case R.id.lin_kzqpzce16:
        ARouter.getInstance()
                .build("/device/L_ConfigAddDv16Activity")
                .withString("title","扩展器配置CE16")
                .navigation();
        break;
      case R.id.lin_cgq:
        ARouter.getInstance()
                .build("/device/L_ConfigAddSNActivity")
                .withString("title","传感器")
                .navigation();
        break;
      case R.id.lin_mnlzhqap224:
        ARouter.getInstance()
                .build("/device/L_ConfigAP244Activity")
                .withString("title","模拟量转换器")
                .navigation();
        break;
    }
  }


}

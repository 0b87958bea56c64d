/*
 * Shows an H-Smart controller's alarm list over MQTT. Alarm history is fetched with
 * getAlarmRecordTopic when the view is created. While the activity is resumed on newer devices, a
 * 3-second timer also requests getStatusTopic, and each status reply puts the currently active
 * alarms ahead of the history. All replies arrive through onEventBusMessage. The clear button asks
 * for confirmation and then sends clearAlarmTopic; its reply triggers a fresh history fetch.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bar.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart.GetAlarmRecordTopic;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;

import app.dialog.DelayedConfirmDialog;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * H中控-报警
 */
@Route(path = "/device/HAlarmActivity")
public class HAlarmActivity extends BaseQmttEventActivity {
  @Autowired(name = "title")
  public String title = "";

  @BindView(R2.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R2.id.btn_clear)
  public Button btnClear;

  public LinearLayoutManager layoutManager;
  public AlarmAdapter adapter;

  /**
   * 服务器返回的报警记录列表
   */
  public List<GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmedList = new ArrayList<>();
  /**
   * Rows the adapter shows: active alarms from the latest status reply first, then alarmedList.
   * The adapter holds this list object, so it is cleared and refilled in place, never reassigned.
   */
  public List<GetAlarmRecordTopic.DataBean.AlarmedListBean> displayList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_alarm_h;
  }

  @Override
  public int setStatusBarColor() {
    return com.base.R.color.colorTheme;
  }

  @Override
  public boolean isBlackStatusBarTextImgColor() {
    return false;
  }

  /**
   * Five-second wait for a reply to a history or clear request. Expiry only dismisses the dialog,
   * with no retry or error display.
   */
  public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
      dismiss();
    }
  };


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onCreateView() {
    ARouter.getInstance().inject(this);

    initTitle();

    //取消订阅
    MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());

    MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.deviceStatusPath());

    adapter = new AlarmAdapter(this, displayList);
    layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    //请求数据
    sendGetAlarmRecord();
  }

  public final void initTitle() {
    new TitleBar.TitleBarBuilder(this)
        .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
        .setShowLeftBackIcon(false)
        .setTextColor(getResources().getColor(com.base.R.color.white))
        .setTitle(getString(R.string.bj))
        .createPresenter();
  }

  /**
   * 获取报警记录
   */
  public final void sendGetAlarmRecord() {
    // Starts the timeout and loading display, then publishes getAlarmRecordTopic with code 0 and
    // data 0; the reply handler cancels both.
    timeoutTimer.start();
    showLoading();

    BasePublish obj = new BasePublish();
    obj.setMsgType("getAlarmRecordTopic");
    obj.setCode(0);
    obj.setData(0);
    String json = JsonUtil.toJson(obj);
    MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
  }

  @Subscriber(tag = "ServiceToActivity")
  public void onEventBusMessage(ApiResult apiResult) {
    // Only results with code 305 are handled; the QmttBean's raw JSON is parsed once for its
    // MsgType.
    if (apiResult.getCode() == 305) {
      String json = ((QmttBean) apiResult.getData()).getJson();
      try {
        JSONObject jsonObject = new JSONObject(json);
        String msgType = jsonObject.getString("MsgType");
        // Status replies rebuild displayList from scratch: active alarms flagged nowAlarm, then
        // the stored history. For example, 2 active and 5 history records give 7 rows, the first 2
        // in red. These replies return early, unlogged, and leave the timeout running.
        if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
          HSmartStatusTopic statusTopic = JsonUtil.fromJson(json, HSmartStatusTopic.class);
          displayList.clear();
          //正在报警
          for (GetAlarmRecordTopic.DataBean.AlarmedListBean alarmingListBean :
              statusTopic.getData().getAlarmingList()) {
            alarmingListBean.setNowAlarm(true);
            displayList.add(alarmingListBean);
          }
          displayList.addAll(alarmedList);
          adapter.notifyDataSetChanged();
          return;
        }
        Timber.e(json);

        if (msgType.equals("getAlarmRecordTopic")) {
          // A history reply replaces both lists, so active alarms drop out of the display until
          // the next status reply adds them back.
          alarmedList.clear();
          displayList.clear();
          GetAlarmRecordTopic alarmRecordTopic = JsonUtil.fromJson(json, GetAlarmRecordTopic.class);
          alarmedList.addAll(alarmRecordTopic.getData().getAlarmedList());
          displayList.addAll(alarmRecordTopic.getData().getAlarmedList());
          adapter.notifyDataSetChanged();

          timeoutTimer.cancel();
          dismiss();

        } else if (msgType.equals("clearAlarmTopic")) {
          timeoutTimer.cancel();
          dismiss();

          // After a clear reply the result is toasted and history is fetched again, which restarts
          // the timeout and loading display.
          showResultToast(jsonObject);
          //刷新界面
          sendGetAlarmRecord();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 每3秒获取一次报警状态
   */
  public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
      sendGetStatus();
      refreshTimer.start();
    }
  };

  /**
   * 获取状态
   */
  public final void sendGetStatus() {
    // Asks for the Alarm status. Unlike the other requests, it starts no timeout and shows no
    // dialog.
    BasePublishStr obj = new BasePublishStr();
    obj.setCode(0);
    obj.setData("Alarm");
    obj.setMsgType("getStatusTopic");
    String json = JsonUtil.toJson(obj);
    MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
  }

  @Override
  public void onPause() {
    super.onPause();
    refreshTimer.cancel();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Polling starts only when deviceVersion is at least 30. Otherwise no status requests are sent and
    // only history is shown.
    if (MyApplication.deviceVersion >= 30) {
      sendGetStatus();
      refreshTimer.start();
    }
  }

  @OnClick(R2.id.btn_clear)
  public void onViewClicked() {
    // The clear is sent only after the dialog is confirmed; cancel does nothing.
    DelayedConfirmDialog.create(this, getString(R.string.qkbjrz),
        getString(R.string.qqrsfyqkbjrz))
        .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
          @Override
          public void onConfirm() {
            triggerClearAlarm();
          }

          @Override
          public void onCancel() {

          }
        })
        .show(btnClear);
  }

  /**
   * 清空报警信息 发布topic
   */
  public final void triggerClearAlarm() {
    // Same shape as the history request, but with MsgType clearAlarmTopic and showControl in place
    // of showLoading.
    timeoutTimer.start();
    showControl();
    BasePublish obj = new BasePublish();
    obj.setMsgType("clearAlarmTopic");
    obj.setCode(0);
    obj.setData(0);
    String json = JsonUtil.toJson(obj);
    MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
  }


  public class AlarmAdapter extends BaseAdapter<GetAlarmRecordTopic.DataBean.AlarmedListBean> {
    public AlarmAdapter(Context context, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> list) {
      super(context, list);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_alarm_h;
    }

    @Override
    public void toBindViewHolder(ViewHolder holder, int position,
                                 List<GetAlarmRecordTopic.DataBean.AlarmedListBean> datas) {
      // Rows are never recycled. Nothing resets the red text color, so a reused view from an
      // active alarm row would otherwise keep that color on a history row.
      holder.setIsRecyclable(false);
      GetAlarmRecordTopic.DataBean.AlarmedListBean alarmedListBean = datas.get(position);

      LinearLayout linDetail = holder.getView(R.id.lin_detail);
      TextView tvDetail = holder.getView(R.id.tv_detail);

      tvDetail.setText(alarmedListBean.getDET());
      holder.setText(R.id.tv_time, getString(R.string.kssj) + ":" + alarmedListBean.getSTA());
      holder.setText(R.id.tv_duration_time, getString(R.string.jssj) + ":" + alarmedListBean.getEND());

      // Active alarms show in red, with a placeholder end time in place of END.
      if (alarmedListBean.isNowAlarm()) {
        tvDetail.setTextColor(getResources().getColor(R.color.c_red));
        holder.setText(R.id.tv_duration_time, getString(R.string.jssj) + ":----");
      }
    }
  }
}

/*
 * Shows and drives the EC calibration screen for one channel, chosen by type (0 灌溉, 1 回液).
 * updateMeasure fills the resistance, EC and temperature readings plus the calibrated badge from a
 * StatusTopic. lin4 opens a float popup for the reference EC value, and btn_save sends that value
 * through sendAdjust. sendAdjust starts a 5-second timer and posts the command JSON on the base
 * topic path. onEventBusMessage handles statusTopic refreshes and adjustTopic replies; a reply
 * cancels the timer and reports success or failure by toast and notification. Without a reply, the
 * timer reports failure.
 */
package com.dorbevia.device.fragment.bw.jiaozhun;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.bw.mqtt.AdjustTopic;
import com.dorbevia.device.bean.bw.mqtt.StatusTopic;

import result.JsonResultChecker;

import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths24;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;

import notification.NotificationHelper;

import toast.ResultToast;

/**
 * 0-灌溉 1-回液
 */
public class BW_ECFragment extends BaseQmttFragment {
    @BindView(R2.id.tv_title) public TextView tvTitle;//标题
    @BindView(R2.id.tv1) public TextView tv1;//第一个值
    @BindView(R2.id.lin1) public LinearLayout lin1;
    @BindView(R2.id.tv2) public TextView tv2;//第二个值
    @BindView(R2.id.lin2) public LinearLayout lin2;
    @BindView(R2.id.tv3) public TextView tv3;//第三个值
    @BindView(R2.id.lin3) public LinearLayout lin3;
    @BindView(R2.id.tv4) public TextView tv4;//第四个值
    @BindView(R2.id.lin4) public LinearLayout lin4;
    @BindView(R2.id.btn_save) public Button btnSave;//保存
    @BindView(R2.id.multiStateView) public MultiStateView multiStateView;
    @BindView(R2.id.tv_status) public TextView tv_status;
    public int type = 0;
    public String typeName = "灌溉";
    /**
     * Reference EC in mS/cm, sent on save. It starts at 1.413 and the popup value replaces it.
     */
    public Double ecValue = 1.413;
    public StatusTopic statusTopic;

    /**
     * Types other than 0 and 1 keep typeName 灌溉. For them, save sends code 33 and updateMeasure
     * leaves the views alone.
     */
    public BW_ECFragment(int type, StatusTopic statusTopic) {
        this.type = type;
        this.statusTopic = statusTopic;
        switch (type) {
            case 0:
                typeName = "灌溉";
                break;
            case 1:
                typeName = "回液";
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bw_ec;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        //订阅
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.serverPath()) ;
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.appPath()) ;
        // multiStateView must already be bound when this runs.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The badge starts as 未校准 and changes only when updateMeasure receives a non-null
        // snapshot.
        updateStatus(false);
        updateMeasure(statusTopic);
    }

    @OnClick({R2.id.lin4, R2.id.btn_save}) public void onViewClicked(View view) {
        if (view.getId() == R.id.lin4) {
            //ec值
            InputPopup.create(getContext(), "校准液体EC值", "mS/cm").setRange(0, 10000)
                    .setNumberKind(InputPopup.NumberKind.FLOAT).setUnitType(InputPopup.UnitType.type3)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unitValue) {
                            // Double.valueOf throws NumberFormatException if value is not a
                            // number.
                            ecValue = Double.valueOf(value);
                            tv4.setText(unitValue);
                        }
                    }).show(lin4, tv4.getText().toString());
            return;
        }
        if (view.getId() == R.id.btn_save) {
            // Type 0 sends code 17; any other type sends 33.
            if (type == 0) {
                sendAdjust(17, ecValue);
            } else {
                sendAdjust(33, ecValue);
            }
            return;
        }
    }

    /**
     * Reply timeout of 5000 ms. Ticks do nothing, and onFinish runs only if no adjustTopic reply
     * cancels the timer.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            ResultToast.make(BW_ECFragment.this.getContext(), "操作失败", R.mipmap.rsult_no)
                    .showAt(BW_ECFragment.this.lin4);
            dismiss();
        }
    };

    /**
     * The command is kept in a local variable, so the reply handler labels its notification only
     * by typeName, e.g. 校准回液EC成功.
     */
    public final void sendAdjust(int type, double value) {
        countDownTimer.start();
        showControl();

        AdjustTopic adjustTopic = new AdjustTopic();
        adjustTopic.setMsgType("adjustTopic");
        adjustTopic.setType(type);
        adjustTopic.setValue(value);
        String req = JsonUtil.toJson(adjustTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), req);
    }

@Subscriber(tag = "ServiceToActivity")
 public void onEventBusMessage(ApiResult result) {
     switch (result.getCode()) {
         case 305:
             QmttBean qmttBean = (QmttBean) result.getData();
             String json = qmttBean.getJson();
             try {
                 JSONObject jsonObject = new JSONObject(json);
                 // A missing MsgType throws JSONException, which the catch below handles.
                 String MsgType = jsonObject.getString("MsgType");
                 switch (MsgType) {
                     case "statusTopic":
                         statusTopic = JsonUtil.fromJson(json, StatusTopic.class);
                         updateMeasure(statusTopic);
                         break;
                      case "adjustTopic":
                          Timber.e(json);
                          StatusTopic myMeasureTopic = JsonUtil
                                .fromJson(json, StatusTopic.class);
                          // Cancelled before dismiss so the timeout toast cannot follow the result
                          // toast.
                          countDownTimer.cancel();
                          //接收到返回的json
                          dismiss();
                          //解析
                          boolean success = JsonResultChecker.isSuccess(jsonObject);
                          if (success) {
                              ResultToast.make(BW_ECFragment.this.getContext(), "操作成功", R.mipmap.rsult_yes)
                                     .showAt(BW_ECFragment.this.lin4);
                              NotificationHelper
                                      .post(getActivity(), MyApplication.deviceId, "校准" + typeName + "EC成功");
                          } else {
                              ResultToast.make(BW_ECFragment.this.getContext(), "操作失败", R.mipmap.rsult_no)
                                     .showAt(BW_ECFragment.this.lin4);
                              NotificationHelper
                                      .post(getActivity(), MyApplication.deviceId, "校准" + typeName + "EC失败");
                          }
                          // Redraws from the reply parsed as a StatusTopic; a null topic is
                          // skipped.
                          updateMeasure(myMeasureTopic);
                          break;
                      default:
                          Timber.e(json);
                          break;
                  }
              } catch (JSONException e) {
                  e.printStackTrace();
              }
             break;
     }
 }

    @Override
    public void onDestroy() {
          // Stops a pending timeout so onFinish cannot touch the views after destroy.
          countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Index map: type 0 reads measure 1, 0 and 2 into resistance, EC and temperature, and uses
     * ecAdj[0] for the badge. Type 1 ends with measure 4, 3 and 5 and ecAdj[1]. tv4 always shows
     * the current ecValue, e.g. "1.413mS/cm".
     */
    public final void updateMeasure(StatusTopic statusTopic) {
        if (statusTopic != null) {
            List<Float> T15 = statusTopic.getMeasure();
            //校准状态
            List<Integer> statusList = statusTopic.getEcAdj();
            if (type == 0) {
                tv1.setText(T15.get(1) + "Ω");
                tv2.setText(T15.get(0) + "mS/cm");
                tv3.setText(T15.get(2) + "C°");
                tv4.setText(ecValue + "mS/cm");
                // A nonzero flag means calibrated.
                boolean isStauts = statusList.get(0) != 0;
                updateStatus(isStauts);
            }
            if (type == 1) {
                tv1.setText(T15.get(1) + "Ω");
                tv2.setText(T15.get(0) + "mS/cm");
                tv3.setText(T15.get(2) + "C°");
                tv4.setText(ecValue + "mS/cm");
                tv1.setText(T15.get(4) + "Ω");
                tv2.setText(T15.get(3) + "mS/cm");
                tv3.setText(T15.get(5) + "C°");
                tv4.setText(ecValue + "mS/cm");
                boolean isStauts = statusList.get(1) != 0;
                updateStatus(isStauts);
            }
        }
    }

    /**
     * true shows 已校准 on blue; false shows 未校准 on gray.
     */
    public final void updateStatus(boolean isZero) {
        if (isZero) {
            tv_status.setText("已校准");
            tv_status.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue2));
        } else {
            tv_status.setText("未校准");
            tv_status.setBackground(getResources().getDrawable(R.drawable.btn_bg_gray2));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

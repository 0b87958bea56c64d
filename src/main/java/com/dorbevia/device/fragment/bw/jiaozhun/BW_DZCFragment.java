/*
 * Shows and drives the electronic-scale calibration screen for one channel, chosen by type (0 or
 * 1, with typeName 灌溉 or 回液). The latest StatusTopic feeds updateMeasure, which fills the readings
 * and the calibrated badge. Taps on tare or calibrate go through sendAdjust. sendAdjust stores the
 * AdjustTopic, starts a 5-second timer and posts the command JSON on the base topic path. Replies
 * arrive through onEventBusMessage. A statusTopic refreshes the readings, and an adjustTopic
 * cancels the timer, shows a result toast, posts a notification built from the stored command and
 * redraws. If no reply comes within 5 seconds, the timer reports failure.
 */
package com.dorbevia.device.fragment.bw.jiaozhun;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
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

public class BW_DZCFragment extends BaseQmttFragment {
    @BindView(R2.id.tv_title) public TextView tvTitle;//标题
    @BindView(R2.id.tv_status) public TextView tvStatus;//状态
    @BindView(R2.id.tv1) public TextView tv1;//第一个值
    @BindView(R2.id.lin1) public LinearLayout lin1;
    @BindView(R2.id.tv2) public TextView tv2;//第二个值
    @BindView(R2.id.lin2) public LinearLayout lin2;
    @BindView(R2.id.tv3) public TextView tv3;//第三个值
    @BindView(R2.id.lin3) public LinearLayout lin3;
    @BindView(R2.id.tv4) public TextView tv4;//第四个值
    @BindView(R2.id.btn_swich) public Switch btnSwich;
    @BindView(R2.id.lin4) public LinearLayout lin4;
    @BindView(R2.id.tv_qp) public TextView tvQp;//清皮
    @BindView(R2.id.tv_jz) public TextView tvJz;//校准
    @BindView(R2.id.multiStateView) public MultiStateView multiStateView;

    // type: 0灌溉 1回液
    public int type = 0;
    public String typeName = "灌溉";
    /**
     * Calibration weight in grams, sent with the calibrate commands. It starts at 500, so tv3
     * shows "500g" until the popup replaces the value.
     */
    public int weight = 500;
    /**
     * Last status snapshot. The tare branch reads it, and every statusTopic message replaces it.
     */
    public StatusTopic statusTopic;

    /**
     * For any type other than 0 or 1, typeName stays 灌溉, and the tare, calibrate and updateMeasure
     * branches do nothing.
     */
    public BW_DZCFragment(int type, StatusTopic statusTopic) {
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
        return R.layout.bw_dzc;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        //订阅
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.serverPath()) ;
        // Posts unsubscribe requests for both the server and app topic paths before the content
        // view is shown.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.appPath()) ;

        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        // Fills the views from the snapshot passed to the constructor. A null snapshot leaves them
        // as the layout defines them.
        updateMeasure(statusTopic);
    }

    /**
     * Dispatches on the tapped view id. Each branch returns, so only one action runs per tap.
     */
    @OnClick({R2.id.lin3, R2.id.tv_qp, R2.id.tv_jz}) public void onViewClicked(View view) {
        if (view.getId() == R.id.lin3) {
            //输入校准重量
            InputPopup.create(getContext(),"校准重量", "g")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unitValue) {
                            // parseInt throws NumberFormatException unless value is a whole
                            // number. The popup opens with the current weight, e.g. "500".
                            weight = Integer.parseInt(value);
                            // tv3 shows the popup's unit text until the next updateMeasure
                            // rewrites it as weight plus "g".
                            tv3.setText(unitValue);
                        }
                    }).show(lin3, weight + "");
            return;
        }
        if (view.getId() == R.id.tv_qp) {
            //清皮
            if (type == 0) {
                // Tare sends the current reading with the command. Type 0 uses measure index 14
                // with code 81, and type 1 uses index 15 with code 97. These are the same indices
                // updateMeasure shows in tv2.
                float valueT5 = statusTopic.getMeasure().get(14);
                sendAdjust(81, valueT5);
            }
            if (type == 1) {
                float valueT5 = statusTopic.getMeasure().get(15);
                sendAdjust(97, valueT5);
            }
            return;
        }
        if (view.getId() == R.id.tv_jz) {
            //校准
            if (type == 0) {
                Float valueT5 = statusTopic.getMeasure().get(14);
                // With the switch on, this sends code 82 (98 for type 1); with it off, 84 (100 for
                // type 1). The reply handler appends (带皮) only for 84 and 100. For example, weight
                // 500 with the switch off on type 0 yields 校准灌溉电子秤成功(带皮).
                if (btnSwich.isChecked()) {
                    sendAdjust(82, weight);
                } else {
                    sendAdjust(84, weight);
                }
            }
            if (type == 1) {
                if (btnSwich.isChecked()) {
                    sendAdjust(98, weight);
                } else {
                    sendAdjust(100, weight);
                }
            }
            return;
        }
    }

    /**
     * Reply timeout of 5000 ms, with 1000 ms ticks that do nothing. onFinish runs only if no
     * adjustTopic reply cancels the timer first.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            ResultToast.make(BW_DZCFragment.this.getContext(), "操作失败", R.mipmap.rsult_no)
                    .showAt(BW_DZCFragment.this.lin4);
            dismiss();
        }
    };

    /**
     * The type parameter here is the command code and shadows the channel field. The timer starts
     * before the message is posted. adjustTopic is stored in the field so the reply handler can
     * label its notification.
     */
    public final void sendAdjust(int type, double value) {
        countDownTimer.start();
        showControl();

        adjustTopic = new AdjustTopic();
        adjustTopic.setMsgType("adjustTopic");
        adjustTopic.setType(type);
        adjustTopic.setValue(value);
        String req = JsonUtil.toJson(adjustTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), req);
    }

    /**
     * Last command sent. It stays null until the first sendAdjust, and while it is null the reply
     * handler posts no notification.
     */
    public AdjustTopic adjustTopic;

@Subscriber(tag = "ServiceToActivity")
 public void onEventBusMessage(ApiResult result) {
     // Only code 305 is handled; other result codes are ignored.
     switch (result.getCode()) {
         case 305:
             QmttBean qmttBean = (QmttBean) result.getData();
             String json = qmttBean.getJson();
             try {
                 JSONObject jsonObject = new JSONObject(json);
                 // getString throws JSONException when MsgType is missing. The catch below prints
                 // the trace and drops the message.
                 String MsgType = jsonObject.getString("MsgType");
                 switch (MsgType) {
                     case "statusTopic":
                         statusTopic = JsonUtil.fromJson(json, StatusTopic.class);
                         updateMeasure(statusTopic);
                         break;
                      case "adjustTopic":
                          Timber.e(json);
                          // The reply is parsed as a StatusTopic so that it can redraw the
                          // readings at the end of this branch.
                          StatusTopic myMeasureTopic = JsonUtil
                                .fromJson(json, StatusTopic.class);
                          // Cancelled before dismiss so the timeout cannot later show a second,
                          // failure toast.
                          countDownTimer.cancel();
                          //接收到返回的json
                          dismiss();
                          //解析
                          boolean success = JsonResultChecker.isSuccess(jsonObject);
                          if (success) {
                              ResultToast.make(BW_DZCFragment.this.getContext(), "操作成功", R.mipmap.rsult_yes)
                                     .showAt(BW_DZCFragment.this.lin4);
                              if (adjustTopic != null) {
                                  String adjust = "校准";
                                  // Codes 81 and 97 are the tare commands, so their notification
                                  // says 去皮; every other code says 校准.
                                  if (adjustTopic.getType() == 81 || adjustTopic.getType() == 97) {
                                       adjust = "去皮";
                                  }
                                  String calc = "";
                                  if (adjustTopic.getType() == 84 || adjustTopic.getType() == 100) {
                                      calc = "(带皮)";
                                  }
                                  NotificationHelper
                                          .post(getActivity(), MyApplication.deviceId, adjust + typeName + "电子秤成功" + (calc));
                              }
                          } else {
                              ResultToast.make(BW_DZCFragment.this.getContext(), "操作失败", R.mipmap.rsult_no)
                                     .showAt(BW_DZCFragment.this.lin4);
                              if (adjustTopic != null) {
                                  String adjust = "校准";
                                  if (adjustTopic.getType() == 81 || adjustTopic.getType() == 97) {
                                       adjust = "去皮";
                                  }
                                  NotificationHelper
                                          .post(getActivity(), MyApplication.deviceId, adjust + typeName + "电子秤失败");
                              }
                          }
                          // Redraws from the reply; updateMeasure skips a null topic.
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
          // Stops a pending timeout so onFinish cannot run after the fragment is destroyed.
          countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Reads the measure and scAdj lists by fixed index. Type 0 shows indices 10 and 14 and takes
     * its calibrated state from scAdj[1]. Type 1 uses 11, 15 and scAdj[3]. A Float prints through
     * concatenation, e.g. 12.5 gives "12.5g".
     */
    public final void updateMeasure(StatusTopic statusTopic) {
        if (statusTopic != null) {
            List<Float> T15 = statusTopic.getMeasure();
            List<Integer> calends = statusTopic.getScAdj();
            if (type == 0) {
                Float valueT5 = T15.get(10) ;
                tv1.setText(valueT5 + "g");
                valueT5 = T15.get(14) ;
                tv2.setText(valueT5 + "g");
                tv3.setText(weight + "g");
                // Any nonzero flag counts as calibrated; 0 shows 未校准.
                boolean isZero = calends.get(1) != 0;
                updateStatus(isZero);
            }
            if (type == 1) {
                Float valueT5 = T15.get(11) ;
                tv1.setText(valueT5 + "g");
                valueT5 = T15.get(15) ;
                tv2.setText(valueT5 + "g");
                tv3.setText(weight + "g");
                boolean isZero = calends.get(3) != 0;
                updateStatus(isZero);
            }
        }
    }

    /**
     * true shows 已校准 on the blue background; false shows 未校准 on gray.
     */
    public final void updateStatus(boolean isZero) {
        if (isZero) {
            tvStatus.setText("已校准");
            tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue2));
        } else {
            tvStatus.setText("未校准");
            tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_bg_gray2));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

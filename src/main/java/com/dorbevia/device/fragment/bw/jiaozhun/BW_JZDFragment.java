/*
 * Shows the calibration state and readings of two scales, plus a third value derived from them,
 * taken from a device status message, and sends calibration commands over MQTT. The constructor
 * stores the mode and an initial StatusTopic. onCreateView unsubscribes the server and app topics
 * and renders that status, and later statusTopic messages from the event bus re-render it. A click
 * on btn1, btn2 or btn3 goes through sendAdjust, which starts the five-second timeoutTimer and
 * publishes an AdjustTopic. An adjustTopic reply cancels the timer and reports the outcome; if
 * none arrives, onFinish reports failure.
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

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;

import timber.log.Timber;

import notification.NotificationHelper;

import toast.ResultToast;

/**
 * 设备校准-界面
 */
public class BW_JZDFragment extends BaseQmttFragment {


    @BindView(R2.id.tv_status1)
    public TextView tvStatus1;
    @BindView(R2.id.tv1)
    public TextView tv1;
    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.tv2)
    public TextView tv2;
    @BindView(R2.id.lin2)
    public LinearLayout lin2;
    @BindView(R2.id.btn1)
    public Button btn1;
    @BindView(R2.id.tv_status2)
    public TextView tvStatus2;
    @BindView(R2.id.tv3)
    public TextView tv3;
    @BindView(R2.id.lin3)
    public LinearLayout lin3;
    @BindView(R2.id.tv4)
    public TextView tv4;
    @BindView(R2.id.lin4)
    public LinearLayout lin4;
    @BindView(R2.id.btn2)
    public Button btn2;
    @BindView(R2.id.tv_status3)
    public TextView tvStatus3;
    @BindView(R2.id.tv5)
    public TextView tv5;
    @BindView(R2.id.lin5)
    public LinearLayout lin5;
    @BindView(R2.id.tv6)
    public TextView tv6;
    @BindView(R2.id.lin6)
    public LinearLayout lin6;
    @BindView(R2.id.btn3)
    public Button btn3;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Five-second timeout that ticks each second but does nothing per tick. It is started in
     * sendAdjust and cancelled by an adjustTopic reply or in onDestroy, so onFinish runs only when
     * no reply came in time.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            ResultToast.make(getContext(), "操作失败", R.mipmap.rsult_no).showAt(lin4);
            dismiss();
        }

    };


    /**
     * Only mode 0 makes updateStatus render anything; any other value leaves the views untouched.
     */
    public int mode = 0;

    /**
     * Calibration weights in grams, sent by btn1 and btn2. Both start at 500 and are replaced from
     * the lin2 and lin4 input popups.
     */
    public double weight1 = 500;//配重块1g
    public double weight2 = 500;//配重块2g

    public BW_JZDFragment(int mode,StatusTopic statusTopic) {
        this.mode = mode;
        this.statusTopic = statusTopic;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bw_jzd;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        //取消订阅服务器与应用的主题
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.serverPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.appPath());
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        // statusTopic may still be null here, in which case updateStatus does nothing and the
        // views keep their layout defaults.
        updateStatus(statusTopic);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps a pending onFinish from showing a toast on a fragment that is
        // being destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * mqtt事件总线
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {

        // Only code 305 is handled, and its data is cast to QmttBean to get the raw message JSON.
        switch (event.getCode()) {
            case 305:
                String topicJson = ((QmttBean) event.getData()).getJson();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(topicJson);
                    // getString throws JSONException when MsgType is absent; the catch below then
                    // drops the whole message.
                    String msgType = jsonObject.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(topicJson);
                    }
                    switch (msgType) {
                        case "statusTopic":
                            // The field keeps the latest status, so it always reflects the newest
                            // statusTopic message.
                            statusTopic = JsonUtil.fromJson(topicJson, StatusTopic.class);
                            updateStatus(statusTopic);
                            break;
                        case "adjustTopic":
                            // The reply is parsed with the StatusTopic shape and rendered, but it
                            // is not stored in the statusTopic field.
                            StatusTopic adjustTopic = JsonUtil.fromJson(topicJson, StatusTopic.class);
                            timeoutTimer.cancel();
                            dismiss();
                            // JsonResultChecker decides from the reply JSON which toast and which
                            // notification text are shown.
                            if (JsonResultChecker.isSuccess(jsonObject)) {
                                ResultToast.make(getContext(), "操作成功", R.mipmap.rsult_yes).showAt(lin4);
                                NotificationHelper.post(getActivity(), MyApplication.deviceId, "校准基质带成功");
                            } else {
                                ResultToast.make(getContext(), "操作失败", R.mipmap.rsult_no).showAt(lin4);
                                NotificationHelper.post(getActivity(), MyApplication.deviceId, "校准基质带失败");
                            }
                            updateStatus(adjustTopic);
                            break;
                        default:
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R2.id.btn1, R2.id.btn2, R2.id.lin2,  R2.id.btn3, R2.id.lin6, R2.id.lin4 })
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.btn1) {
            // weight1 goes out with type 0x72, weight2 with 0x82 and stock with 0x73; each call
            // restarts the timeout.
            sendAdjust(0x72, weight1);

        } else if (id == R.id.btn2) {
            sendAdjust(0x82, weight2);
        }  else if (id == R.id.btn3) {

            // stock is 0.0 until a status has been rendered, after which it holds measure index
            // 16.
            sendAdjust(0x73, stock);

        } else if (id == R.id.lin2) {
            // The popup is prefilled with weight1, and confirming parses the text as a float, so
            // non-numeric input throws NumberFormatException. tv2 shows only the unit until the
            // next updateStatus rewrites it. For example, entering 200 sets weight1 to 200.0,
            // which is later shown as "200.0g".
            InputPopup.create(getContext(), "1#电子秤，校准重量", "g")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String content, String unit) {
                            weight1 = Float.parseFloat(content);
                            tv2.setText(unit);
                        }
                    }).show(lin2,weight1+"");
        } else if (id == R.id.lin4) {
            InputPopup.create(getContext(), "2#电子秤，校准重量", "g")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String content, String unit) {
                            weight2 = Float.parseFloat(content);
                            tv4.setText(unit);
                        }
                    }).show(lin4,weight2+"");
        }


    }


    /**
     * 发送校准指令
     */
    public final void sendAdjust(int type, double value) {
        // The timer starts before publishing, so a message that gets no reply still ends in the
        // failure toast after five seconds.
        timeoutTimer.start();
        showControl();
        AdjustTopic adjustTopic1 = new AdjustTopic();
        adjustTopic1.setMsgType("adjustTopic");
        adjustTopic1.setType(type);
        adjustTopic1.setValue(value);
        String json = JsonUtil.toJson(adjustTopic1);
        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), json);
    }



    public StatusTopic statusTopic;

    /**
     * 设备状态更新
     */
    public final void updateStatus(StatusTopic statusTopic) {
        if (statusTopic != null) {
            List<Float> measure = statusTopic.getMeasure();
            List<Integer> scAdj = statusTopic.getScAdj();

            if (mode == 0) {
                // Assumes scAdj has at least 8 entries and measure at least 17; shorter lists
                // throw IndexOutOfBoundsException. Entries 5 and 7 mark scale 1 and scale 2 as
                // calibrated when non-zero.
                Boolean w1Adj = scAdj.get(5) != 0;
                Boolean w2Adj = scAdj.get(7) != 0;

                setCalibrateStatus(w1Adj, tvStatus1);
                setCalibrateStatus(w2Adj, tvStatus2);
                Float weight_1 = measure.get(12);
                Float weight_2 = measure.get(13);

                tv1.setText(weight_1 + "g");
                tv2.setText(weight1 + "g");
                tv3.setText(weight_2 + "g");
                tv4.setText(weight2 + "g");
                // stock is refreshed on every render, and that value is what btn3 sends.
                stock = measure.get(16);
                // Both scale readings summed minus stock: 120.5 + 80.0 - 50.0 = 150.5, shown as
                // "150.5g". A null entry in measure throws NullPointerException when unboxed.
                Float weight_3 = weight_1 + weight_2 - stock;
                tv5.setText(weight_3 + "g");
                tv6.setText(stock+"g");
            }


        }

    }

    public Float stock = 0.0f;


    /**
     * 设置校准控件的状态
     */
    public final void setCalibrateStatus(boolean calibrated, TextView textView) {
        // Text and background change together, so each state is marked by both.
        if (calibrated) {
            textView.setText("已校准");
            textView.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue2));
        } else {
            textView.setText("未校准");
            textView.setBackground(getResources().getDrawable(R.drawable.btn_bg_gray2));
        }
    }
}

/*
 * Shows one pH channel's millivolt and pH readings and whether its two calibration points are
 * done, and sends pH 4 and pH 9.18 calibration commands over MQTT. mode chooses which measure and
 * phAdj entries are read, which command types are sent and the typeName used in notifications. The
 * constructor stores mode and an initial status. onCreateView unsubscribes the server and app
 * topics and renders that status, and statusTopic messages from the event bus re-render.
 * sendAdjust starts the five-second timeoutTimer and keeps the command in adjustTopic, so the
 * reply's notification can name its value.
 */
package com.dorbevia.device.fragment.bw.jiaozhun;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.bw.mqtt.AdjustTopic;
import com.dorbevia.device.bean.bw.mqtt.StatusTopic;

import result.JsonResultChecker;

import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import mqtt2.TopicPaths24;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import toast.ResultToast;

import timber.log.Timber;

import notification.NotificationHelper;

public class BW_PHFragment extends BaseQmttFragment {


    @BindView(R2.id.tv_status4)
    public TextView tvStatus4;

    @BindView(R2.id.tv1)
    public TextView tv1;
    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.tv2)
    public TextView tv2;
    @BindView(R2.id.lin2)
    public LinearLayout lin2;
    @BindView(R2.id.tv_status9)
    public TextView tvStatus9;
    @BindView(R2.id.tv3)
    public TextView tv3;
    @BindView(R2.id.lin3)
    public LinearLayout lin3;
    @BindView(R2.id.tv4)
    public TextView tv4;
    @BindView(R2.id.lin4)
    public LinearLayout lin4;
    @BindView(R2.id.tv_ph4)
    public TextView tvPh4;
    @BindView(R2.id.tv_ph9)
    public TextView tvPh9;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;


    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    /**
     * Only 0 and 1 render in updateStatus, while tv_ph4 and tv_ph9 clicks treat every non-zero
     * mode like 1.
     */
    public int mode = 0;
    public String typeName = "灌溉";
    /**
     * Last command sent. While it is null, adjustTopic replies show a toast but post no
     * notification.
     */
    public AdjustTopic adjustTopic;

    /**
     * @param mode 0表示灌溉，1表示回液
     * @param statusTopic 初始设备状态
     */
    public BW_PHFragment(int mode,StatusTopic statusTopic) {
        this.mode = mode;
        this.statusTopic = statusTopic;

        // Any mode other than 0 or 1 keeps the default typeName.
        switch (mode) {
            case 0:
                typeName = "灌溉";
                break;
            case 1:
                typeName = "回液";
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bw_ph;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        //取消订阅服务器与应用的主题
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.serverPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.appPath());
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Both labels start as not calibrated, and that stays shown when the initial status is
        // null.
        setCalibrateStatus(false, tvStatus4);
        setCalibrateStatus(false, tvStatus9);
        updateStatus(statusTopic);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Started in sendAdjust and sendModifyParam, and cancelled by an adjustTopic reply or in
     * onDestroy. onFinish reports failure and calls dismiss.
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
     * mqtt事件总线
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {

        // Only code 305 is handled, with its data cast to QmttBean for the raw JSON. A missing
        // MsgType ends in the JSONException catch.
        switch (event.getCode()) {
            case 305:
                String topicJson = ((QmttBean) event.getData()).getJson();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(topicJson);
                    String msgType = jsonObject.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(topicJson);
                    }
                    switch (msgType) {
                        case "statusTopic":
                            statusTopic = JsonUtil.fromJson(topicJson, StatusTopic.class);
                            updateStatus(statusTopic);

                            break;
                        case "adjustTopic":

                            // The reply is rendered but, unlike a statusTopic message, not stored
                            // in the statusTopic field.
                            StatusTopic statusTopic1 = JsonUtil.fromJson(topicJson, StatusTopic.class);
                            timeoutTimer.cancel();
                            dismiss();
                            if (JsonResultChecker.isSuccess(jsonObject)) {

                                ResultToast.make(getContext(), "操作成功", R.mipmap.rsult_yes).showAt(lin4);
                                // The notification text joins typeName with the value of the last
                                // command sent, so any reply is credited to whichever command went
                                // out most recently.
                                if (adjustTopic!=null)
                                    NotificationHelper.post(getActivity(), MyApplication.deviceId, "校准"+typeName+"PH"+adjustTopic.getValue()+"成功");

                            } else {
                                ResultToast.make(getContext(), "操作失败", R.mipmap.rsult_no).showAt(lin4);
                                if (adjustTopic!=null)
                                    NotificationHelper.post(getActivity(), MyApplication.deviceId, "校准"+typeName+"PH"+adjustTopic.getValue()+"失败");



                            }
                            updateStatus(statusTopic1);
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


    @OnClick({R2.id.tv_ph4, R2.id.tv_ph9})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.tv_ph4) {
            // mode 0 sends 0x31 for pH 4 and 0x32 for pH 9.18; any other mode sends 0x41 and 0x42.
            if (mode==0)
                sendAdjust(0x31, 4);
            else sendAdjust(0x41, 4);
        } else if (id == R.id.tv_ph9) {
            if (mode==0)
                sendAdjust(0x32, 9.18);
            else sendAdjust(0x42, 9.18);
        }
    }


    /**
     * 发送校准指令
     */
    public final void sendAdjust(int type, double value) {
        timeoutTimer.start();
        showControl();
        // Replaced on every send, so only the newest command is remembered.
        adjustTopic = new AdjustTopic();
        adjustTopic.setMsgType("adjustTopic");
        adjustTopic.setType(type);
        adjustTopic.setValue(value);
        String json = JsonUtil.toJson(adjustTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), json);
    }


    public StatusTopic statusTopic;

    /**
     * 设备状态更新
     */
    public final void updateStatus(StatusTopic statusTopic) {
        if (statusTopic != null) {
            List<Float> measure = statusTopic.getMeasure();

            List<Integer> phAdj = statusTopic.getPhAdj();
            // Mode 0 reads measure 7 as mV and 6 as pH, with phAdj 0 and 1. Mode 1 reads measure 9
            // and 8 with phAdj 2 and 3. A shorter list throws IndexOutOfBoundsException. For
            // example, a measure value of 172.4 at index 7 shows "172.4mV" in mode 0.
            if (mode == 0) {
                tv1.setText(measure.get(7) + "mV");
                tv2.setText(measure.get(6) + "");
                // A non-zero phAdj entry means that calibration point is done.
                Boolean ph1Ok = phAdj.get(0) != 0;
                Boolean ph2Ok = phAdj.get(1) != 0;
                setCalibrateStatus(ph1Ok, tvStatus4);
                setCalibrateStatus(ph2Ok, tvStatus9);
            }
            if (mode == 1) {
                tv1.setText(measure.get(9) + "mV");
                tv2.setText(measure.get(8) + "");
                Boolean ph1Ok = phAdj.get(2) != 0;
                Boolean ph2Ok = phAdj.get(3) != 0;
                setCalibrateStatus(ph1Ok, tvStatus4);
                setCalibrateStatus(ph2Ok, tvStatus9);
            }
        }
    }


    /**
     * 设置校准控件的状态
     */
    public final void setCalibrateStatus(boolean calibrated, TextView textView) {
        if (calibrated) {
            textView.setText("已校准");
            textView.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue2));
        } else {
            textView.setText("未校准");
            textView.setBackground(getResources().getDrawable(R.drawable.btn_bg_gray2));
        }
    }


    /**
     * Publishes a modifyParamTopic with data 1 and code 0 to TopicPaths16.basePath(), not the
     * TopicPaths24 path used by sendAdjust, and also starts the timeout.
     */
    public final void sendModifyParam() {
        timeoutTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("modifyParamTopic");
        basePublish.setData(1);
        basePublish.setCode(0);
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }
}

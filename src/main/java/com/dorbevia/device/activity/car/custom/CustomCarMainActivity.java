/*
 * Remote-control screen for a device's spraying and forward/back movement over MQTT. Status
 * messages arrive on the "ServiceToActivity" event bus tag, are parsed into CustomState and drawn
 * by refreshState, which also copies speed, spray and direction into moveSpeed, sprayState and
 * moveDir. Button clicks and speed-bar picks change one of those fields and call
 * publishControlCommand, which sends all three together as one moveControlTopic message and starts
 * operationTimer. A moveControlTopic reply or the timer's end closes that wait and clears
 * speedDragging, so status updates can redraw the controls again.
 */
package com.dorbevia.device.activity.car.custom;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishCar;
import com.dorbevia.device.bean.car.CustomState;
import com.dorbevia.device.view.bar.SeekBarSpeed;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.TopicPaths25;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/CustomCarMainActivity")
public class CustomCarMainActivity extends BaseQmttEventActivity {


    /**
     * ARouter fills this from the "title" extra during inject in onCreateView. A missing extra
     * leaves null here rather than "".
     */
    @Autowired(name = "title")
    public String title = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_custom;
    }


    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and wires the @OnClick handler through
        // CustomCarMainActivity_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending reply window so onFinish cannot show its toast or call dismiss after
        // the activity is gone.
        operationTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths25.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths25.appPath());
        // Must come before initTitle, which puts title on the title bar.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // The loading state stays until the first statusTopic message switches the view to
        // content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        initTitle();

        // Picking a speed sends a command at once and marks the bar as being dragged. Incoming
        // status then cannot move the bar back until the device replies or its five seconds pass.
        sp.setListener(new SeekBarSpeed.ProgressListener() {
            @Override
            public void onProgressSelected(int progress) {
                moveSpeed = progress;
                speedDragging = true;
                publishControlCommand();
            }
        });
    }

    /**
     * Holds the speed last picked on the bar or last reported by the device. Every command sends
     * it as runfreq, and it starts at 1 until a status message arrives.
     */
    public int moveSpeed = 1;
    /**
     * True from a speed pick until a moveControlTopic reply or the end of operationTimer. While it
     * is true, statusTopic messages are parsed but not drawn.
     */
    public boolean speedDragging = false;


    /**
     * Five-second reply window for a control command. A moveControlTopic reply cancels it;
     * otherwise a failure toast appears, dismiss() runs and status updates redraw the screen again.
     */
    public CountDownTimer operationTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            showToast("操作失败");
            dismiss();
            speedDragging = false;
        }
    };


    // 喷灌状态 0-关喷灌 1-开喷灌
    public int sprayState = 0;
    // 移动方向 0-停止运动 1-前进 2-后退
    public int moveDir = 0;


    /**
     * Sends the whole control state, not just the part that changed, so callers set one field
     * first and then call this. For example, with moveSpeed 3, sprayState 1 and moveDir 0, tapping
     * forward sets moveDir to 1 and the message carries runfreq 3, irrigatWater 1 and moveDir 1.
     */
    public final void publishControlCommand() {
        // Opens the five-second reply window before sending. Both the reply branch in
        // onEventBusMessage and onFinish call dismiss afterwards.
        operationTimer.start();
        showControl();

        BasePublishCar basePublishCar = new BasePublishCar();
        basePublishCar.setMsgType("moveControlTopic");
        BasePublishCar.DataBean dataBean = new BasePublishCar.DataBean();
        dataBean.setRunfreq(moveSpeed);
        dataBean.setIrrigatWater(sprayState);
        dataBean.setMoveDir(moveDir);

        basePublishCar.setData(dataBean);
        basePublishCar.setCode(0);

        String json = JsonUtil.toJson(basePublishCar);
        // The device's answer is handled as a moveControlTopic message in onEventBusMessage.
        MqttEventDispatcher.postDelayedMessage(TopicPaths25.basePath(), json);
    }


    public CustomState carState;

    /**
     * Redraws the controls from a status message and resyncs moveSpeed, sprayState and moveDir.
     * This way the next command starts from what the device reports rather than from the last tap.
     */
    public final void refreshState(CustomState carState) {
        CustomState.DataBean dataBean = carState.getData();
        sp.setProgress(dataBean.getMoveSpeed());
        moveSpeed = dataBean.getMoveSpeed();


        // Spraying counts as on when any of the three valves reports 1. For example, valve
        // statuses 0, 1, 0 give sprayState 1 and the "停止喷灌" label.
        boolean val = false;
        if (dataBean.getValve1Status() == 1) {
            val = true;
        } else if (dataBean.getValve2Status() == 1) {
            val = true;
        } else if (dataBean.getValve3Status() == 1) {
            val = true;
        }

        sprayState = val ? 1 : 0;
        // Forward wins when both flags are set: aheadStatus 1 with backStatus 1 gives moveDir 1,
        // and both 0 give 0.
        moveDir = dataBean.getAheadStatus() != 0 ? 1 : (dataBean.getBackStatus() != 0 ? 2 : 0);

        // The label text set here is the state that onViewClicked reads back, so these strings
        // must stay equal to the ones compared there.
        if (val) {
            ivState.setImageResource(R.mipmap.ic_stop_run);
            tvZd.setText("停止喷灌");
        } else {
            ivState.setImageResource(R.mipmap.fismart_state_auto);
            tvZd.setText("开始喷灌");
        }


        if (dataBean.getAheadStatus() == 0) {
            tvUp.setBackgroundResource(R.drawable.bg_blue2);
            tvUp.setText("前进");
        } else {
            tvUp.setBackgroundResource(R.drawable.bg_yellow2);
            tvUp.setText("停止前进");
        }


        if (dataBean.getBackStatus() == 0) {
            tvDown.setBackgroundResource(R.drawable.bg_blue2);
            tvDown.setText("后退");
        } else {
            tvDown.setBackgroundResource(R.drawable.bg_yellow2);
            tvDown.setText("停止后退");
        }


    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * Each button toggles by reading its own label: the start label sends the start value, and any
     * other text sends 0. Labels change only when the next status message is drawn, so two taps
     * before that send the same command twice.
     */
    @OnClick({R.id.iv_state, R.id.tv_up, R.id.tv_down})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_state:
                if (tvZd.getText().toString().trim().equals("开始喷灌")) {
                    sprayState = 1;
                    publishControlCommand();
                } else {
                    sprayState = 0;
                    publishControlCommand();
                }
                break;
            case R.id.tv_up:
                // Forward and back share moveDir. Tapping "前进" while moving back sends 1 and
                // replaces the backward motion, and stopping either direction sends 0.
                if (tvUp.getText().toString().trim().equals("前进")) {
                    moveDir = 1;
                    publishControlCommand();
                } else {
                    moveDir = 0;
                    publishControlCommand();
                }
                break;
            case R.id.tv_down:
                if (tvDown.getText().toString().trim().equals("后退")) {
                    moveDir = 2;
                    publishControlCommand();
                } else {
                    moveDir = 0;
                    publishControlCommand();
                }
                break;
        }


    }

    @BindView(R.id.iv_state)
    public ImageView ivState;

    @BindView(R.id.tv_up)
    public TextView tvUp;

    @BindView(R.id.tv_down)
    public TextView tvDown;

    @BindView(R.id.sp)
    public SeekBarSpeed sp;

    /**
     * Only code 305 is acted on. Its data must be a QmttBean whose JSON has a MsgType field.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305: {
                String message = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String MsgType = jsonObject.getString("MsgType");
                    // A MsgType other than statusTopic or moveControlTopic is only logged.
                    if (!MsgType.equals("statusTopic")) {
                        Timber.e(message);
                        if (MsgType.equals("moveControlTopic")) {
                            // A reply ends the wait: the indicator is dismissed, and the timer is
                            // stopped so the failure toast in onFinish does not follow. Then the
                            // result carried in the reply is shown.
                            dismiss();
                            operationTimer.cancel();
                            showResultToast(jsonObject);
                            // Status updates may redraw the screen again once the device answers
                            // a control command (or its reply window ends).
                            speedDragging = false;
                        }

                    } else {
                        Timber.e(message);
                        // carState holds the latest status even while speedDragging blocks
                        // drawing. It is not redrawn when dragging ends, so the screen catches up
                        // only with the next status message.
                        carState = JsonUtil.fromJson(message, CustomState.class);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // while the user is dragging the speed bar, status updates must not overwrite it
                        if (speedDragging) {
                            return;
                        }
                        refreshState(carState);
                    }

                } catch (JSONException e) {
                    // Invalid JSON or a missing MsgType throws here, and the message is dropped
                    // with the screen left as it was.
                    e.printStackTrace();
                }

            }
            break;
        }

    }


    @BindView(R.id.tv_zd)
    public TextView tvZd;
}

/*
 * Shows live device status from MQTT messages delivered on the EventBus tag "ServiceToActivity",
 * and lets the user send a manual command from the state button. Each code-305 event carries JSON
 * whose MsgType selects the path. A status message is parsed into the shared status field and
 * drawn into labels, progress rings and icons. A manualStopTopic reply cancels the failure timer,
 * dismisses the progress display and shows tips. Tapping the state button reads the stored status
 * to pick an option code, and sendStopCommand starts a 5 s failure timer, shows the control
 * display and publishes the command. Tapping before any status has arrived finds status still
 * null.
 */
package com.dorbevia.device.fragment.cq;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.circleprogress.DonutProgress;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.cq.CQStatusTopic;
import com.dorbevia.device.bean.cq.publish.ManualStopTopic;

import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths23;
import mqtt2.MqttEventDispatcher;

import app.util2.DateUtils;

import format.NumberFormatter;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CQStateFragment extends BaseQmttFragment {

    /**
     * Indexed by getLightStatu(), so only the values 0, 1 and 2 map to a name.
     */
    public String[] lightNames = {"夜间", "白天", "检测中"};
    @BindView(R2.id.iv_state2)
    public ImageView ivState2;
    @BindView(R2.id.tv_state2)
    public TextView tvState2;
    @BindView(R2.id.progress)
    public DonutProgress progress;
    @BindView(R2.id.progress1)
    public DonutProgress progress1;
    @BindView(R2.id.progress2)
    public DonutProgress progress2;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.tv_tips_d)
    public TextView tvTipsD;
    @BindView(R2.id.tv_state)
    public TextView tvState;
    @BindView(R2.id.tv_start)
    public TextView tvStart;
    @BindView(R2.id.iv_state)
    public ImageView ivState;
    @BindView(R2.id.tv_a1)
    public TextView tvA1;
    @BindView(R2.id.tv_a2)
    public TextView tvA2;
    @BindView(R2.id.tv_a3)
    public TextView tvA3;
    @BindView(R2.id.tv_a4)
    public TextView tvA4;
    @BindView(R2.id.tv_a5)
    public TextView tvA5;
    @BindView(R2.id.tv_a6)
    public TextView tvA6;
    @BindView(R2.id.tv_a7)
    public TextView tvA7;
    @BindView(R2.id.lin_v)
    public LinearLayout linV;
    @BindView(R2.id.tv_b1)
    public TextView tvB1;
    @BindView(R2.id.tv_b2)
    public TextView tvB2;
    @BindView(R2.id.lin_state)
    public LinearLayout linState;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;


    /**
     * Holds the latest parsed status. It is set only in the status branch and read by
     * onViewClicked.
     */
    public CQStatusTopic status;

    public CountDownTimer tickTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cq_state;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // Posts an unsubscribe for the device status path. The page then stays on loading until a
        // status message arrives.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.deviceStatusPath());

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so neither can fire after the fragment is destroyed.
        tickTimer.cancel();
        failTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled, and its data is cast to QmttBean. Events with any other code
        // are ignored.
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();

            try {
                JSONObject object = new JSONObject(json);
                // getString throws JSONException when MsgType is missing. The catch below handles
                // it, so the event is dropped.
                String msgType = object.getString("MsgType");

                if (msgType.equals("statusTopic")) {
                    Timber.e(json);
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                    status = JsonUtil.fromJson(json, CQStatusTopic.class);

                    int runstatus = status.getData().getSysRunStatus().getRunstatus();
                    int restTime = status.getData().getSysRunStatus().getRestTime();
                    int totalTime = status.getData().getSysRunStatus().getTotalTime();
                    int startMode = status.getData().getSysRunStatus().getStartMode();


                    // The time and ring are reset before branching, so an earlier countdown does
                    // not linger once restTime reaches zero.
                    tvTime.setText(DateUtils.formatTimeOfDayInt(0));
                    progress.setMax(0);
                    progress.setProgress(0);

                    // A restTime of zero or less hides the time and start views. Otherwise the
                    // ring's max is totalTime and its progress is restTime. For example, totalTime
                    // 3600 with restTime 900 fills a quarter of the ring.
                    if (restTime <= 0) {
                        tvState.setText("未测量");
                        tvTime.setVisibility(View.GONE);
                        tvStart.setVisibility(View.GONE);
                    } else {
                        tvState.setText("正在收集样本");

                        tvTime.setVisibility(View.VISIBLE);
                        tvStart.setVisibility(View.VISIBLE);
                        tvTime.setText(DateUtils.formatTimeOfDayInt(restTime));
                        progress.setMax(totalTime);
                        progress.setProgress(restTime);
                    }

                    Timber.e("状态=" + runstatus);


                    // The state button's look is chosen by runstatus, and values outside 0 to 3
                    // keep the previous look. In states 1 and 2, startMode 1 picks the continue or
                    // pause style and any other mode shows the end style. onViewClicked sets the
                    // same texts before it sends a command.
                    switch (runstatus) {
                        case 0:
                            tvState2.setText("未测量");
                            linState.setBackgroundResource(R.drawable.bg_blue_circle_cq2);
                            ivState2.setImageResource(R.mipmap.cq_no);
                            tvState2.setTextColor(getResources().getColor(R.color.wordBlack));

                            break;
                        case 1:

                            if (startMode == 1) {
                                tvState2.setText("继续测量");
                                linState.setBackgroundResource(R.drawable.bg_blue_circle_cq1);
                                ivState2.setImageResource(R.mipmap.cq_start);
                                tvState2.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvState2.setText("结束测量");
                                linState.setBackgroundResource(R.drawable.bg_blue_circle_cq1);
                                ivState2.setImageResource(R.mipmap.cq_close);
                                tvState2.setTextColor(getResources().getColor(R.color.white));
                            }
                            break;
                        case 2:
                            if (startMode == 1) {
                                tvState2.setText("暂停测量");
                                linState.setBackgroundResource(R.drawable.bg_blue_circle_cq1);
                                ivState2.setImageResource(R.mipmap.cq_stop);
                                tvState2.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvState2.setText("结束测量");
                                linState.setBackgroundResource(R.drawable.bg_blue_circle_cq1);
                                ivState2.setImageResource(R.mipmap.cq_close);
                                tvState2.setTextColor(getResources().getColor(R.color.white));
                            }
                            break;
                        case 3:
                            tvState2.setText("调试中");
                            linState.setBackgroundResource(R.drawable.bg_blue_circle_cq2);
                            ivState2.setImageResource(R.mipmap.cq_no);
                            tvState2.setTextColor(getResources().getColor(R.color.wordBlack));

                            break;
                    }

                    // This reads the same startMode value again. Mode 2 also clears tvTipsD, and
                    // the block below then leaves it alone.
                    int cqType = status.getData().getSysRunStatus().getStartMode();
                    switch (cqType) {
                        case 0:
                            tvTips.setText("定时启动");
                            break;
                        case 1:
                            tvTips.setText("夜间启动");
                            break;
                        case 2:
                            tvTips.setText("无启动计划");
                            tvTipsD.setText("");
                            break;
                    }


                    //日期段编号
                    int dateNo = status.getData().getSysRunStatus().getDateIndex() + 1;
                    //时间段编号
                    int timeNo = status.getData().getSysRunStatus().getTimeIndex() + 1;


                    // Zero-based indexes are shown one-based. For example, dateIndex 0 and
                    // timeIndex 2 give date segment 1 and the third time segment. Mode 0 shows
                    // both parts, while modes other than 0 and 2 show only the date part. timeNo
                    // is 0 only when timeIndex is -1, and in that case the time part is left out.
                    if (status.getData().getSysRunStatus().getStartMode() != 2) {
                        if (status.getData().getSysRunStatus().getStartMode() == 0) {
                            if (timeNo == 0) {
                                tvTipsD.setText("日期时段" + dateNo);
                            } else {
                                tvTipsD.setText("日期时段" + dateNo + "-第" + timeNo + "个时段");
                            }
                        } else {
                            tvTipsD.setText("日期时段" + dateNo);
                        }
                    }


                    // Both lists are read by fixed position. deviceState needs at least 10
                    // entries, and runList needs 13, or 15 when the battery flag is set. A shorter
                    // list throws IndexOutOfBoundsException, which the JSONException catch does
                    // not handle.
                    List<Integer> deviceState = status.getData().getDeviceState();
                    List<String> runList = status.getData().getRunList();

                    // 0 selects the first rain label, and any other value selects the second.
                    int rain = deviceState.get(8);
                    tvA1.setText(rain == 0 ? "未降雨" : "降雨中");


                    // Integer.parseInt throws NumberFormatException on a non-numeric entry. Values
                    // outside 0 to 2 leave tvA2 unchanged.
                    int installStatus = Integer.parseInt(runList.get(12));
                    switch (installStatus) {
                        case 0:
                            tvA2.setText("接虫位");
                            break;
                        case 1:
                            tvA2.setText("震动位");
                            break;
                        case 2:
                            tvA2.setText("拍照位");
                            break;

                    }
                    // The value arrives scaled by 100. For example, "2534" becomes 25.34 before
                    // formatting.
                    double wd = Double.parseDouble(runList.get(7)) / 100;

                    tvA3.setText(NumberFormatter.format(wd) + "°C");

                    // The whole-number value at index 6 is shown with the bin suffix.
                    int lj = Integer.parseInt(runList.get(6));
                    tvA4.setText(lj + "#仓");


                    int daynight = status.getData().getSysRunStatus().getLightStatu();
                    // A light status outside 0 to 2 reads past the end of lightNames.
                    tvA5.setText(lightNames[daynight]);

                    int door = deviceState.get(9);
                    tvA6.setText(door == 0 ? "关门" : "开门");


                    // The voltage comes from runList index 14 in thousandths. For example, "12500"
                    // / 1000 gives 12.5. The row is visible only when the battery flag is set.
                    if (status.getData().getSysRunStatus().isBattery()) {
                        linV.setVisibility(View.VISIBLE);
                        String vol = NumberFormatter.format(Float.parseFloat(status.getData().getRunList().get(14)) / 1000f);
                        tvA7.setText(vol + "V");
                    } else {
                        linV.setVisibility(View.GONE);
                    }


                    // deviceState entries 0 and 1 drive the two switch labels. A 0 shows the first
                    // label in gray, and any other value shows the second label in blue.
                    int sj1 = deviceState.get(0);
                    tvB1.setText(sj1 == 0 ? "关闭" : "打开");
                    if (sj1 == 0) {
                        tvB1.setTextColor(getResources().getColor(R.color.wordGray));
                    } else {
                        tvB1.setTextColor(getResources().getColor(R.color.c_blue3));
                    }


                    int sj2 = deviceState.get(1);
                    tvB2.setText(sj2 == 0 ? "关闭" : "打开");
                    if (sj2 == 0) {
                        tvB2.setTextColor(getResources().getColor(R.color.wordGray));
                    } else {
                        tvB2.setTextColor(getResources().getColor(R.color.c_blue3));
                    }


                    // Both rings use a 0 to 100 scale fed by values in tenths. For example,
                    // runList[10] "250" gives 25, which progress1 draws as 100 - 25 = 75.
                    // runList[11] "250" gives 25 on progress2.
                    progress1.setMax(100);
                    progress2.setMax(100);

                    progress1.setProgress(100 - Float.parseFloat(runList.get(10)) / 10f);
                    progress2.setProgress(Float.parseFloat(runList.get(11)) / 10f);


                } else {
                    Timber.e(json);

                    // This reply answers sendStopCommand. Cancelling failTimer before its 5000 ms
                    // run out prevents the failure toast.
                    if (msgType.equals("manualStopTopic")) {

                        failTimer.cancel();
                        dismiss();
                        showTips(object);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Started by each sendStopCommand. If no manualStopTopic reply arrives within 5000 ms,
     * onFinish shows the failure toast and dismisses the progress display.
     */
    public CountDownTimer failTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {

            showToast("操作失败");
            dismiss();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * States 0 and 3 only change the label and send nothing. State 1 sends 2 when mode is 1, and 0
     * otherwise. State 2 sends 1 when mode is 1, and 0 otherwise. For example, runstatus 2 with
     * startMode 1 sends option code 1.
     */
    @OnClick(R2.id.lin_state)
    public void onViewClicked() {
        //启动方式
        int mode = status.getData().getSysRunStatus().getStartMode();
        //0=定时器，1=夜间，2=无启动计划
        //状态
        int stu = status.getData().getSysRunStatus().getRunstatus();


        switch (stu) {
            case 0:
                tvState2.setText("未测量");
                break;
            case 1:
                if (mode == 1) {
                    tvState2.setText("继续测量");
                    //发送继续命令
                    sendStopCommand(2);
                } else {
                    //发送结束命令
                    tvState2.setText("结束测量");
                    sendStopCommand(0);
                }
                break;
            case 2:
                if (mode == 1) {
                    tvState2.setText("暂停测量");
                    //发送暂停命令
                    sendStopCommand(1);
                } else {
                    tvState2.setText("结束测量");
                    //发送结束命令
                    sendStopCommand(0);
                }

                break;
            case 3:
                tvState2.setText("未测量");

                break;
        }


    }

    /**
     * The failure timer is started before publishing, so its 5 s window covers the whole round
     * trip to the reply.
     */
    public final void sendStopCommand(int stopType) {

        failTimer.start();

        showControl();

        // The message carries optcode = stopType and MsgType "manualStopTopic", which is the same
        // type onEventBusMessage matches the reply on. It is serialized and published to the base
        // path.
        ManualStopTopic manualStopTopic = new ManualStopTopic();
        ManualStopTopic.DataBean dataBean = new ManualStopTopic.DataBean();
        dataBean.setOptcode(stopType);
        manualStopTopic.setData(dataBean);
        manualStopTopic.setMsgType("manualStopTopic");
        String json = JsonUtil.toJson(manualStopTopic);

        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(),
                json);

    }
}

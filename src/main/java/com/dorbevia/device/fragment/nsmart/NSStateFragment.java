/*
 * Drives a device status screen over MQTT: it publishes status, running-program and stop-control
 * requests, and it renders the JSON replies that arrive on the "ServiceToActivity" event bus tag.
 * Each status reply goes through refreshState(), which sets sysState, programState and
 * programRunning. The stop menu in onViewClicked and the running-program poll both read those
 * fields. Three CountDownTimers share the work: statusTimer re-arms itself to poll status every 3
 * s, runningProTimer re-arms itself every 2 s, and dismissTimer gives each control command a 5 s
 * window. onResume starts the polls and onPause cancels them.
 */
package com.dorbevia.device.fragment.nsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DGetRuningProTopic;
import com.dorbevia.device.bean.nsmart.NsDvState;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class NSStateFragment extends BaseQmttFragment {
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.lin_List)
    public LinearLayout linList;
    @BindView(R2.id.iv_state)
    public ImageView ivState;
    @BindView(R2.id.tv_state)
    public TextView tvState;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.tv_start)
    public TextView tvStart;
    @BindView(R2.id.progress)
    public SeekBar progress;
    @BindView(R2.id.tv_end)
    public TextView tvEnd;
    @BindView(R2.id.lin_bar)
    public LinearLayout linBar;
    @BindView(R2.id.lin_state)
    public LinearLayout linState;
    @BindView(R2.id.iv_reset)
    public ImageView ivReset;
    @BindView(R2.id.tv_reset)
    public TextView tvReset;
    @BindView(R2.id.lint_stop)
    public LinearLayout lintStop;
    @BindView(R2.id.lin_manual)
    public LinearLayout linManual;
    @BindView(R2.id.lin_dv_sate)
    public LinearLayout linDvSate;
    @BindView(R2.id.tv_zd)
    public TextView tvZd;


    /**
     * Bound to proNameList, so clearing and refilling that list and then calling
     * notifyDataSetChanged is how the table refreshes.
     */
    public RunningProAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_ns;
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // Every status view starts hidden; refreshState later shows only the ones that fit the
        // state in the first status reply.
        hideStatusViews();

        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());

        // The loading state stays until the first status message sets CONTENT. If none arrives
        // before a control command's 5 s dismissTimer ends, the view switches to ERROR, and retry
        // puts it back to loading.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
                MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());

                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });


        layoutManager = new LinearLayoutManager(getContext());
        adapter = new RunningProAdapter(getContext(), proNameList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // isPressed() is checked so only a drag that ends under the user's finger sends a
                // command. refreshState's setProgress calls do not go through this path.
                if (!seekBar.isPressed()) {
                    return;
                }
                int pro = seekBar.getProgress();
                tvEnd.setText(DateUtils.formatTimeOfDayInt(pro));
                // The seek value becomes the data of stop-control code 2 after integer division by
                // 60. For example, progress 3600 sends data 60, and 3599 sends 59.
                int time = pro/60;
                sendStopControl(2,time);

            }
        });
    }


    /**
     * Each control command starts dismissTimer and showControl() before publishing. The matching
     * "stopControlTopic" reply cancels the timer, otherwise onFinish dismisses after 5 s.
     */
    public final void sendModifyParam() {
        dismissTimer.start();
        showControl();

        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("modifyParamTopic");
        basePublish.setData(1);
        basePublish.setCode(0);
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    /**
     * code is the index of the chosen entry in stopOptions, or 2 when sent from the seek bar. data
     * is 20 from the menu, or the seek value divided by 60.
     */
    public final void sendStopControl(int code, int data) {
        dismissTimer.start();
        showControl();

        BasePublish basePublish = new BasePublish();
        basePublish.setCode(code);
        basePublish.setData(data);
        basePublish.setMsgType("stopControlTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    /**
     * Lasts 5 s and does nothing on each tick. It is restarted by each command, so only the last
     * command's 5 s counts.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // statusReceived is true until the first status message, so ERROR is shown only when
            // no status has ever arrived. A timeout after content has loaded only dismisses.
            if (multiStateView != null && statusReceived) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };


    /**
     * Fires every 2 s while resumed. It always re-arms itself, but it publishes a running-program
     * request only while programRunning is true, so the polling stops and resumes with the device
     * state.
     */
    public CountDownTimer runningProTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (programRunning) {
                requestRunningPro();
            }

            runningProTimer.start();
        }
    };

    /**
     * Positions matter: a menu choice is turned back into its index here, and that index is sent
     * as the stop-control code.
     */
    public String[] stopOptions = {"停止当前手动控制", "停止当前自动控制", "暂停运行", "恢复运行", "关闭自动控制", "恢复系统"};

    public DGetRuningProTopic runningProTopic;
    public List<String> proNameList = new ArrayList<>();

    @Override
    public void onDestroy() {
        // Only dismissTimer and statusTimer are cancelled here; onPause cancels runningProTimer
        // and statusTimer.
        dismissTimer.cancel();
        statusTimer.cancel();
        super.onDestroy();

    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult objectApiResult) {
        // Only results with code 305 carry an MQTT payload. The MsgType field of that JSON selects
        // the branch.
        if (objectApiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) objectApiResult.getData();
            String data = qmttBean.getJson();
            JSONObject object = null;
            try {
                object = new JSONObject(data);
                String msgType = object.getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(data);
                    dvState = JsonUtil.fromJson(data, NsDvState.class);
                    refreshState();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // Cleared after the first status reply, which keeps dismissTimer from showing
                    // ERROR after that.
                    statusReceived = false;

                    // MyApplication.ready is true only when the Alarm list is non-empty. The
                    // "DeviceAlarm" event is posted in both cases, so listeners should read the
                    // flag rather than rely on the event arriving.
                    if (dvState.getData().getAlarm() != null && dvState.getData().getAlarm().size() > 0) {
                        MyApplication.ready = true;
                        org.simple.eventbus.EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    } else {
                        MyApplication.ready = false;
                        org.simple.eventbus.EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    }


                } else {

                    Timber.e(data);

                    if (msgType.equals("stopControlTopic")) {
                        // The command reply ends the 5 s window early, and showTips gets the
                        // parsed object.
                        dismissTimer.cancel();
                        dismiss();
                        showTips(object);
                    } else if (msgType.equals("getRuningProTopic")) {
                        runningProTopic = JsonUtil.fromJson(data, DGetRuningProTopic.class);
                        // The list is replaced rather than merged. The adapter then reads the
                        // other per-program columns from runningProTopic at the same positions.
                        proNameList.clear();
                        for (String s : runningProTopic.getData().getProStaus().getPNL()) {
                            proNameList.add(s);
                        }


                        adapter.notifyDataSetChanged();
                    }
                }


            } catch (JSONException e) {
                // Only malformed JSON or a missing MsgType is caught and logged here. Exceptions
                // thrown while mapping into beans or reading nested fields are not caught.
                e.printStackTrace();
            }


        }

    }

    /**
     * Starts true and only goes false on a status message, so it means "no status seen yet".
     */
    public boolean statusReceived = true;

    public NsDvState dvState;

    /**
     * Self re-arming 3 s status poll. onResume starts it only when MyApplication.deviceVersion is at least
     * 30.
     */
    public CountDownTimer statusTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            statusTimer.start();
        }
    };

    /**
     * Holds SRF from the last status reply; refreshState and the stop menu switch on values 0 to
     * 3.
     */
    public int sysState;
    /**
     * Holds RPF; a value of 1 or 2 sets programRunning.
     */
    public int programState;
    public boolean programRunning = false;

    @Override
    public void onPause() {
        super.onPause();
        runningProTimer.cancel();
        statusTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The running-program poll starts on every resume, whatever the device version.
        runningProTimer.start();

        if (MyApplication.deviceVersion >= 30) {
            // The first request is sent at once so the screen does not wait 3 s for the timer.
            requestStatus();
            statusTimer.start();
        }
    }

    public List<String> stopChoices = new ArrayList<>();

    public String[] startOptions = {"手动启动阀门", "手动启动程序"};
    public String[] modeOptions = {"手动", "定时", "土壤", "光照", "定时+液位", "低液位"};

    @OnClick({R2.id.lint_stop, R2.id.lin_manual, R2.id.lin_dv_sate,R2.id.lin_chart})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.lint_stop) {
            // The menu is built in two passes. The first chooses from programState while a program
            // runs; the switch on sysState then replaces that list in some cases. Example:
            // programState 1 and sysState 0 keep options 0, 2 and 4. sysState 2 always gives
            // options 3 and 4, with 0 added first when a program runs, and sysState 3 gives only
            // option 5. Any other sysState keeps the first pass, which is empty when no program
            // runs.
            stopChoices.clear();
            if (programRunning) {
                if (programState == 1) {
                    stopChoices.clear();
                    stopChoices.add(stopOptions[0]);
                    stopChoices.add(stopOptions[2]);
                    stopChoices.add(stopOptions[4]);
                }
                if (programState == 2) {
                    stopChoices.clear();
                    stopChoices.add(stopOptions[1]);
                    stopChoices.add(stopOptions[2]);
                    stopChoices.add(stopOptions[4]);
                }
            }


            switch (sysState) {
                case 0:
                    if (!programRunning) {
                        stopChoices.clear();
                        stopChoices.add(stopOptions[1]);
                        stopChoices.add(stopOptions[2]);
                        stopChoices.add(stopOptions[4]);
                    }
                    break;
                case 1:
                    if (!programRunning) {
                        stopChoices.clear();
                        stopChoices.add(stopOptions[0]);
                        stopChoices.add(stopOptions[2]);
                        stopChoices.add(stopOptions[4]);
                    }
                    break;
                case 2:

                    stopChoices.clear();
                    if (programRunning) {
                        stopChoices.add(stopOptions[0]);
                    }

                    stopChoices.add(stopOptions[3]);
                    stopChoices.add(stopOptions[4]);
                    break;
                case 3:
                    stopChoices.clear();
                    stopChoices.add(stopOptions[5]);
                    break;
            }

            ChoseStrPopup.newInstance(getContext(), stopChoices).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int result) {
                    // Maps the picked row back to its position in stopOptions. For example, row 1
                    // of the list [0, 2, 4] is option 2, so sendStopControl(2, 20) is sent.
                    int index = Arrays.asList(stopOptions).indexOf(stopChoices.get(result));

                    sendStopControl(index, 20);
                }
            }).show(lintStop);
        } else if (i == R.id.lin_manual) {
            ARouter.getInstance().build("/device/NSRunProgramActivity").navigation();

        } else if (i == R.id.lin_dv_sate) {
            ARouter.getInstance().build("/device/NSDeviceStateActivity").withString("title", "主机状态").navigation();

        }else if(i==R.id.lin_chart){
            String time ="";
            // The chart gets the ST of the first program, or "" before any status has arrived or
            // when the list is empty.
            if (dvState!=null&&dvState.getData().getProgram().size()>0){
                time = dvState.getData().getProgram().get(0).getST();
            }

            ARouter.getInstance().build("/device/NSBaseFragmentActivity").withString("title","调酸曲线").withString("time",time).withInt("type",4).navigation();
        }
    }

    /**
     * Shows the status views that match the last NsDvState. The program-running layout is applied
     * first; the sysState switch then adds to it, and in case 1 it can also override it. Views not
     * mentioned in a branch stay hidden because hideStatusViews runs first.
     */
    public final void refreshState() {
        if (dvState == null) {
            return;
        }
        NsDvState.DataBean.SysBean sys = dvState.getData().getSys();
        sysState = sys.getSRF();
        Timber.e("系统状态:" + sysState);
        programState = sys.getRPF();
        Timber.e("程序状态:" + programState);

        hideStatusViews();
        if (programState == 1 || programState == 2) {
            programRunning = true;
            linList.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            linBar.setVisibility(View.GONE);
        } else {
            programRunning = false;
        }


        // The reset control defaults to "stop" here; only case 3 changes it to its restore form.
        ivReset.setImageResource(R.mipmap.ic_de);
        tvReset.setText("停止");
        tvZd.setVisibility(View.GONE);

        switch (sysState) {
            case 0:
                if (!programRunning) {
                    tvState.setText(R.string.zdyx);
                    tvZd.setVisibility(View.VISIBLE);
                    tvZd.setText(R.string.zdyx);
                    ivState.setImageResource(R.mipmap.fismart_state_auto);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);


                    tvTime.setText(sys.getNT());
                    tvTips.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                }

                break;
            case 1:

                if (!programRunning) {
                    ivState.setVisibility(View.GONE);
                    linList.setVisibility(View.VISIBLE);
                }


                break;
            case 2:
                if (!programRunning) {
                    tvState.setText("暂停运行");
                    ivState.setImageResource(R.mipmap.fismart_state_stop);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);

                    linBar.setVisibility(View.VISIBLE);
                    // sys.getSPT() sets both the label and the seek position, so the bar opens at
                    // the device's current value, in the same units that onStopTrackingTouch sends
                    // back divided by 60.
                    tvEnd.setText(DateUtils.formatTimeOfDayInt(sys.getSPT()));
                    progress.setProgress(sys.getSPT());
                }else{
                    linBar.setVisibility(View.VISIBLE);
                    tvEnd.setText(DateUtils.formatTimeOfDayInt(sys.getSPT()));
                    progress.setProgress(sys.getSPT());
                }


                break;
            case 3:
                // With programState 1, only the reset control changes and the running-program list
                // stays shown. Otherwise the closed-state icon and text are shown as well.
                if (sysState == 3 && programState == 1) {
                    ivReset.setImageResource(R.mipmap.ic_reset);
                    tvReset.setText("恢复");
                } else {
                    tvState.setText("自动控制已关闭");
                    ivState.setImageResource(R.mipmap.fismart_state_close);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);

                    ivReset.setImageResource(R.mipmap.ic_reset);
                    tvReset.setText("恢复");
                }
                break;


        }
    }

    public final void requestRunningPro() {
        BasePublishStr basePublish = new BasePublishStr();
        basePublish.setCode(0);
        // An empty data string asks for the running-program table. The reply fills proNameList
        // through the "getRuningProTopic" branch.
        basePublish.setData("");
        basePublish.setMsgType("getRuningProTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    public final void requestStatus() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        // Asks for the Sys and Alarm sections, which are the two parts refreshState and the alarm
        // flag read.
        basePublishStr.setData("Sys,Alarm");
        basePublishStr.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    public final void hideStatusViews() {
        linList.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);
    }


    /**
     * Each row shows five columns for one program. All are read by position from the parallel
     * lists in runningProTopic, so MDL, STA, VAL and TML must be at least as long as PNL.
     */
    public class RunningProAdapter extends BaseAdapter<String> {

        public RunningProAdapter(Context context, List<String> orgList) {
            super(context, orgList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dsmart_pro;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder viewHolder) {
            viewHolder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // Uses the fragment's runningProTopic instead of the list passed in; only the
            // getRuningProTopic branch sets it, before refilling proNameList.
            DGetRuningProTopic.DataBean.ProStausBean proStaus = runningProTopic.getData().getProStaus();


            String program = proStaus.getPNL().get(position);
            String mode = proStaus.getMDL().get(position);
            String status = proStaus.getSTA().get(position);
            String trigger = proStaus.getVAL().get(position);
            String time = proStaus.getTML().get(position);


            holder.setText(R.id.tv1, program);
            holder.setText(R.id.tv2, mode);
            holder.setText(R.id.tv3, status);
            holder.setText(R.id.tv4, trigger);
            holder.setText(R.id.tv5, time);
        }
    }
}

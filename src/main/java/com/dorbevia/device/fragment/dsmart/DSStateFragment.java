/*
 * Shows the live state of a device reached over MQTT. It polls for status and for the running
 * program, parses replies that arrive on the "ServiceToActivity" event bus tag, and rebuilds the
 * screen from them. onResume starts the polling timers and onPause stops them. Each status reply
 * goes through updateState, which sets inProgram, progState and sysState. The stop button handler
 * reads those three fields to build its list of control options. A chosen option or a seek bar
 * release is published by sendControl, which waits for a reply under a five second timeout.
 */
package com.dorbevia.device.fragment.dsmart;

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
import com.dorbevia.device.bean.dsmart.DSState;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths18;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import app.util2.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DSStateFragment extends BaseQmttFragment {


    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.lin_List)
    LinearLayout linList;
    @BindView(R2.id.iv_state)
    ImageView ivState;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.progress)
    SeekBar progress;
    @BindView(R2.id.tv_end)
    TextView tvEnd;
    @BindView(R2.id.lin_bar)
    LinearLayout linBar;
    @BindView(R2.id.lin_state)
    LinearLayout linState;
    @BindView(R2.id.iv_reset)
    ImageView ivReset;
    @BindView(R2.id.tv_reset)
    TextView tvReset;
    @BindView(R2.id.lint_stop)
    LinearLayout lintStop;
    @BindView(R2.id.lin_manual)
    LinearLayout linManual;
    @BindView(R2.id.lin_dv_sate)
    LinearLayout linDvSate;
    @BindView(R2.id.tv_zd)
    TextView tvZd;

    /**
     * Stays true until the first status reply is handled. timeoutTimer switches to the error view
     * only while it is true, so after that a control timeout just calls dismiss.
     */
    private boolean awaitingStatus = true;
    /**
     * One-shot five second guard started by sendControl and startManual. A stopControlTopic reply
     * cancels it before onFinish can run.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            if (multiStateView != null && awaitingStatus)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            dismiss();

        }
    };

    /**
     * Two second loop: onFinish restarts the same timer, so it repeats until onPause cancels it.
     * Each pass sends a running program request only while inProgram is true.
     */
    private CountDownTimer proPollTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            if (inProgram) {
                requestRunningPro();
            }
            proPollTimer.start();
        }
    };

    /**
     * Three second loop that requests status and then restarts itself. It is started in onResume
     * only when deviceVersion is 30 or more, and cancelled in onPause and onDestroy.
     */
    private CountDownTimer statusPollTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            statusPollTimer.start();
        }
    };

    private ProgramAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DSState dsState;
    /**
     * Set by updateState when progState is 1 or 2. It gates the program poll, decides which
     * single-state views appear, and changes which stop options are offered.
     */
    private boolean inProgram = false;
    private int progState;
    private int sysState;
    private DGetRuningProTopic runningProTopic;
    /**
     * Six labels whose array index is the action code sent by sendControl. onViewClicked maps a
     * chosen label back to its index.
     */
    private String[] stateLabels;
    /**
     * Options shown in the stop popup, rebuilt on each click. The popup listener reads it by the
     * selected position.
     */
    private List<String> chooseItems = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_ds;
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // All state views start hidden so nothing shows before the first status reply, while the
        // loading view covers the screen.
        hideStateViews();
        initStateLabels();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                    // Retry sends no status request itself. It re-posts the two unsubscribe events
                    // and returns to loading, and the view switches back to content only when a
                    // status reply is handled.
                    MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.deviceStatusPath());
                    MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());
                    if (multiStateView != null)
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            });
        }

        layoutManager = new LinearLayoutManager(getContext());
        // The adapter is given proNames, the same list the program reply handler clears and
        // refills before calling notifyDataSetChanged.
        adapter = new ProgramAdapter(getContext(), proNames);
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
                // Ignores stop events when the bar is not reported as pressed, so only a touch
                // release sends a control.
                if (!seekBar.isPressed()) {
                    return;
                }
                // Progress is divided by 60 to give the minutes that sendControl expects. For
                // example, 5400 becomes 90, and 5430 also becomes 90 by integer division. The
                // value is sent with action 2, which is the index of the ds_ztyx label.
                int progress = seekBar.getProgress();
                tvEnd.setText(DateUtils.formatTimeOfDayInt(progress));
                int min = progress / 60;
                sendControl(2, min);
            }
        });
    }

    private void initStateLabels() {
        // Order matters: each position 0 through 5 is the action code for that option, and
        // onViewClicked fills chooseItems by these indices.
        stateLabels = new String[]{
                getString(R.string.ds_tzdqsdkz),
                getString(R.string.ds_tzdqzdkz),
                getString(R.string.ds_ztyx),
                getString(R.string.ds_hfyx),
                getString(R.string.ds_gbzdkz),
                getString(R.string.ds_hfxt)};
    }

    @Override
    public void onDestroy() {
        // Stops the timeout and the status loop so their callbacks do not run after the fragment
        // is destroyed.
        timeoutTimer.cancel();
        statusPollTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled; any other code passes through the switch with no effect.
        switch (apiResult.getCode()) {
            case 305:
                QmttBean bean = (QmttBean) apiResult.getData();
                String json = bean.getJson();
                //解析数据
                try {
                    JSONObject object = new JSONObject(json);
                    // getString throws JSONException when MsgType is absent. The catch below logs
                    // it, so such a message changes nothing.
                    String msgType = object.getString("MsgType");
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        Timber.d(json);
                        // The pushed statusTopic and the reply to getStatusTopic are parsed the
                        // same way into dsState.
                        dsState = JsonUtil.fromJson(json, DSState.class);
                        updateState();
                        if (multiStateView != null)
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // Cleared after the content view is shown, so a later timeoutTimer finish
                        // no longer switches to the error view.
                        awaitingStatus = false;
                        // MyApplication.ready records whether the alarm list is present and
                        // non-empty. A DeviceAlarm event is posted either way; only the flag
                        // differs.
                        if (dsState.getData().getAlarm() != null && dsState.getData().getAlarm().size() > 0) {
                            MyApplication.ready = true;
                            EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                        } else {
                            MyApplication.ready = false;
                            EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                        }
                    } else {
                        Timber.d(json);
                        if (msgType.equals("stopControlTopic")) {
                            // A control reply ends the wait started by sendControl. The timeout is
                            // cancelled before dismiss runs and showTips receives the reply
                            // object.
                            timeoutTimer.cancel();
                            dismiss();
                            showTips(object);
                        } else if (msgType.equals("getRuningProTopic")) {

                            // The whole reply is kept in runningProTopic because the adapter reads
                            // the other columns from it by position. proNames holds only the PNL
                            // entries, which set the row count.
                            runningProTopic = JsonUtil.fromJson(json, DGetRuningProTopic.class);
                            proNames.clear();
                            for (String pnl : runningProTopic.getData().getProStaus().getPNL()) {
                                proNames.add(pnl);
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    List<String> proNames = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onPause================onPause");
        statusPollTimer.cancel();
        proPollTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume================onResume");
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());
        proPollTimer.start();
        // The immediate request and the 3 s status loop start only when MyApplication.deviceVersion is at
        // least 30. Otherwise no status is polled from here.
        if (MyApplication.deviceVersion >= 30) {
            requestStatus();
            statusPollTimer.start();
        }

    }

    /**
     * 请求平台的状态数据
     */
    private void requestStatus() {
        // Asks for the Sys and Alarm sections. The event handler treats messages tagged
        // getStatusTopic or statusTopic as status.
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("Sys,Alarm");
        publishStr.setMsgType("getStatusTopic");
        String publish = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), publish);
    }
    /**
     * 请求正在运行的程序数据
     */
    private void requestRunningPro() {
        // Sent with empty data. The event handler refills the program list from messages tagged
        // getRuningProTopic.
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("");
        publishStr.setMsgType("getRuningProTopic");
        String publish = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), publish);
    }



    private void hideStateViews() {
        linList.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);
    }

    /**
     * 更新状态
     */
    private void updateState() {
        if (dsState != null) {
            // SRF becomes sysState and RPF becomes progState. Both are kept for the stop option
            // logic in onViewClicked.
            DSState.DataBean.SysBean sysBean = dsState.getData().getSys();
            sysState = sysBean.getSRF();
            Timber.d("系统状态:" + sysState);
            progState = sysBean.getRPF();
            Timber.d("程序状态:" + progState);
            hideStateViews();
            //更新在程序列表
            if (progState == 1 || progState == 2) {
                inProgram = true;
                linList.setVisibility(View.VISIBLE);
                ivState.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                linBar.setVisibility(View.GONE);
            } else {
                // When no program runs, the list is emptied so rows from an earlier program reply
                // are not shown.
                inProgram = false;
                proNames.clear();
                adapter.notifyDataSetChanged();
            }
            // The reset button defaults to the ds_tz look; only sysState 3 switches it to ds_hf.
            // tvZd is shown again only in state 0 without a program.
            ivReset.setImageResource(R.mipmap.ic_de);
            tvReset.setText(R.string.ds_tz);
            tvZd.setVisibility(View.GONE);
            // Values other than 0 to 3 leave only what the program branch turned on.
            switch (sysState) {
                case 0:
                    if (!inProgram) {
                        tvState.setText(R.string.zdyx);
                        tvZd.setVisibility(View.VISIBLE);
                        tvZd.setText(R.string.zdyx);
                        ivState.setImageResource(R.mipmap.fismart_state_auto);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        tvTime.setText(sysBean.getNT());
                        tvTips.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                    }
                    break;
                // State 1 shows the list area even with no program. That list is empty, since
                // proNames was just cleared.
                case 1:
                    if (!inProgram) {
                        ivState.setVisibility(View.GONE);
                        linList.setVisibility(View.VISIBLE);
                    }
                    break;
                // In state 2 the bar shows SPT both with and without a program. Only the case
                // without a program also shows the stopped icon and label.
                case 2:
                    if (!inProgram) {
                        tvState.setText(R.string.ds_ztyx);
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        linBar.setVisibility(View.VISIBLE);
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sysBean.getSPT()));
                        progress.setProgress(sysBean.getSPT());
                    }else {
                        linBar.setVisibility(View.VISIBLE);
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sysBean.getSPT()));
                        progress.setProgress(sysBean.getSPT());
                    }
                    break;
                case 3:
                    // With progState 1 only the reset button changes. In every other case, state 3
                    // also shows the closed icon and label.
                    if (sysState == 3 && progState == 1) {
                        ivReset.setImageResource(R.mipmap.ic_reset);
                        tvReset.setText(R.string.ds_hf);
                    } else {
                        tvState.setText(R.string.ds_zdkzygb);
                        ivState.setImageResource(R.mipmap.fismart_state_close);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        ivReset.setImageResource(R.mipmap.ic_reset);
                        tvReset.setText(R.string.ds_hf);
                    }
                    break;
            }
        }

    }


    public class ProgramAdapter extends BaseAdapter<String> {

        public ProgramAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dsmart_pro;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            // The empty-state row shows blank text.
            holder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> datas) {
            // Rows come from parallel lists in runningProTopic, indexed by position. MDL, STA, VAL
            // and TML must be at least as long as PNL, or get throws IndexOutOfBoundsException.
            DGetRuningProTopic.DataBean.ProStausBean proStausBean = runningProTopic.getData().getProStaus();
            String step = proStausBean.getPNL().get(position);
            String mode = proStausBean.getMDL().get(position);
            String sta = proStausBean.getSTA().get(position);
            String temp = proStausBean.getVAL().get(position);
            String time = proStausBean.getTML().get(position);
            viewHolder.setText(R.id.tv1, step);
            viewHolder.setText(R.id.tv2, mode);
            viewHolder.setText(R.id.tv3, sta);
            viewHolder.setText(R.id.tv4, temp);
            viewHolder.setText(R.id.tv5, time);
        }
    }


    @OnClick({R2.id.lin_dv_sate, R2.id.lint_stop, R2.id.lin_manual})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_dv_sate) {
            // Opens the device state screen by its ARouter path, passing the ds_zjzt string as the
            // title.
            ARouter.getInstance().build("/device/DSDeviceStateActivity")
                    .withString("title", getString(R.string.ds_zjzt))
                    .navigation();
        } else if (id == R.id.lint_stop) {
            // With a program running, progState 1 gives labels 0, 2, 4 and progState 2 gives 1, 2,
            // 4. The sysState switch below may then replace that list.
            chooseItems.clear();
            if (inProgram) {
                //正在程序运行的话，只有几种停止状态才有效
                if (progState == 1) {
                    chooseItems.clear();
                    chooseItems.add(stateLabels[0]);
                    chooseItems.add(stateLabels[2]);
                    chooseItems.add(stateLabels[4]);
                }
                if (progState == 2) {
                    chooseItems.clear();
                    chooseItems.add(stateLabels[1]);
                    chooseItems.add(stateLabels[2]);
                    chooseItems.add(stateLabels[4]);
                }
            }
            // States 0 and 1 replace the list only when no program runs; states 2 and 3 always
            // replace it. For example, sysState 2 with a program gives labels 0, 3, 4. A state
            // outside 0 to 3 with no program leaves the list empty.
            switch (sysState) {
                case 0:
                    //自动运行
                    if (!inProgram) {
                        chooseItems.clear();
                        chooseItems.add(stateLabels[1]);
                        chooseItems.add(stateLabels[2]);
                        chooseItems.add(stateLabels[4]);
                    }
                    break;
                case 1:
                    if (!inProgram) {
                        chooseItems.clear();
                        chooseItems.add(stateLabels[0]);
                        chooseItems.add(stateLabels[2]);
                        chooseItems.add(stateLabels[4]);
                    }
                    break;
                case 2:
                    chooseItems.clear();
                    if (inProgram) {
                        chooseItems.add(stateLabels[0]);
                    }
                    chooseItems.add(stateLabels[3]);
                    chooseItems.add(stateLabels[4]);
                    break;
                case 3:
                    chooseItems.clear();
                    chooseItems.add(stateLabels[5]);

                    break;
            }

            ChoseStrPopup.newInstance(getContext(), chooseItems).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int pos) {
                    // Maps the chosen label back to its stateLabels index, which becomes the
                    // action code. For example, in state 3 the only option is label 5, so this
                    // calls sendControl(5, 20). If two labels had the same text, the first index
                    // would win.
                    int selectStateIndex = Arrays.asList(stateLabels)
                            .indexOf(chooseItems.get(pos));
                    sendControl(selectStateIndex, 20);
                }
            }).show(lintStop);
        } else if (id == R.id.lin_manual) {
            ARouter.getInstance().build("/device/DSRunProgramActivity").navigation();

        }
    }

    /**
     * 启动手动控制
     */
    private void startManual() {
        // Same timeout and publish flow as sendControl, but it publishes modifyParamTopic with
        // data 1 and code 0.
        timeoutTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setMsgType("modifyParamTopic");
        publish.setData(1);
        publish.setCode(0);
        String publishMsg = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), publishMsg);
    }

    /**
     * 发送停止控制信息
     *
     * @param startTime 起始时间（分钟）
     */
    private void sendControl(int action, int startTime) {
        // Starts the five second timeout before publishing; a stopControlTopic reply cancels it,
        // otherwise onFinish calls dismiss. The action goes in the code field and the minutes go
        // in data.
        timeoutTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setCode(action);
        publish.setData(startTime);
        publish.setMsgType("stopControlTopic");
        String publishMsg = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), publishMsg);

    }
}

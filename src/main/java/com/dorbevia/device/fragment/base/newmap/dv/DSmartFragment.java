/*
 * Shows a device's running state received over MQTT and sends it stop, pause and resume commands.
 * Two self-restarting CountDownTimers do the polling: refreshTimer asks for status every 3
 * seconds, started from onResume only when MyApplication.deviceVersion is at least 30.0, and
 * autoCheckTimer asks for the running program every 2 seconds while autoRunning is set. Replies
 * arrive through onEventBusMessage, which drops other devices, stores the reply in dsState or
 * runningProTopic, and redraws through refreshStateViews or the list adapter. refreshStateViews
 * also sets systemState, programState and autoRunning, which the stop popup in onViewClicked reads
 * to choose its options. Commands leave through sendControlCommand, whose indicator is dismissed
 * by the matching stopControlTopic reply or by the 5 second stopTimer.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DGetRuningProTopic;
import com.dorbevia.device.bean.dsmart.DSState;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 调酸机运行画面界面
 */
public class DSmartFragment extends BaseQmttFragment {

    @BindView(R2.id.progress)
    public SeekBar progress;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.tv_state)
    public TextView tvState;
    @BindView(R2.id.iv_state)
    public ImageView ivState;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.tv_zd)
    public TextView tvZd;
    @BindView(R2.id.tv_end)
    public TextView tvEnd;
    @BindView(R2.id.tv_start)
    public TextView tvStart;
    @BindView(R2.id.lin_bar)
    public LinearLayout linBar;
    @BindView(R2.id.tv_reset)
    public TextView tvReset;
    @BindView(R2.id.iv_reset)
    public ImageView ivReset;
    @BindView(R2.id.lint_stop)
    public LinearLayout lintStop;
    @BindView(R2.id.lin_manual)
    public LinearLayout linManual;
    @BindView(R2.id.lin_state)
    public LinearLayout linState;
    @BindView(R2.id.lin_list)
    public LinearLayout linList;
    @BindView(R2.id.linB1)
    public LinearLayout linB1;
    @BindView(R2.id.linB2)
    public LinearLayout linB2;
    @BindView(R2.id.linB5)
    public LinearLayout linB5;

    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.iv2)
    public ImageView iv2;
    @BindView(R2.id.iv5)
    public ImageView iv5;

    @BindView(R2.id.linA1)
    public LinearLayout linA1;
    @BindView(R2.id.linA2)
    public LinearLayout linA2;
    @BindView(R2.id.lin_A5)
    public LinearLayout linA5;


    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.lin_E1)
    public LinearLayout linE1;
    @BindView(R2.id.lin_E2)
    public LinearLayout linE2;
    @BindView(R2.id.lin_E3)
    public LinearLayout linE3;
    @BindView(R2.id.lin_E4)
    public LinearLayout linE4;
    @BindView(R2.id.lin_E5)
    public LinearLayout linE5;


    public LinearLayoutManager layoutManager;
    public ProcessListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dsmart_map;
    }

    /**
     * Called from onCreateView after the views are bound. The adapter is built on procList itself,
     * so later changes to that list only need notifyDataSetChanged.
     */
    public final void initView() {
        hideDefaultViews();
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ProcessListAdapter(getContext(), procList);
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
                // Sends nothing unless the bar reports that it is pressed when tracking stops.
                if (!seekBar.isPressed()) return;
                int progress = seekBar.getProgress();
                tvEnd.setText(DateUtils.formatTimeOfDayInt(progress));
                // The bar uses the same units as sysBean.getSPT(), which refreshStateViews writes
                // into it, and the value is divided by 60 before sending: 5430 becomes 90 and goes
                // out as sendControlCommand(2, 90), the same code as the third stopOptions entry.
                int minute = progress / 60;
                sendControlCommand(2, minute);
            }
        });
    }

    /**
     * One handler for all bound clicks. The stop button opens an option popup, the navigation
     * entries open screens by ARouter path with title and type extras, and linA2 and lin_A5 expand
     * or collapse their sections.
     */
    @OnClick({R2.id.lint_stop, R2.id.lin_manual, R2.id.linB1, R2.id.lin_E1, R2.id.lin_E2, R2.id.lin_E3, R2.id.lin_E4, R2.id.lin_E5, R2.id.lin_E6, R2.id.linA2, R2.id.lin_A5})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lint_stop) {
            selectedOptions.clear();
            // While a program runs, programState picks the starting list: 1 offers stopOptions
            // entries 0, 2 and 4, and 2 offers 1, 2 and 4. The systemState switch below may still
            // replace this list.
            if (autoRunning) {
                if (programState == 1) {
                    selectedOptions.clear();
                    selectedOptions.add(stopOptions[0]);
                    selectedOptions.add(stopOptions[2]);
                    selectedOptions.add(stopOptions[4]);
                }
                if (programState == 2) {
                    selectedOptions.clear();
                    selectedOptions.add(stopOptions[1]);
                    selectedOptions.add(stopOptions[2]);
                    selectedOptions.add(stopOptions[4]);
                }
            }
            // systemState 2 and 3 always rebuild the list, while 0 and 1 rebuild it only when no
            // program runs. For example, systemState 2 with autoRunning true gives entries 0, 3
            // and 4. Any systemState outside 0 to 3 with autoRunning false leaves the list empty.
            switch (systemState) {
                case 0:
                    if (!autoRunning) {
                        selectedOptions.clear();
                        selectedOptions.add(stopOptions[1]);
                        selectedOptions.add(stopOptions[2]);
                        selectedOptions.add(stopOptions[4]);
                    }
                    break;
                case 1:
                    if (!autoRunning) {
                        selectedOptions.clear();
                        selectedOptions.add(stopOptions[0]);
                        selectedOptions.add(stopOptions[2]);
                        selectedOptions.add(stopOptions[4]);
                    }
                    break;
                case 2:
                    selectedOptions.clear();
                    if (autoRunning) {
                        selectedOptions.add(stopOptions[0]);
                    }
                    selectedOptions.add(stopOptions[3]);
                    selectedOptions.add(stopOptions[4]);
                    break;
                case 3:
                    selectedOptions.clear();
                    selectedOptions.add(stopOptions[5]);
                    break;
            }
            ChoseStrPopup.newInstance(getContext(), selectedOptions)
                    .setListener(new ChoseStrPopup.StrSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Maps the chosen text back to its index in stopOptions, and that
                            // index is the command code, so this relies on the entries being
                            // distinct. Picking position 1 of the list built from entries 0, 3 and
                            // 4 sends sendControlCommand(3, 20).
                            int indexOf = Arrays.asList(stopOptions).indexOf(selectedOptions.get(position));
                            sendControlCommand(indexOf, 20);
                        }
                    }).show(lintStop);
        } else if (id == R.id.lin_manual) { // 手动
            ARouter.getInstance()
                    .build("/device/DSRunProgramActivity")
                    .navigation();
        } else if (id == R.id.linB1) { // 储液罐程序
            ARouter.getInstance()
                    .build("/device/NewMapBaseDSmartFragmentActivity")
                    .withString("title", "储液罐程序")
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.lin_E1) { //step.运行记录
            ARouter.getInstance()
                    .build("/device/DSBaseFragmentActivity")
                    .withString("title", "运行记录")
                    .withInt("type", 1)
                    .navigation();
        } else if (id == R.id.lin_E2) { //step.报警
            ARouter.getInstance()
                    .build("/device/NewMapBaseDSmartFragmentActivity")
                    .withString("title", "报警")
                    .withInt("type", 1)
                    .navigation();
        } else if (id == R.id.lin_E3) { //step.传感数据
            ARouter.getInstance()
                    .build("/device/DSBaseFragmentActivity")
                    .withString("title", "传感数据")
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.lin_E4) { //step.运行参数
            ARouter.getInstance()
                    .build("/device/DSBaseFragmentActivity")
                    .withString("title", "运行参数")
                    .withInt("type", 2)
                    .navigation();
        } else if (id == R.id.lin_E5) { //step.设备
            ARouter.getInstance()
                    .build("/device/DSBaseFragmentActivity")
                    .withString("title", "设备")
                    .withInt("type", 3)
                    .navigation();
        } else if (id == R.id.lin_E6) {
            ARouter.getInstance()
                    .build("/device/DSDeviceStateActivity")
                    .withString("title", "主机状态")
                    .navigation();
        } else if (id == R.id.linA2) {
            toggleSection(linB2, iv2);
        } else if (id == R.id.lin_A5) {
            toggleSection(linB5, iv5);
        }
    }

    // 展开/收缩逻辑
    public final void toggleSection(LinearLayout section, ImageView arrow) {
        // Anything not VISIBLE, including INVISIBLE, counts as collapsed and is expanded with the
        // down arrow.
        if (section.getVisibility() == View.VISIBLE) {
            section.setVisibility(View.GONE);
            arrow.setImageResource(R.mipmap.arr_right);
        } else {
            section.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.mipmap.arr_down);
        }
    }

    /**
     * 隐藏状态相关视图
     */
    public final void hideDefaultViews() {
        // Runs from initView and at the start of every refreshStateViews, so each state branch
        // only has to make its own views visible.
        linList.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);
    }


    /**
     * 根据系统状态和程序状态刷新界面
     */
    public final void refreshStateViews() {
        // Until the first status reply arrives, dsState is null and the screen is left as it is.
        if (dsState != null) {
            // 更新界面UI
            DSState.DataBean.SysBean sysBean = dsState.getData().getSys();
            // 系统状态
            systemState = sysBean.getSRF();
            timber.log.Timber.e("系统状态:" + systemState);
            // 程序状态 1、2 时显示运行程序列表
            programState = sysBean.getRPF();
            timber.log.Timber.e("程序状态:" + programState);
            hideDefaultViews();
            // programState 1 or 2 sets autoRunning. That flag also gates program polling in
            // autoCheckTimer and changes the stop popup options.
            if ((programState == 1 || programState == 2)) {
                autoRunning = true;
                linList.setVisibility(View.VISIBLE);
                ivState.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                linBar.setVisibility(View.GONE);
            } else {
                autoRunning = false;
            }
            // The reset button goes back to its stop label and icon on every refresh. Only
            // systemState 3 turns it into the resume label, so leaving state 3 restores the
            // default.
            ivReset.setImageResource(R.mipmap.ic_de);
            tvReset.setText("停止");
            tvZd.setVisibility(View.GONE);
            // Values outside 0 to 3 keep only the defaults set above.
            switch (systemState) {
                case 0:
                    if (!autoRunning) {
                        tvState.setText(R.string.zdyx);
                        tvZd.setVisibility(View.VISIBLE);
                        tvZd.setText(R.string.zdyx);
                        ivState.setImageResource(R.mipmap.fismart_state_auto);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        // 设置时间
                        String nt = sysBean.getNT();
                        tvTime.setText(nt);
                        tvTips.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (!autoRunning) {
                        ivState.setVisibility(View.GONE);
                        linList.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    //暂停中
                    if (!autoRunning) {
                        tvState.setText("暂停运行");
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        linBar.setVisibility(View.VISIBLE);
                        // SPT drives both the end label and the bar position. The seek handler
                        // reads this same position back when the user drags.
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sysBean.getSPT()));
                        progress.setProgress(sysBean.getSPT());
                    } else {
                        linBar.setVisibility(View.VISIBLE);
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sysBean.getSPT()));
                        progress.setProgress(sysBean.getSPT());
                    }
                    break;
                case 3:
                    //关闭自动控制
                    if (systemState == 3 && programState == 1) {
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
    }

    /**
     * Starts the 5 second stopTimer before publishing, so the indicator from showControl is
     * dismissed even when no stopControlTopic reply comes back. A reply cancels the timer first.
     * subCode is an index into stopOptions, or 2 from the seek bar.
     */
    public final void sendControlCommand(int subCode, int data) {
        stopTimer.start();
        showControl();
        BasePublish bp = new BasePublish();
        bp.setCode(subCode);
        bp.setData(data);
        bp.setMsgType("stopControlTopic");
        String json = JsonUtil.toJson(bp);
        MqttEventDispatcher.postMessage(TopicPaths18.basePath(), json);
    }

    /**
     * Restarts itself from onFinish, forming a 2 second loop that runs until onPause cancels it.
     * Each round requests the program only while autoRunning is true, so the loop keeps running
     * even when idle.
     */
    public CountDownTimer autoCheckTimer = new CountDownTimer(2000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (autoRunning) pollProgramTopic();
            autoCheckTimer.start();
        }
    };
    /**
     * One-shot 5 second timeout for a control command. It does not restart itself, and it is
     * cancelled by the stopControlTopic reply or in onDestroy.
     */
    public CountDownTimer stopTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };


    /**
     * Rows are counted from procList, but each cell is read from the parallel lists in
     * runningProTopic at the same position.
     */
    public class ProcessListAdapter extends BaseAdapter<String> {
        public ProcessListAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dsmart_pro;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            holder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> models) {
            // procList is only filled after runningProTopic is assigned, so any row implies it is
            // set. MDL, STA, VAL and TML need at least as many entries as PNL, or get(position)
            // throws.
            DGetRuningProTopic.DataBean.ProStausBean data = runningProTopic.getData().getProStaus();
            String pastep = data.getPNL().get(position);
            String module = data.getMDL().get(position);
            String strategy = data.getSTA().get(position);
            String convertion = data.getVAL().get(position);
            String remain = data.getTML().get(position);
            holder.setText(R.id.tv1, pastep);
            holder.setText(R.id.tv2, module);
            holder.setText(R.id.tv3, strategy);
            holder.setText(R.id.tv4, convertion);
            holder.setText(R.id.tv5, remain);
        }
    }

    /**
     * A 3 second self-restarting status poll. It is started by the delayed runnable in onResume
     * and cancelled in onPause, onDestroyView and onDestroy.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            pollStatusTopic();
            refreshTimer.start();
        }
    };
    /**
     * Holds the last status reply and stays null until the first one arrives.
     */
    public DSState dsState;
    public DGetRuningProTopic runningProTopic;
    /**
     * Both are copied from the SRF and RPF fields on each refresh and read later by the stop
     * popup.
     */
    public int systemState;
    public int programState;

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDestroy() {
        stopTimer.cancel();
        refreshTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshTimer.cancel();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msgEvent) {
        // Only events with code 305 are handled here, and their data is cast to QmttBean.
        if (msgEvent.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) msgEvent.getData();
            String message = qmttBean.getJson();
            // Takes the third slash-separated topic segment as the device number, so the topic
            // needs at least three segments. Messages for any other device than
            // MyApplication.deviceNum are dropped.
            String device = qmttBean.getTopic().split("/")[2];
            if (!device.equals(MyApplication.deviceNum)) return;
            try {
                JSONObject jsonObject = new JSONObject(message);
                String msgType = jsonObject.getString("MsgType");
                // Status replies return right after the redraw. Every other type is logged and
                // then matched below.
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    timber.log.Timber.e(message);
                    dsState = JsonUtil.fromJson(message, DSState.class);
                    refreshStateViews();
                    return;
                }
                timber.log.Timber.e(message);
                if (msgType.equals("stopControlTopic")) {
                    // Cancelling stopTimer before dismissing keeps the timeout from calling
                    // dismiss a second time later.
                    stopTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                } else if (msgType.equals("getRuningProTopic")) {
                    runningProTopic = JsonUtil.fromJson(message, DGetRuningProTopic.class);
                    // Refills the existing list instead of assigning a new one, because the
                    // adapter holds this same list object.
                    procList.clear();
                    List<String> pnl = runningProTopic.getData().getProStaus().getPNL();
                    for (String pr : pnl) {
                        procList.add(pr);
                    }
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 暂停
     */
    private final Handler pollHandler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        autoCheckTimer.cancel();
        // Stops both polling loops and removes the pending delayed start from onResume. A pause
        // within 500 ms of resuming therefore keeps refreshTimer from starting.
        pollHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
        timber.log.Timber.e("调酸机执行onPause");
    }

    /**
     * 执行
     */
    @Override
    public void onResume() {
        super.onResume();
        // autoCheckTimer and refreshPage run only when MyApplication.mapVisible is set.
        if (MyApplication.mapVisible) {
            autoCheckTimer.start();
            refreshPage();
            timber.log.Timber.e("调酸机执行onResume");
        }
        // For deviceVersion 30.0 or above, one status request goes out 500 ms after resume, and
        // then the 3 second loop starts.
        if (MyApplication.deviceVersion >= 30.0)
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pollStatusTopic();
                    refreshTimer.start();
                }
            }, 500L);
    }

    /**
     * These four fields hold the device captured by the first syncSavedSettings call.
     */
    public int savedMode = -1;
    public String deviceId = "";
    public boolean autoRunning = false;
    public int savedTitleType = -1;
    public String title = "";
    /**
     * Each entry's index is the command code sent from the stop popup, so reordering the entries
     * changes the codes sent.
     */
    public String[] stopOptions = new String[]{
            "停止当前手动控制",
            "停止当前自动控制",
            "暂停运行",
            "恢复运行",
            "关闭自动控制",
            "恢复系统"
    };
    public String[] startOptions = new String[]{
            "手动启动阀门",
            "手动启动程序",
    };

    /**
     * While deviceId is still empty, copies the current device from MyApplication. Once it is set,
     * writes the saved values back instead. For example, a first resume with deviceNum A stores A;
     * if deviceNum later becomes B, the next refreshPage sets it back to A.
     */
    public final void syncSavedSettings() {
        if (deviceId.equals("")) {
            title = MyApplication.deviceName;
            savedTitleType = MyApplication.deviceType;
            deviceId = MyApplication.deviceNum;
            savedMode = MyApplication.deviceId;
        } else {
            MyApplication.deviceName = title;
            MyApplication.deviceType = savedTitleType;
            MyApplication.deviceNum = deviceId;
            MyApplication.deviceId = savedMode;
        }
    }

    /**
     * The title shows MyApplication.deviceName after the sync above. Both topic paths are
     * unsubscribed on every debug-mode resume.
     */
    public final void refreshPage() {
        // Runs first so that deviceName, shown as the title, and deviceNum, which
        // onEventBusMessage matches against topics, are pinned to this fragment's device.
        syncSavedSettings();
        tvTitle.setText(MyApplication.deviceName);
        String deviceMacTopic = TopicPaths18.deviceStatusPath();
        MqttEventDispatcher.postTopicUnsubscribe(deviceMacTopic);
        String appmd = TopicPaths18.appPath();
        MqttEventDispatcher.postTopicUnsubscribe(appmd);
    }

    /**
     * Rebuilt on each stop-button click and read again by the popup listener when the user picks
     * an entry.
     */
    public List<String> selectedOptions = new ArrayList<>();
    /**
     * Backing list of the adapter, filled with the PNL entries from each getRuningProTopic reply.
     */
    public List<String> procList = new ArrayList<>();

    public final void pollStatusTopic() {
        // Publishes a getStatusTopic request with code 0 and data "Sys" to the base path. The
        // reply comes back through onEventBusMessage and replaces dsState.
        BasePublishStr bp = new BasePublishStr();
        bp.setCode(0);
        bp.setData("Sys");
        bp.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(bp);
        MqttEventDispatcher.postMessage(TopicPaths18.basePath(), json);
    }

    public final void pollProgramTopic() {
        // Publishes a getRuningProTopic request with code 0. Its reply refills procList and
        // runningProTopic.
        BasePublishStr bp = new BasePublishStr();
        bp.setCode(0);
        bp.setData("");
        bp.setMsgType("getRuningProTopic");
        String json = JsonUtil.toJson(bp);
        MqttEventDispatcher.postMessage(TopicPaths18.basePath(), json);
    }
}

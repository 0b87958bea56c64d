/*
 * Android screen for one MQTT-connected device: it polls the device for status and running valves,
 * redraws the status area from the replies and sends stop-control commands chosen from a popup.
 * Requests are JSON objects published to TopicPathsDevice15.basePath(). Replies come back through
 * onEventBusMessage, which keeps only results with code 305 whose topic names the current
 * MyApplication.deviceNum. Status replies set sysStatus, programStatus and programRunning in
 * updateStatusView, and the stop popup and the valve poll both read those fields. onResume
 * restores the device identity, starts the repeating CountDownTimers and sends the first requests,
 * and onPause cancels the timers.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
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
import com.dorbevia.device.bean.fismart.FIGetProgramTopic;
import com.dorbevia.device.bean.fismart.FIGetRuningValveTopic;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import mqtt2.TopicPathsDevice15;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import event2.ApiResult;
import timber.log.Timber;
import app.util2.DateUtils;

/**
 * 施肥机，新版首页
 */
public class FISmartFragment extends BaseQmttFragment {
    /**
     * Header rows linA2, linA4 and lin_A5 fold and unfold the matching linB2, linB4 and linB5
     * sections; iv_2, iv_4 and iv_5 show the arrow for each section.
     */
    @BindView(R2.id.linA2)
    public LinearLayout linA2;
    @BindView(R2.id.linB2)
    public LinearLayout linB2;
    @BindView(R2.id.iv_2)
    public ImageView iv2;
    @BindView(R2.id.linA4)
    public LinearLayout linA4;
    @BindView(R2.id.linB4)
    public LinearLayout linB4;

    @BindView(R2.id.iv_4)
    public ImageView iv4;

    @BindView(R2.id.lin_A5)
    public LinearLayout linA5;
    @BindView(R2.id.linB5)
    public LinearLayout linB5;

    @BindView(R2.id.iv_5)
    public ImageView iv5;

    @BindView(R2.id.iv_1)
    public ImageView iv1;
    @BindView(R2.id.linA1)
    public LinearLayout linA1;

    /**
     * Shown only in the automatic-run state with no program running; tvTime then gets the NT field
     * of the system status.
     */
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.tv_time)
    public TextView tvTime;

    /**
     * Icon and text for the current system state, set per sysStatus case in updateStatusView.
     */
    @BindView(R2.id.iv_state)
    public ImageView ivState;
    @BindView(R2.id.tv_state)
    public TextView tvState;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    /**
     * Made visible while a program runs (RPF 1 or 2) or when sysStatus is 1.
     */
    @BindView(R2.id.lin_list)
    public LinearLayout linList;
    /**
     * Tiles D1 to D5 each open NewMapBaseFISmartFragmentActivity with type 1 to 5.
     */
    @BindView(R2.id.lin_D1)
    public LinearLayout linD1;
    @BindView(R2.id.lin_D2)
    public LinearLayout linD2;
    @BindView(R2.id.lin_D3)
    public LinearLayout linD3;
    @BindView(R2.id.lin_D4)
    public LinearLayout linD4;
    @BindView(R2.id.lin_D5)
    public LinearLayout linD5;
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
    @BindView(R2.id.lin_state)
    public LinearLayout linState;
    /**
     * Reset by every status update to the ic_de icon and the tz text, and switched to ic_reset and
     * ff only when sysStatus is 3.
     */
    @BindView(R2.id.iv_reset)
    public ImageView ivReset;
    @BindView(R2.id.tv_reset)
    public TextView tvReset;
    @BindView(R2.id.lint_stop)
    public LinearLayout lintStop;
    @BindView(R2.id.tv_start)
    public TextView tvStart;
    @BindView(R2.id.tv_end)
    public TextView tvEnd;
    /**
     * Receives the raw SPT value, while tvEnd shows the same value formatted by DateUtils; linBar
     * appears only when sysStatus is 2.
     */
    @BindView(R2.id.progress)
    public SeekBar progress;
    @BindView(R2.id.lin_bar)
    public LinearLayout linBar;
    /**
     * Visible only in the automatic-run state without a running program.
     */
    @BindView(R2.id.tv_zd)
    public TextView tvZd;
    @BindView(R2.id.lin_manual)
    public LinearLayout linManual;


    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;


    public LinearLayoutManager layoutManager;

    public ValveStateAdapter adapter;


    /**
     * One-shot 5 s timer started by sendStopControl and requestProgramTopic; a stopControlTopic
     * reply cancels it first, otherwise onFinish calls dismiss after 5 s.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * 2 s timer that restarts itself in onFinish, so it loops until onPause cancels it; a request
     * goes out on a cycle only if programRunning was true at that moment.
     */
    public CountDownTimer valveRefreshTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            //每两秒请求一次运行阀门状态,只有在程序运行模式更新
            if (programRunning) {
                requestRunningValve();
            }
            // Restarting here is what makes the poll periodic; without it only one round would run
            // per start.
            valveRefreshTimer.start();
        }
    };
    /**
     * 3 s status poll that restarts itself like the valve timer, but it requests every cycle
     * regardless of program state; onResume starts it only for deviceVersion 30 or higher.
     */
    public CountDownTimer statusTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            statusTimer.start();
        }
    };


    /**
     * Device identity captured by the first syncAppState call; an empty savedDeviceId means
     * nothing has been captured yet.
     */
    public String savedTitle = "";
    public int savedProductType = -1;
    public String savedDeviceId = "";
    public int savedLevel = -1;
    /**
     * The same list instance is handed to ValveStateAdapter, so refilling it and calling
     * notifyDataSetChanged updates the rows.
     */
    public List<String> valveList = new ArrayList<>();
    public List<String> hint = new ArrayList<>();
    public List<String> stopChoices = new ArrayList<>();//停止弹窗当前显示的选项
    /**
     * The order matters: the index of a chosen string in this array is sent as the code of
     * stopControlTopic, so reordering changes the command sent.
     */
    public String[] options; // 停止可以选择的字符串
    /**
     * Position 0 opens FIRunValveProgramActivity with type 1 and position 1 opens it with type 0.
     */
    public String[] manualOptions; // 手动可以选择的字符串

    public FIGetProgramTopic programTopic;
    public FISmartState state;
    /**
     * Copied from the SRF and RPF fields by updateStatusView; programRunning is true only for RPF
     * 1 or 2.
     */
    public int sysStatus;//系统状态
    public int programStatus;//程序状态
    public boolean programRunning = false;
    /**
     * Last running-valve reply; the adapter reads all per-valve columns from it.
     */
    public FIGetRuningValveTopic runningValveTopic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fismart_map;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Built here rather than in field initializers because getString needs the fragment
        // attached to a context.
        options = new String[]{getString(R.string.tzdqsdkz), getString(R.string.tzdqzdkz), getString(R.string.ztyx), getString(R.string.hfyx), getString(R.string.gbzdkz), getString(R.string.hfxt)};
        manualOptions = new String[]{getString(R.string.sdqdfm), getString(R.string.sdqdcx)};
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ValveStateAdapter(getContext(), valveList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Redraws the status area from the latest state: it stores SRF and RPF, hides all status
     * views, then turns on only what the current pair needs. For example, SRF 0 with RPF 0 shows
     * the auto-run icon, text and NT time, and SRF 2 with RPF 1 shows the list plus the SPT bar.
     */
    public final void updateStatusView() {
        if (state == null) {
            return;
        }
        FISmartState.DataBean.SysBean sysStatusTopic = state.getData().getSys();
        if (sysStatusTopic == null) {
            return;
        }
        sysStatus = sysStatusTopic.getSRF();//系统状态
        Timber.e("系统状态:" + sysStatus);
        programStatus = sysStatusTopic.getRPF();//程序状态
        Timber.e("程序状态:" + programStatus);
        // Starting from everything hidden lets each branch below turn on only its own views, so
        // nothing is left over from the previous status.
        hideStatusViews();
        if (programStatus == 1 || programStatus == 2) {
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
        // These defaults are set on every call, so the reset look only stays while sysStatus is 3.
        ivReset.setImageResource(R.mipmap.ic_de);
        tvReset.setText(R.string.tz);
        tvZd.setVisibility(View.GONE);
        switch (sysStatus) {

            case 0://自动运行
                if (!programRunning) {
                    tvState.setText(R.string.zdyx);
                    tvZd.setVisibility(View.VISIBLE);
                    tvZd.setText(R.string.zdyx);
                    ivState.setImageResource(R.mipmap.fismart_state_auto);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);
                    tvTime.setText(sysStatusTopic.getNT());
                    tvTips.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                }


                break;
            // With no program running, only the list is shown; ivState is already hidden at this
            // point.
            case 1:

                if (!programRunning) {
                    ivState.setVisibility(View.GONE);
                    linList.setVisibility(View.VISIBLE);
                }


                break;
            // Both branches show the SPT bar; the branch without a running program also shows the
            // stop icon and text.
            case 2:

                if (!programRunning) {
                    tvState.setText(R.string.ztyx);
                    ivState.setImageResource(R.mipmap.fismart_state_stop);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);

                    linBar.setVisibility(View.VISIBLE);
                    // The same SPT integer is formatted for tvEnd and passed unchanged as the
                    // SeekBar progress.
                    tvEnd.setText(DateUtils.formatTimeOfDayInt(sysStatusTopic.getSPT()));
                    progress.setProgress(sysStatusTopic.getSPT());
                } else {
                    linBar.setVisibility(View.VISIBLE);
                    tvEnd.setText(DateUtils.formatTimeOfDayInt(sysStatusTopic.getSPT()));
                    progress.setProgress(sysStatusTopic.getSPT());

                }


                break;
            // With RPF 1 only the reset button changes; any other RPF, including 2, also shows the
            // closed-state icon and text.
            case 3:
                if (sysStatus == 3 && programStatus == 1) {
                    ivReset.setImageResource(R.mipmap.ic_reset);
                    tvReset.setText(R.string.ff);
                } else {
                    tvState.setText(R.string.zdkzygb);
                    ivState.setImageResource(R.mipmap.fismart_state_close);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);
                    ivReset.setImageResource(R.mipmap.ic_reset);
                    tvReset.setText(R.string.ff);
                }

                break;
            default:
                break;

        }


    }

    /**
     * Publishes code 0, data 0 with MsgType getRuningValveTopic; the reply is parsed into
     * runningValveTopic in onEventBusMessage.
     */
    public final void requestRunningValve() {
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getRuningValveTopic");
        String toJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), toJson);
    }


    /**
     * Publishes MsgType getStatusTopic with data "Sys"; its reply takes the same branch as a
     * pushed statusTopic message.
     */
    public final void requestStatus() {

        BasePublishStr basePublish = new BasePublishStr();
        basePublish.setCode(0);
        basePublish.setData("Sys");
        basePublish.setMsgType("getStatusTopic");
        String toJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), toJson);
    }

    /**
     * The first call, while savedDeviceId is empty, copies the MyApplication device globals into
     * this fragment. Later calls write the saved values back, so values changed by other screens
     * revert to this fragment's device on resume. If MyApplication.deviceNum is itself empty,
     * nothing counts as captured and each call copies again.
     */
    public final void syncAppState() {
        if (savedDeviceId.equals("")) {
            savedTitle = MyApplication.deviceName;
            savedProductType = MyApplication.deviceType;
            savedDeviceId = MyApplication.deviceNum;
            savedLevel = MyApplication.deviceId;
        } else {
            MyApplication.deviceName = savedTitle;
            MyApplication.deviceType = savedProductType;
            MyApplication.deviceNum = savedDeviceId;
            MyApplication.deviceId = savedLevel;
        }
    }

    /**
     * 控制控制一组视图的显示
     */
    public final void toggleSection(LinearLayout targetView, ImageView targetIV) {
        // Any state other than VISIBLE, GONE or INVISIBLE, counts as hidden and switches to
        // visible with the down arrow.
        if (targetView.getVisibility() == View.VISIBLE) {
            targetView.setVisibility(View.GONE);
            targetIV.setImageResource(R.mipmap.arr_right);
        } else {
            targetView.setVisibility(View.VISIBLE);
            targetIV.setImageResource(R.mipmap.arr_down);
        }
    }

    /**
     * Called at the start of every updateStatusView so each status starts from a blank area.
     */
    public final void hideStatusViews() {
        linList.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);
    }


    @OnClick({R2.id.linA2, R2.id.linA4, R2.id.lin_D1, R2.id.lin_D2, R2.id.lin_D3,
            R2.id.lin_D4, R2.id.lin_D5, R2.id.lin_A5, R2.id.lin_E1, R2.id.lin_E2,
            R2.id.lin_E3, R2.id.lin_E4, R2.id.lin_E5,
            R2.id.lint_stop, R2.id.lin_manual, R2.id.linB1, R2.id.linB2,
            R2.id.lin_E6, R2.id.lin_E7})
    public void onClick(View view) {
        // Dispatches on the clicked id; most tiles only navigate with a title and a type extra,
        // and only lint_stop and lin_manual open popups.
        int viewId = view.getId();
        Timber.e("点击id=" + viewId);
        if (viewId == R.id.lin_A5) {
            toggleSection(linB5, iv5);
        } else if (viewId == R.id.linA2) {
            toggleSection(linB2, iv2);
        } else if (viewId == R.id.linA4) {
            toggleSection(linB4, iv4);
        } else if (viewId == R.id.lin_D1) {//阀门设置
            ARouter.getInstance().build("/device/NewMapBaseFISmartFragmentActivity").withString("title", "阀门设置").withInt("type", 1).navigation();
        } else if (viewId == R.id.lin_D2) {//阀门流量
            ARouter.getInstance().build("/device/NewMapBaseFISmartFragmentActivity").withString("title", "阀门流量").withInt("type", 2).navigation();
        } else if (viewId == R.id.lin_D3) {//分区管理
            ARouter.getInstance().build("/device/NewMapBaseFISmartFragmentActivity").withString("title", "分区管理").withInt("type", 3).navigation();
        } else if (viewId == R.id.lin_D4) {//传感器
            ARouter.getInstance().build("/device/NewMapBaseFISmartFragmentActivity").withString("title", "传感器").withInt("type", 4).navigation();
        } else if (viewId == R.id.lin_D5) {//高级设置
            ARouter.getInstance().build("/device/NewMapBaseFISmartFragmentActivity").withString("title", "高级设置").withInt("type", 5).navigation();
        } else if (viewId == R.id.lin_A5) {
        } else if (viewId == R.id.linB1) {
            // linB1 and linB2 open the same program page (type 0) and differ only in the index
            // extra, 0 or 1.
            ARouter.getInstance().build("/device/NewMapBaseFISmartFragmentActivity").withString("title", "程序").withInt("type", 0).withInt("index", 0).navigation();
        } else if (viewId == R.id.linB2) {
            ARouter.getInstance().build("/device/NewMapBaseFISmartFragmentActivity").withString("title", "程序").withInt("type", 0).withInt("index", 1).navigation();
        } else if (viewId == R.id.lin_E1) {
            // E1, E4 and E5 open FIBaseFragmentActivity with localized titles and types 1, 2 and
            // 3.
            ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title", getString(R.string.ggjl)).withInt("type", 1).navigation();
        } else if (viewId == R.id.lin_E2) {//报警
            ARouter.getInstance().build("/device/NewMapBaseFISmartFragmentActivity").withString("title", "报警").withInt("type", 6).withInt("index", 0).navigation();
        } else if (viewId == R.id.lin_E3) {//传感数据
            ARouter.getInstance().build("/device/NewMapBaseFISmartFragmentActivity").withString("title", "传感数据").withInt("type", 7).navigation();
        } else if (viewId == R.id.lin_E4) {
            ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title", getString(R.string.yxcs)).withInt("type", 2).navigation();
        } else if (viewId == R.id.lin_E5) {
            ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title", getString(R.string.sb)).withInt("type", 3).navigation();
        } else if (viewId == R.id.lin_E6) {//设备状态
            ARouter.getInstance().build("/device/FIDeviceStateActivity").navigation();
        } else if (viewId == R.id.lin_E7) {
            ARouter.getInstance().build("/device/FIFertilizerChatActivity").navigation();
        } else if (viewId == R.id.lint_stop) {//停止/重置
            // The list is first chosen from programStatus, then the sysStatus switch may replace
            // it. Example: sysStatus 2 with RPF 2 first gets options 1, 2, 4, then case 2 replaces
            // it with options 0, 3, 4. With sysStatus 0 and a running program, the program-based
            // list stays. sysStatus 3 always gives option 5 alone, and an unknown sysStatus with
            // no program leaves the list empty.
            stopChoices.clear();
            if (programRunning) { //程序运行中
                if (programStatus == 1) {
                    stopChoices.clear();
                    stopChoices.add(options[0]);
                    stopChoices.add(options[2]);
                    stopChoices.add(options[4]);
                }
                if (programStatus == 2) {
                    stopChoices.clear();
                    stopChoices.add(options[1]);
                    stopChoices.add(options[2]);
                    stopChoices.add(options[4]);
                }
            }
            switch (sysStatus) {
                case 0://自动运行
                    if (!programRunning) {
                        stopChoices.clear();
                        stopChoices.add(options[1]);
                        stopChoices.add(options[2]);
                        stopChoices.add(options[4]);
                    }
                    break;
                case 1:
                    if (!programRunning) {
                        stopChoices.clear();
                        stopChoices.add(options[0]);
                        stopChoices.add(options[2]);
                        stopChoices.add(options[4]);
                    }
                    break;
                case 2:
                    stopChoices.clear();
                    if (programRunning) {
                        stopChoices.add(options[0]);
                    }
                    stopChoices.add(options[3]);
                    stopChoices.add(options[4]);
                    break;
                case 3:
                    stopChoices.clear();
                    stopChoices.add(options[5]);
                    break;
                default:
                    break;

            }
            ChoseStrPopup.newInstance(getContext(), stopChoices)
                    .setListener(new ChoseStrPopup.StrSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            //根据显示的下标查询原始数组中的下标
                            int pos = Arrays.asList(options).indexOf(stopChoices.get(position));
                            // The data value is always 20; only the code changes with the choice.
                            sendStopControl(pos, 20);
                        }
                    }).show(lintStop);
        } else if (viewId == R.id.lin_manual) {//手动操作
            // Shows the two manualOptions in order; the selected position picks the type extra
            // below.
            ChoseStrPopup.newInstance(getContext(), Arrays.asList(manualOptions))
                    .setListener(new ChoseStrPopup.StrSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            switch (position) {
                                case 0:
                                    ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 1).navigation();
                                    break;
                                case 1:
                                    ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 0).navigation();
                                    break;

                            }


                        }
                    }).show(linManual);
        }
    }

    /**
     * 控制系统状态
     *
     * @param code   要执行的操作
     * @param status 附带的数据
     */
    public final void sendStopControl(int code, int status) {
        // The timer and showControl start before publishing. A stopControlTopic reply within 5 s
        // cancels the timer, calls dismiss and calls showTips; otherwise the timer calls dismiss
        // when it runs out.
        dismissTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(code);
        basePublish.setData(status);
        basePublish.setMsgType("stopControlTopic");
        String toJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), toJson);
    }

    /**
     * Publishes MsgType getProgramTopic with data 64 and code 0, and starts the 5 s dismiss timer.
     */
    public final void requestProgramTopic() {
        dismissTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("getProgramTopic");
        basePublish.setData(64);
        basePublish.setCode(0);
        String toJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), toJson);
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only results with code 305 carry a QmttBean payload to be handled here; anything else is
        // ignored.
        if (result.getCode() != 305) {
            return;
        }
        QmttBean qmttBean = (QmttBean) result.getData();
        String json = qmttBean.getJson();
        // The third "/"-separated topic segment must equal the current deviceNum. For example,
        // "x/y/D1" splits to index 2 "D1", so messages for other devices are dropped.
        String[] split = qmttBean.getTopic().split("/");
        if (!split[2].equals(MyApplication.deviceNum)) {
            return;
        }
        JSONObject parsedObject;

        try {
            parsedObject = new JSONObject(json);
            // A missing MsgType or malformed JSON throws JSONException, which the catch only logs,
            // so the message is skipped.
            String msgType = parsedObject.getString("MsgType");
            if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                Timber.e(json);
                Timber.e("施肥机状态刷新");
                Timber.e("施肥机状态刷新" + MyApplication.deviceNum);
                // Pushed statusTopic messages and getStatusTopic replies are parsed alike,
                // replacing state and redrawing the view.
                state = JsonUtil.fromJson(json, FISmartState.class);
                updateStatusView();
            } else {
                Timber.e(json);
                if (msgType.equals("stopControlTopic")) {
                    dismissTimer.cancel();
                    dismiss();

                    showTips(parsedObject);
                } else if (msgType.equals("getRuningValveTopic")) {
                    runningValveTopic = JsonUtil.fromJson(json, FIGetRuningValveTopic.class);
                    // The list is cleared and refilled from VNL, and the adapter then reads the
                    // other columns by the same position, so the reply's lists must line up index
                    // by index.
                    valveList.clear();
                    List<String> vnl = runningValveTopic.getData().getValveStaus().getVNL();
                    for (String s : vnl) {
                        valveList.add(s);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds the delayed status start posted in onResume so onPause can remove it.
     */
    private final Handler pollHandler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        valveRefreshTimer.cancel();
        Log.e("onPause", "");
        pollHandler.removeCallbacksAndMessages(null);
        statusTimer.cancel();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscriptions, valve polling and the program request run only when mapVisible is set.
        if (MyApplication.mapVisible) {
            Log.e("施肥机onResume", "");
            subscribeTopics();
            valveRefreshTimer.start();
            requestProgramTopic();
        }

        // Status polling depends only on deviceVersion, not on mapVisible: the first request goes
        // after 500 ms, then statusTimer repeats it every 3 s. Below version 30, updateStatusView
        // runs only on pushed statusTopic messages.
        if (MyApplication.deviceVersion >= 30) {
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    statusTimer.start();
                }
            }, 500);
        }
    }

    public final void subscribeTopics() {
        // The title is set from MyApplication.deviceName before syncAppState runs, so on later calls
        // it shows the value from before the restore.
        tvTitle.setText(MyApplication.deviceName);
        syncAppState();
        // Paths are built after syncAppState, so they use the restored values; deviceType 15 with
        // deviceNum "D1" gives "15/deviceStatus/D1". Both paths go to postTopicUnsubscribe.
        String statePath = MyApplication.deviceType + "/deviceStatus/" + MyApplication.deviceNum;
        String programPath = MyApplication.deviceType + "/" + MyApplication.userName + "_app/" + MyApplication.deviceNum;
        MqttEventDispatcher.postTopicUnsubscribe(statePath);
        MqttEventDispatcher.postTopicUnsubscribe(programPath);
    }

    /**
     * Row adapter on item_fi_map whose binding writes no data into the rows.
     */
    public class HomeAdapter1 extends BaseAdapter<String> {
        public HomeAdapter1(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_map;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> list) {

        }
    }

    /**
     * Same layout and empty binding as HomeAdapter1.
     */
    public class HomeAdapter2 extends BaseAdapter<String> {
        public HomeAdapter2(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_map;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> list) {


        }
    }

    /**
     * Each row shows one running valve: VNL in tv_mc, PNL in tv_cx, MDL in tv_ms, FIDL in tv_pf
     * and TML in tv_sj. Rows are bound only after runningValveTopic is set, and every list must
     * have an entry at each position bound.
     */
    public class ValveStateAdapter extends BaseAdapter<String> {
        public ValveStateAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dv_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> list) {
            FIGetRuningValveTopic.DataBean.ValveStausBean valveStaus = runningValveTopic.getData().getValveStaus();
            String FIDL = valveStaus.getFIDL().get(position);
            String MDL = valveStaus.getMDL().get(position);
            String PNL = valveStaus.getPNL().get(position);
            String TML = valveStaus.getTML().get(position);
            String VNL = valveStaus.getVNL().get(position);
            viewHolder.setText(R.id.tv_mc,
                    VNL);
            viewHolder.setText(R.id.tv_cx,
                    PNL);
            viewHolder.setText(R.id.tv_ms,
                    MDL);
            viewHolder.setText(R.id.tv_pf,
                    FIDL);
            viewHolder.setText(R.id.tv_sj,
                    TML);

        }

        /**
         * The empty-state row shows a blank text.
         */
        @Override
        public void toBindEmptyViewHolder(ViewHolder viewHolder) {
            viewHolder.setText(R.id.tv_empty,
                    "");

        }

    }
}

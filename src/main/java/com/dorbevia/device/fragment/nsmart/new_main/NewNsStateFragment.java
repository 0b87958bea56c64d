/*
 * Shows one device's live state and sends its control commands over MQTT, with replies arriving
 * through the event bus. onResume starts statusTimer and calls requestOperatParams. The
 * getOperatParmTopic reply stores operatParam and, when MyApplication.deviceVersion is at least
 * 30, requests status and starts runningProTimer. Status replies refill dvState and redraw the
 * page through updateStateView. Running-program replies refill runningPro and proNames for the
 * program list. The stop button offers a menu chosen from systemState, programState and inProgram,
 * and sends the index of the chosen label as a stopControlTopic command guarded by a 5 s timeout.
 */
package com.dorbevia.device.fragment.nsmart.new_main;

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
import com.lib.fastkit.ui.view.RadiusCardView;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DGetRuningProTopic;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.nsmart.NsDvState;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;
import com.dorbevia.device.view.BockTitle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPaths17;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

import app.util2.DateUtils;

import dimen.DimenUtil;

import user.UserManager;

/**
 * Three CountDownTimers restart themselves to poll. onPause cancels statusTimer and
 * runningProTimer, and onResume starts them again (runningProTimer only after a fresh parameters
 * reply).
 */
public class NewNsStateFragment extends BaseQmttFragment {
    @BindView(R2.id.ll_list)
    LinearLayout linList;

    @BindView(R2.id.iv_state)
    ImageView ivState;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.lint_stop)
    LinearLayout lintStop;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.ver_progress)
    MultiStateView multiStateView;
    @BindView(R2.id.lin_manual)
    LinearLayout linManual;
    @BindView(R2.id.tv_manual)
    TextView tvManual;
    @BindView(R2.id.tv_start)
    TextView tvStart;

    @BindView(R2.id.tv_zd)
    TextView tvZd;


    @BindView(R2.id.iv_manual)
    ImageView ivManual;
    @BindView(R2.id.iv_chart)
    ImageView ivChart;
    @BindView(R2.id.iv_alarm)
    ImageView ivAlarm;

    @BindView(R2.id.iv_back)
    ImageView ivBack;

    /**
     * Stays true until the first status reply is handled, and only while it is true does
     * autoStopTimer's timeout switch the page to the error view.
     */
    private boolean loading = true;
    @BindView(R2.id.lin_state)
    LinearLayout linState;

    /**
     * A 5 s timeout for a sent command. sendStopControl and sendModifyParam start it, and a
     * stopControlTopic reply cancels it before it fires.
     */
    private CountDownTimer autoStopTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // With loading already false, a timeout only calls dismiss() and leaves the content
            // visible.
            if (multiStateView != null && loading) multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

            dismiss();
        }
    };

    /**
     * Fires every 2 s by restarting itself in onFinish, so it loops until onPause or onDestroy
     * cancels it.
     */
    private CountDownTimer statusTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Only asks for the running program while updateStateView last saw programState 1 or
            // 2; otherwise the loop just keeps ticking.
            if (inProgram)
                requestRunningPro();
            statusTimer.start();
        }
    };

    /**
     * Repeats every 3 s by restarting itself and asks for the full status each time. It starts
     * only once operating parameters arrive and MyApplication.deviceVersion is at least 30.
     */
    private CountDownTimer runningProTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The next 3 s period starts only after the request has been posted, so requests are
            // spaced by the timer length.
            requestStatus();
            runningProTimer.start();

        }
    };

    /**
     * Names from the last getRuningProTopic reply, mirroring its PNL list. It is the list handed
     * to proAdapter, so it is changed in place with clear and add and then notified, never
     * reassigned.
     */
    List<String> proNames = new ArrayList<>();

    /**
     * When false, onCreateView hides the back arrow and gives the title a 16 dp left margin
     * instead.
     */
    private boolean showBack = true;

    public NewNsStateFragment() {
    }

    public NewNsStateFragment(boolean showBack) {
        this.showBack = showBack;

    }

    /**
     * 请求当前运行程序
     */
    private void requestRunningPro() {
        // The request carries code 0 and empty data. The reply is matched by MsgType in
        // onEventBusMessage, which rebuilds proNames.
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("");
        publishStr.setMsgType("getRuningProTopic");
        String payload = JsonUtil.toJson(publishStr);
        // Every request in this class goes to TopicPaths17.basePath(). Only the MsgType and data
        // fields tell the device what is being asked.
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), payload);

    }

    private void requestStatus() {
        // Asks for the Sys and Alarm sections. Both a getStatusTopic reply and an unrequested
        // statusTopic message are parsed into dvState the same way.
        Timber.e("发送状态命令");
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("Sys,Alarm");
        publishStr.setMsgType("getStatusTopic");
        String payload = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), payload);

    }

    /**
     * Six labels filled in onCreateView. The position of a label in this array is the code sent
     * with stopControlTopic, so reordering it changes the commands. For example, choosing
     * stopOptions[4] sends code 4.
     */
    String stopOptions[];
    String manualOptions[];

    /**
     * Builds the first block of three shortcuts. The listener's position is the index in items, so
     * the add order must match the switch: 0 opens type 2, 1 opens type 4 and 2 opens type 5 of
     * the same route.
     */
    private void setupHomeMenu() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();
        info.setTitle(getString(R.string.ds_kz));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();

        BockTitle.TitleInfo.Item item1 = new BockTitle.TitleInfo.Item();
        item1.setText("储液罐程序");
        item1.setIcon(R.mipmap.nss_cyg);

        BockTitle.TitleInfo.Item item2 = new BockTitle.TitleInfo.Item();
        item2.setText(getString(R.string.ds_spjk));
        item2.setIcon(R.mipmap.fms_spjk);

        BockTitle.TitleInfo.Item item3 = new BockTitle.TitleInfo.Item();
        item3.setText(getString(R.string.ds_cgsj));
        item3.setIcon(R.mipmap.fms_cgsj);

        items.add(item1);
        items.add(item2);
        items.add(item3);
        info.setItems(items);
        Timber.e("执行setData前======================");
        bock_title1.setData(info);
        bock_title1.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/device/NsBaseFragmentActivityNew")
                                .withString("title", "储液罐程序")
                                .withInt("type", 2)
                                .navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/NsBaseFragmentActivityNew")
                                .withString("title", getString(R.string.fi_spjk))
                                .withInt("type", 4)
                                .navigation();
                        break;

                    case 2:
                        ARouter.getInstance().build("/device/NsBaseFragmentActivityNew")
                                .withString("title", getString(R.string.fi_cgsj))
                                .withInt("type", 5)
                                .navigation();
                        break;
                }

            }
        });
    }

    /**
     * Builds the settings block of four shortcuts. Position 0 goes to the
     * NsBaseFragmentActivityNew route with type 6, positions 1 and 2 to NSBaseFragmentActivity
     * with types 2 and 3, and position 3 to the latitude screen, which takes no type.
     */
    private void setupSettingMenu() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();
        info.setTitle(getString(R.string.fi_sz));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();

        BockTitle.TitleInfo.Item item1 = new BockTitle.TitleInfo.Item();
        item1.setText(getString(R.string.fi_bjsz));
        item1.setIcon(R.mipmap.fms_bjsz);

        BockTitle.TitleInfo.Item item2 = new BockTitle.TitleInfo.Item();
        item2.setText(getString(R.string.fi_yxcs));
        item2.setIcon(R.mipmap.fms_yxcs);

        BockTitle.TitleInfo.Item item3 = new BockTitle.TitleInfo.Item();
        item3.setText(getString(R.string.fi_sbgj));
        item3.setIcon(R.mipmap.fms_sbyj);

        BockTitle.TitleInfo.Item item4 = new BockTitle.TitleInfo.Item();
        item4.setText(getString(R.string.fi_jwd));
        item4.setIcon(R.mipmap.fms_jwd);

        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);

        info.setItems(items);
        Timber.e("执行setData前======================");
        bock_title2.setData(info);
        bock_title2.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/device/NsBaseFragmentActivityNew")
                                .withString("title", getString(R.string.fi_bjsz))
                                .withInt("type", 6)
                                .navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/NSBaseFragmentActivity")
                                .withString("title", "运行参数")
                                .withInt("type", 2)
                                .navigation();
                        break;

                    case 2:
                        ARouter.getInstance().build("/device/NSBaseFragmentActivity")
                                .withString("title", "设备")
                                .withInt("type", 3)
                                .navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/device/NSLatitudeSetActivity")
                                .withString("title", "经纬度设置")
                                .navigation();
                        break;
                }

            }
        });
    }

    /**
     * Builds the state block of two shortcuts, the run record (type 1) and the host state screen.
     * As in the other menus, the switch depends on the order items were added.
     */
    private void setupStateMenu() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();
        info.setTitle(getString(R.string.fi_zt));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();

        BockTitle.TitleInfo.Item item1 = new BockTitle.TitleInfo.Item();
        item1.setText(getString(R.string.ds_yxjl));
        item1.setIcon(R.mipmap.fms_ggjl);

        BockTitle.TitleInfo.Item item2 = new BockTitle.TitleInfo.Item();
        item2.setText(getString(R.string.fi_zjzt));
        item2.setIcon(R.mipmap.fms_host);

        items.add(item1);
        items.add(item2);

        info.setItems(items);
        Timber.e("执行setData前======================");
        bock_title3.setData(info);
        bock_title3.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/device/NSBaseFragmentActivity")
                                .withString("title", "运行记录")
                                .withInt("type", 1)
                                .navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/NSDeviceStateActivity").withString("title", "主机状态")
                                .navigation();
                        break;
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_new_ns;
    }

    @BindView(R2.id.tv_title)
    TextView tv_title;
    /**
     * SRF of the last status reply. updateStateView and the stop menu handle only the values 0 to
     * 3; other values leave the hidden defaults and the previous option list.
     */
    private int systemState; //系统状态

    ProStatusAdapter proAdapter;
    LinearLayoutManager layoutManager;


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.iv_ht)
    ImageView ivHt;


    @BindView(R2.id.progress)
    SeekBar progress;
    @BindView(R2.id.tv_end)
    TextView tvEnd;

    /**
     * RPF of the last status reply. The values 1 and 2 count as a running program and also pick
     * which stop options the button offers.
     */
    private int programState; //运行程序状态

    /**
     * Set only by updateStateView. It gates statusTimer's program requests and the stop menu
     * choices.
     */
    private boolean inProgram = false;

    @BindView(R2.id.card_main)
    RadiusCardView card_main;

    @BindView(R2.id.lin_bar)
    LinearLayout linBar;

    @BindView(R2.id.bock_title1)
    BockTitle bock_title1;
    @BindView(R2.id.bock_title2)
    BockTitle bock_title2;
    @BindView(R2.id.bock_title3)
    BockTitle bock_title3;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.tv3)
    TextView tv3;
    @BindView(R2.id.tv_reset)
    TextView tvReset;
    @BindView(R2.id.iv_reset)
    ImageView ivReset;

    @BindView(R2.id.iv_point)
    View ivPoint;

    /**
     * Resets every state widget to GONE so each redraw shows only what the current state needs,
     * never leftovers from the previous reply.
     */
    private void hideStateViews() {
        linList.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);
        tvZd.setVisibility(View.GONE);
    }

    NsDvState dvState;
    DSGetOperatParmTopic operatParam;

    /**
     * Redraws from dvState and does nothing before the first status reply. It assumes
     * getData().getSys() is present once dvState exists.
     */
    private void updateStateView() {
        if (dvState != null) {
            NsDvState.DataBean.SysBean sta = dvState.getData().getSys();

            systemState = sta.getSRF();
            Timber.e("系统状态:" + systemState);
            programState = sta.getRPF();
            Timber.e("程序状态:" + programState);
            hideStateViews();
            //inProgram
            if (programState == 1 || programState == 2) {
                inProgram = true;
                linList.setVisibility(View.VISIBLE);
                ivState.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);

                linBar.setVisibility(View.GONE);

            } else {
                // Clearing here also keeps the final check from forcing mode 1 once the program
                // has ended.
                inProgram = false;
                proNames.clear();
                proAdapter.notifyDataSetChanged();
            }
            // Default button look and label for each redraw. The systemState 3 branch and the
            // non-empty list check below override them.
            applyControlMode(0);
            tvReset.setText(R.string.tz);
            tvZd.setVisibility(View.GONE);

            // For example, systemState 0 with no program shows the text, icon and NT time. With a
            // program running it leaves just the list.
            switch (systemState) {
                case 0:
                    if (!inProgram) {
                        tvState.setText(R.string.zdyx);
                        tvZd.setVisibility(View.VISIBLE);
                        tvZd.setText(R.string.zdyx);
                        ivState.setImageResource(R.mipmap.fismart_state_auto);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        tvTime.setText(sta.getNT());
                        tvTips.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (!inProgram) {
                        ivState.setVisibility(View.GONE);
                        linList.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (!inProgram) {
                        tvState.setText(R.string.ztyx);
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        linBar.setVisibility(View.VISIBLE);
                        // SPT feeds both the end-time text and the seek bar. onStopTrackingTouch
                        // reads the bar back and divides by 60 before sending it.
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sta.getSPT()));
                        progress.setProgress(sta.getSPT());
                    } else {
                        tvState.setText(R.string.ztyx);
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        linBar.setVisibility(View.VISIBLE);
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sta.getSPT()));
                        progress.setProgress(sta.getSPT());
                    }
                    break;
                case 3:
                    // Here systemState is already 3, so the test only separates programState 1,
                    // which changes just the button. Every other programState also shows the state
                    // icon and text.
                    if (systemState == 3 && programState == 1) {
                        tvReset.setText(R.string.ff);
                        applyControlMode(2);
                    } else {
                        tvState.setText(R.string.zdkzygb);
                        ivState.setImageResource(R.mipmap.fismart_state_close);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        tvReset.setText(R.string.ff);
                        applyControlMode(2);


                    }
                    break;

            }
            // proNames comes from the last getRuningProTopic reply and is cleared once no program
            // runs.
            if (proNames.size() > 0) {
                // Mode 1 wins over any mode chosen above. For example, systemState 3 with two
                // listed programs ends in mode 1, not 2.
                applyControlMode(1);
            }


        }

    }


    /**
     * Runs before onResume. It fills stopOptions and proAdapter, which the menus, timers and
     * replies use later.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        if (!showBack) {
            ivBack.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
            params.leftMargin = DimenUtil.dp2px(getContext(), 16);
            tv_title.setLayoutParams(params);
        } else ivBack.setVisibility(View.VISIBLE);
        tv_title.setText(MyApplication.deviceName);
        hideStateViews();

        stopOptions = new String[]{getString(R.string.tzdqsdkz), getString(R.string.tzdqzdkz),
                getString(R.string.ztyx), getString(R.string.hfyx), getString(R.string.gbzdkz), getString(R.string.hfxt)};

        manualOptions = new String[]{getString(R.string.sdqdfm), getString(R.string.sdqdcx)};

        // Unsubscribes the device status and app topics before showing the loading view. onRetry
        // repeats the same steps.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
        if (multiStateView != null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // A retry re-sends the parameters request. While paramsReceived is still false, that
        // schedules another 10 s error check.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
                MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
                if (multiStateView != null)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                requestOperatParams();
            }
        });
        // Vertical scrolling is turned off so the list does not scroll on its own inside the page.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        proAdapter = new ProStatusAdapter(getContext(), proNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(proAdapter);


        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Ignores releases where the bar no longer reports itself as pressed, so only a
                // user's drag sends a command.
                if (!seekBar.isPressed())
                    return;
                int op = seekBar.getProgress();
                tvEnd.setText(DateUtils.formatTimeOfDayInt(op));
                // Integer division turns the bar value into data. For example, 1830 becomes 30,
                // and the command goes out with code 2.
                op = op / 60;
                sendStopControl(2, op);

            }
        });

        // The three menu blocks are set up last, after the views and the adapter are ready.
        setupHomeMenu();
        setupSettingMenu();
        setupStateMenu();

    }


    /**
     * Sets the colours and icons of the stop and manual buttons. Mode 0 makes stop grey and manual
     * blue, mode 1 makes stop red and manual grey, and mode 2 is mode 0 with the reset icon. Any
     * other value changes nothing.
     */
    private void applyControlMode(int mode) {
        switch (mode) {
            case 0:
                lintStop.setBackgroundResource(R.drawable.btn_bg_blue_gray);
                ivReset.setImageResource(R.mipmap.fms_stop);
                tvReset.setTextColor(getResources().getColor(R.color.wordBlack));

                linManual.setBackgroundResource(R.drawable.btn_bg_blue);
                ivManual.setImageResource(R.mipmap.fms_sdqd);
                tvManual.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                lintStop.setBackgroundResource(R.drawable.btn_bg_red_2);
                ivReset.setImageResource(R.mipmap.fms_stop_s2);
                tvReset.setTextColor(getResources().getColor(R.color.white));

                linManual.setBackgroundResource(R.drawable.btn_bg_blue_gray);
                ivManual.setImageResource(R.mipmap.fms_sdqd2);
                tvManual.setTextColor(getResources().getColor(R.color.wordBlack));
                break;
            case 2:
                lintStop.setBackgroundResource(R.drawable.btn_bg_blue_gray);
                ivReset.setImageResource(R.mipmap.fms_reset);
                tvReset.setTextColor(getResources().getColor(R.color.wordBlack));

                linManual.setBackgroundResource(R.drawable.btn_bg_blue);
                ivManual.setImageResource(R.mipmap.fms_sdqd);
                tvManual.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }

    /**
     * Cancels the command timeout and runningProTimer. statusTimer was already cancelled in
     * onPause.
     */
    @Override
    public void onDestroy() {
        autoStopTimer.cancel();
        runningProTimer.cancel();
        super.onDestroy();
    }

    /**
     * Set by the first getOperatParmTopic reply and never cleared here. Once true,
     * requestOperatParams stops scheduling the 10 s error check.
     */
    private boolean paramsReceived = false;

    /**
     * Takes only events with code 305, whose data is cast to QmttBean. The MsgType field of the
     * JSON then chooses the branch.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() != 305)
            return;


        QmttBean bean = (QmttBean) event.getData();
        String json = bean.getJson();
        try {
            JSONObject object = new JSONObject(json);
            // A message without MsgType throws JSONException. The catch below logs it and drops
            // the message.
            String MsgType = object.getString("MsgType");

            if (MsgType.equals("statusTopic") || MsgType.equals("getStatusTopic")) {
                Timber.e(json);

                dvState = JsonUtil.fromJson(json, NsDvState.class);
                // The id, contact and firmware lines are filled only after the parameters reply.
                // An FPHM of 0 picks PH1, and any other value picks PH2.
                if (operatParam != null && operatParam.getData() != null) {
                    String concat = operatParam.getData().getHostCfg().getFPHM() == 0
                            ? dvState.getData().getHost().getPH1() : dvState.getData().getHost().getPH2();
                    String id = dvState.getData().getHost().getPHIN();
                    String version = dvState.getData().getHost().getFW();
                    tv1.setText(id);
                    tv2.setText(concat);
                    tv3.setText(version);
                }


                // The alarm dot shows only when the Alarm list is present and non-empty.
                if (dvState.getData().getAlarm() != null && dvState.getData().getAlarm().size() > 0) {
                    ivPoint.setVisibility(View.VISIBLE);
                } else {
                    ivPoint.setVisibility(View.GONE);
                }

                // Redraws first, then hides the loading view. Clearing loading means a later
                // command timeout no longer switches to the error view.
                updateStateView();
                if (multiStateView != null)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                multiStateView.setVisibility(View.GONE);
                loading = false;

            } else {

                Timber.e(json);
                // A reply to a stop command cancels the 5 s timeout before showing its result, so
                // onFinish does not fire as well.
                if (MsgType.equals("stopControlTopic")) {
                    autoStopTimer.cancel();
                    dismiss();
                    showTips(object);
                } else if (MsgType.equals("getRuningProTopic")) {

                    // runningPro is kept because the adapter reads the MDL, STA, VAL and TML lists
                    // from it by row position.
                    runningPro = JsonUtil.fromJson(json, DGetRuningProTopic.class);
                    proNames.clear();
                    for (String s : runningPro.getData().getProStaus().getPNL()) {
                        proNames.add(s);
                    }
                    // Switches to mode 1 at once, without waiting for the next status redraw.
                    if (proNames.size() > 0) {
                        applyControlMode(1);
                    }
                    proAdapter.notifyDataSetChanged();
                } else if (MsgType.equals("getOperatParmTopic")) { //运行参数

                    // The flag is set before parsing, so the pending 10 s check sees it even if a
                    // later line throws.
                    paramsReceived = true;
                    operatParam = GsonHolder.getGson().fromJson(json, DSGetOperatParmTopic.class);
                    UserManager.getInstance(getContext()).getDeviceCache().setOperatParmJson(json);
                    // Below version 30 no status is requested here. The page then stays on loading
                    // unless the device sends statusTopic by itself.
                    if (MyApplication.deviceVersion >= 30) {
                        requestStatus();
                        runningProTimer.start();
                    }

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * One row per entry of proNames. Each row combines the entries at the same index of the
     * parallel lists in runningPro's ProStaus, so those lists must be at least as long as PNL.
     */
    class ProStatusAdapter extends BaseAdapter<String> {

        public ProStatusAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dsmart_pro;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            // An empty list shows a blank text instead of a message.
            holder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> item) {
            // Reads the outer runningPro rather than the item argument. It is set in the same
            // branch that fills proNames, so it is present whenever rows exist.
            DGetRuningProTopic.DataBean.ProStausBean bean = runningPro.getData().getProStaus();
            String proName = bean.getPNL().get(position);
            String modeTime = bean.getMDL().get(position);
            String status = bean.getSTA().get(position);
            String flow = bean.getVAL().get(position);
            String timeLeft = bean.getTML().get(position);

            holder.setText(R.id.tv1, proName);
            holder.setText(R.id.tv2, modeTime);
            holder.setText(R.id.tv3, status);
            holder.setText(R.id.tv4, flow);
            holder.setText(R.id.tv5, timeLeft);

        }


    }

    /**
     * Stops both polling timers while the page is hidden. A command timeout already started keeps
     * running.
     */
    @Override
    public void onPause() {
        super.onPause();
        statusTimer.cancel();
        runningProTimer.cancel();
        Log.e("onPause", "");


    }


    /**
     * Restarts status polling and asks for parameters again. The parameters reply restarts
     * runningProTimer when the version allows it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (tv_title != null)
            tv_title.setText(MyApplication.deviceName);
        Log.e("onResume", "");

        statusTimer.start();
        requestOperatParams();

    }

    @OnClick({R2.id.lint_stop, R2.id.lin_manual, R2.id.iv_chart, R2.id.iv_alarm, R2.id.iv_back})
    public void onViewClicked(View view) {

        // For the stop button, the option list is built in two passes. The program check sets a
        // default, then the systemState switch may replace it.
        int id = view.getId();
        if (id == R.id.lint_stop) {
            chosenOptions.clear();

            // For example, programState 1 with systemState 0 skips the case 0 branch because
            // inProgram is true, so the menu keeps options 0, 2 and 4.
            if (inProgram) {
                if (programState == 1) {
                    chosenOptions.clear();
                    chosenOptions.add(stopOptions[0]);
                    chosenOptions.add(stopOptions[2]);
                    chosenOptions.add(stopOptions[4]);
                }
                if (programState == 2) {
                    chosenOptions.clear();
                    chosenOptions.add(stopOptions[1]);
                    chosenOptions.add(stopOptions[2]);
                    chosenOptions.add(stopOptions[4]);
                }
            }
            switch (systemState) {
                case 0:
                    if (!inProgram) {
                        chosenOptions.clear();
                        chosenOptions.add(stopOptions[1]);
                        chosenOptions.add(stopOptions[2]);
                        chosenOptions.add(stopOptions[4]);
                    }
                    break;
                case 1:
                    if (!inProgram) {
                        chosenOptions.clear();
                        chosenOptions.add(stopOptions[0]);
                        chosenOptions.add(stopOptions[2]);
                        chosenOptions.add(stopOptions[4]);
                    }
                    break;
                // systemState 2 always rebuilds the list as one of options 0 or 1 (depending on
                // inProgram), then 3 and 4.
                case 2:
                    chosenOptions.clear();


                    if (inProgram) {
                        chosenOptions.add(stopOptions[0]);
                    } else {
                        chosenOptions.add(stopOptions[1]);
                    }
                    chosenOptions.add(stopOptions[3]);
                    chosenOptions.add(stopOptions[4]);
                    break;
                case 3:
                    // systemState 3 offers only option 5.
                    chosenOptions.clear();
                    chosenOptions.add(stopOptions[5]);
                    break;
            }
            ChoseStrPopup
                    .newInstance(getContext(), chosenOptions)
                    .setListener(new ChoseStrPopup.StrSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Maps the picked label back to its index in stopOptions and sends it
                            // as the code, always with data 20. For example, picking the single
                            // systemState 3 entry sends code 5.
                            int sele = Arrays.asList(stopOptions).indexOf(chosenOptions.get(position));
                            sendStopControl(sele, 20);
                        }
                    }).show(lintStop);


        } else if (id == R.id.lin_manual) {
            ARouter.getInstance().build("/device/NSRunProgramActivity").navigation();
        } else if (id == R.id.iv_chart) {
            // Passes the ST of the first Program entry, or an empty string when there is no status
            // yet or no program.
            String time = dvState != null && dvState.getData().getProgram().size() > 0 ? dvState.getData().getProgram().get(0).getST() : "";

            ARouter.getInstance().build("/device/NSBaseFragmentActivity")
                    .withString("title", "调酸曲线")
                    .withString("time", time)
                    .withInt("type", 4)
                    .navigation();

        } else if (id == R.id.iv_alarm) {
            ARouter.getInstance().build("/device/DsBaseFragmentActivityNew")
                    .withString("title", getString(R.string.fi_bjsz))
                    .withInt("type", 1)
                    .navigation();

        } else if (id == R.id.iv_back) {
            getActivity().finish();
        }
    }

    /**
     * Each call before the first reply schedules its own 10 s check, which shows the error text
     * only if no reply has arrived by then. It then requests all parameters.
     */
    public void requestOperatParams() {

        if (!paramsReceived)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paramsReceived && multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        multiStateView.setErrorViewText(getString(R.string.fi_qjcsbsfzx));
                    }
                }
            }, 10 * 1000);

        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setMsgType("getOperatParmTopic");
        publishStr.setData("All");
        publishStr.setCode(0);
        String payload = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), payload);
    }

    /**
     * Rebuilt on every press of the stop button. Popup positions index into it, not into
     * stopOptions.
     */
    private List<String> chosenOptions = new ArrayList<>();

    /**
     * Starts the 5 s timeout and calls showControl before publishing, so a lost reply still ends
     * in dismiss() through autoStopTimer.
     */
    private void sendStopControl(int code, int data) {
        autoStopTimer.start();
        showControl();
        BasePublish bean = new BasePublish();
        bean.setCode(code);
        bean.setData(data);
        bean.setMsgType("stopControlTopic");
        String payload = JsonUtil.toJson(bean);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), payload);
    }

    /**
     * Follows the same timeout pattern with modifyParamTopic, code 0 and data 1.
     */
    private void sendModifyParam() {
        autoStopTimer.start();
        showControl();
        BasePublish bean = new BasePublish();
        bean.setMsgType("modifyParamTopic");
        bean.setData(1);
        bean.setCode(0);
        String payload = JsonUtil.toJson(bean);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), payload);
    }

    /**
     * Null until the first getRuningProTopic reply. Replaced as a whole by each reply.
     */
    DGetRuningProTopic runningPro;

}

/*
 * Drives a device status screen from MQTT replies that arrive through the event bus and are parsed
 * by their MsgType. Each resume starts a 2-second valve poll and asks for the time zone; when the
 * time zone reply arrives and the device version is high enough, a 3-second status poll starts.
 * Status replies set stateTopic, the pump lists, systemState, programState and inProgram, and
 * updateState turns these into the visible state area and button styles. While a program runs,
 * valve replies fill valveNames and valveTopic, which HomeAdapter reads by position. Control,
 * stop-station and stop-program commands start a 5-second timeout, and their replies lead to
 * dismiss and showTips.
 */
package com.dorbevia.device.fragment.ismart_a.new_main;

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
import com.dorbevia.device.bean.ismart_a.A_GetRuningValveTopic;
import com.dorbevia.device.bean.ismart_a.A_ZyggStateTopic;
import com.dorbevia.device.bean.ismart_a.GetTimeZoneTopic;
import com.dorbevia.device.bean.ismart_a.StopBean;
import com.dorbevia.device.bean.ismart_a.StopProBean;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;
import com.dorbevia.device.view.BockTitle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPathsRoot;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

import app.util2.DateUtils;

import dimen.DimenUtil;

import format.NumberFormatter;

import app.dialog.OkDialog;

/**
 * Replies reach onEventBusMessage through the "ServiceToActivity" subscriber tag; the views and
 * adapters set up in onCreateView must exist before those replies are handled.
 */
public class NewIsStateFragment extends BaseQmttFragment {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    // 首次加载标志
    private boolean firstLoad = true;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.tv2U)
    TextView tv2U;
    @BindView(R2.id.tv3)
    TextView tv3;
    @BindView(R2.id.tv3U)
    TextView tv3U;
    @BindView(R2.id.tv4)
    TextView tv4;
    @BindView(R2.id.tv4U)
    TextView tv4U;
    @BindView(R2.id.card_main)
    RadiusCardView card_main;
    @BindView(R2.id.card_pum)
    RadiusCardView card_pum;
    @BindView(R2.id.ivHt)
    ImageView ivHt;

    @BindView(R2.id.tvTips)
    TextView tvTips;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.linState)
    LinearLayout linState;
    @BindView(R2.id.ivState)
    ImageView ivState;
    @BindView(R2.id.tvState)
    TextView tvState;
    @BindView(R2.id.tvZd)
    TextView tvZd;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.tvEnd)
    TextView tvEnd;
    @BindView(R2.id.linBar)
    LinearLayout linBar;
    @BindView(R2.id.lint_stop)
    LinearLayout lintStop;
    @BindView(R2.id.tvReset)
    TextView tvReset;
    @BindView(R2.id.lin_manual)
    LinearLayout linManual;
    @BindView(R2.id.ivReset)
    ImageView ivReset;
    @BindView(R2.id.tvManual)
    TextView tvManual;
    @BindView(R2.id.ivManual)
    ImageView ivManual;
    @BindView(R2.id.bock_title1)
    BockTitle bock_title1;
    @BindView(R2.id.bock_title2)
    BockTitle bock_title2;
    @BindView(R2.id.iv_chart)
    ImageView ivChart;
    @BindView(R2.id.iv_alarm)
    ImageView ivAlarm;
    @BindView(R2.id.iv_point)
    View ivPoint;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.linList)
    LinearLayout linList;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_lcu)
    TextView tv_lcu;
    @BindView(R2.id.lin_LCU)
    LinearLayout linLCU;
    @BindView(R2.id.lin_click)
    LinearLayout linClick;
    @BindView(R2.id.iv_click)
    ImageView ivClick;
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    private HomeAdapter homeAdapter;
    private A_GetRuningValveTopic valveTopic;//运行站点
    private A_ZyggStateTopic stateTopic;
    private LinearLayoutManager layoutManager;
    private String[] valveOptions;
    private String[] manualOptions;
    /**
     * Holds S1 from the last status reply; updateState and the stop popup in onViewClicked switch
     * on its values 0 to 3.
     */
    private int systemState;
    /**
     * Holds S3 from the last status reply; a value of 1 or 2 sets inProgram, and in the stop popup
     * 1 and 2 choose different first options.
     */
    private int programState;
    @BindView(R2.id.progress)
    SeekBar progress;
    @BindView(R2.id.tv)
    TextView tv;
    /**
     * Device numbers compared with MyApplication.deviceNum; a match shows the LCU entry, and
     * tapping it opens type 1 whatever ExterType the status reports.
     */
    private String[] lcuNumbers = {"26240310199", "26240310198"};
    /**
     * Each status reply replaces the pump lists by reference. They run parallel to pumpNames by
     * index, and PumpAdapter and the summary card read them by the same position.
     */
    private List<Float> pumpFlows;//水泵流量
    private List<String> pumpFlowUnits;//水泵流量单位
    private List<Integer> pumpOnStates;//水泵开关状态；0：关；其它：开
    private List<Float> pumpLevels;//水泵液位
    private List<String> pumpLevelUnits;//水泵液位单位
    private List<Float> pumpPressures;//水泵压力
    private List<String> pumpPressureUnits;//水泵压力单位
    /**
     * Replaced only when a reply carries SR, so a later reply without SR keeps the earlier indexes
     * for naming.
     */
    private List<Integer> pumpIndexes;//水泵索引
    private PumpAdapter pumpAdapter;
    @BindView(R2.id.recycler_view_pump)
    RecyclerView recyclerViewPump;
    /**
     * PumpAdapter holds this same instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<String> pumpNames = new ArrayList<>();
    private LinearLayoutManager pumpLayoutManager;
    /**
     * The no-arg constructor leaves this true; only the one-argument constructor can hide the back
     * arrow.
     */
    private boolean showBack = true;
    /**
     * Set only by updateState; it gates the valve query in refreshTimer and picks the options in
     * the stop popup.
     */
    private boolean inProgram = false;
    /**
     * HomeAdapter holds this instance and gets its row count from it, while the row text comes
     * from valveTopic at the same position.
     */
    private List<String> valveNames = new ArrayList<>();
    /**
     * Keeps the labels shown in the stop popup so the chosen position can be mapped back to its
     * index in valveOptions.
     */
    private List<String> popupOptions = new ArrayList<>();
    /**
     * Set true by the time zone reply and never cleared here, so afterwards requestTimeZone no
     * longer schedules its 10-second error check.
     */
    private boolean timeZoneReceived = false;//是否已收到时区应答

    /**
     * Five-second single-shot timeout started by each command send. A stopControlTopic reply
     * cancels it; otherwise onFinish runs.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (multiStateView != null) {
                // The error view is shown only while no status reply has arrived yet. After the
                // first reply, a timeout only calls dismiss.
                if (NewIsStateFragment.this.firstLoad) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
            dismiss();
        }
    };
    /**
     * Restarts itself in onFinish, so it repeats every 2 seconds until onPause cancels it.
     * onResume starts it again.
     */
    private CountDownTimer refreshTimer = new CountDownTimer(2 * 1000, 1 * 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (inProgram) {//只有程序运行才需要查询点站
                requestRunningValve();
            }
            refreshTimer.start();
        }
    };

    /**
     * Repeats every 3 seconds the same way, but it only starts from the time zone reply and not
     * from onResume directly.
     */
    private CountDownTimer statusTimer = new CountDownTimer(3 * 1000, 1 * 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            requestStatus();
            statusTimer.start();
        }
    };

    public NewIsStateFragment() {
    }

    /**
     * Passing false hides the back arrow in onCreateView and shifts the title left margin to 16dp.
     */
    public NewIsStateFragment(boolean showBack) {
        this.showBack = showBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_new_is;
    }

    /**
     * Linear scan with equals on each element. A null targetString yields false, because
     * equals(null) is false for every non-null element.
     */
    private boolean containsString(String[] array, String targetString) {
        for (String s : array) {
            if (s.equals(targetString)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        Timber.e("权限===" + MyApplication.role);
        // For role 5 both the stop and the manual buttons are removed, so neither popup can be
        // opened.
        if (MyApplication.role == 5) {
            lintStop.setVisibility(View.GONE);
            linManual.setVisibility(View.GONE);
        }
        if (!showBack) {
            ivBack.setVisibility(View.GONE);
            // The title loses the back arrow to its left, so its left margin is set to 16dp,
            // converted to pixels.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
            params.leftMargin = DimenUtil.dp2px(getContext(), 16);
            tv_title.setLayoutParams(params);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
        // Only device types 26 and 44 change the picture; any other type keeps the layout default.
        if (MyApplication.deviceType == 26) {
            ivHt.setImageResource(R.mipmap.device_26);
        }
        if (MyApplication.deviceType == 44) {
            ivHt.setImageResource(R.mipmap.device_44);
        }
        // The pump card stays hidden until a status reply reports at least one pump.
        card_pum.setVisibility(View.GONE);
        tv_title.setText(MyApplication.deviceName);
        hideStateViews();
        // Order matters: a label's index in this array is the code that sendControlCommand sends.
        // For example, choosing valveOptions[4] sends code 4.
        valveOptions = new String[]{getString(R.string.tzdqsdkz), getString(R.string.tzdqzdkz), getString(R.string.ztyx), getString(R.string.hfyx),
                getString(R.string.gbzdkz), getString(R.string.hfxt)};
        // Popup position 0 opens IRunProgramActivity with type 1, and position 1 opens it with
        // type 0.
        manualOptions = new String[]{getString(R.string.sdqdfm), getString(R.string.sdqdcx)};
        // Posts unsubscribe requests for two topic paths; the retry listener posts the same pair
        // again.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.appPath());
        // 初始化多状态视图
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // A retry resets the view to loading and asks for the time zone again. If timeZoneReceived
        // is already true, no new 10-second error check is scheduled.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.deviceStatusPath());
                MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.appPath());
                // 重置视图状态
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
                // 重新发起获取时区的请求
                requestTimeZone();
            }
        });
        // Vertical scrolling is switched off for the valve list; the pump list gets the same setup
        // below.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeAdapter = new HomeAdapter(getContext(), valveNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);

        pumpLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        pumpAdapter = new PumpAdapter(getContext(), pumpNames);
        recyclerViewPump.setLayoutManager(pumpLayoutManager);
        recyclerViewPump.setAdapter(pumpAdapter);
        // Only onStopTrackingTouch acts, so dragging sends nothing until the finger is lifted.
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!seekBar.isPressed()) {
                    return; // 非用户操作不处理（避免代码设置进度时触发）
                }
                int newProgress = seekBar.getProgress();
                // The end label shows the new position at once, before any reply arrives.
                tvEnd.setText(DateUtils.formatTimeOfDayInt(newProgress));
                // Integer division drops the remainder. A progress of 185 is shown through
                // formatTimeOfDayInt(185) but sends 3, and anything below 60 sends 0. The value
                // goes out with code 2.
                int time = newProgress / 60;
                sendControlCommand(2, time);
            }
        });
        // Both menus are built here, after the views are bound, because they set data on
        // bock_title1 and bock_title2.
        initControlMenu();
        initSettingMenu();
    }

    /**
     * While no time zone reply has arrived, each call schedules a 10-second check that shows the
     * error view with its text if there is still no reply. Repeated resumes or retries can queue
     * several such checks. The getTimeZoneTopic request is published on every call either way.
     */
    private void requestTimeZone() {
        if (!timeZoneReceived) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!timeZoneReceived) {
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            multiStateView.setErrorViewText(getString(R.string.fi_qjcsbsfzx));
                        }
                    }
                }
            }, 10000);
        }
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getTimeZoneTopic");
        String json = JsonUtil.toJson(publish);
        Timber.e("发布json=" + json);
        // Uses the code 0 and data 0 envelope on the base path, the same form as the running valve
        // query.
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * Its reply is handled in onEventBusMessage and refills valveNames and valveTopic;
     * refreshTimer calls this only while inProgram is true.
     */
    private void requestRunningValve() {
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getRuningValveTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * Uses the string form of the envelope with data "Sys,Alarm"; the reply goes through the same
     * branch as a statusTopic push.
     */
    private void requestStatus() {
        BasePublishStr publish = new BasePublishStr();
        publish.setCode(0);
        publish.setData("Sys,Alarm");
        publish.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * Builds four items; a click at position p opens IsBaseFragmentActivityNew with type p + 1,
     * for example position 3 gives type 4.
     */
    private void initControlMenu() {
        BockTitle.TitleInfo titleInfo = new BockTitle.TitleInfo();
        titleInfo.setTitle(getString(R.string.fi_kz));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();
        BockTitle.TitleInfo.Item item1 = new BockTitle.TitleInfo.Item();
        item1.setText(getString(R.string.fi_fmcx));
        item1.setIcon(R.mipmap.fms_fmcx);
        BockTitle.TitleInfo.Item item2 = new BockTitle.TitleInfo.Item();
        item2.setText(getString(R.string.fi_spjk));
        item2.setIcon(R.mipmap.fms_spjk);
        BockTitle.TitleInfo.Item item3 = new BockTitle.TitleInfo.Item();
        item3.setText(getString(R.string.fi_cgsj));
        item3.setIcon(R.mipmap.fms_cgsj);
        BockTitle.TitleInfo.Item item4 = new BockTitle.TitleInfo.Item();
        // This item label is a literal string, while the title passed on its click comes from
        // R.string.fi_ggjl.
        item4.setText("灌溉记录");
        item4.setIcon(R.mipmap.fms_ggjl);
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        titleInfo.setItems(items);
        Timber.e("执行setData前======================");
        bock_title1.setData(titleInfo);
        bock_title1.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/device/IsBaseFragmentActivityNew").withString("title", getString(R.string.fi_fmcx)).withInt("type", 1).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/IsBaseFragmentActivityNew").withString("title", getString(R.string.fi_spjk)).withInt("type", 2).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/device/IsBaseFragmentActivityNew").withString("title", getString(R.string.fi_cgsj)).withInt("type", 3).navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/device/IsBaseFragmentActivityNew").withString("title", getString(R.string.fi_ggjl)).withInt("type", 4).navigation();
                        break;
                }
            }
        });
    }

    /**
     * Positions 0 and 1 open IsBaseFragmentActivityNew with types 5 and 6. Position 2 opens
     * BaseFragmentActivityNew2 with type 0 and passes no title.
     */
    private void initSettingMenu() {
        BockTitle.TitleInfo titleInfo = new BockTitle.TitleInfo();
        titleInfo.setTitle(getString(R.string.fi_sz));
        List<BockTitle.TitleInfo.Item> items2 = new ArrayList<>();
        BockTitle.TitleInfo.Item item1 = new BockTitle.TitleInfo.Item();
        item1.setText(getString(R.string.fi_fmsz));
        item1.setIcon(R.mipmap.iss_fmsz);
        BockTitle.TitleInfo.Item item2 = new BockTitle.TitleInfo.Item();
        item2.setText(getString(R.string.fi_bjsz));
        item2.setIcon(R.mipmap.fms_bjsz);
        BockTitle.TitleInfo.Item item3 = new BockTitle.TitleInfo.Item();
        item3.setText(getString(R.string.fi_sbgj));
        item3.setIcon(R.mipmap.fms_sbyj);
        items2.add(item1);
        items2.add(item2);
        items2.add(item3);
        titleInfo.setItems(items2);
        Timber.e("执行setData前======================");
        bock_title2.setData(titleInfo);
        bock_title2.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/device/IsBaseFragmentActivityNew").withString("title", getString(R.string.fi_fmsz)).withInt("type", 5).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/IsBaseFragmentActivityNew").withString("title", getString(R.string.fi_bjsz)).withInt("type", 6).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/device/BaseFragmentActivityNew2").withInt("type", 0).navigation();
                        break;
                }
            }
        });

    }

    /**
     * Resets every part of the state area; updateState calls this first and then shows only what
     * the current states need.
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

    /**
     * refreshTimer is not cancelled here because onPause cancels it.
     */
    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        statusTimer.cancel();
        super.onDestroy();
    }

    /**
     * Only results with code 305 are handled; their data is cast to QmttBean. A body without a
     * MsgType throws JSONException, which is caught and printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String strJson = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(strJson);
                String msgType = jsonObject.getString("MsgType");
                // Pushed statusTopic messages and replies to requestStatus are handled alike.
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(strJson);
                    stateTopic = GsonHolder.getGson()
                            .fromJson(strJson, A_ZyggStateTopic.class);
                    // ExterType 1 or a matching device number labels the entry LCU; ExterType 2 is
                    // checked last and sets VFD.
                    if (stateTopic.getExterType() == 1) {
                        //LCU
                        linLCU.setVisibility(View.VISIBLE);
                        tv_lcu.setText("LCU");
                    }
                    if (containsString(lcuNumbers, MyApplication.deviceNum)) {
                        //LCU
                        linLCU.setVisibility(View.VISIBLE);
                        tv_lcu.setText("LCU");
                    }
                    if (stateTopic.getExterType() == 2) {
                        linLCU.setVisibility(View.VISIBLE);
                        tv_lcu.setText("VFD");
                    }
                    if (stateTopic.getData().getS5().getSR() != null) {
                        pumpIndexes = stateTopic.getData().getS5().getSR();
                    }
                    // With SR, names come from the indexes plus one, so SR [0, 2] gives "1#水泵" and
                    // "3#水泵". Without SR, one name is made per flow entry, numbered from 1.
                    pumpNames.clear();
                    pumpFlows = stateTopic.getData().getS5().getF();
                    if (pumpIndexes != null && pumpIndexes.size() > 0) {
                        for (Integer pumpIndex : pumpIndexes) {
                            pumpNames.add((pumpIndex + 1) + "#水泵");
                        }
                    } else {
                        for (int i = 0; i < pumpFlows.size(); i++) {
                            pumpNames.add((i + 1) + "#水泵");
                        }
                    }
                    // The expand toggle appears only when there is more than one pump, since pump
                    // 0 already fills the summary card.
                    if (pumpNames.size() <= 1) {
                        linClick.setVisibility(View.GONE);
                    } else {
                        linClick.setVisibility(View.VISIBLE);
                    }
                    Timber.e("水泵数量=" + pumpNames.size());
                    if (pumpNames.size() > 0) {
                        card_pum.setVisibility(View.VISIBLE);
                    } else {
                        card_pum.setVisibility(View.GONE);
                    }
                    // The lists are replaced before notifyDataSetChanged so that rebinding reads
                    // this reply's values.
                    pumpFlowUnits = stateTopic.getData().getS5().getFU();
                    pumpOnStates = stateTopic.getData().getS5().getON();

                    pumpLevels = stateTopic.getData().getS5().getL();
                    pumpLevelUnits = stateTopic.getData().getS5().getLU();

                    pumpPressures = stateTopic.getData().getS5().getP();
                    pumpPressureUnits = stateTopic.getData().getS5().getPU();

                    pumpAdapter.notifyDataSetChanged();
                    // Pump 0 fills the summary card. For each metric, an empty unit shows "--" in
                    // place of the value, and the unit text is still set.
                    if (pumpNames.size() > 0) {
                        tv.setText(pumpNames.get(0));
                        String state = "";
                        if (pumpOnStates.get(0) == 0) {
                            state = "关";
                        } else {
                            state = "开";
                        }
                        tv1.setText(state);
                        if (pumpPressureUnits.get(0).equals("")) {
                            tv2.setText("--");
                        } else {
                            tv2.setText("" + pumpPressures.get(0));
                        }
                        tv2U.setText(pumpPressureUnits.get(0));
                        if (pumpFlowUnits.get(0).equals("")) {
                            tv3.setText("--");
                        } else {
                            tv3.setText("" + pumpFlows.get(0));
                        }
                        tv3U.setText(pumpFlowUnits.get(0));
                        if (pumpLevelUnits.get(0).equals("")) {
                            tv4.setText("--");
                        } else {
                            tv4.setText("" + pumpLevels.get(0));
                        }
                        tv4U.setText(pumpLevelUnits.get(0));
                    }
                    // The alarm dot is shown only when AlarmingList is non-null and non-empty.
                    if (stateTopic.getData().getAlarmingList() != null && stateTopic.getData().getAlarmingList().size() > 0) {
                        ivPoint.setVisibility(View.VISIBLE);
                    } else {
                        ivPoint.setVisibility(View.GONE);
                    }
                    updateState();
                    // The first status reply switches to content and hides the state view.
                    // Clearing firstLoad stops later timeouts from showing the error view.
                    if (multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    multiStateView.setVisibility(View.GONE);
                    firstLoad = false;
                } else {
                    Timber.e(strJson);
                    // A control reply cancels the timeout before dismiss, and the parsed reply
                    // goes to showTips.
                    if (msgType.equals("stopControlTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                    } else if (msgType.equals("getRuningValveTopic")) {
                        valveTopic = JsonUtil.fromJson(strJson, A_GetRuningValveTopic.class);
                        valveNames.clear();
                        for (String name : valveTopic.getData().getValveStaus().getValveNameList()) {
                            valveNames.add(name);
                        }
                        if (valveNames.size() > 0) {
                            updateButtons(1);
                        }
                        homeAdapter.notifyDataSetChanged();
                    }
                    // This check stands on its own rather than joining the chain above, so it runs
                    // after those branches.
                    if (msgType.equals("getTimeZoneTopic")) {
                        timeZoneReceived = true;
                        GetTimeZoneTopic getTimeZoneTopic = GsonHolder.getGson().fromJson(strJson, GetTimeZoneTopic.class);
                        // Latitude and longitude are narrowed to float and stored in latitude and
                        // longitude. The time zone value goes into timeZone; later readers depend on
                        // this mapping.
                        MyApplication.latitude = (float) getTimeZoneTopic.getData().getLatitude();
                        MyApplication.longitude = (float) getTimeZoneTopic.getData().getLongitude();
                        MyApplication.timeZone = getTimeZoneTopic.getData().getTimeZone();
                        // Status polling, and with it the first screen content, starts only when
                        // MyApplication.deviceVersion is at least 30. Otherwise this fragment never
                        // requests status itself.
                        if (MyApplication.deviceVersion >= 30) {
                            requestStatus();
                            statusTimer.start();
                        }
                    } else if (msgType.equals("stopValveTopic")) {
                        dismiss();
                        showTips(jsonObject);
                    } else if (msgType.equals("stopProgramTopic")) {
                        dismiss();
                        showTips(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both polls stop while paused. onResume restarts refreshTimer, and statusTimer starts again
     * only after the next time zone reply.
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.cancel();
        statusTimer.cancel();
        Log.e("onPause", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "");
        // The title is refreshed on each resume from MyApplication.deviceName.
        if (tv_title != null) {
            tv_title.setText(MyApplication.deviceName);
        }
        refreshTimer.start();
        requestTimeZone();
    }

    @OnClick({R2.id.lint_stop, R2.id.lin_manual, R2.id.iv_chart, R2.id.iv_alarm, R2.id.iv_back, R2.id.lin_click, R2.id.lin_LCU})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Traced cases: programState 1 in a program gives options 0, 2 and 4, and programState 2
        // gives 1, 2 and 4. With no program, systemState 0 gives 1, 2 and 4, and 1 gives 0, 2 and
        // 4. systemState 2 gives 0 or 1, then 3 and 4. systemState 3 gives only 5. Any other
        // systemState with no program leaves the list empty.
        if (i == R.id.lint_stop) {//停止
            popupOptions.clear();
            if (inProgram) {
                if (programState == 1) {
                    popupOptions.clear();
                    popupOptions.add(valveOptions[0]);
                    popupOptions.add(valveOptions[2]);
                    popupOptions.add(valveOptions[4]);
                }
                if (programState == 2) {
                    popupOptions.clear();
                    popupOptions.add(valveOptions[1]);
                    popupOptions.add(valveOptions[2]);
                    popupOptions.add(valveOptions[4]);
                }
            }
            switch (systemState) {
                case 0:
                    if (!inProgram) {
                        popupOptions.clear();
                        popupOptions.add(valveOptions[1]);
                        popupOptions.add(valveOptions[2]);
                        popupOptions.add(valveOptions[4]);
                    }
                    break;
                case 1:
                    if (!inProgram) {
                        popupOptions.clear();
                        popupOptions.add(valveOptions[0]);
                        popupOptions.add(valveOptions[2]);
                        popupOptions.add(valveOptions[4]);
                    }
                    break;
                case 2:
                    popupOptions.clear();
                    if (inProgram) {
                        popupOptions.add(valveOptions[0]);
                    } else {
                        popupOptions.add(valveOptions[1]);
                    }
                    popupOptions.add(valveOptions[3]);
                    popupOptions.add(valveOptions[4]);
                    break;
                case 3:
                    popupOptions.clear();
                    popupOptions.add(valveOptions[5]);
                    break;
            }
            ChoseStrPopup.newInstance(getContext(), popupOptions).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int type) {
                    // Maps the chosen label back to its index. With options 1, 2 and 4, picking
                    // position 1 finds valveOptions[2] and sends code 2 with data 20.
                    int index = Arrays.asList(valveOptions).indexOf(popupOptions.get(type));
                    sendControlCommand(index, 20);
                }
            }).show(lintStop);
        } else if (i == R.id.lin_manual) {//手动
            ChoseStrPopup.newInstance(getContext(), Arrays.asList(manualOptions)).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int type) {
                    switch (type) {
                        case 0:
                            ARouter.getInstance().build("/device/IRunProgramActivity").withInt("type", 1).navigation();
                            break;
                        case 1:
                            ARouter.getInstance().build("/device/IRunProgramActivity").withInt("type", 0).navigation();
                            break;
                    }
                }
            }).show(linManual);
        } else if (i == R.id.iv_chart) {
        } else if (i == R.id.iv_alarm) {
            // The alarm icon opens IsBaseFragmentActivityNew with type 7, titled with the alarm
            // settings string.
            ARouter.getInstance().build("/device/IsBaseFragmentActivityNew").withString("title", getString(R.string.fi_bjsz)).withInt("type", 7).navigation();
        } else if (i == R.id.iv_back) {
            getActivity().finish();
        } else if (i == R.id.lin_click) {
            // Toggles the pump list's visibility and swaps the arrow icon to match.
            if (recyclerViewPump.getVisibility() == View.VISIBLE) {
                recyclerViewPump.setVisibility(View.GONE);
                ivClick.setImageResource(R.mipmap.iv_list_down);
            } else {
                recyclerViewPump.setVisibility(View.VISIBLE);
                ivClick.setImageResource(R.mipmap.iv_list_up);
            }
        } else if (i == R.id.lin_LCU) {
            // A device number match opens type 1 without reading stateTopic. Otherwise ExterType 1
            // opens type 2 as LCU and ExterType 2 opens type 3 as VFD.
            if (containsString(lcuNumbers, MyApplication.deviceNum)) {
                ARouter.getInstance().build("/device/BaseFragmentActivityNew").withInt("type", 1).withString("title", "LCU").navigation();
            } else {
                if (stateTopic.getExterType() == 1) {
                    ARouter.getInstance().build("/device/BaseFragmentActivityNew").withInt("type", 2).withString("title", "LCU").navigation();
                }
                if (stateTopic.getExterType() == 2) {
                    ARouter.getInstance().build("/device/BaseFragmentActivityNew").withInt("type", 3).withString("title", "VFD").navigation();
                }
            }
        }
    }

    /**
     * Turns the last status into the screen. S3 sets inProgram, the buttons are reset to style 0,
     * then systemState picks the state views. Running stations override the final button style.
     */
    private void updateState() {
        if (stateTopic != null) {
            systemState = stateTopic.getData().getS1();
            Timber.e("系统状态:" + systemState);
            programState = stateTopic.getData().getS3();
            Timber.e("程序状态:" + programState);
            hideStateViews();
            if (programState == 1 || programState == 2) {
                inProgram = true;
                linList.setVisibility(View.VISIBLE);
                ivState.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);

                tvTips.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);

                linBar.setVisibility(View.GONE);
            } else {
                // Outside a program, stations are cleared so stale rows disappear, and
                // refreshTimer stops querying them.
                inProgram = false;
                valveNames.clear();
                homeAdapter.notifyDataSetChanged();
            }
            updateButtons(0);
            tvReset.setText(R.string.tz);
            tvZd.setVisibility(View.GONE);
            switch (systemState) {
                case 0:
                    // Automatic mode shows its icon and label only when no program runs, with the
                    // S4 text in tvTime.
                    if (!inProgram) {
                        tvState.setText(R.string.zdyx);
                        tvZd.setVisibility(View.VISIBLE);
                        tvZd.setText(R.string.zdyx);
                        ivState.setImageResource(R.mipmap.fismart_state_auto);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        tvTime.setText(stateTopic.getData().getS4());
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
                    if (inProgram) {
                        tvState.setText(R.string.ztyx);
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        linBar.setVisibility(View.VISIBLE);
                        // S2 drives both the end label and the slider, so the slider's progress
                        // uses the same units as S2.
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(stateTopic.getData().getS2()));
                        progress.setProgress(stateTopic.getData().getS2());
                    } else {
                        tvState.setText(R.string.ztyx);
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);

                        linBar.setVisibility(View.VISIBLE);
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(stateTopic.getData().getS2()));
                        progress.setProgress(stateTopic.getData().getS2());
                    }
                    break;
                case 3:
                    // Inside case 3 the check reduces to programState == 1; then only the reset
                    // label and style 2 are applied, without the closed-state icon and text.
                    if (systemState == 3 && programState == 1) {
                        tvReset.setText(R.string.ff);
                        updateButtons(2);
                    } else {
                        tvState.setText(R.string.zdkzygb);
                        ivState.setImageResource(R.mipmap.fismart_state_close);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        tvReset.setText(R.string.ff);
                        updateButtons(2);
                    }
                    break;
            }
            // Any running station forces style 1, even after case 3 chose style 2.
            if (valveNames.size() > 0) {
                updateButtons(1);
            }
        }
    }

    /**
     * Style 0 mutes stop and highlights manual, style 1 shows stop in red and mutes manual, and
     * style 2 is style 0 with the reset icon.
     */
    private void updateButtons(int type) {
        switch (type) {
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
     * type is a valveOptions index from the stop popup, or 2 from the slider. The reply, handled
     * as stopControlTopic, cancels the timeout started here.
     */
    private void sendControlCommand(int type, int data) {
        timeoutTimer.start();//开启超时倒计时
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(type);
        basePublish.setData(data);
        basePublish.setMsgType("stopControlTopic");
        String strJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), strJson);
    }

    /**
     * Wraps the single program name in a one-item list with code 0.
     */
    private void sendStopProgram(String name) {
        timeoutTimer.start();//开启超时倒计时
        showControl();
        StopProBean stopProBean = new StopProBean();
        stopProBean.setCode(0);
        List<String> proNames = new ArrayList<>();
        proNames.add(name);
        stopProBean.setData(proNames);
        stopProBean.setMsgType("stopProgramTopic");
        String strJson = JsonUtil.toJson(stopProBean);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), strJson);
    }

    /**
     * Sends one entry that pairs the station name VN with its program name PN.
     */
    private void sendStopValve(String vName, String pName) {
        timeoutTimer.start();//开启超时倒计时
        showControl();
        StopBean stopBean = new StopBean();
        stopBean.setCode(0);
        StopBean.DataBean dataBean = new StopBean.DataBean();
        dataBean.setPN(pName);
        dataBean.setVN(vName);
        List<StopBean.DataBean> data = new ArrayList<>();
        data.add(dataBean);
        stopBean.setData(data);
        stopBean.setMsgType("stopValveTopic");
        String strJson = JsonUtil.toJson(stopBean);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), strJson);
    }

    /**
     * Row count follows valveNames, but binding reads valveTopic's four lists at the same
     * position, so each list must be at least as long as valveNameList.
     */
    public class HomeAdapter extends BaseAdapter<String> {

        public HomeAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_state_program_a;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> item) {
            A_GetRuningValveTopic.DataBean.ValveStausBean valveStaus = valveTopic.getData().getValveStaus();
            holder.setText(R.id.tv_zd, valveStaus.getValveNameList().get(position));
            holder.setText(R.id.tv_cx, valveStaus.getProNameList().get(position));
            holder.setText(R.id.tv_ms, valveStaus.getModelList().get(position));
            holder.setText(R.id.tv_sysj, valveStaus.getTimeList().get(position));
            // The station text view anchors both confirm dialogs.
            TextView textView = holder.getView(R.id.tv_zd);
            // Tapping a station asks for confirmation, then stops that station together with its
            // program name.
            holder.getView(R.id.lin_zd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkDialog.create(NewIsStateFragment.this.getContext(),
                            "停止",
                            "是否确认停止站点：" + valveStaus.getValveNameList().get(position))
                            .setListener(new OkDialog.OkListener() {
                                @Override
                                public void onConfirm() {
                                    sendStopValve(valveStaus.getValveNameList().get(position), valveStaus.getProNameList().get(position));
                                }
                            })
                            .show(textView);
                }
            });
            // Tapping the program column asks for confirmation, then stops the whole program named
            // in that row.
            holder.getView(R.id.lin_cx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkDialog.create(NewIsStateFragment.this.getContext(),
                            "停止",
                            "是否确认停止程序：" + valveStaus.getProNameList().get(position))
                            .setListener(new OkDialog.OkListener() {
                                @Override
                                public void onConfirm() {
                                    sendStopProgram(valveStaus.getProNameList().get(position));
                                }
                            })
                            .show(textView);
                }
            });
        }
    }

    /**
     * Binds each pump row from the parallel pump lists by position; the names list passed in
     * supplies the row count and labels.
     */
    public class PumpAdapter extends BaseAdapter<String> {

        public PumpAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_state_new;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> item) {
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            // Each metric shows the formatted value followed by its unit, or "--" when the unit
            // string is empty.
            if (!pumpLevelUnits.get(position).equals("")) {
                holder.setText(R.id.tv_syww, NumberFormatter.format(pumpLevels.get(position)) + pumpLevelUnits.get(position));
            } else {
                holder.setText(R.id.tv_syww, "--");
            }
            holder.getView(R.id.iv_state);
            String state = "";
            if (pumpOnStates.get(position) == 0) {
                state = " 关";
            } else {
                state = " 开";
            }
            if (pumpFlowUnits != null && !pumpFlowUnits.get(position).equals("")) {
                holder.setText(R.id.tv_ll, NumberFormatter.format(pumpFlows.get(position)) + pumpFlowUnits.get(position));
            } else {
                holder.setText(R.id.tv_ll, "--");
            }
            // The name gets " 开" when the on state is non-zero and " 关" when it is 0.
            holder.setText(R.id.tv_name, item.get(position) + state);
            if (pumpPressureUnits != null && !pumpPressureUnits.get(position).equals("")) {
                holder.setText(R.id.tv_yl, NumberFormatter.format(pumpPressures.get(position)) + pumpPressureUnits.get(position));
            } else {
                holder.setText(R.id.tv_yl, "--");
            }
            // Row 0 is hidden because pump 0 already fills the summary card above the list.
            if (position == 0) {
                linParent.setVisibility(View.GONE);
            } else {
                linParent.setVisibility(View.VISIBLE);
            }
        }
    }

}

/*
 * Shows and edits one irrigation program of a device over MQTT. On each resume it runs a request
 * chain: the formula list (from the SessionInfo cache or a getFormulaTopic request), then the
 * program at the routed position, then the valve combinations. Each reply arrives through
 * onEventBusMessage, which cancels the 10-second runTimer and starts the next step. The loaded
 * program (programData, held inside programTopic) is edited in place by the pickers and the
 * time-slot adapter, and the title bar's confirm button publishes it back as modifyProgramTopic.
 * The run button publishes run or stop, and the shared sending flag keeps status pushes from
 * changing the button while a command awaits its reply.
 */
package com.dorbevia.device.activity.sf;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetDevConfig;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlsf.qmtt.BasePublishObject;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.BaseSubscribe;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetFormulaTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetProgramTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetValveTopicAll;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.RunProgramTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.StatusTopic;

import app.util2.DateUtils;
import debug.DebugLog;
import app.bar.TitleBar;
import event2.ApiResult;
import event2.SessionInfo;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;
import format.NumberFormatter;
import picker.ChoicePickerPopup;
import picker.PercentPickerPopup;
import picker.TimePickerWithDate;
import picker.WriteInputPopup;
import ui.repeat.RepeatRulePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

//灌溉-详情
@Route(path = "/device/IrrigationDetailActivity")
public class IrrigationDetailActivity extends BaseQmttEventActivity {

    /**
     * Its colour and label switch between run and stop in updateRunButton, driven by the running
     * flag.
     */
    @BindView(R2.id.btn_run)
    Button btnRun;
    @BindView(R2.id.tv_gsr)
    TextView tvGsr;
    @BindView(R2.id.tv_ggrs)
    TextView tvGgrs;
    @BindView(R2.id.tv_ggzxbfb)
    TextView tvGgzxbfb;
    @BindView(R2.id.tv_ggfs)
    TextView tvGgfs;
    @BindView(R2.id.tv_pf)
    TextView tvPf;
    @BindView(R2.id.tv_dczdqdfms)
    TextView tvDczdqdfms;
    @BindView(R2.id.tv_fmzxfa)
    TextView tvFmzxfa;
    @BindView(R2.id.tv_cyg)
    TextView tvCyg;
    /**
     * Holds one row per entry in startTimes and is bound by TimeSlotAdapter.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows loading until the valve reply arrives. It shows content when at least one valve
     * combination exists, and error on timeout or empty data. Its retry repeats the load chain.
     */
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R2.id.tv_trsd)
    TextView tvTrsd;
    @BindView(R2.id.tv_gz)
    TextView tvGz;
    /**
     * Each lin_ row is a click target routed through onViewClicked. lin_trsd and lin_gz are shown
     * only for irrigation modes 1 and 2.
     */
    @BindView(R2.id.lin_gsr)
    LinearLayout linGsr;
    @BindView(R2.id.lin_ggzxbfb)
    LinearLayout linGgzxbfb;
    @BindView(R2.id.lin_ggfs)
    LinearLayout linGgfs;
    @BindView(R2.id.lin_fmzxfa)
    LinearLayout linFmzxfa;
    @BindView(R2.id.lin_ggys)
    LinearLayout linGgys;
    @BindView(R2.id.lin_dczdqdfms)
    LinearLayout linDczdqdfms;
    @BindView(R2.id.lin_pf)
    LinearLayout linPf;
    @BindView(R2.id.lin_cyg)
    LinearLayout linCyg;
    @BindView(R2.id.lin_trsd)
    LinearLayout linTrsd;
    @BindView(R2.id.lin_gz)
    LinearLayout linGz;

    /**
     * Filled from the intent by the ARouter inject in onCreateView. It is sent as the program
     * index in getProgramTopic and used as the index into the status push's program list.
     */
    @Autowired(name = "position")
    int position;
    /**
     * Gives the initial running state before any status push arrives.
     */
    @Autowired(name = "isStart")
    boolean started;

    private TitleBar titleBar;
    private GetDevConfig devConfig;
    /**
     * Either restored from SessionInfo.formulaJson or parsed from a getFormulaTopic reply.
     */
    private GetFormulaTopic formulaTopic;
    /**
     * Holds the whole getProgramTopic reply. It is re-serialized as the modifyProgramTopic
     * message, so edits made to programData go out with it.
     */
    private GetProgramTopic programTopic;
    /**
     * Each entry's valve run times feed computeSumRunTime.
     */
    private GetValveTopicAll valveTopic;
    /**
     * This is the same object as programTopic.getData(), and pickers and the slot adapter change
     * it in place.
     */
    private GetProgramTopic.DataBean programData;//灌溉程序

    /**
     * A ten-second reply timeout, started by each request and by showLoading2. Every reply handler
     * cancels it, so onFinish runs only when no reply came in time.
     */
    private CountDownTimer runTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Guards against the view being null when the timer fires.
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            // Clearing sending lets status pushes update the run button again.
            sending = false;
            dismissAndCancelTimer();
            showToast("操作失败");
        }
    };
    /**
     * An eight-second timer whose finish only closes the dialog and cancels runTimer. It is
     * cancelled in onDestroy.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(8000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismissAndCancelTimer();
        }
    };
    /**
     * Binds startTimes. Its stop column either reads stopTimes or derives the stop time from the
     * start time.
     */
    private TimeSlotAdapter scheduleAdapter;//轮灌时段
    private LinearLayoutManager layoutManager;
    /**
     * Holds names "1#储液罐", "2#储液罐" and so on, one per store tank in the device config. A list
     * index equals storeTankNo.
     */
    private List<String> storeTankNames = new ArrayList<>();//储液罐
    private List<GetFormulaTopic.DataBean.FormulaListBean> formulas = new ArrayList<>();
    /**
     * Holds display names of the form crop-growthStage, in the same order as formulas. They are
     * matched by text against programData's formula name.
     */
    private List<String> formulaNames = new ArrayList<>();
    private RepeatRulePicker picker;//选择日期
    /**
     * These run-date fields mirror programData.getRunDate(). runMode selects the case in
     * refreshRunDateText, and weekDay is a bitmask of weekdays.
     */
    private int runMode = 0, weekDay = 0, interval = 0;
    private String startDay = "";
    /**
     * The order matches irriMode values 0, 1 and 2, so a picker index can be stored directly.
     */
    private String[] irrigModeNames = new String[]{"定时轮灌", "土壤控制", "光照控制"};
    /**
     * Holds one flag per bit of weekDay and is filled in refreshRunDateText.
     */
    private boolean[] weekChecked = new boolean[7];

    /**
     * Working copies of the program's slot times. A switched-off slot holds "关闭" here, while
     * programData keeps its real times.
     */
    private List<String> startTimes = new ArrayList<>();
    private List<String> stopTimes = new ArrayList<>();

    private int irriMode = 0;//灌溉方式:0定时轮灌,1土壤控制,2光照控制
    private int sumRunTime = 0;//总执行时间=各组阀门最长运行时间之和
    private String programLabel = "灌溉程序";
    private String percentUnit = "%";
    private String lightUnit = "MOL";
    /**
     * Updated from status pushes only while nothing is being sent. It decides between run and stop
     * in onViewClicked.
     */
    private boolean running = false;//是否正在执行灌溉
    /**
     * Set when a request is published and cleared by its reply or by runTimer's finish. While it
     * is set, status pushes are ignored.
     */
    private boolean sending = false;//是否发布中
    /**
     * Counts getValveTopic replies; the count is used only for the log.
     */
    private int responseCount = 0;//回调次数

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_irrigation_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Fills position and started from the intent before anything reads them.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());

        //设备配置
        devConfig = JsonUtil.fromJson(SessionInfo.devConfigJson, GetDevConfig.class);
        // The device config is read from a JSON string cached in SessionInfo.devConfigJson.
        storeTankNames.clear();
        // Adds one tank name per store entry. With 2 entries the list becomes "1#储液罐", "2#储液罐".
        List<GetDevConfig.DataBean.StoreInfoListBean> storeInfoList = devConfig.getData().getStoreInfoList();
        for (int i = 0; i < storeInfoList.size(); i++) {
            storeTankNames.add((i + 1) + "#储液罐");
        }
        //有储液灌时需要选择储液罐
        if (storeInfoList.size() > 0) {
            // With tanks, the program shows the tank choice and hides the formula row. Without
            // tanks it does the reverse.
            linCyg.setVisibility(View.VISIBLE);
            linPf.setVisibility(View.GONE);
        } else {
            linCyg.setVisibility(View.GONE);
            linPf.setVisibility(View.VISIBLE);
        }
        // initView reads started, so the inject above must already have run.
        initTitle();
        initView();
    }

    private void initTitle() {
        // The right button "确定" publishes the edited program through modifyProgram.
        this.titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(this.getResources().getColor(R.color.white))
                .setTitle(this.programLabel)
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyProgram();
                    }
                })
                .createPresenter();
    }

    private void initView() {
        //是否执行了灌溉程序
        this.running = this.started;

        // Draws the button from the routed isStart value until a status push replaces it.
        updateRunButton();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // Retry starts the same way as onResume: it uses cached formulas if they are present,
        // otherwise it requests them.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                formulaTopic = JsonUtil.fromJson(SessionInfo.formulaJson, GetFormulaTopic.class);
                if (SessionInfo.formulaJson.equals("") || formulaTopic.getData() == null || formulaTopic.getData().getFormulaList() == null) {
                    requestFormulaTopic();
                } else {
                    loadFormulaList();
                }
            }
        });

        //日期选择
        picker = new RepeatRulePicker(this);
        // A chosen rule is written both to the fields and into programData's run date, so the next
        // modify publish carries it.
        picker.setListener(new RepeatRulePicker.OnRepeatSelectedListener() {
            @Override
            public void onSelected(int tag, int scheduleState, String date, int pollInterval) {
                runMode = tag;
                weekDay = scheduleState;
                startDay = date;
                interval = pollInterval;
                programData.getRunDate().setMode(runMode);
                programData.getRunDate().setWeekDay(scheduleState);
                programData.getRunDate().setStartDay(startDay);
                programData.getRunDate().setInterval(interval);

                refreshRunDateText();
            }
        });

        layoutManager = new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        scheduleAdapter = new TimeSlotAdapter(this, startTimes);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(scheduleAdapter);
        recyclerView.setFocusable(false);
    }

    /**
     * Receives MQTT replies and pushes posted under the "ServiceToActivity" tag, and MsgType picks
     * the branch. Each reply branch clears sending and cancels runTimer.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled. Its data is a QmttBean that holds the raw JSON text.
        if (305 != apiResult.getCode()) {
            return;
        }
        String json = ((QmttBean) apiResult.getData()).getJson();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            String msgType = jsonObject.getString("MsgType");
            if (!msgType.equals("statusTopic")) {
                Timber.e(json);
            }
            if (msgType.equals("statusTopic")) {
                // While a request is pending, status pushes leave running and the button
                // unchanged.
                if (this.sending) {
                    return;
                }
                StatusTopic topic = GsonHolder.getGson().fromJson(json, StatusTopic.class);
                // Reads the program at the routed position, so proList must have more than
                // position entries or get throws.
                this.running = topic.getData().getProList().get(this.position).isRun();
                updateRunButton();
            } else if (msgType.equals("modifyProgramTopic")) {
                //修改灌溉回调结果
                this.sending = false;
                dismissAndCancelTimer();
                BaseSubscribe publish = GsonHolder.getGson().fromJson(json, BaseSubscribe.class);
                // The result toast is built from the raw reply JSON.
                showResultToast(jsonObject);
            } else if (msgType.equals("runProgramTopic")) {
                //执行灌溉回调结果
                this.sending = false;
                dismissAndCancelTimer();
                RunProgramTopic topic = GsonHolder.getGson().fromJson(json, RunProgramTopic.class);
                showResultToast(jsonObject);
            } else if (msgType.equals("stopProgramTopic")) {
                //停止灌溉程序回调结果
                this.sending = false;
                dismissAndCancelTimer();
                BaseSubscribe publish = GsonHolder.getGson().fromJson(json, BaseSubscribe.class);
                showResultToast(jsonObject);
            } else if (msgType.equals("getProgramTopic")) {
                //获取单个灌溉程序配置回调
                this.sending = false;
                dismissAndCancelTimer();
                // Replaces programTopic, so later edits and the modify message use the freshly
                // loaded program.
                this.programTopic = GsonHolder.getGson().fromJson(json, GetProgramTopic.class);
                this.programData = this.programTopic.getData();
                showProgramData(this.programData);

                // A program without start times ends in the error view, and the valve list is
                // never requested.
                if (this.programData.getStartTimeArr().size() > 0) {
                    requestValveTopic();
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else if (msgType.equals("getValveTopic")) {
                //获取指定阀门组合配置回调
                this.sending = false;
                this.responseCount++;
                showLog("回调次数" + responseCount);
                dismissAndCancelTimer();
                this.valveTopic = GsonHolder.getGson().fromJson(json, GetValveTopicAll.class);
                // Rebuilds the names "阀门组合1" and onward, one per combination, so a list index
                // matches valveNo.
                this.valveNames.clear();
                for (int i = 0; i < this.valveTopic.getData().size(); i++) {
                    this.valveNames.add("阀门组合" + (i + 1));
                }
                if (this.valveNames.size() > 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else if (msgType.equals("getFormulaTopic")) {
                //获取配方配置回调
                this.sending = false;
                // Only runTimer is cancelled here. loadFormulaList then starts the program request
                // at once, which sets sending and restarts the timer.
                runTimer.cancel();
                // Caches the formula reply in SessionInfo.formulaJson so later resumes can skip
                // the request, then continues the chain: formulas, then program, then valves.
                SessionInfo.formulaJson = JsonUtil.toJson(formulaTopic = GsonHolder.getGson().fromJson(json, GetFormulaTopic.class));

                loadFormulaList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //发送请求阀门组合配置,用于在程序中选择阀门组合
    private void requestValveTopic() {
        // Starts the 10-second timeout, which the getValveTopic branch of onEventBusMessage
        // cancels.
        this.sending = true;
        this.runTimer.start();

        BasePublish bodyObject = new BasePublish();
        bodyObject.setData(10);
        bodyObject.setCode(0);
        bodyObject.setMsgType("getValveTopic");
        String message = JsonUtil.toJson(bodyObject);
        // Every request in this class goes to the same base topic, and replies are told apart by
        // MsgType.
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), message);
    }

    //发布执行程序
    private void runProgram() {
        // showLoading2 opens the dialog and starts runTimer, and the runProgramTopic reply closes
        // both.
        this.sending = true;
        showLoading2();

        BasePublishObject bodyObject = new BasePublishObject();
        bodyObject.setCode(0);
        // Sends the current programData, including edits not yet confirmed with the title button.
        bodyObject.setData(this.programData);
        bodyObject.setMsgType("runProgramTopic");
        String message = JsonUtil.toJson(bodyObject);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), message);
    }

    //停止灌溉程序
    private void stopProgram() {
        this.sending = true;
        showLoading2();

        BasePublish bodyObject = new BasePublish();
        bodyObject.setCode(0);
        bodyObject.setData(0);
        bodyObject.setMsgType("stopProgramTopic");
        String message = JsonUtil.toJson(bodyObject);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), message);
    }

    //发送请求配方列表
    private void requestFormulaTopic() {
        // This is the first step of the chain. The reply caches the formulas and moves on to the
        // program request.
        this.sending = true;
        runTimer.start();
        BasePublish bodyObject = new BasePublish();
        bodyObject.setCode(0);
        bodyObject.setData(10);
        bodyObject.setMsgType("getFormulaTopic");
        String message = JsonUtil.toJson(bodyObject);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), message);
    }

    //获取程序配置信息
    private void requestProgramTopic() {
        this.sending = true;
        this.runTimer.start();

        BasePublish bodyObject = new BasePublish();
        // position selects which program the device returns.
        bodyObject.setData(this.position);
        bodyObject.setCode(0);
        bodyObject.setMsgType("getProgramTopic");
        String message = JsonUtil.toJson(bodyObject);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), message);
    }

    //阀门组合名称
    private List<String> valveNames = new ArrayList<>();

    /**
     * Builds names as crop-growthStage, so crop A at stage B gives "A-B". It then requests the
     * program, so formulas are ready before showProgramData runs.
     */
    private void loadFormulaList() {
        this.formulas.clear();
        this.formulas.addAll(this.formulaTopic.getData().getFormulaList());
        this.formulaNames.clear();
        for (int i = 0; i < this.formulas.size(); i++) {
            this.formulaNames.add(this.formulas.get(i).getCropName() + "-" + this.formulas.get(i).getGrowthStage());
        }
        requestProgramTopic();
    }

    private void updateRunButton() {
        if (this.running) {
            btnRun.setBackgroundResource(R.drawable.btn_bg_red);
            btnRun.setText("停止本轮灌溉");
        } else {
            btnRun.setBackgroundResource(R.drawable.btn_bg_blue);
            btnRun.setText("立即执行一次");
        }
    }

    //计算总灌溉时间。阀门按单次最大阀门数分组,总执行时间=各组最长阀门运行时间之和
    private void computeSumRunTime(int valveNo) {
        // Zeros are removed from the combination's own run-time list. Valves without a time
        // therefore drop out of the grouping and stay removed for later calls.
        List<Integer> rrList = this.valveTopic.getData().get(valveNo).getValveRunTime();
        Iterator<Integer> it = rrList.iterator();
        while (it.hasNext()) {
            synchronized (rrList) {
                if (it.next() == 0) {
                    it.remove();
                }
            }
        }
        // When every time is zero, it shows a toast, shows 00:00:00 and stores 0 as the program's
        // total.
        if (rrList.size() <= 0) {
            showToast("未设置阀门运行时间");
            tvGgrs.setText("00:00:00");

            programTopic.getData().setSumRunTime(0);
            return;
        }
        int valveCount = this.programData.getMaxOpenValve();//单组阀门数量

        List<Integer> valveGroup = new ArrayList<>();//保存每个组合的最大值
        // Worked example: times [30, 0, 60, 20, 40] become [30, 60, 20, 40]. With maxOpenValve 3,
        // len = ceil(4/3) = 2. Group one covers indices 0-2 with max 60, group two covers index 3
        // with max 40, and the sum is 100.
        int len = (int) Math.ceil((double) rrList.size() / valveCount);//有几组阀门组合

        for (int i = 0; i < len; i++) {
            int max = 0;//每组最大值
            int startIndex = i * valveCount;
            int endIndex = i * valveCount + valveCount;
            max = rrList.get(startIndex);
            // The last group ends at the list's end, since it may hold fewer than valveCount
            // times.
            if (i == len - 1) {
                endIndex = rrList.size();
            }

            // Starting from the group's first value, each step compares the running max with the
            // next element. The last index is skipped because it has no next element inside the
            // group.
            for (int j = startIndex; j < endIndex; j++) {
                if (j == endIndex - 1) {
                    continue;
                }
                //获取二者之中的最大值
                max = max > rrList.get(j + 1) ? max : rrList.get(j + 1);
            }
            valveGroup.add(max);
        }
        int sum = 0;
        for (Integer i : valveGroup) {
            sum += i;
            DebugLog.log("最大值列表:" + i);
        }
        // Stored so the slot adapter can derive stop times from start times.
        this.sumRunTime = sum;
        String time = DateUtils.formatTimeOfDayInt(sum);
        tvGgrs.setText(time);

        // programTopic's data is the same object as programData, so the new total is published
        // with the next modify.
        programTopic.getData().setSumRunTime(DateUtils.parseHmsInt(time));
    }

    //将程序配置信息内容显示在界面上
    private void showProgramData(GetProgramTopic.DataBean dataBean) {
        // Called after each program reply and after a mode change.
        if (dataBean == null) {
            return;
        }
        //执行日期
        if (dataBean.getRunDate() != null) {
            this.runMode = dataBean.getRunDate().getMode();
            this.weekDay = dataBean.getRunDate().getWeekDay();
            this.startDay = dataBean.getRunDate().getStartDay();
            this.interval = dataBean.getRunDate().getInterval();
        }
        // Redrawn even without a run date, in which case the previous fields are used.
        refreshRunDateText();

        //灌溉轮次(百分比)
        int ratio = dataBean.getRunRatio();
        tvGgzxbfb.setText(ratio + "%");

        //灌溉方式
        this.irriMode = dataBean.getIrriMode();
        // Both threshold rows are hidden first, and then the current mode's row is shown. Mode 0
        // shows neither.
        linTrsd.setVisibility(View.GONE);
        linGz.setVisibility(View.GONE);
        switch (this.irriMode) {
            case 0:
                tvGgfs.setText("定时控制");
                break;
            case 1:
                tvGgfs.setText("土壤控制");
                //土壤阈值
                linTrsd.setVisibility(View.VISIBLE);
                tvTrsd.setText(dataBean.getSoilThr() + "%");
                break;
            case 2:
                tvGgfs.setText("光照控制");
                //光照阈值
                linGz.setVisibility(View.VISIBLE);
                tvGz.setText(dataBean.getLightThr() + lightUnit);
                break;
        }

        //配方名称
        tvPf.setText(dataBean.getFormulaName());
        // storeTankNo indexes the tank name list, so it must be below the number of tanks.
        if (storeTankNames.size() > 0) {
            //储液罐
            tvCyg.setText("" + storeTankNames.get(dataBean.getStoreTankNo()));
        }
        //单次最大阀门数
        tvDczdqdfms.setText(dataBean.getMaxOpenValve() + "个");
        //阀门组合(索引从0开始,组合名称从1开始,所以+1)
        tvFmzxfa.setText("阀门组合" + (dataBean.getValveNo() + 1));
        //总灌溉时间
        String sumTime = String.valueOf(dataBean.getSumRunTime());
        // Kept for stop-time derivation in the slot adapter.
        this.sumRunTime = dataBean.getSumRunTime();
        tvGgrs.setText(DateUtils.formatTimeOfDayInt(Integer.parseInt(sumTime)));

        //每轮轮次时间
        this.startTimes.clear();
        // The working lists are refilled from the program, so any slot switched off but not yet
        // published shows its stored times again.
        this.startTimes.addAll(dataBean.getStartTimeArr());
        this.stopTimes.clear();
        this.stopTimes.addAll(dataBean.getStopTimeArr());

        if (this.startTimes.size() > 0) {
            //更新轮灌时间
            scheduleAdapter.notifyDataSetChanged();
        }

    }

    //执行日期文本显示
    private void refreshRunDateText() {
        // The runMode cases are: weekdays by bitmask, odd days, even days, daily, every N days, or
        // none. Any other value leaves the text unchanged.
        switch (this.runMode) {
            case 0://按周重复
                String text = "星期";
                for (int i = 0; i < 7; i++) {
                    // Bit i means weekday i+1, so weekDay 5 (binary 101) gives "星期,1,3".
                    int dayBit = this.weekDay & (1 << i);
                    this.weekChecked[i] = (dayBit != 0 && true);
                    if (this.weekChecked[i]) {
                        text += "," + (i + 1);
                    }
                }
                tvGsr.setText(text);
                break;
            case 1://按奇数天数重复
                this.tvGsr.setText("按奇数日执行");
                break;
            case 2://按偶数天数重复
                this.tvGsr.setText("按偶数日执行");
                break;
            case 3://每天
                this.tvGsr.setText("每天执行");
                break;
            case 4://间隔天数定时
                this.tvGsr.setText("每隔" + this.interval + "天执行");
                break;
            case 5://不执行
                this.tvGsr.setText("不执行灌溉");
                break;
        }
    }

    /**
     * Binds one row per startTimes entry: the name "时段:n", start time, stop time and an on/off
     * switch. Edits go to both the working lists and programData.
     */
    private class TimeSlotAdapter extends BaseAdapter<String> {

        public TimeSlotAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_irrigation;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<String> item) {
            // Rows stay empty until a program has loaded.
            if (programData == null) {
                return;
            }
            TextView startView = (TextView) holder.getView(R.id.tv_start_time);

            String start = startTimes.get(position);
            String stop;
            // In timed mode the stop time is derived. The start plus ":00" is parsed, sumRunTime
            // is added, the result is formatted, and the first five characters are kept as HH:mm.
            // Other modes show the stored stop time.
            if (irriMode == 0 && !start.equals("关闭")) {
                String date = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(start + ":00") + sumRunTime);
                stop = date.substring(0, 5);//得出结束时间5个字符
            } else {
                stop = stopTimes.get(position);
            }

            Switch btnSwitch = (Switch) holder.getView(R.id.btn_switch);
            holder.setText(R.id.tv_name, "时段:" + (position + 1));
            holder.setText(R.id.tv_start_time, start);
            holder.setText(R.id.tv_stop_time, stop);

            final TextView stopView = (TextView) holder.getView(R.id.tv_stop_time);

            // Stop times can be edited only outside timed mode. The start view's colour and
            // clickability are set only in the else branch.
            if (irriMode == 0) {
                //定时轮灌时停止时间由开始时间推算,不可修改
                stopView.setClickable(false);
                stopView.setTextColor(getResources().getColor(R.color.wordGray));
            } else {
                stopView.setClickable(true);
                stopView.setTextColor(getResources().getColor(R.color.wordBlack));

                startView.setClickable(true);
                startView.setTextColor(getResources().getColor(R.color.wordBlack));
            }

            btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only user taps act here. setChecked during binding below also fires this
                    // listener and must not change the lists.
                    if (!compoundButton.isPressed()) {
                        return;
                    }
                    // Switching on restores the slot from programData's stored times. Switching
                    // off marks both working lists with "关闭", which modifyProgram publishes.
                    if (b) {
                        startTimes.set(position, programData.getStartTimeArr().get(position));
                        stopTimes.set(position, programData.getStopTimeArr().get(position));
                        holder.setText(R.id.tv_start_time, programData.getStartTimeArr().get(position));
                        holder.setText(R.id.tv_stop_time, programData.getStopTimeArr().get(position));
                    } else {
                        startTimes.set(position, "关闭");
                        stopTimes.set(position, "关闭");
                        holder.setText(R.id.tv_start_time, "关闭");
                        holder.setText(R.id.tv_stop_time, "关闭");
                    }
                }
            });

            if (start.equals("关闭")) {
                btnSwitch.setChecked(false);
            } else {
                btnSwitch.setChecked(true);
            }

            // Without stored stop times, no time pickers are attached.
            if (programData.getStopTimeArr() == null) {
                BaseActivity.showLog("数据为空dataBean.getStopTimeArr()");
                return;
            }

            // The start picker opens at the stored start time.
            Date date = DateUtils.parseDate(programData.getStartTimeArr().get(position), "HH:mm");//获取开始时间
            startView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TimePickerWithDate.create(IrrigationDetailActivity.this, "HH:mm", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                        @Override
                        public void onSelected(String text) {
                            startView.setText(text);

                            // A new start goes into both programData and startTimes. In timed mode
                            // the stop time is recomputed the same way as when binding.
                            programData.getStartTimeArr().set(position, text);
                            startTimes.set(position, text);
                            //开始时间会影响结束时间
                            if (irriMode == 0) {
                                //重新计算停止时间
                                String date = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(text + ":00") + sumRunTime);
                                String stop = date.substring(0, 5);//得出结束时间5个字符
                                stopView.setText(stop);

                                programData.getStopTimeArr().set(position, stop);
                                stopTimes.set(position, stop);
                            }
                        }
                    }).showWithDate(date);
                }
            });

            if (programData.getStopTimeArr() == null) {
                return;
            }

            final Date date2 = DateUtils.parseDate(programData.getStopTimeArr().get(position), "HH:mm");//获取结束时间

            // The stop picker opens only outside timed mode. The new stop goes into programData
            // only, not into stopTimes.
            stopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //非定时轮灌(0)时才可编辑
                    if (irriMode != 0) {
                        TimePickerWithDate.create(IrrigationDetailActivity.this, "HH:mm", false, false, false, true, true, true).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                            @Override
                            public void onSelected(String text) {
                                stopView.setText(text);
                                programData.getStopTimeArr().set(position, text);
                            }
                        }).showWithDate(date2);
                    }
                }
            });
        }
    }

    //发布修改
    private void modifyProgram() {
        // Publishes the whole programTopic. The modifyProgramTopic reply closes the dialog and
        // shows the result.
        this.sending = true;
        showLoading2();

        this.programTopic.setCode(0);
        this.programTopic.setMsgType("modifyProgramTopic");
        // Slots switched off are sent as "关闭"; the real times are kept afterwards for restoring.
        List<String> starts = this.programData.getStartTimeArr();
        List<String> stops = this.programData.getStopTimeArr();
        // Copies of the real times, taken before the overwrite below.
        List<String> realStarts = new ArrayList<>(starts);
        List<String> realStops = new ArrayList<>(stops);
        for (int i = 0; i < this.startTimes.size(); i++) {
            if (this.startTimes.get(i).equals("关闭")) {
                starts.set(i, "关闭");
                stops.set(i, "关闭");
            }
        }
        // Serialized while the switched-off slots read "关闭". The real times are put back
        // afterwards, so switching a slot on again can restore them.
        String message = JsonUtil.toJson(this.programTopic);
        starts.clear();
        starts.addAll(realStarts);
        stops.clear();
        stops.addAll(realStops);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), message);
    }

    /**
     * Called by each reply branch and by runTimer's finish.
     */
    private void dismissAndCancelTimer() {
        dismiss();
        runTimer.cancel();
    }

    /**
     * Used by run, stop and modify. The matching reply or runTimer's finish undoes it.
     */
    private void showLoading2() {
        showControl();
        runTimer.start();
    }

    /**
     * One handler for all editable rows and the run button. Each picker writes its choice into
     * programData and the row text, and modifyProgram publishes it later.
     */
    @OnClick({R2.id.lin_gsr, R2.id.lin_ggzxbfb, R2.id.lin_ggfs, R2.id.lin_pf,
            R2.id.lin_cyg, R2.id.lin_dczdqdfms, R2.id.lin_fmzxfa, R2.id.lin_ggys,
            R2.id.lin_trsd, R2.id.lin_gz, R2.id.btn_run})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The run-date row opens the repeat picker with the current rule, and the listener set in
        // initView stores the result.
        if (viewId == R.id.lin_gsr) {
            //灌溉时间限制模式

            picker.show(view, this.runMode, this.weekDay, this.startDay, this.interval);
        } else if (viewId == R.id.lin_ggzxbfb) {
            //百分比选择
            int intPercent = Integer.parseInt(tvGgzxbfb.getText().toString().replace(percentUnit, ""));
            // The current value is read back from the label by dropping "%", so "75%" gives 75.
            PercentPickerPopup.create(this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                @Override
                public void onSelect(int percent) {
                    tvGgzxbfb.setText(percent + percentUnit);
                    programData.setRunRatio(percent);
                }
            }).showSelected(intPercent);
        } else if (viewId == R.id.lin_ggfs) {
            //灌溉方式
            final List<String> modes = Arrays.asList(irrigModeNames);
            ChoicePickerPopup.create(this, modes).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    irriMode = position;
                    // Also set on programTopic and redrawn by showProgramData, so the threshold
                    // rows switch and the slot list recomputes its stop times.
                    programData.setIrriMode(position);
                    programTopic.setData(programData);
                    tvGgfs.setText(modes.get(position));
                    showProgramData(programData);

                    scheduleAdapter.notifyDataSetChanged();
                }
            }).showSelected(programData.getIrriMode());
        } else if (viewId == R.id.lin_pf) {
            //配方 选择
            int formulaIndex = formulaNames.indexOf(programData.getFormulaName());
            // indexOf gives -1 when the stored formula name is not in the list.
            ChoicePickerPopup.create(this, formulaNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    programData.setFormulaName(formulaNames.get(position));
                    tvPf.setText(formulaNames.get(position));
                }
            }).showSelected(formulaIndex);
        } else if (viewId == R.id.lin_cyg) {
            //储液罐   选择
            ChoicePickerPopup.create(this, storeTankNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    // The tank index is stored directly and matches the order of storeTankNames.
                    programData.setStoreTankNo(position);
                    tvCyg.setText(storeTankNames.get(position));
                }
            }).showSelected(programData.getStoreTankNo());
        } else if (viewId == R.id.lin_dczdqdfms) {
            //单次最大阀门数
            WriteInputPopup.create(this, "单次最大阀门数").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String rawText) {
                    // Clamped to 1..128, so "0" becomes 1 and "200" becomes 128. The total time is
                    // then recomputed with the new group size.
                    int count = NumberFormatter.toInt(rawText);
                    if (count > 128) {
                        count = 128;
                    }
                    if (count < 1) {
                        count = 1;
                    }
                    tvDczdqdfms.setText(count + "个");
                    programData.setMaxOpenValve(count);
                    //重新计算总灌溉时间
                    computeSumRunTime(programTopic.getData().getValveNo());

                    scheduleAdapter.notifyDataSetChanged();
                }
            }).showAt(linDczdqdfms, programData.getMaxOpenValve() + "");
        } else if (viewId == R.id.lin_fmzxfa) {
            //阀门执行方案
            if (this.valveNames.size() > 0 && this.valveTopic.getData().size() > 0) {
                // Offered only once valve combinations have loaded. The chosen index becomes
                // valveNo and drives the total time.
                ChoicePickerPopup.create(this, this.valveNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        programTopic.getData().setValveNo(position);
                        tvFmzxfa.setText("阀门组合" + (position + 1));
                        //重新计算总灌溉时间
                        computeSumRunTime(position);

                        scheduleAdapter.notifyDataSetChanged();
                    }
                }).showSelected(programTopic.getData().getValveNo());
            }
        } else if (viewId == R.id.lin_ggys) {
            //不做处理
        } else if (viewId == R.id.lin_trsd) {
            //土壤湿度
            WriteInputPopup.create(this, "单位:" + percentUnit).setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String rawText) {
                    // The soil threshold is clamped to 0..100, and the light threshold below is
                    // clamped to 0..10000.
                    float percent = NumberFormatter.toFloat(rawText);
                    if (percent > 100) {
                        percent = 100;
                    }
                    if (percent < 0) {
                        percent = 0;
                    }
                    tvTrsd.setText(percent + percentUnit);
                    programData.setSoilThr(percent);
                }
            }).showAt(linTrsd, programData.getSoilThr() + "");
        } else if (viewId == R.id.lin_gz) {
            //光照
            WriteInputPopup.create(this, "单位:" + lightUnit).setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String rawText) {
                    float value = NumberFormatter.toFloat(rawText);
                    if (value > 10000) {
                        value = 10000;
                    }
                    if (value < 0) {
                        value = 0;
                    }
                    tvGz.setText(value + lightUnit);
                    programData.setLightThr(value);
                }
            }).showAt(linGz, programData.getLightThr() + "");
        } else if (viewId == R.id.btn_run) {
            //运行/停止
            if (!this.running) {
                // running decides between run and stop, and it follows status pushes.
                runProgram();
            } else {
                stopProgram();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the load chain. Cached formulas skip straight to the program
        // request; otherwise formulas are requested first.
        formulaTopic = JsonUtil.fromJson(SessionInfo.formulaJson, GetFormulaTopic.class);
        if (SessionInfo.formulaJson.equals("") || formulaTopic.getData() == null || formulaTopic.getData().getFormulaList() == null) {
            requestFormulaTopic();
        } else {
            loadFormulaList();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timers keeps their finish callbacks from running after the activity is
        // gone.
        runTimer.cancel();
        timeoutTimer.cancel();
        super.onDestroy();
    }
}

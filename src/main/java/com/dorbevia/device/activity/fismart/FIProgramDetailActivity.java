/*
 * Android screen that loads one irrigation program from a device over MQTT, lets the user edit it,
 * and publishes the whole program list back. onResume publishes a getProgramTopic request. The
 * reply arrives in onEventBusMessage, which stores programTopic and picks program by programIndex,
 * first appending a template program from an asset when editFlag is -1. It then renders the
 * program through applyProgramTopic and refreshProgramView and requests getValveTopic, whose reply
 * drives applyValveTopic to build the valve rows for RunTimeAdapter, while StartTimeAdapter shows
 * start periods whose end times come from totalRunTime. Click handlers write edits straight into
 * program or programTopic; saveProgram filters the valves, recomputes the summed run time and
 * sends modifyProgramTopic, and the screen closes when that reply arrives.
 */
package com.dorbevia.device.activity.fismart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.fismart.FIGetProgramTopic;
import com.dorbevia.device.bean.fismart.FIGetValveTopic;

import app.popup.ValveSelectPopup3;
import app.popup.RunCyclePicker;
import app.popup.ValveSelectPopup;
import app.dialog.OkDialog;
import app.util.SunTimes;
import app.util.VersionParser;
import app.util2.DateUtils;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.PercentPickerPopup;
import picker.TimePickerWithDate;
import picker.WriteInputPopup;
import picker.WriteStringInputPopup;

import app.bar.TitleBar;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import asset.AssetReader;

import gson.GsonHolder;

import timber.log.Timber;

import debug.DebugLog;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * ARouter route for this screen; the Autowired fields below are filled from the launch extras
 * named size, position, flag and title by the inject call in onCreateView.
 */
@Route(path = "/device/FIProgramDetailActivity")
public class FIProgramDetailActivity extends BaseQmttEventActivity {


    //修改开始时间
    @BindView(3067)
    public LinearLayout linStartTime;
    @BindView(R2.id.lin_start_c)
    public LinearLayout linStartC;
    @BindView(3042)
    public LinearLayout linSet;
    @BindView(R2.id.lin_set_c)
    public LinearLayout linSetC;
    @BindView(3031)
    public LinearLayout linRunTime;
    @BindView(R2.id.lin_run_c)
    public LinearLayout linRunC;
    //月百分比
    @BindView(3278)
    public RecyclerView recyclerViewPercent;
    @BindView(3125)
    public LinearLayout linYf;
    /**
     * Link checkbox; its value is written to the program's link flag only when the user presses
     * it, while refreshLinkedValves sets it from the stored flag.
     */
    @BindView(2234)
    public CheckBox box1;
    @BindView(2612)
    public ImageView ivRun;
    @BindView(2623)
    public ImageView ivStart;
    @BindView(2616)
    public ImageView ivSet;
    @BindView(2617)
    public ImageView ivSetH;
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(3272)
    public RecyclerView recyclerView2;
    /**
     * Rain-stop switch; refreshProgramView sets it from program.isRainStop(), and the listener in
     * onCreateView writes it back only on user presses.
     */
    @BindView(2262)
    public Switch btnSwich;
    @BindView(3845)
    public TextView tvJrT;
    @BindView(3737)
    public TextView tvCxmc;
    @BindView(R2.id.lin_cxmc)
    public LinearLayout linCxmc;
    @BindView(3916)
    public TextView tvQdtj;
    @BindView(R2.id.lin_qdtj)
    public LinearLayout linQdtj;
    @BindView(3800)
    public TextView tvGgbfb;
    @BindView(R2.id.lin_ggbfb)
    public LinearLayout linGgbfb;
    @BindView(4093)
    public TextView tvZdtsqdfm;
    @BindView(R2.id.lin_zdtsqdfm)
    public LinearLayout linZdtsqdfm;
    @BindView(3738)
    public TextView tvCxqdsjct;
    @BindView(R2.id.lin_cxqdsjct)
    public LinearLayout linCxqdsjct;
    @BindView(3948)
    public TextView tvScggrq;
    @BindView(R2.id.lin_scggrq)
    public LinearLayout linScggrq;
    @BindView(3848)
    public TextView tvJsrq;
    @BindView(R2.id.lin_jsrq)
    public LinearLayout linJsrq;
    @BindView(3803)
    public TextView tvGgms;
    @BindView(R2.id.lin_ggms)
    public LinearLayout linGgms;
    @BindView(4038)
    public TextView tvTr;
    @BindView(3813)
    public TextView tvGz;
    @BindView(3856)
    public TextView tvKq;
    @BindView(3973)
    public TextView tvSl;
    @BindView(3835)
    public TextView tvIo;
    @BindView(3819)
    public TextView tvGzA;
    @BindView(3815)
    public TextView tvGz2;
    @BindView(3816)
    public TextView tvGz3;
    @BindView(3817)
    public TextView tvGz3A;
    @BindView(3818)
    public TextView tvGz4;
    //   程序数量
    @Autowired(name = "size")
    public int copyIndex = 0;
    /**
     * Index of the edited entry in the device's program list; in add mode it is overwritten with
     * the index of the appended template program.
     */
    @Autowired(name = "position")
    public int programIndex = 0;
    /**
     * A value of -1 selects the add path in onEventBusMessage and refreshProgramView; any other
     * value edits the existing entry at programIndex.
     */
    @Autowired(name = "flag")
    public int editFlag = 0;
    @BindView(3895)
    public TextView tvPf;
    @BindView(R2.id.lin_pf)
    public LinearLayout linPf;
    @BindView(R2.id.lin_sj)
    public LinearLayout linSj;
    //其他阈值
    @BindView(R2.id.lin_tr)
    public LinearLayout linTr;
    @BindView(R2.id.lin_gz)
    public LinearLayout linGz;
    @BindView(R2.id.lin_gz2)
    public LinearLayout linGz2;
    @BindView(R2.id.lin_kq)
    public LinearLayout linKq;
    @BindView(R2.id.lin_sl)
    public LinearLayout linSl;
    @BindView(R2.id.lin_gz3)
    public LinearLayout linGz3;
    @BindView(R2.id.lin_gz4)
    public LinearLayout linGz4;
    @BindView(R2.id.lin_io)
    public LinearLayout linIo;
    @BindView(3788)
    public TextView tvFqsj;
    @BindView(3778)
    public TextView tvFhsj;
    @BindView(R2.id.lin_fqsj)
    public LinearLayout linFqsj;
    @BindView(R2.id.lin_fhsj)
    public LinearLayout linFhsj;
    @BindView(2905)
    public LinearLayout linGg;
    //调节类型
    @BindView(3842)
    public TextView tvJj;
    @BindView(R2.id.lin_jj)
    public LinearLayout linJj;
    @BindView(R2.id.tv_fm)
    public TextView tv_fm;
    @BindView(R2.id.lin_set_h)
    public LinearLayout lin_set_h;
    @BindView(3047)
    public LinearLayout lin_set_n;
    /**
     * Text shown as the title bar title; it must be injected before initTitle reads it, which
     * onCreateView ensures by calling inject first.
     */
    @Autowired(name = "title")
    public String pageTitle = "";
    @BindView(R2.id.lin_chose)
    public LinearLayout linChose;
    @BindView(3725)
    public TextView tvChose;
    //联动
    @BindView(2952)
    public LinearLayout linLd;
    //计数
    public CountDownTimer loadingTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Five-second timeout: if no reply has dismissed the loading view first, onFinish does it;
        // ticks are ignored.
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public String[] logLines;
    /**
     * Arrow images indexed by a start or stop type code; StartTimeAdapter clamps codes above 2 so
     * the index stays within these three entries.
     */
    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    public TitleBar titleBar;
    /**
     * Picker options for the clash mode, refilled from clashModeNames by refreshClashLists.
     */
    public List<String> clashModeList = new ArrayList<>();
    /**
     * Picker options for the start condition; a position in this list is stored as the program's
     * irrigation mode, so the order must match the mode numbers used in refreshProgramView.
     */
    public List<String> irriModeList = new ArrayList<>();
    /**
     * Month labels 1 to 12 that drive the twelve cells of the monthly percentage grid.
     */
    public List<String> monthPercentList = new ArrayList<>();
    //布局
    public GridLayoutManager gridManager = new GridLayoutManager(this, 3);
    public ProgramPercentAdapter percentAdapter;
    public String[] monthNames;
    public List<String> cachedTexts = new ArrayList<>();
    /**
     * Formula names with one extra entry placed before the device's names, so a list position
     * equals formula ID plus one and ID -1 maps to that first entry.
     */
    public List<String> formulaList = new ArrayList<>();
    /**
     * Ratio used by the batch set-time handler, derived from the adjust type in applyProgramTopic;
     * a percentage of 100 gives 1.0.
     */
    public double adjustRatio = 0;
    /**
     * Latest getValveTopic reply; null until it arrives, which saveProgram and the valve picker
     * check before using it.
     */
    public FIGetValveTopic valveTopic;
    public List<FIGetValveTopic.DataBean.ValveListBean> valveList;
    /**
     * Device limit on simultaneously open valves, taken from the valve reply; the max-open input
     * rejects values above it.
     */
    public int maxOpenValve = 1;
    /**
     * Rows for RunTimeAdapter: valves matching the program's ID list in that list's order,
     * followed by matching groups; rebuilt by applyValveTopic.
     */
    public List<FIGetValveTopic.DataBean.ValveListBean> visibleValves = new ArrayList<>();
    /**
     * Collator for the Chinese locale, used to sort valve and group names before the valve
     * selection popup opens.
     */
    public Comparator nameComparator = Collator.getInstance(Locale.CHINA);
    public StartTimeAdapter startTimeAdapter;
    /**
     * Start times per period, copied from the program only while empty, so later
     * refreshProgramView calls keep the same list that StartTimeAdapter is bound to.
     */
    public List<String> startTimes = new ArrayList<>();
    public List<String> stopTimes = new ArrayList<>();
    /**
     * Start and stop type codes per period, parallel to startTimes by position and read by
     * StartTimeAdapter for the arrow icons.
     */
    public List<Integer> startTypes = new ArrayList<>();
    public List<Integer> stopTypes = new ArrayList<>();
    public RunTimeAdapter runTimeAdapter;
    /**
     * Filled by showRunDate in weekly mode: entry j is true when bit j of the week value is set.
     */
    public boolean[] weekMask = new boolean[7];
    /**
     * Cached irrigation mode; RunTimeAdapter shows the soak column only for mode 1 and
     * StartTimeAdapter derives end times for modes 0 and 5.
     */
    public int irriMode = 0;
    public LinearLayoutManager runTimeLayoutManager;
    public LinearLayoutManager startTimeLayoutManager;
    public List<FIGetProgramTopic.DataBean.ProListBean> programList;
    /**
     * Valve and group IDs last confirmed in the valve popup, passed back to it so they are
     * preselected on the next opening.
     */
    public List<String> selectedValves = new ArrayList<>();
    public List<String> selectedGroups = new ArrayList<>();
    /**
     * Entry being edited, taken from programList at programIndex; click handlers mutate this
     * object and saveProgram writes it back into the list before sending.
     */
    public FIGetProgramTopic.DataBean.ProListBean program;
    public String[] modeNames;
    public String[] clashModeNames;
    /**
     * Whole device reply; saveProgram reuses this object as the outgoing message after changing
     * its code and message type.
     */
    public FIGetProgramTopic programTopic;
    // 光照累积阈值单位和最小光照单位
    public String thresholdUnit = "klx.h";
    /**
     * Units for the threshold and minimum-light rows; on device version 1 or later
     * refreshProgramView switches both between the klx pair for mode 2 and the J/cm2, W/m2 pair
     * for mode 3.
     */
    public String minLightUnit = "klx";

    /**
     * Names for adjust types 0 to 3; the program's adjust type indexes this array directly.
     */
    public String[] adjustTypeNames;

    /**
     * Running position shared across RunTimeAdapter binds that maps each row to an entry of the
     * soak list; refreshAdapters and the valve popup reset it to 0 before rows are rebound.
     */
    public int valveRowIndex = 0;
    /**
     * Program duration in seconds from calcTotalRunTime, used as the summed run time on save and
     * for the derived end times in StartTimeAdapter.
     */
    public int totalRunTime = 0;
    public LinkedHashMap<Integer, TextView> indexedTextViews = new LinkedHashMap<>();

    /**
     * ButterKnife binds the annotated views and the OnClick handler to this activity here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Builds the localized name arrays, the monthly grid and the switch listeners; these arrays
     * must exist before refreshProgramView indexes modeNames, clashModeNames and adjustTypeNames.
     */
    @Override
    public void onCreateView() {

        monthNames = new String[]{getString(R.string.M1),
                getString(R.string.M2),
                getString(R.string.M3),
                getString(R.string.M4),
                getString(R.string.M5),
                getString(R.string.M6),
                getString(R.string.M7),
                getString(R.string.M8),
                getString(R.string.M9),
                getString(R.string.M10),
                getString(R.string.M11),
                getString(R.string.M12)
        };
        modeNames = new String[]{
                getString(R.string.ds),
                getString(R.string.trsd),
                getString(R.string.gzlj)
        };
        clashModeNames = new String[]{
                getString(R.string.sxzx), getString(R.string.tszx)
        };
        adjustTypeNames = new String[]{
                getString(R.string.acxdltz),
                getString(R.string.qjtytz),
                getString(R.string.ayftytz),
                getString(R.string.acgqtytz)};

        // Starting state: run-time section expanded with a down arrow, while the set, start-time
        // and soak sections and the soak header are hidden.
        ivRun.setImageResource(R.mipmap.arr_down);
        linSet.setVisibility(View.GONE);
        linStartTime.setVisibility(View.GONE);
        lin_set_n.setVisibility(View.GONE);
        tvJrT.setVisibility(View.GONE);


        // Sunrise and sunset lines for the stored location are only written to the debug log here.
        logLines = SunTimes.calcSunriseSunset(MyApplication.latitude, MyApplication.longitude,
                MyApplication.timeZone);
        for (int i = 0; i < logLines.length; i++) {
            DebugLog.print(logLines[i]);
        }


        monthPercentList.clear();
        // Each label is the month number followed by a localized suffix, so index 0 gives 1 plus
        // that suffix.
        for (int i = 0; i < 12; i++) {
            monthPercentList.add((i + 1) + getString(R.string.y));
        }

        //百分比
        percentAdapter = new ProgramPercentAdapter(this, monthPercentList);
        // Three columns, so the twelve months fill four rows.
        recyclerViewPercent.setLayoutManager(gridManager);
        recyclerViewPercent.setAdapter(percentAdapter);

//        雨天停止开关
        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out setChecked calls made by refreshProgramView, so only user
                // taps change rainStop.
                if (!buttonView.isPressed()) {
                    return;
                }
                program.setRainStop(isChecked);
            }
        });
//开启联动
        box1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same press check; the flag is stored as 1 or 0 on the program list entry at
                // programIndex.
                if (!buttonView.isPressed()) {
                    return;
                }
                programTopic.getData().getProList().get(programIndex).setLinkFlag(isChecked ? 1 : 0);
            }
        });

        // Fills the picker lists from the default three mode names; buildModeNames replaces
        // modeNames once the device version is known.
        refreshClashLists();

        // Injection runs before initTitle so pageTitle, programIndex, copyIndex and editFlag
        // already hold the launch values.
        ARouter.getInstance().inject(this);

        // Unsubscribes the app topic path; this screen's requests are all published on the base
        // path.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        initTitle();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    /**
     * The right-hand text of the title bar triggers saving; role 5 gets a toast instead.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(pageTitle)
                .setRightText(getString(R.string.qd))
                .setRightClickListener(view -> {
                    if (MyApplication.role == 5) {
                        showToast("没有操作权限");
                    } else {
                        saveProgram();
                    }
                }).createPresenter();
    }

    /**
     * Cancels the timeout so its onFinish cannot call dismiss after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        loadingTimer.cancel();
        super.onDestroy();
    }

    /**
     * Handles only results with code 305; the payload's MsgType picks the branch, and statusTopic
     * messages are dropped before logging.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        JSONObject jsonObject = null;
        String MsgType;
        String json;
        switch (result.getCode()) {
            case 305: {
                json = ((QmttBean) result.getData()).getJson();
                try {
                    jsonObject = new JSONObject(json);
                    MsgType = jsonObject.getString("MsgType");
                    if (MsgType.equals("statusTopic")) {
                        return;
                    }
                    Timber.e(json);
                    if (MsgType.equals("getProgramTopic")) {
                        dismiss();
                        programTopic = GsonHolder.getGson().fromJson(json, FIGetProgramTopic.class);
                        // Rebuilt on every reply so the extra first entry stays at position 0 and
                        // repeated replies do not duplicate names.
                        formulaList.clear();
                        formulaList.add(getString(R.string.w));
                        for (String s : programTopic.getData().getFormulaList()) {
                            formulaList.add(s);
                        }


                        // Rebinds the monthly grid now that programTopic holds the season adjust
                        // list its rows read.
                        percentAdapter.notifyDataSetChanged();
                        // Add mode: a template program read from an asset is appended to the
                        // device list, given the device's version string, and becomes the edited
                        // entry at the last index.
                        if (editFlag == -1) {//添加
                            String contents = AssetReader.read("getProgramTopicFi.json", this);
                            FIGetProgramTopic p = null;
                            p = GsonHolder.getGson().fromJson(contents, FIGetProgramTopic.class);
                            p.setVS(programTopic.getVS());
                            programTopic.getData().getProList().add(p.getData().getProList().get(0));
                            programIndex = programTopic.getData().getProList().size() - 1;
                            applyProgramTopic(programTopic);
                            // The valve request follows the program reply because applyValveTopic
                            // reads program, which applyProgramTopic has just set.
                            requestValveTopic();
                        } else {//修改
                            applyProgramTopic(programTopic);
                            requestValveTopic();

                        }

                    } else if (MsgType.equals("getValveTopic")) {
                        dismiss();
                        valveTopic = GsonHolder.getGson().fromJson(json,
                                FIGetValveTopic.class);
                        // Order matters: the rows and adapter are built first, then link names are
                        // resolved against valveTopic, then refreshAdapters recomputes the total
                        // and rebinds the rows.
                        applyValveTopic();

                        refreshLinkedValves();
                        refreshAdapters();


                    } else if (MsgType.equals("modifyProgramTopic")) {
                        // Save reply: stop the timeout, hide the loading view, show the result and
                        // close the screen.
                        loadingTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                        finish();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the device on every resume, so returning to this screen replaces
        // programTopic and program with fresh data.
        requestProgramTopic();
    }

    /**
     * Starts the timeout and loading view, then publishes a code-0 getProgramTopic request
     * carrying a fixed data value on the base path.
     */
    public final void requestProgramTopic() {
        loadingTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(64);
        basePublish.setMsgType("getProgramTopic");
        String json = JsonUtil.toJson(basePublish);
        Timber.e(json);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Valves run in consecutive batches of maxOpenValve; each batch lasts as long as its longest
     * valve and the batch durations are summed. Example: run times 60, 120, 30, 90, 45 with a
     * limit of 2 give batches of 120, 90 and 45, so totalRunTime is 255.
     */
    public final void calcTotalRunTime() {
        int totalRun = 0;
        List<Integer> valves = program.getValveRunList();
        if (valves.size() > 0) {
            List<Integer> maxTime = new ArrayList<>();
//            按最大同时开启阀门数分组
            int groupSize = (program.getMaxOpenValve() <= 0 ? 1 : program.getMaxOpenValve());
            int totalGroup = 1;
            // Ceiling division: 5 valves in batches of 2 give 3 batches; when the batch size is at
            // least the valve count, one batch covers every valve.
            if (groupSize < valves.size()) {
                totalGroup = valves.size() % groupSize == 0 ? valves.size() / groupSize : (valves.size() / groupSize) + 1;
            }

//每组取最长的运行时间
            for (int i = 0; i < totalGroup; i++) {
                int max = 0;
                for (int k = 0; k < groupSize; k++) {
                    int index = (i * groupSize) + k;
                    // The last batch may be partial, so indexes past the end of the list are
                    // skipped.
                    if (index < valves.size()) {
                        if (max < valves.get(index)) {
                            max = valves.get(index);
                        }
                    }
                }
                maxTime.add(max);
            }
            Timber.e("maxTime=" + JsonUtil.toJson(maxTime));

            for (int i = 0; i < maxTime.size(); i++) {
                totalRun = totalRun + (int) maxTime.get(i);
            }
        }
        // An empty run list leaves the total at 0.
        totalRunTime = totalRun;


    }

    /**
     * Code-0 getValveTopic request on the base path; its reply fills valveTopic in
     * onEventBusMessage.
     */
    public final void requestValveTopic() {
        loadingTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);

    }


    /**
     * Does nothing until both replies have arrived and a program has been selected.
     */
    @SuppressLint("NewApi")
    public final void saveProgram() {
        if (programTopic == null || program == null || valveTopic == null) {
            return;
        }
        loadingTimer.start();
        showControl();
        // Filtering runs before the total so dropped valves do not count toward sumRunTime.
        removeUnusedValves();
        calcTotalRunTime();
        program.setSumRunTime(totalRunTime);
        if (editFlag == -1) {
            // Puts program back into the list at programIndex, replacing whatever entry is there,
            // before the list is set on the topic.
            programList.set(programIndex, program);
            programTopic.getData().setProList(programList);
        } else {
            Timber.e("检测2=" + JsonUtil.toJson(program));
            programList.set(programIndex, program);
            programTopic.getData().setProList(programList);
        }


        // The received topic is reused as the request by switching code to 1 and the message type,
        // so every program in the list is sent, not only the edited one.
        programTopic.setCode(1);
        programTopic.setMsgType("modifyProgramTopic");
        String json = JsonUtil.toJson(programTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * 只保留未被占用且运行时间和设置时间都大于0的阀门
     */
    public final void removeUnusedValves() {
        // Rebuilds the four parallel lists together so their indexes stay aligned; an ID missing
        // from the valve list counts as not used, and when several valves share an ID the last
        // match decides.
        List<String> valvekeys = new ArrayList<>();
        List<Integer> valveRunList = new ArrayList<>();
        List<Integer> valveSetList = new ArrayList<>();
        List<Integer> valveSoakList = new ArrayList<>();
        for (int i = 0; i < program.getValveIdList().size(); i++) {
            String id = program.getValveIdList().get(i);
            boolean isUser = false;
            for (FIGetValveTopic.DataBean.ValveListBean valveListBean : valveTopic.getData().getValveList()) {
                if (id.equals(valveListBean.getID())) {
                    isUser = valveListBean.isUsed();
                }
            }
            // Reads index i of the run, set and soak lists, so each must be at least as long as
            // the ID list.
            int runTime = program.getValveRunList().get(i);
            int setTime = program.getValveSetList().get(i);

            if (!isUser && (runTime > 0 && setTime > 0)) {
                valvekeys.add(program.getValveIdList().get(i));
                valveRunList.add(program.getValveRunList().get(i));
                valveSetList.add(program.getValveSetList().get(i));
                valveSoakList.add(program.getValveSoakList().get(i));
            }
        }

        program.setValveIdList(valvekeys);
        program.setValveRunList(valveRunList);
        program.setValveSetList(valveSetList);
        program.setValveSoakList(valveSoakList);
    }

    /**
     * 重新计算总运行时间并刷新列表
     */
    public final void refreshAdapters() {
        // The total is recomputed first so the end times StartTimeAdapter derives use the new
        // value.
        calcTotalRunTime();
        valveRowIndex = 0;
        // The adapters stay null until the first replies create them, so the checks allow calls
        // before that.
        if (runTimeAdapter != null) {
            runTimeAdapter.notifyDataSetChanged();
        }
        if (startTimeAdapter != null) {
            startTimeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws every program row from program and programTopic and recreates StartTimeAdapter on
     * each call.
     */
    public final void refreshProgramView() {
        linGgbfb.setVisibility(View.GONE);
        linYf.setVisibility(View.GONE);
        int adjustType = program.getAdjustType();
        // Indexes adjustTypeNames directly, so the adjust type must be 0 to 3.
        tvJj.setText(adjustTypeNames[adjustType]);
        // Type 0 shows the program's run ratio, type 1 season entry 0, type 3 season entry 1, and
        // type 2 shows the monthly grid instead; a value of 80 shows as 80%.
        switch (adjustType) {
            case 0://按程序调节
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(program.getRunRatio() + "%");
                break;
            case 1://全季调节百分比，
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getData().getSeasonAdjustList().get(0) + "%");
                break;
            case 2://按月份调节百分比
                linYf.setVisibility(View.VISIBLE);
                linGgbfb.setVisibility(View.GONE);
                break;
            case 3://按个气象调节百分比
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getData().getSeasonAdjustList().get(1) + "%");
                break;
                default:break;
        }


        //隐藏
        linTr.setVisibility(View.GONE);

        linGz.setVisibility(View.GONE);
        linGz2.setVisibility(View.GONE);


        tvCxmc.setText(program.getName());
        // New programs get a default name of the localized prefix plus copyIndex + 1, e.g.
        // copyIndex 3 gives the prefix followed by 4, and that name is also stored on the program.
        if (editFlag == -1) {
            String n = getString(R.string.cx) + (copyIndex + 1);
            tvCxmc.setText(n);

            program.setName(n);
        }
        // An FPRT of -1 hides both the FPRT and FPOT rows; otherwise both values are shown in
        // seconds.
        if (program.getFPRT() != -1) {
            tvFqsj.setText(program.getFPRT() + "s");
            tvFhsj.setText(program.getFPOT() + "s");
        } else {
            linFqsj.setVisibility(View.GONE);
            linFhsj.setVisibility(View.GONE);
        }
        irriMode = program.getIrriMode();
        // All mode-specific rows are hidden here, and the version blocks below show only the ones
        // for the current mode.
        tvJrT.setVisibility(View.GONE);
        linTr.setVisibility(View.GONE);
        linGz.setVisibility(View.GONE);
        linGz2.setVisibility(View.GONE);
        linGz3.setVisibility(View.GONE);
        linGz4.setVisibility(View.GONE);
        linKq.setVisibility(View.GONE);
        linSl.setVisibility(View.GONE);
        linIo.setVisibility(View.GONE);

        // Gate on the parsed VS string: 0 or less allows modes 0 to 2; 1 or more adds modes 3 to 5
        // and the linGg row; 2 or more adds mode 6. For version 2 both later blocks run and the
        // last one's settings stand.
        if (VersionParser.parseVersionNumber(programTopic.getVS()) <= 0) {
            linGg.setVisibility(View.GONE);
            switch (irriMode) {
                case 0:
                    tvQdtj.setText(R.string.ds);

                    break;
                case 1:
                    tvQdtj.setText(R.string.trsd);
                    linTr.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvQdtj.setText(R.string.gzlj);
                    linGz.setVisibility(View.VISIBLE);
                    linGz2.setVisibility(View.VISIBLE);

                    linGz3.setVisibility(View.GONE);
                    linGz4.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }
        }

        // Modes 2 and 3 share the four light rows but switch the units and labels; the units feed
        // the row texts set after these switches.
        if (VersionParser.parseVersionNumber(programTopic.getVS()) >= 1) {
            linGg.setVisibility(View.VISIBLE);
            switch (irriMode) {
                case 0:
                    tvQdtj.setText(R.string.ds);

                    break;
                case 1:
                    tvQdtj.setText(R.string.trsd);
                    linTr.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    tvQdtj.setText(R.string.gzlj);
                    linGz.setVisibility(View.VISIBLE);
                    linGz2.setVisibility(View.VISIBLE);
                    linGz3.setVisibility(View.VISIBLE);
                    linGz4.setVisibility(View.VISIBLE);
                    thresholdUnit = "klx.h";
                    minLightUnit = "klx";
                    tvGzA.setText(R.string.fi_gzljgy);
                    tvGz3A.setText(R.string.fi_gzgy);
                    break;
                case 3:
                    tvQdtj.setText(R.string.fi_fslj);

                    linGz.setVisibility(View.VISIBLE);
                    linGz2.setVisibility(View.VISIBLE);
                    linGz3.setVisibility(View.VISIBLE);
                    linGz4.setVisibility(View.VISIBLE);

                    thresholdUnit = "J/cm2";
                    minLightUnit = "W/m2";
                    tvGzA.setText(R.string.fi_fsljgy);
                    tvGz3A.setText(R.string.figzgy);

                    break;

                case 4:
                    tvQdtj.setText(R.string.fi_kqwd);

                    linKq.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    tvQdtj.setText(R.string.fi_dssl);

                    linSl.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }

        }


        if (VersionParser.parseVersionNumber(programTopic.getVS()) >= 2) {
            linGg.setVisibility(View.VISIBLE);
            switch (irriMode) {
                case 0:
                    tvQdtj.setText(R.string.ds);

                    break;
                case 1:
                    tvQdtj.setText(R.string.trsd);
                    linTr.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    tvQdtj.setText(R.string.gzlj);


                    linGz.setVisibility(View.VISIBLE);

                    linGz2.setVisibility(View.VISIBLE);
                    linGz3.setVisibility(View.VISIBLE);

                    linGz4.setVisibility(View.VISIBLE);
                    thresholdUnit = "klx.h";
                    minLightUnit = "klx";
                    tvGzA.setText(R.string.fi_gzljgy);
                    tvGz3A.setText(R.string.fi_gzgy);

                    break;
                case 3:
                    tvQdtj.setText(R.string.fi_fslj);


                    linGz.setVisibility(View.VISIBLE);
                    linGz2.setVisibility(View.VISIBLE);
                    linGz3.setVisibility(View.VISIBLE);

                    linGz4.setVisibility(View.VISIBLE);
                    thresholdUnit = "J/cm2";
                    minLightUnit = "W/m2";
                    tvGzA.setText(R.string.fi_fsljgy);
                    tvGz3A.setText(R.string.figzgy);

                    break;

                case 4:
                    tvQdtj.setText(R.string.fi_kqwd);
                    linKq.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    tvQdtj.setText(R.string.fi_dssl);
                    linSl.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    tvQdtj.setText(R.string.fi_wbio);
                    // An empty LIO is shown as the same placeholder entry the IO picker puts at
                    // position 0.
                    String io = program.getLIO();
                    if (io.equals("")) {
                        io = "无";
                    }
                    tvIo.setText(io);
                    linIo.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }


        // This programmatic setChecked is ignored by the switch listener because the view is not
        // pressed.
        btnSwich.setChecked(program.isRainStop());
        tvTr.setText(program.getSoilThr() + "%");
        // For version 1 or later thresholdUnit matches the current mode, so a threshold of 12 in
        // mode 3 shows as 12J/cm2.
        tvGz.setText(program.getLightThr() + thresholdUnit);
        // Light time and minimum time are stored as seconds and formatted as a time of day.
        tvGz2.setText(DateUtils.formatTimeOfDayInt(program.getLightTime()));
        //        光照阈值
        tvGz3.setText(program.getMinLight() + minLightUnit);
//        持续时间
        tvGz4.setText(DateUtils.formatTimeOfDayInt(program.getMinTime()));

        tvKq.setText(program.getATemp() + "°C");
        tvSl.setText(program.getIrrVol() + "m3");


//                最大阀门数据
        tvZdtsqdfm.setText(program.getMaxOpenValve() + getString(R.string.gx));


        // Indexes clashModeNames, so the clash mode must be 0 or 1.
        int clashMode = program.getClashMode();
        tvCxqdsjct.setText(clashModeNames[clashMode]);

        //                    公式
        int formulaIndex = program.getFormulaID();
        // Formula IDs are offset by one against formulaList, so ID 2 shows entry 3 and ID -1 shows
        // entry 0; if the list is too short the row keeps its previous text.
        if (formulaList.size() > formulaIndex + 1) {
            tvPf.setText(formulaList.get(formulaIndex + 1));
        }


        String startDay = program.getRunDate().getStartDay();

        // Add mode fills the start day with today's date in yyyy.MM.dd and also writes it into the
        // program's run date.
        if (editFlag != -1) {
            tvScggrq.setText(startDay);
        } else {
            String todayText = DateUtils.formatNow("yyyy.MM.dd");
            tvScggrq.setText(todayText);
            program.getRunDate().setStartDay(todayText);
        }

        String endDay = program.getRunDate().getEndDay();
        // A null end day hides the end-date row; an empty one shows the R.string.gb text.
        if (endDay != null) {
            linJsrq.setVisibility(View.VISIBLE);
            if (endDay.equals("")) {
                endDay = getString(R.string.gb);
            }
            tvJsrq.setText(endDay);
        } else {
            tvJsrq.setText(getString(R.string.gb));
            linJsrq.setVisibility(View.GONE);
        }
//         灌溉模式显示
        showRunDate(program.getRunDate().getMode(), program.getRunDate().getWeekDay(),
                program.getRunDate().getInterval(), weekMask, tvGgms);
        // Bit j of maskWeek maps to weekday j + 1; mask 5 (binary 101) marks days 1 and 3 in
        // curWeekMask and the week string.
        boolean[] curWeekMask = new boolean[7];
        int maskWeek = program.getRunDate().getMaskWeek();
        String week = getString(R.string.xq);

        for (int j = 0; j < 7; j++) {
            boolean maskInteger = (maskWeek & (1 << j)) != 0;
            curWeekMask[j] = maskInteger;
            if (maskInteger) {
                week = week + "," + (j + 1);
            }
        }

        // Filled only when empty, so repeated refreshes keep edits already made to these lists.
        if (startTimes.size() <= 0) {
            startTimes.addAll(program.getStartTimeArr());
        }
        if (stopTimes.size() <= 0) {
            stopTimes.addAll(program.getStopTimeArr());
        }

        if (startTypes.size() <= 0) {
            startTypes.addAll(program.getStartTypeArr());
        }
        if (stopTypes.size() <= 0) {
            stopTypes.addAll(program.getStopTypeArr());
        }


        // canScrollVertically returns false, so the start-time list itself never scrolls
        // vertically.
        this.startTimeLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        Timber.e("调试==========FiSmart======" + JsonUtil.toJson(startTimes));
        // A new adapter is created on each refresh, bound to the shared startTimes list.
        this.startTimeAdapter = new StartTimeAdapter(this, startTimes);
        recyclerView.setLayoutManager(startTimeLayoutManager);
        recyclerView.setAdapter(startTimeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);


    }

    /**
     * 显示已关联控制的名称
     */
    public void refreshLinkedValves() {
        // A null link list hides the link section; otherwise the checkbox mirrors the list entry's
        // link flag, 0 unchecked and anything else checked.
        if (program.getLinkList() != null) {
            linLd.setVisibility(View.VISIBLE);

            if (programTopic.getData().getProList().get(programIndex).getLinkFlag() == 0) {
                box1.setChecked(false);
            } else {
                box1.setChecked(true);
            }

            tvChose.setText(getLinkedValveNames());
        } else {
            linLd.setVisibility(View.GONE);
        }

    }

    /**
     * 拼接已关联的阀门和分组名称，以逗号分隔
     */
    public String getLinkedValveNames() {
        // Links are read from the program list entry, which the link popup can replace, rather
        // than from program.
        List<String> linkList = programTopic.getData().getProList().get(programIndex).getLinkList();
        String names = "";
        if (linkList == null | linkList.size() <= 0) {
            return "";
        }
        // All linked valve names come first, then linked group names, each in link-list order; an
        // ID matching neither adds nothing. Links [A, G] with valve A named V1 and group G named
        // G1 give V1,G1.
        for (String id : linkList) {
            for (FIGetValveTopic.DataBean.ValveListBean valveBean : valveTopic.getData().getValveList()) {
                if (valveBean.getID().equals(id)) {
                    names = names + valveBean.getNA() + ",";
                }
            }
        }
        if (valveTopic.getData().getGroupList() != null) {
            for (String id : linkList) {
                for (FIGetValveTopic.DataBean.ValveListBean groupBean : valveTopic.getData().getGroupList()) {
                    if (groupBean.getID().equals(id)) {
                        names = names + groupBean.getNA() + ",";
                    }
                }
            }
        }
        // Drops the trailing comma; an empty result is returned unchanged.
        if (names.isEmpty()) {
            return names;
        }
        return names.substring(0, names.length() - 1);
    }

    /**
     * Same per-type display as the first switch in refreshProgramView, called by the adjust-type
     * picker.
     */
    public final void updateAdjustVisibility(int adjustType) {

        switch (adjustType) {
            case 0://按程序调节
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(program.getRunRatio() + "%");
                break;
            case 1://全季调节百分比，
                linGgbfb.setVisibility(View.VISIBLE);

                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getData().getSeasonAdjustList().get(0) + "%");
                break;
            case 2://按月份调节百分比
                linYf.setVisibility(View.VISIBLE);
                linGgbfb.setVisibility(View.GONE);
                break;
            case 3://按个气象调节百分比
                linGgbfb.setVisibility(View.VISIBLE);

                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getData().getSeasonAdjustList().get(1) + "%");
                break;

            default:break;
        }

    }

    /**
     * Binds to a topic: stores its list and the entry at programIndex, rebuilds the mode names for
     * its version, derives adjustRatio, recomputes the total and redraws.
     */
    public final void applyProgramTopic(FIGetProgramTopic topic) {
        programList = topic.getData().getProList();
        program = topic.getData().getProList().get(programIndex);//	调节类型，0程序调节，1全季调节%，2调节%_每月，3调节%_每气象月
        buildModeNames(topic);
        refreshClashLists();

        // 获取当前调节类型
        int adType = program.getAdjustType();
        switch (adType) {
            case 0://按程序调节
                // Percentage to ratio: a run ratio of 80 gives 0.8.
                adjustRatio = program.getRunRatio() * 0.01;
                break;
            case 1://全季调节百分比，
                adjustRatio = topic.getData().getSeasonAdjustList().get(0) * 0.01;
                break;
            case 2://按月份调节百分比
                // The current month (1 to 12) plus 1 picks season entries 2 to 13, the same
                // entries the monthly grid edits at position + 2; January reads entry 2.
                int month = Integer.parseInt(DateUtils.formatNow("MM"));
                adjustRatio = topic.getData().getSeasonAdjustList().get(month + 1) * 0.01;
                break;
            case 3://按个气象调节百分比
                adjustRatio = topic.getData().getSeasonAdjustList().get(1) * 0.01;
                break;
            default:
                break;
        }

        calcTotalRunTime();
        refreshProgramView();


    }

    /**
     * Creates a fresh RunTimeAdapter over visibleValves with vertical scrolling off, replacing any
     * previous adapter.
     */
    public final void setupValveList() {
        DebugLog.print("数量:" + this.visibleValves.size());
        this.runTimeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.runTimeAdapter = new RunTimeAdapter(FIProgramDetailActivity.this, visibleValves);
        recyclerView2.setLayoutManager(this.runTimeLayoutManager);
        recyclerView2.setAdapter(this.runTimeAdapter);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setFocusable(false);
    }

    /**
     * The program's ID list is matched against valves first and groups second, so a program's
     * groups always follow its valves in the rows.
     */
    public final void applyValveTopic() {
        Timber.e("dataBean=" + JsonUtil.toJson(program));
        this.valveList = valveTopic.getData().getValveList();
        this.maxOpenValve = valveTopic.getData().getMaxOpen();
        DebugLog.print("Max:" + maxOpenValve);
        this.visibleValves.clear();
        for (String key : program.getValveIdList()) {
            for (FIGetValveTopic.DataBean.ValveListBean valveIndexBean : valveList) {
                // Every valve bean has its group flag cleared and every group bean below has it
                // set, on each pass, whether it matches or not.
                valveIndexBean.setGroup(false);

                if (key.equals(valveIndexBean.getID())) {
                    visibleValves.add(valveIndexBean);
                }
            }
        }


//              最后添加分组
        if (valveTopic.getData().getGroupList() != null) {
            // Skipped when the device sends no group list, leaving only valves in the rows.
            for (String key : program.getValveIdList()) {
                for (FIGetValveTopic.DataBean.ValveListBean valveIndexBean : valveTopic.getData().getGroupList()) {
                    valveIndexBean.setGroup(true);
                    if (key.equals(valveIndexBean.getID())) {
                        visibleValves.add(valveIndexBean);
                    }
                }
            }
        }

        setupValveList();
    }

    /**
     * One handler for every editable row; each branch opens a picker and writes the confirmed
     * value into program or programTopic and into the row text.
     */
    @OnClick({R2.id.lin_cxmc, R2.id.lin_qdtj, R2.id.lin_ggbfb, R2.id.lin_zdtsqdfm, R2.id.lin_cxqdsjct, R2.id.lin_scggrq, R2.id.lin_jsrq, R2.id.lin_ggms, R2.id.lin_tr, R2.id.lin_gz, R2.id.lin_jj, R2.id.lin_gz2, R2.id.lin_sj, R2.id.lin_start_c, R2.id.lin_run_c, R2.id.lin_set_c, R2.id.lin_set_h, R2.id.lin_pf, R2.id.lin_gz3, R2.id.lin_gz4, R2.id.lin_kq, R2.id.lin_sl, R2.id.lin_io, R2.id.lin_fqsj, R2.id.lin_fhsj, R2.id.tv_fm, R2.id.lin_chose})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_cxmc) {
            WriteStringInputPopup.create(this, getString(R.string.cxmc))
                    .setCallback(text -> {
                        // The name is compared with every program in the list, the edited one
                        // included, so re-entering its current name is refused.
                        if (isNameUnique(text)) {
                            program.setName(text);
                            tvCxmc.setText(text);
                        } else {
                            showToast(getString(R.string.mcbncf));
                        }
                    }).showAt(linCxmc, tvCxmc.getText().toString());
        } else if (id == R.id.lin_qdtj) {
            ChoicePickerPopup.create(this, irriModeList)
                    .setOnSelectListener(position -> {
                        // The picker position is the mode number; the redraw then shows the rows
                        // for the new mode.
                        irriMode = position;
                        program.setIrriMode(irriMode);
                        tvQdtj.setText(irriModeList.get(position));
                        refreshProgramView();
                    })
                    .showSelected(irriModeList.indexOf(tvQdtj.getText().toString()));
        } else if (id == R.id.lin_ggbfb) {
            // The current percentage is parsed back from the row text by removing the percent
            // sign.
            int currentPercent = Integer.parseInt(tvGgbfb.getText().toString().replace("%", ""));
            PercentPickerPopup.create(this)
                    .setMaxValue(200)
                    .setOnSelectListener(value -> {
                        tvGgbfb.setText(value + "%");

                        int adType = program.getAdjustType();
                        switch (adType) {
                            case 0://按程序调节
                                program.setRunRatio(value);
                                break;
                            case 1://全季调节百分比，
                                programTopic.getData().getSeasonAdjustList().set(0, value);
                                break;
                            // The monthly type has no single value here; months are edited in the
                            // grid.
                            case 2://按月份调节百分比

                                break;
                            case 3://按个气象调节百分比
                                programTopic.getData().getSeasonAdjustList().set(1, value);

                                break;
                            default:
                                break;
                        }
                        // Redraw and rebind so the per-valve adjusted times use the new
                        // percentage.
                        refreshProgramView();
                        refreshAdapters();

                    })
                    .showSelected(currentPercent);
        } else if (id == R.id.lin_zdtsqdfm) {
            WriteInputPopup.create(this, getString(R.string.zdtsqdfm))
                    .setCallback(text -> {
                        // Input is clamped to 1..128 and then refused if above the device limit: 0
                        // becomes 1, and 300 becomes 128 and is refused when the limit is 8.
                        int i = Integer.parseInt(text);
                        if (i > 128) {
                            i = 128;
                        }
                        if (i <= 0) {
                            i = 1;
                        }
                        if (i > maxOpenValve) {
                            showToast(getString(R.string.fmscgxtszsx));
                        } else {
                            program.setMaxOpenValve(i);
                            tvZdtsqdfm.setText(i + getString(R.string.gx));
                            refreshAdapters();
                        }
                    })
                    .showAt(linZdtsqdfm, tvZdtsqdfm.getText().toString().replace(getString(R.string.gx), ""));
        } else if (id == R.id.lin_cxqdsjct) {
            // The picker position is stored as the clash mode.
            ChoicePickerPopup.create(this, clashModeList)
                    .setOnSelectListener(position -> {
                        program.setClashMode(position);
                        tvCxqdsjct.setText(clashModeList.get(position));
                    })
                    .showSelected(clashModeList.indexOf(tvCxqdsjct.getText().toString()));

        } else if (id == R.id.lin_scggrq) {
            // The picker opens on the date currently shown, parsed as yyyy.MM.dd.
            String curDay = tvScggrq.getText().toString().trim();
            Date sDate = DateUtils.parseDate(curDay, "yyyy.MM.dd");
            TimePickerWithDate.create(this, "yyyy.MM.dd",
                            true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String text) {
                            program.getRunDate().setStartDay(text);
                            tvScggrq.setText(text);
                        }
                    })
                    .showWithDate(sDate);
        } else if (id == R.id.lin_jsrq) {
            String endDay = program.getRunDate().getEndDay();
            // Editable only when the run date has an end day; with a null end day a tap does
            // nothing.
            if (endDay != null) {
                String text = tvJsrq.getText().toString().trim();
                Date sDate2 = null;
                // When the row shows the off text, the picker opens on the start date instead.
                if (!text.equals(getString(R.string.gb))) {
                    sDate2 = DateUtils.parseDate(text, "yyyy.MM.dd");
                } else {
                    sDate2 = DateUtils.parseDate(program.getRunDate().getStartDay(), "yyyy.MM.dd");
                }

                TimePickerWithDate.create(this, "yyyy.MM.dd",
                                true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String text) {
                                program.getRunDate().setEndDay(text);
                                tvJsrq.setText(text);
                            }
                        })
                        .showWithDate(sDate2);
            }

        } else if (id == R.id.lin_ggms) {
            // The picker returns a run date object that replaces the program's, then the cycle
            // summary is redrawn from it.
            RunCyclePicker.newInstance(this)
                    .setListener(new RunCyclePicker.OnRunDateChangeListener() {
                        @Override
                        public void onRunDateChanged(FIGetProgramTopic.DataBean.ProListBean.RunDateBean runDateBean) {
                            program.setRunDate(runDateBean);

                            int mode = program.getRunDate().getMode();
                            int weekDay = program.getRunDate().getWeekDay();
                            int interval = program.getRunDate().getInterval();
                            showRunDate(mode, weekDay, interval, weekMask, tvGgms);
                        }
                    }).show(linGgms, program.getRunDate());


        } else if (id == R.id.lin_tr) {
            // Integer percentage input; the popup returns both the value and its formatted text,
            // and both are stored.
            InputPopup.create(FIProgramDetailActivity.this, getString(R.string.fi_trsddy), "%")
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener((value, text) -> {
                        program.setSoilThr(value);
                        tvTr.setText(text);
                    }).show(tvTr, program.getSoilThr());

        } else if (id == R.id.lin_gz) {
            // Float input from 0 to 9000000, titled with the current mode's threshold label and
            // unit.
            InputPopup.create(this, tvGzA.getText().toString(), thresholdUnit)
                    .setRange(0, 9000000)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type1)
                    .setConfirmListener((value, str) -> {
                        program.setLightThr(value);//光照
                        tvGz.setText(str);
                    }).show(tvGz, program.getLightThr());

//            调节
        } else if (id == R.id.lin_jj) {
            // Stores the new type and shows the matching rows; the redraw and rebind afterwards
            // refresh the percentage and the per-valve run times.
            ChoicePickerPopup.create(FIProgramDetailActivity.this, Arrays.asList(adjustTypeNames))
                    .setOnSelectListener(position -> {
                        program.setAdjustType(position);
                        tvJj.setText(adjustTypeNames[position]);


                        switch (position) {
                            case 0:
                                linGgbfb.setVisibility(View.VISIBLE);
                                linYf.setVisibility(View.GONE);
                                updateAdjustVisibility(position);
                                break;
                            case 1:
                                linGgbfb.setVisibility(View.VISIBLE);

                                linYf.setVisibility(View.GONE);
                                updateAdjustVisibility(position);
                                break;
                            case 2:
                                linYf.setVisibility(View.VISIBLE);
                                linGgbfb.setVisibility(View.GONE);

                                break;
                            case 3:
                                linGgbfb.setVisibility(View.VISIBLE);

                                linYf.setVisibility(View.GONE);
                                updateAdjustVisibility(position);
                                break;
                        }

                        refreshProgramView();
                        refreshAdapters();


                    })
                    .showSelected(program.getAdjustType());
        } else if (id == R.id.lin_gz2) {//光照时间
            // The stored light time in seconds is formatted and parsed back so the picker opens on
            // it.
            String timeText = DateUtils.formatTimeOfDayInt(program.getLightTime());
            Date sTime = DateUtils.parseDate(timeText, "HH:mm:ss");
            TimePickerWithDate.create(this, "HH:mm:ss",
                            false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String text) {
                            tvGz2.setText(text);
                            program.setLightTime(DateUtils.parseHmsInt(text));
                        }
                    })
                    .showWithDate(sTime);

            //            批量设置运行时间
        } else if (id == R.id.lin_sj) {
            // Batch edit starts the picker at midnight and asks for confirmation before applying
            // the picked time.
            String timeText = "00:00:00";
            Date sTime = DateUtils.parseDate(timeText, "HH:mm:ss");
            TimePickerWithDate.create(this, "HH:mm:ss",
                            false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String text) {

                            OkDialog.create(FIProgramDetailActivity.this, getString(R.string.plxgkssj), getString(R.string.qqrsfplxgkssj))
                                    .setListener(new OkDialog.OkListener() {
                                        @Override
                                        public void onConfirm() {

                                            // Each set time becomes the picked value and each run
                                            // time that value times adjustRatio, truncated:
                                            // 00:10:00 at 0.8 gives 600 and 480 seconds; the
                                            // rebind then recomputes run times of bound rows from
                                            // the current ratio.
                                            for (int i = 0; i < program.getValveSetList().size(); i++) {
                                                program.getValveSetList().set(i, DateUtils.parseHmsInt(text));
                                                int adjustedRunTime = (int) (DateUtils.parseHmsInt(text) * adjustRatio);
                                                program.getValveRunList().set(i, adjustedRunTime);
                                            }


                                            refreshAdapters();
                                        }
                                    })
                                    .show(linCxmc);
                        }
                    })
                    .showWithDate(sTime);

        } else if (id == R.id.lin_run_c) {//运行时间
            // Collapsible sections toggle their visibility and swap the arrow between down and
            // right.
            if (linRunTime.getVisibility() == View.GONE) {
                linRunTime.setVisibility(View.VISIBLE);
                ivRun.setImageResource(R.mipmap.arr_down);
            } else {
                linRunTime.setVisibility(View.GONE);
                ivRun.setImageResource(R.mipmap.arr_right);
            }
        } else if (id == R.id.lin_start_c) {//查看开始时间
            if (linStartTime.getVisibility() == View.GONE) {
                linStartTime.setVisibility(View.VISIBLE);
                ivStart.setImageResource(R.mipmap.arr_down);
            } else {
                linStartTime.setVisibility(View.GONE);
                ivStart.setImageResource(R.mipmap.arr_right);
            }
        } else if (id == R.id.lin_set_c) {
            if (linSet.getVisibility() == View.GONE) {
                linSet.setVisibility(View.VISIBLE);
                ivSet.setImageResource(R.mipmap.arr_down);
            } else {
                linSet.setVisibility(View.GONE);
                ivSet.setImageResource(R.mipmap.arr_right);
            }
        } else if (id == R.id.lin_set_h) {
            if (lin_set_n.getVisibility() == View.GONE) {
                lin_set_n.setVisibility(View.VISIBLE);
                ivSetH.setImageResource(R.mipmap.arr_down);
            } else {
                lin_set_n.setVisibility(View.GONE);
                ivSetH.setImageResource(R.mipmap.arr_right);
            }
        } else if (id == R.id.lin_pf) {
            // Picker positions are formula IDs plus one, so choosing position 0 stores -1.
            int formulaIndex = program.getFormulaID() + 1;
            ChoicePickerPopup.create(this, formulaList)
                    .setOnSelectListener(position -> {
                        tvPf.setText(formulaList.get(position));
                        program.setFormulaID(position - 1);

                    })
                    .showSelected(formulaIndex);

        } else if (id == R.id.lin_gz3) {
            // Integer input from 0 to 9000000 in the current minimum-light unit.
            InputPopup.create(this, getString(R.string.fi_gzgy), minLightUnit)
                    .setRange(0, 9000000)
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener((value, str) -> {
                        program.setMinLight(value);

                        tvGz3.setText(str);
                    }).show(tvGz3, program.getMinLight());
        } else if (id == R.id.lin_gz4) {
            String timeText = DateUtils.formatTimeOfDayInt(program.getMinTime());
            Date sTime = DateUtils.parseDate(timeText, "HH:mm:ss");
            TimePickerWithDate.create(this, "HH:mm:ss",
                            false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String text) {
                            tvGz4.setText(text);
                            program.setMinTime(DateUtils.parseHmsInt(text));
                        }
                    })
                    .showWithDate(sTime);
        } else if (id == R.id.lin_kq) {
            InputPopup.create(this, getString(R.string.fi_kqwddy), "°C")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type1)
                    .setConfirmListener((value, str) -> {
                        program.setATemp(value);
                        tvKq.setText(str);
                    }).show(tvKq, program.getATemp());
        } else if (id == R.id.lin_sl) {
            // Float input from 0 to 1000 cubic metres.
            InputPopup.create(this, getString(R.string.fi_ggsldy), "m3")
                    .setRange(0, 1000)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setConfirmListener((value, str) -> {
                        program.setIrrVol(value);
                        tvSl.setText(str);
                    }).show(tvSl, program.getIrrVol());
        } else if (id == R.id.lin_io) {
            // Needs the device's input list; without it the row does nothing. A placeholder entry
            // is prepended at position 0, and an empty LIO selects it.
            if (programTopic.getData().getDINList() != null) {
                List<String> ioNames = new ArrayList<>();
                ioNames.add("无");
                ioNames.addAll(programTopic.getData().getDINList());

                int selectIndex = 0;
                for (int i = 0; i < ioNames.size(); i++) {
                    String res = program.getLIO();
                    if (res.equals("")) {
                        res = "无";
                    }
                    if (res.equals(ioNames.get(i))) {
                        selectIndex = i;
                    }
                }
                ChoicePickerPopup.create(this, ioNames)
                        .setOnSelectListener(position -> {
                            tvIo.setText(ioNames.get(position));
                            // Position 0 stores the placeholder text itself rather than an empty
                            // string.
                            if (position == 0) {
                                program.setLIO("无");
                            } else {
                                program.setLIO(ioNames.get(position));
                            }

                        })
                        .showSelected(selectIndex);
            }
        } else if (id == R.id.lin_fqsj) {

            InputPopup.create(this, getString(R.string.fi_fqsj), "s")
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener((value, text) -> {
                        // The popup's value is parsed as an int before being stored as FPRT.
                        program.setFPRT(Integer.parseInt(value));
                        tvFqsj.setText(text);
                    }).show(tvTr, program.getFPRT() + "");

        } else if (id == R.id.lin_fhsj) {
            InputPopup.create(this, getString(R.string.fi_fhsj), "s")
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener((value, text) -> {
                        program.setFPOT(Integer.parseInt(value));
                        tvFhsj.setText(text);
                    }).show(tvTr, program.getFPOT() + "");

        } else if (id == R.id.tv_fm) {
            // The valve picker needs both replies before it can open.
            if (valveTopic == null || programTopic == null) {
                return;
            }
//                按名称排序
            if (this.valveTopic.getData().getValveList() != null) {
                // Sorts the topic's lists in place by name with the collator; this reorders
                // valveTopic but not the program's ID list.
                Collections.sort(this.valveTopic.getData().getValveList(), new Comparator<FIGetValveTopic.DataBean.ValveListBean>() {
                    @Override
                    public int compare(FIGetValveTopic.DataBean.ValveListBean first, FIGetValveTopic.DataBean.ValveListBean second) {
                        return nameComparator.compare(first.getNA(), second.getNA());
                    }
                });
            }

            if (this.valveTopic.getData().getGroupList() != null) {
                Collections.sort(this.valveTopic.getData().getGroupList(), new Comparator<FIGetValveTopic.DataBean.ValveListBean>() {
                    @Override
                    public int compare(FIGetValveTopic.DataBean.ValveListBean first, FIGetValveTopic.DataBean.ValveListBean second) {
                        return nameComparator.compare(first.getNA(), second.getNA());
                    }
                });
            }


            ValveSelectPopup.create(FIProgramDetailActivity.this, this.valveTopic, programTopic, programIndex)
                    .setListener(new ValveSelectPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm(FIGetProgramTopic programTopic, List<String> valves, List<String> groups) {

                            // Keeps the choice for the next opening, adopts the topic returned by
                            // the popup, redraws the program and rebuilds the valve rows from its
                            // ID list.
                            selectedValves = valves;
                            selectedGroups = groups;
                            FIProgramDetailActivity.this.programTopic = programTopic;
                            applyProgramTopic(programTopic);
                            valveRowIndex = 0;
                            applyValveTopic();
                        }
                    })
                    .show(tv_fm, selectedValves, selectedGroups);
        } else if (id == R.id.lin_chose) {
            // The link popup edits the list entry directly, so a missing link list is created
            // before it opens.
            FIGetProgramTopic.DataBean.ProListBean valveBean = programTopic.getData().getProList().get(programIndex);
//                当关联阀门动作
            if (valveBean.getLinkList() == null) {
                valveBean.setLinkList(new ArrayList<>());
            }
            ValveSelectPopup3.create(this, valveTopic, valveBean)
                    .setListener(new ValveSelectPopup3.ValveSelectListener() {
                        @Override
                        public void onConfirm(FIGetValveTopic valveTopic, FIGetProgramTopic.DataBean.ProListBean dataBean) {


                            // The confirmed entry replaces the one at programIndex; program itself
                            // is not reassigned here.
                            programTopic.getData().getProList().set(programIndex, dataBean);


                            refreshLinkedValves();
                        }
                    }).showAtBottom(tv_fm);
        }
    }

    /**
     * Copies the current name arrays into the picker lists; irriModeList follows modeNames as last
     * set by buildModeNames.
     */
    public final void refreshClashLists() {
        List<String> programModeList = Arrays.asList(modeNames);
        irriModeList.clear();
        irriModeList.addAll(programModeList);

        List<String> clashList = Arrays.asList(clashModeNames);
        clashModeList.clear();
        clashModeList.addAll(clashList);
    }

    public final boolean isNameUnique(String name) {
        boolean unique = true;
        for (FIGetProgramTopic.DataBean.ProListBean p : programTopic.getData().getProList()) {
            if (name.equals(p.getName())) {
                unique = false;
            }
        }
        return unique;
    }

    /**
     * Returns a new list holding the same elements, so changing it leaves source untouched.
     */
    public final List<String> copyList(List<String> source) {
        return new ArrayList<>(source);
    }


    /**
     * Picks the mode names by parsed VS: 3 names for 0 or less, 6 for 1, 7 for 2 or more, with
     * later checks overwriting earlier ones; an array index equals the irrigation mode number.
     */
    public final void buildModeNames(FIGetProgramTopic topic) {
        if (VersionParser.parseVersionNumber(topic.getVS()) <= 0) {
            modeNames = new String[]{
                    getString(R.string.ds),
                    getString(R.string.trsd),
                    getString(R.string.gzlj)
            };
        }

        if (VersionParser.parseVersionNumber(topic.getVS()) >= 1) {
            modeNames = new String[]{
                    getString(R.string.ds),
                    getString(R.string.trsd),
                    getString(R.string.gzlj),
                    getString(R.string.fi_fslj),
                    getString(R.string.fi_kqwd),
                    getString(R.string.fi_dssl)
            };
        }
        if (VersionParser.parseVersionNumber(topic.getVS()) >= 2) {
            modeNames = new String[]{
                    getString(R.string.ds),
                    getString(R.string.trsd),
                    getString(R.string.gzlj),
                    getString(R.string.fi_fslj),
                    getString(R.string.fi_kqwd),
                    getString(R.string.fi_dssl),
                    getString(R.string.fi_wbio),
            };

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_program_detail_fi;
    }

    /**
     * Writes the run-cycle summary into tv: modes 0 and 3 to 5 show fixed strings, mode 1 puts the
     * interval in days between two strings, and mode 2 lists weekdays from set bits and fills
     * curWeekMask; other modes leave tv unchanged.
     */
    public final void showRunDate(int selected, int week1, int day, boolean[] curWeekMask, TextView tv) {
        switch (selected) {
            case 0:
                tv.setText(R.string.mtzx);

                break;
            case 1:
                tv.setText(getString(R.string.g) + day + getString(R.string.tzx));
                break;
            case 2:
                String week = getString(R.string.xq);
                for (int j = 0; j < 7; j++) {
                    // Bit j set means weekday j + 1; week1 65 (bits 0 and 6) gives the prefix
                    // followed by ,1,7.
                    boolean curWeekMask1 = (week1 & (1 << j)) != 0;
                    curWeekMask[j] = curWeekMask1;

                    if (curWeekMask1) {
                        week = week + "," + (j + 1);
                    }
                }
                tv.setText(week);


                break;

            case 3:
                tv.setText(R.string.jsrzx);

                break;
            case 4:
                tv.setText(R.string.osrzx);


                break;
            case 5:
                tv.setText(R.string.bzxgg);
                break;
            default:
                break;
        }
    }

    //百分比
    public class ProgramPercentAdapter extends BaseAdapter<String> {
        /**
         * Grid adapter over the twelve month labels; its cells read and write the season adjust
         * list of programTopic.
         */
        public ProgramPercentAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_percent;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<String> o) {
            // Grid positions 0 to 11 map to season entries 2 to 13, after entry 0 used by type 1
            // and entry 1 used by type 3; position 0 edits entry 2.
            final int seasonIndex = position + 2;
            // Cells bound before the program reply stay empty; the reply calls
            // notifyDataSetChanged to fill them.
            if (programTopic == null) {
                return;
            }

            final int percent = programTopic.getData().getSeasonAdjustList().get(seasonIndex);
            holder.setText(R.id.tv_month, monthNames[position]);
            holder.setText(R.id.tv_value, percent + "%");
            holder.getView(R.id.tv_value).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PercentPickerPopup.create(FIProgramDetailActivity.this)
                            .setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                                @Override
                                public void onSelect(int value) {
                                    // Stores the picked percentage, then redraws and rebinds so
                                    // any per-valve time using the monthly ratio updates.
                                    programTopic.getData().getSeasonAdjustList().set(seasonIndex, value);
                                    holder.setText(R.id.tv_value, value + "%");
                                    refreshProgramView();
                                    refreshAdapters();
                                }
                            })
                            .showSelected(percent);
                }
            });
        }
    }

    /**
     * 阀门时间设置
     */
    public class RunTimeAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {
        public RunTimeAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_runtime;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            // Recycling is off for these holders, and each bind advances the shared valveRowIndex,
            // so rows must be bound in order from 0 after a reset.
            holder.setIsRecyclable(false);
            FIGetValveTopic.DataBean.ValveListBean valveBean = list.get(position);
            TextView tvJr = (TextView) holder.getView(R.id.tv_jr);


            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams llParams = linParent.getLayoutParams();


            llParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            linParent.setLayoutParams(llParams);

//            浸润时间
            if ((program.getValveSoakList().size() > 0) && (program.getValveSoakList().size() > valveRowIndex)) {
                tvJr.setText(DateUtils.formatTimeOfDayInt(program.getValveSoakList().get(valveRowIndex)));
                valveBean.setRunP(valveRowIndex);
            } else {
                tvJr.setText("00:00:00");
                program.getValveSoakList().add(0);
                valveBean.setRunP(valveRowIndex);
            }
            valveRowIndex++;
//        仅土壤湿度模式显示浸润时间
            if (irriMode == 1) {
                tvJr.setVisibility(View.VISIBLE);
            } else {
                tvJr.setVisibility(View.GONE);
            }


            ViewGroup.LayoutParams llparam = linParent.getLayoutParams();
            llparam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Used valves and the alarm valve stay in the list but are collapsed to zero height.
            if (valveBean.isUsed() | valveBean.getID().equals(valveTopic.getData().getAlarmValve())) {
                llparam.height = 0;
            } else {
                llparam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            linParent.setLayoutParams(llparam);

            String mc = valveBean.getNA();
            // An empty name falls back to a placeholder string.
            if (mc.equals("")) {
                mc = getString(R.string.wz);
            }
            holder.setText(R.id.tv_mc, mc);
            int setTime = 0;
//          实际调节time

            int adjustType = program.getAdjustType();
            // Same percentage-to-ratio rule as applyProgramTopic, recomputed on each bind so it
            // reflects the latest edits; in July under type 2 it reads entry 8.
            double ratio = 0;
            switch (adjustType) {
                case 0:
                    int runRatio = program.getRunRatio();
                    ratio = runRatio * 0.01;
                    break;
                case 1://全季调节百分比，
                    runRatio = programTopic.getData().getSeasonAdjustList().get(0);
                    ratio = runRatio * 0.01;
                    break;
                case 2://按月份调节百分比
                    int month = Integer.parseInt(DateUtils.formatNow("MM"));
                    runRatio = programTopic.getData().getSeasonAdjustList().get(month + 1);
                    ratio = runRatio * 0.01;
                    break;
                case 3://按个气象调节百分比
                    runRatio = programTopic.getData().getSeasonAdjustList().get(1);
                    ratio = runRatio * 0.01;
                    break;
                default:
                    break;
            }
            // Finds the last index with a matching ID; if found, the run time is refreshed as set
            // time times ratio, otherwise the ID is appended with a set time of 0.
            int temp = -1;
            for (int j = 0; j < program.getValveSetList().size(); j++) {
                if (valveBean.getID().equals(program.getValveIdList().get(j))) {
                    temp = j;
                }
            }
            if (temp != -1) {
                setTime = program.getValveSetList().get(temp);
//                        实际调节基础
                program.getValveRunList().set(temp, (int) (setTime * ratio));
            } else {

                program.getValveIdList().add(valveBean.getID());
                program.getValveSetList().add(setTime);
                program.getValveRunList().add((int) (setTime * ratio));
            }


            // Shows the set time and the adjusted time: 600 seconds at ratio 0.8 shows 00:10:00
            // and 00:08:00.
            String value = DateUtils.formatTimeOfDayInt(setTime);
            holder.setText(R.id.tv_yxsj, value);
            String timeStr = DateUtils.formatTimeOfDayInt((int) (setTime * ratio));
            holder.setText(R.id.tv_tzhyxsj, timeStr);
            // The ratio captured at bind time is used by the click handler, even if the percentage
            // changes before the click.
            final double ratioValue = ratio;
            final TextView setTimeView = (TextView) holder.getView(R.id.tv_yxsj);
            setTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String curDay = setTimeView.getText().toString().trim();
                    Date sDate = DateUtils.parseDate(curDay, "HH:mm:ss");
                    TimePickerWithDate.create(FIProgramDetailActivity.this, "HH:mm:ss",
                                    false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String text) {

                                    // Same lookup as the bind; the new set time and adjusted run
                                    // time are stored, and the total is recomputed so the end
                                    // times in the start list update.
                                    int newTime = DateUtils.parseHmsInt(text);
                                    int temp = -1;
                                    for (int j = 0; j < program.getValveSetList().size(); j++) {
                                        if (valveBean.getID().equals(program.getValveIdList().get(j))) {
                                            temp = j;
                                        }
                                    }
                                    if (temp != -1) {
                                        program.getValveSetList().set(temp, newTime);
//                        实际调节基础
                                        program.getValveRunList().set(temp, (int) (newTime * ratioValue));
                                    } else {
                                        program.getValveIdList().add(valveBean.getID());
                                        program.getValveSetList().add(newTime);
                                        program.getValveRunList().add((int) (newTime * ratioValue));
                                    }

                                    setTimeView.setText(text);
                                    String timeStr = DateUtils.formatTimeOfDayInt((int) (newTime * ratioValue));
                                    holder.setText(R.id.tv_tzhyxsj, timeStr);

                                    //                重新计算总运行时间并刷新开始时间列表
                                    calcTotalRunTime();
                                    startTimeAdapter.notifyDataSetChanged();
                                }
                            })
                            .showWithDate(sDate);
                }
            });

            // The adjusted time is derived from the set time, so tapping it only shows a toast.
            holder.getView(R.id.tv_tzhyxsj).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(getString(R.string.tzhynscwfbj));
                }
            });
            tvJr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String curDay = tvJr.getText().toString().trim();
                    Date sDate = DateUtils.parseDate(curDay, "HH:mm:ss");
                    TimePickerWithDate.create(FIProgramDetailActivity.this, "HH:mm:ss",
                                    false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String text) {
                                    // Writes into the soak entry recorded in runP when this row
                                    // was bound.
                                    tvJr.setText(text);
//                             赋值进数据集合
                                    program.getValveSoakList().set(valveBean.getRunP(), DateUtils.parseHmsInt(text));
                                }
                            })
                            .showWithDate(sDate);
                }
            });
        }

    }

    /**
     * Adapter over startTimes with one row per start period, showing start and end times and type
     * icons and attaching the edit listeners.
     */
    public class StartTimeAdapter extends BaseAdapter<String> {
        public FIProgramDetailActivity activity = FIProgramDetailActivity.this;
        public StartTimeAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_run_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> o) {
            // The row label is a localized prefix plus the period number counted from 1.
            holder.setText(R.id.tv_sd, getString(R.string.sd) + (position + 1));
            // A start equal to either of the two disable words, 00:00:00 or an empty string shows
            // the off text in both columns.
            if (!startTimes.get(position).equals("关闭") && !startTimes.get(position).equals("00:00:00") && !startTimes.get(position).equals("Disable") && !startTimes.get(position).equals("")) {
                holder.setText(R.id.tv_kqsj, startTimes.get(position));
                // For modes 0 and 5 the end is start plus totalRunTime: 06:00:00 plus 255 seconds
                // shows 06:04:15; other modes show the stored stop time.
                if (irriMode == 5 | irriMode == 0) {
                    calcTotalRunTime();
                    String startTime = startTimes.get(position);
                    if (startTime.equals("关闭") || startTime.equals("") || startTime.equals("Disable")) {
                        startTime = "00:00:00";
                    }
                    int endSeconds = DateUtils.parseHmsInt(startTime) + totalRunTime;
                    holder.setText(R.id.tv_jssj, DateUtils.formatTimeOfDayInt(endSeconds));
                } else {
                    holder.setText(R.id.tv_jssj, stopTimes.get(position));
                }
            } else {
                holder.setText(R.id.tv_kqsj, getString(R.string.gb));
                holder.setText(R.id.tv_jssj, getString(R.string.gb));
            }

            final TextView tvStartTime = (TextView) holder.getView(R.id.tv_kqsj);
            // A local irriMode read from program shadows the field for the rest of this bind.
            int irriMode = program.getIrriMode();

            ImageView iv_s = (ImageView) holder.getView(R.id.iv_s);
            ImageView iv_e = (ImageView) holder.getView(R.id.iv_e);
            // In mode 0 the end column has no type icon and is disabled.
            if (irriMode == 0) {
                iv_e.setVisibility(View.GONE);
                holder.getView(R.id.tv_jssj).setEnabled(false);
            } else {
                iv_e.setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_jssj).setEnabled(true);
            }
            final TextView stopTimeView = (TextView) holder.getView(R.id.tv_jssj);
            int startType = startTypes.get(position);
            int endType = stopTypes.get(position);
            // Type codes above 2 are clamped so they index the three-entry arrowIcons array.
            if (startType > 2) {
                startType = 2;
            }
            if (endType > 2) {
                endType = 2;
            }

            iv_s.setImageResource(arrowIcons[startType]);
            iv_e.setImageResource(arrowIcons[endType]);

            // Each listener gets the adapter and this row's position, so edits target this row's
            // entries.
            iv_s.setOnClickListener(new StartTypeClickListener(StartTimeAdapter.this, position, iv_s));

            iv_e.setOnClickListener(new StopTypeClickListener(StartTimeAdapter.this, position, iv_e));

            tvStartTime.setOnClickListener(new StartTimeClickListener(StartTimeAdapter.this, tvStartTime, stopTimeView, position, irriMode));

            stopTimeView.setOnClickListener(new StopTimeClickListener(StartTimeAdapter.this, tvStartTime, irriMode, stopTimeView, position));
        }
    }
}

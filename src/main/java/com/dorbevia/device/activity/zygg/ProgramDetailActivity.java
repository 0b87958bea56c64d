/*
 * Screen for adding or editing one irrigation program on a controller reached over MQTT. On resume
 * it requests the program list and loads either the chosen program or, when adding, a template
 * read from assets. It then requests the valve list, whose zones, pumps and alarm valve decide
 * which per-valve run-time rows appear. Pickers and the three inner adapters write straight into
 * the shared program object, and binding the run-time rows itself fills and recomputes the
 * program's parallel valve lists. Saving filters those lists, sums run time over batches of valves
 * open at once, and publishes the whole list back; the modify reply closes the screen.
 */
package com.dorbevia.device.activity.zygg;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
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
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlzygg.mqtt.GetValveTopic;
import com.dorbevia.device.bean.controlzygg.mqtt.ProgramTopic;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;
import app.anim.AnimationUtils;
import app.bar.TitleBar;
import app.dialog.OkDialog;
import app.schedule.ui.RunDatePopup;
import app.util.SunTimes;
import app.util2.DateUtils;
import asset.AssetReader;
import debug.DebugLog;
import event2.ApiResult;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.PercentPickerPopup;
import picker.TimePickerWithDate;
import picker.WriteInputPopup;
import picker.WriteStringInputPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * ARouter fills position, flag, size and title in onCreateView. That must happen before initTitle
 * reads title and before any reply uses position or flag.
 */
@Route(path = "/device/ProgramDetailActivity")
public class ProgramDetailActivity extends BaseQmttEventActivity {
    /**
     * Set from the sunrise and sunset calculation in onCreateView, where each entry is only
     * logged.
     */
    public String zoneNames[];
    //当前选中的程序下标  程序总个数
    @Autowired(name = "position")
    public int position = 0;
    //判断添加还是编辑 添加-1  编辑 *
    @Autowired(name = "flag")
    public int flag = 0;
    /**
     * Count of existing programs, used to name a newly added program size + 1.
     */
    @Autowired(name = "size")
    public int size = 0;
    /**
     * Shown as the title bar text by initTitle.
     */
    @Autowired(name = "title")
    public String title = "";
    public TitleBar titleBar;
    /**
     * Program list as last received from the device. Saving edits this object and publishes it,
     * even when the program being added came from the asset template.
     */
    public ProgramTopic programTopic;
    /**
     * Valves from the last valve reply, sorted by name with collator in loadValveTopic.
     */
    public List<GetValveTopic.DataBean.ValveListBean> valveList;
    /**
     * The program being edited; pickers, adapters and listeners all write into it directly.
     */
    public ProgramTopic.DataBean program;
    /**
     * Data list of the topic passed to loadProgramTopic. In edit mode saveProgram puts the edited
     * program back into it at position.
     */
    public List<ProgramTopic.DataBean> programList;
    public GetValveTopic valveTopic;
    /**
     * Five-second countdown that calls dismiss() when it ends. Both request methods and
     * saveProgram restart it, the modify reply cancels it, and onDestroy cancels it.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    @BindView(R.id.tv_ggbfb)
    public TextView tvGgbfb;
    @BindView(R.id.tv_qdtj)
    public TextView tvQdtj;
    @BindView(R.id.tv_zdtsqdfm)
    public TextView tvZdtsqdfm;
    @BindView(R.id.tv_cxqdsjct)
    public TextView tvCxqdsjct;
    @BindView(R.id.tv_tr)
    public TextView tvTr;
    @BindView(R.id.tv_gz)
    public TextView tvGz;
    @BindView(R.id.tv_gz2)
    public TextView tvGz2;
    @BindView(R.id.tv_scggrq)
    public TextView tvScggrq;
    @BindView(R.id.tv_gzt)
    public TextView tvGzt;
    @BindView(R.id.tv_jr_t)
    public TextView tvJrT;
    @BindView(R.id.recycle_percent)
    public RecyclerView recyclerViewPercent;
    @BindView(R.id.rv_area)
    public RecyclerView rvArea;
    @BindView(R.id.lin_area)
    public LinearLayout linArea;
    /**
     * Adapter for the zone choices; built in loadValveTopic once the valves' zones are known.
     */
    public AreaAdapter areaAdapter;
    public GridLayoutManager areaLayoutManager;
    public ProgramPercentAdapter percentAdapter;
    /**
     * Three columns, so the twelve month cells of the monthly adjust grid fill four rows.
     */
    public GridLayoutManager percentLayoutManager = new GridLayoutManager(this, 3);
    /**
     * Month labels "1" to "12", built in onCreateView; each row's value comes from programTopic,
     * not from this list.
     */
    public List<String> percentMonths = new ArrayList<>();
    /**
     * Zone choices shown in the area panel: an empty entry first, then each linked zone number in
     * ascending order.
     */
    public List<String> areaNames = new ArrayList<>();
    /**
     * Set only in loadProgramTopic, as the active percent divided by 100. For example, 120 percent
     * gives 1.2. The batch start-time edit multiplies by it.
     */
    public double adjustRatio = 0;//调整系数
    // 空气温度
    @BindView(R.id.tv_kq)
    public TextView tvKq;
    @BindView(R.id.tv_jj)
    public TextView tvJj;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    //选择的编程模式
    public String[] blankNames = new String[]{"", "", "",
            "", ""};
    //冲突时采取的操作
    public String[] blankPair = new String[]{"", ""};
    /**
     * Indexed by the program's adjust type 0 to 3, both for the row label and for the choice
     * picker. The picked index is therefore stored directly as the adjust type.
     */
    public String[] adjustTypeNames = new String[]{"", "",
            "", ""};
    /**
     * Three start/stop type icons. Types above 2 are drawn with the last one, and a picked icon
     * index is stored as the type.
     */
    public Integer[] iconIds = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Copy of blankPair made in onCreateView; the picker's chosen index is stored as the program's
     * clash mode.
     */
    public List<String> clashModeNames = new ArrayList<>();
    /**
     * Copy of blankNames made in onCreateView; the picker's chosen index becomes irriMode.
     */
    public List<String> qdtjNames = new ArrayList<>();
    @BindView(R.id.iv_run_c)
    public ImageView ivRun;
    @BindView(R.id.iv_set_c)
    public ImageView ivSet;
    @BindView(R.id.iv_start_c)
    public ImageView ivStart;
    @BindView(R.id.lin_run_time)
    public LinearLayout linRunTime;
    @BindView(R.id.lin_set)
    public LinearLayout linSet;
    @BindView(R.id.lin_start_time)
    public LinearLayout linStartTime;
    @BindView(R.id.lin_jj)
    public LinearLayout linJj;
    @BindView(R.id.lin_ggbfb)
    public LinearLayout linGgbfb;
    @BindView(R.id.lin_qdtj)
    public LinearLayout linQdtj;
    @BindView(R.id.lin_tr)
    public LinearLayout linTr;
    @BindView(R.id.lin_gz2)
    public LinearLayout linGz2;
    @BindView(R.id.lin_gz)
    public LinearLayout linGz;
    @BindView(R.id.lin_zdtsqdfm)
    public LinearLayout linZdtsqdfm;
    @BindView(R.id.lin_cxqdsjct)
    public LinearLayout linCxqdsjct;
    @BindView(R.id.lin_scggrq)
    public LinearLayout linScggrq;
    @BindView(R.id.cb_jy)
    public CheckBox cbJy;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    /**
     * Adapter over runTimeValves, created in initRunTimeList after the valve reply.
     */
    public RunTimeAdapter runTimeAdapter;
    public LinearLayoutManager runLayoutManager;
    /**
     * Adapter over startTimes, recreated on every refreshDetail call.
     */
    public StartTimeAdapter startTimeAdapter;
    public LinearLayoutManager startLayoutManager;
    @BindView(R.id.ll_ggbfb)
    public LinearLayout linYf;
    @BindView(R.id.v_bg)
    public View vBg;
    @BindView(R.id.lin_minTime)
    public LinearLayout linMinTime;
    @BindView(R.id.tv_linMinTime)
    public TextView tvLinMinTime;
    @BindView(R.id.lin_kq)
    public LinearLayout linKq;
    @BindView(R.id.lin_ggms)
    public LinearLayout linGgms;
    @BindView(R.id.tv_ggms)
    public TextView tvGgms;
    @BindView(R.id.lin_cxmc)
    public LinearLayout linCxmc;
    @BindView(R.id.tv_cxmc)
    public TextView tvCxmc;
    @BindView(R.id.lin_qy)
    public LinearLayout linQy;

    /**
     * The status bar text and icons are not switched to the dark style.
     */
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_program_detail;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    /**
     * The right-hand title text triggers saveProgram. Title must already be injected when this
     * runs, because it is read once here.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(title)
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveProgram();
                    }
                })
                .createPresenter();
    }

    /**
     * Saves by publishing the whole program list with MsgType modifyProgramTopic. The device
     * reply, handled in onEventBusMessage, closes the screen.
     */
    public final void saveProgram() {
        // Restarts the countdown so dismiss() still runs if no modify reply arrives within five
        // seconds.
        timer.start();
        showControl();
        // Filtering comes before summing, so the saved total counts only the valves that remain in
        // the program.
        filterValves();
        calcTotalRunTime();
        program.setSumRunTime(totalRunTime);
        //发送数据  添加或是覆盖
        if (flag == -1)
            programTopic.getData().add(program);
        else {
            programList.set(position, program);
            programTopic.setData(programList);
        }
        // Code 1 with this MsgType marks the publish as a modification rather than the code 0
        // requests used for loading.
        programTopic.setCode(1);
        programTopic.setMsgType("modifyProgramTopic");
        String json = JsonUtil.toJson(programTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    /**
     * Rebuilds the program's four parallel valve lists, keeping only non-pump valves with positive
     * run and set times at matching positions. For example, ids [A,B,C] with run [60,0,30] and set
     * [60,0,30] become ids [A,C], run [60,30], set [60,30], and the soak values at positions 0 and
     * 2.
     */
    public final void filterValves() {
        List<String> programValveList = new ArrayList<>();
        List<Integer> runValueList = new ArrayList<>();
        List<Integer> setValueList = new ArrayList<>();
        List<Integer> soakValueList = new ArrayList<>();
        for (int i = 0; i < program.getValveIdList().size(); i++) {
            String value = program.getValveIdList().get(i);
            Timber.e("" + value);
            boolean isPump = false;
            // A valve whose id equals a pump's use id is a pump slot and is dropped, matching the
            // rows that RunTimeAdapter hides.
            for (GetValveTopic.DataBean.PumpListBean bean : valveTopic.getData().getPumpList()) {
                if (bean.getUseId().equals(value)) isPump = true;
            }
            int runValue = program.getValveRunList().get(i);
            int runSet = program.getValveSetList().get(i);
            if (!isPump && runValue > 0 && runSet > 0 && program.getValveIdList().size() > i) {
                programValveList.add(program.getValveIdList().get(i));
                runValueList.add(program.getValveRunList().get(i));
                setValueList.add(program.getValveSetList().get(i));
                soakValueList.add(program.getValveSoakList().get(i));
            }
        }
        program.setValveIdList(programValveList);
        program.setValveRunList(runValueList);
        program.setValveSetList(setValueList);
        program.setValveSoakList(soakValueList);
    }

    /**
     * Recomputes the total, then re-binds every row. Binding rewrites each listed valve's adjusted
     * run time from its set time and the current ratio.
     */
    public final void refreshRunTimeList() {
        calcTotalRunTime();
        runTimeAdapter.notifyDataSetChanged();
    }

    //更新详情
    public final void refreshDetail() {
        linJj.setVisibility(View.VISIBLE);
        linGgbfb.setVisibility(View.VISIBLE);
        linYf.setVisibility(View.VISIBLE);
        // The adjust type indexes adjustTypeNames, so it must stay in 0 to 3.
        int adjustType = program.getAdjustType();
        tvJj.setText(adjustTypeNames[adjustType]);
        switch (adjustType) {
            case 0: //手动输入
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(program.getRunRatio() + "%");
                break;
            case 1:
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                // Season adjust slot 0 serves adjust type 1 and slot 1 serves type 3. Monthly
                // values start at slot 2.
                tvGgbfb.setText(programTopic.getSeasonAdjustList().get(0) + "%");
                break;
            case 2://逐月
                linYf.setVisibility(View.VISIBLE);
                linGgbfb.setVisibility(View.GONE);

                break;
            case 3:
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getSeasonAdjustList().get(1) + "%");
                break;
        }
        // All condition rows are hidden first; the irrigation mode switch below shows only the
        // ones it needs.
        linTr.setVisibility(View.GONE);
        linGz.setVisibility(View.GONE);
        linGz2.setVisibility(View.GONE);

        tvCxmc.setText(program.getName());
        // A new program is named by its place in the list. For example, size 3 gives "4", because
        // size + 1 is added before the empty string joins it.
        if (flag == -1) {
            String scheduleProgramName = size + 1 + "";
            tvCxmc.setText(scheduleProgramName);
            program.setName(scheduleProgramName);
        }
        //编程模式
        irriMode = program.getIrriMode();
        tvJrT.setVisibility(View.GONE);
        linKq.setVisibility(View.GONE);
        // Modes 2 and 3 also hide the adjust rows, because the light rows replace them. Mode 1
        // shows the soil row and the soak column header, and mode 4 shows the air row.
        switch (irriMode) {
            case 0: //定时轮灌
                tvQdtj.setText("");
                linTr.setVisibility(View.GONE);
                linGz.setVisibility(View.GONE);
                linGz2.setVisibility(View.GONE);
                break;
            case 1:
                tvQdtj.setText("");
                linTr.setVisibility(View.VISIBLE);
                tvJrT.setVisibility(View.VISIBLE);
                break;
            case 2://光照感应轮灌
                tvQdtj.setText("");
                linGz.setVisibility(View.VISIBLE);
                linGz2.setVisibility(View.VISIBLE);
                lightUnit = "";
                linJj.setVisibility(View.GONE);
                linGgbfb.setVisibility(View.GONE);
                linYf.setVisibility(View.GONE);
                break;
            case 3://辐射感应轮灌
                tvQdtj.setText("");
                linGz.setVisibility(View.VISIBLE);
                linGz2.setVisibility(View.VISIBLE);
                lightUnit = "";
                linJj.setVisibility(View.GONE);
                linGgbfb.setVisibility(View.GONE);
                linYf.setVisibility(View.GONE);
                break;
            case 4:
                tvQdtj.setText("");
                linKq.setVisibility(View.VISIBLE);
                break;
        }

        // The check box listener ignores changes that are not pressed, so setting it here does not
        // write back into the program.
        cbJy.setChecked(program.isRainStopFlag());
        tvKq.setText(program.getAirTempValue() + "");
        tvTr.setText((int) program.getSoilThr() + "%");
        tvGz.setText(program.getLightThr() + lightUnit);
        tvGz2.setText(DateUtils.formatTimeOfDayInt(program.getLightTime()));
        linMinTime.setVisibility(View.GONE);
        // The minimum-time row appears only in light modes 2 and 3, and only when the stored value
        // is not -1.
        if (irriMode == 2 || irriMode == 3) {
            if (program.getLightMinTime() != -1) {
                tvLinMinTime.setText(DateUtils.formatTimeOfDayInt(program.getLightMinTime()));
                linMinTime.setVisibility(View.VISIBLE);
            } else {
                linMinTime.setVisibility(View.GONE);
            }
        }
        tvZdtsqdfm.setText(program.getMaxOpenValve() + "");
        int clashMode = program.getClashMode();
        // The clash mode indexes blankPair, so only 0 and 1 are valid.
        tvCxqdsjct.setText(blankPair[clashMode]);

        String startDay = program.getRunDate().getStartDay();
        // An edited program shows its stored start day. A new one starts today and stores that
        // date in its run date.
        if (flag != -1)
            tvScggrq.setText(startDay);
        else {
            String today = DateUtils.formatNow("yyyy.MM.dd");
            tvScggrq.setText(today);
            program.getRunDate().setStartDay(today);
        }
        // Also fills the weekMask field when the run date mode is 2.
        applyWeekMaskText(program.getRunDate().getMode(), program.getRunDate().getWeekDay(), program.getRunDate().getInterval(), weekMask, tvGgms);
        boolean weeks[] = new boolean[7];
        int mask = program.getRunDate().getMaskWeek();
        String week = "";
        for (int i = 0; i < 7; i++) {
            int j = 1 << i;
            weeks[i] = ((mask & j) != 0);
            if (weeks[i]) week += "," + (i + 1);
        }
        // The working lists are refilled from the program. Edits change them and then copy them
        // back with new lists.
        startTimes.clear();
        startTimes.addAll(program.getStartTimeArr());
        //结束时间
        stopTimes.clear();
        stopTimes.addAll(program.getStopTimeArr());
        //开启类型
        startTypes.clear();
        startTypes.addAll(program.getStartTypeArr());
        //终止类型
        stopTypes.clear();
        stopTypes.addAll(program.getStopTypeArr());
        // Vertical scrolling is turned off so the list does not scroll on its own within the
        // screen.
        startLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // A new adapter each time, so rows re-read startTimes and the current irriMode.
        startTimeAdapter = new StartTimeAdapter(ProgramDetailActivity.this, startTimes);
        recyclerView.setLayoutManager(startLayoutManager);
        recyclerView.setAdapter(startTimeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }

    /**
     * Shows the single percent row or the monthly grid for the given adjust type. For types 0, 1
     * and 3 it shows the matching percent.
     */
    public final void updateAdjustView(int index) {
        switch (index) {
            case 0: //手动输入
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(program.getRunRatio() + "%");
                break;
            case 1:
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getSeasonAdjustList().get(0) + "%");
                break;
            case 2://逐月
                linYf.setVisibility(View.VISIBLE);
                linGgbfb.setVisibility(View.GONE);
                break;
            case 3:
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getSeasonAdjustList().get(1) + "%");

                break;
        }
    }


    /**
     * Seconds from calcTotalRunTime. It is saved as the program's sum, and in timed mode it is
     * added to each start time to show the end time.
     */
    public int totalRunTime = 0;

    /**
     * Takes the program at position from the given topic. The add path calls it with the asset
     * template and position 0. The ratio picked here from the adjust type is the one later used by
     * the batch start-time edit.
     */
    public final void loadProgramTopic(ProgramTopic programTopic) {
        programList = programTopic.getData();
        program = programTopic.getData().get(position);
        switch (program.getAdjustType()) {
            case 0: //手动输入
                adjustRatio = program.getRunRatio() * 0.01;
                break;
            case 1:
                adjustRatio = programTopic.getSeasonAdjustList().get(0) * 0.01;
                break;
            case 2://逐月
                String monthStr = DateUtils.formatNow("MM");
                // MM is 01 to 12, so adding one maps month m to season slot m + 1. For example,
                // March gives 3 + 1 = 4, the slot the month grid shows for month 3.
                int month = Integer.parseInt(monthStr) + 1;
                adjustRatio = programTopic.getSeasonAdjustList().get(month) * 0.01;
                break;
            case 3:
                adjustRatio = programTopic.getSeasonAdjustList().get(1) * 0.01;
                break;
        }
        // The total is computed before rendering, because refreshDetail builds the start-time
        // rows, and in timed mode those rows add the total to each start time.
        calcTotalRunTime();
        refreshDetail();
    }

    /**
     * The run-time rows are rebuilt on each valve reply, over runTimeValves.
     */
    public final void initRunTimeList() {
        DebugLog.log(runTimeValves.size() + "");
        runLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        runTimeAdapter = new RunTimeAdapter(ProgramDetailActivity.this, runTimeValves);
        recyclerView2.setLayoutManager(runLayoutManager);
        recyclerView2.setAdapter(runTimeAdapter);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setFocusable(false);
    }

    /**
     * Rows of the run-time list: every sorted valve, including pumps and the alarm valve, which
     * the adapter collapses to zero height.
     */
    public List<GetValveTopic.DataBean.ValveListBean> runTimeValves = new ArrayList<>();
    /**
     * Compares valve names by Chinese-locale collation for the sort in loadValveTopic.
     */
    public Comparator collator = Collator.getInstance(Locale.CHINA);   //用于名称排序的比较器
    /**
     * System-wide limit on open valves from the valve reply; the max-open picker rejects larger
     * values.
     */
    public int maxOpen = 1;

    /**
     * Must run after a program is loaded, because it reads the program's zone. It sorts valves,
     * records the open-valve limit, collects linked zones for the area panel, and rebuilds the
     * run-time rows.
     */
    public final void loadValveTopic(GetValveTopic valveTopic) {
        valveList = valveTopic.getData().getValveList();
        // Sorts the topic's valve list in place, so rows appear in name order.
        Collections.sort(valveList, new Comparator<GetValveTopic.DataBean.ValveListBean>() {
            @Override
            public int compare(GetValveTopic.DataBean.ValveListBean o1, GetValveTopic.DataBean.ValveListBean o2) {
                return collator.compare(o1.getName(), o2.getName());
            }
        });
        maxOpen = valveTopic.getData().getMaxOpen();
        DebugLog.log("Max:" + maxOpen);
        runTimeValves.clear();
        runTimeValves.addAll(valveList);
        // 收集阀门关联的区域
        boolean values[] = new boolean[7];
        for (int i = 0; i < valveList.size(); i++) {
            int value = valveList.get(i).getLinkZone();
            if (value != 0) {
                values[value] = true;
            }
        }
        areaNames.clear();
        // The leading empty entry selects zone 0, which AreaAdapter treats as showing every valve.
        // For example, linked zones [2,0,5,2] give the entries "", "2" and "5".
        areaNames.add("");
        for (int i = 0; i < values.length; i++) {
            if (values[i]) {
                areaNames.add("" + i);
            }
        }
        // The program's stored zone decides which area is highlighted and which rows are shown.
        useZone = program.getUseZone();

        areaLayoutManager = new GridLayoutManager(this, 3);
        areaAdapter = new AreaAdapter(this, areaNames);
        rvArea.setLayoutManager(areaLayoutManager);
        rvArea.setAdapter(areaAdapter);
        initRunTimeList();
    }

    /**
     * Filled by applyWeekMaskText with one flag per weekday for the mode 2 mask.
     */
    public boolean[] weekMask = new boolean[7];

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection must come before initTitle, and before any reply, because the replies read
        // flag and position.
        ARouter.getInstance().inject(this);
        // Unsubscribes the app topic before any request is published.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.appPath());
        ivRun.setImageResource(R.mipmap.arr_down);
        linSet.setVisibility(View.GONE);
        linStartTime.setVisibility(View.GONE);
        tvJrT.setVisibility(View.GONE);
        zoneNames = SunTimes.calcSunriseSunset(MyApplication.latitude, MyApplication.longitude, MyApplication.timeZone);
        for (int i = 0; i < zoneNames.length; i++) {
            DebugLog.log(zoneNames[i]);
        }

        percentMonths.clear();
        // Month labels are one-based, while the percent adapter reads season slots from position +
        // 2.
        for (int i = 0; i < 12; i++) {
            percentMonths.add((i + 1) + "");
        }

        percentAdapter = new ProgramPercentAdapter(ProgramDetailActivity.this, percentMonths);
        recyclerViewPercent.setLayoutManager(percentLayoutManager);
        recyclerViewPercent.setAdapter(percentAdapter);

        // The pickers use copies of the arrays, so their chosen index is also an index into these
        // arrays.
        List<String> qdNames = Arrays.asList(blankNames);
        qdtjNames.clear();
        qdtjNames.addAll(qdNames);
        List<String> clashModes = Arrays.asList(blankPair);
        clashModeNames.clear();
        clashModeNames.addAll(clashModes);
        cbJy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps are recorded; setChecked calls made in code also fire this
                // listener and are ignored here.
                if(!buttonView.isPressed())return;
                program.setRainStopFlag(isChecked);
            }
        });
        initTitle();

    }


    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Every resume asks for the program list again, and loading replaces program, so edits not yet
     * saved are reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestProgramTopic();
    }

    /**
     * Handles device replies by MsgType. Program replies lead to a valve request, valve replies
     * build the rows, and a modify reply ends the screen.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Results with any other code are ignored.
        if (result.getCode() != 305) return;
        QmttBean bean = (QmttBean) result.getData();
        String message = bean.getJson();
        try {
            JSONObject jobj = new JSONObject(message);
            String msgType = jobj.getString("MsgType");
            // Status messages are dropped before being logged.
            if (msgType.equals("statusTopic")) {
                return;
            }
            Timber.e(message);

            switch (msgType) {
                case "getProgramTopic":
                    dismiss();
                    programTopic = GsonHolder.getGson().fromJson(message, ProgramTopic.class);
                    // The month grid reads programTopic on each bind, so it is refreshed once the
                    // field is replaced.
                    percentAdapter.notifyDataSetChanged();
                    if (flag == -1) {
                        // In add mode the edited program comes from a bundled template and is
                        // loaded at index 0. programTopic still holds the device list that
                        // saveProgram appends to.
                        String programJson = AssetReader.read("getProgramTopic.json", this);
                        ProgramTopic newProgramTopic = GsonHolder.getGson().fromJson(programJson, ProgramTopic.class);
                        this.position = 0;
                        loadProgramTopic(newProgramTopic);
                        // Valves are requested only after a program is loaded, because
                        // loadValveTopic and the run-time rows read program.
                        requestValveTopic();
                    } else {
                        loadProgramTopic(programTopic);
                        requestValveTopic();
                    }
                    break;
                case "getValveTopic":
                    dismiss();
                    valveTopic = GsonHolder.getGson().fromJson(message, GetValveTopic.class);
                    loadValveTopic(valveTopic);
                    refreshRunTimeList();
                    break;
                case "modifyProgramTopic":
                    // The countdown is cancelled so it cannot call dismiss() after the screen
                    // finishes.
                    timer.cancel();
                    dismiss();
                    showResultToast(jobj);
                    finish();
                    break;

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes a code 0 getProgramTopic request with the countdown running; onEventBusMessage
     * receives the reply.
     */
    public final void requestProgramTopic() {
        timer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(64);
        basePublish.setMsgType("getProgramTopic");
        String message = JsonUtil.toJson(basePublish);
        Timber.e(message);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), message);
    }


    /**
     * Splits the program's valve run times into consecutive batches of maxOpenValve and adds the
     * longest time of each batch. For example, run times [30,60,20,50,10] with 2 open at once give
     * batches [30,60], [20,50] and [10], so 60 + 50 + 10 = 120 seconds. An empty list gives 0.
     */
    public final void calcTotalRunTime() {
        //每阀时长     要统计的所有
        List<Integer> values = program.getValveRunList();
        int sumSeconds = 0;
        if (values.size() > 0) {
            List<Integer> countList = new ArrayList<>();
            int arrVal = program.getMaxOpenValve();
            int arrCount;
            // The batch count rounds up. Five values in batches of 2 give 5 / 2 = 2, plus one for
            // the remainder, so 3. When the limit covers every value there is a single batch.
            if (arrVal < values.size()) {
                arrCount = values.size() / arrVal;
                if (values.size() % arrVal > 0) arrCount++;
            } else {
                arrCount = 1;
            }

            for (int i = 0; i < arrCount; i++) {
                int maxValue = 0;
                // The last batch may be short; indexes past the end are skipped, so its maximum
                // uses only the values present.
                for (int j = 0; j < arrVal; j++) {
                    int index = i * arrVal + j;
                    if (index < values.size()) {
                        if (maxValue < values.get(index))
                            maxValue = values.get(index);
                    }
                }
                countList.add(maxValue);
            }

            for (int i = 0; i < countList.size(); i++) {
                sumSeconds += countList.get(i);
            }
        }

        totalRunTime = sumSeconds;
    }

    /**
     * Same request pattern as requestProgramTopic, but for getValveTopic with data 0.
     */
    public final void requestValveTopic() {
        timer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String message = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), message);
    }

    /**
     * Dispatches taps on the detail rows. Each picker or popup writes its result into program and
     * the matching text view; the collapse rows toggle visibility and arrow icons.
     */
    @OnClick({R.id.lin_cxmc, R.id.lin_qdtj, R.id.lin_ggbfb, R.id.lin_zdtsqdfm, R.id.lin_cxqdsjct, R.id.lin_scggrq, R.id.lin_ggms,
            R.id.lin_qy, R.id.lin_tr, R.id.lin_gz, R.id.lin_jj, R.id.lin_gz2, R.id.lin_sj, R.id.lin_area, R.id.lin_run_c, R.id.lin_start_c, R.id.lin_set_c, R.id.lin_minTime, R.id.lin_kq})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The popup's value string is parsed with Float.valueOf, so a non-numeric value throws
        // NumberFormatException.
        if (id == R.id.lin_kq) {
            InputPopup.create(this, "", "")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String text) {
                            program.setAirTempValue(Float.valueOf(value));
                            tvKq.setText(text);
                        }
                    })
                    .show(linKq, tvKq.getText().toString());
        } else if (id == R.id.lin_minTime) {
            // The picker opens at the currently shown minimum time, and the choice is stored as an
            // integer from parseHmsInt.
            Date minTime = DateUtils.parseDate(tvLinMinTime.getText().toString().trim(), "");
            TimePickerWithDate.create(this, "", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            tvLinMinTime.setText(date);
                            program.setLightMinTime(DateUtils.parseHmsInt(date));
                        }
                    })
                    .showWithDate(minTime);
        } else if (id == R.id.lin_set_c) {
            // Each collapse row flips its panel between GONE and VISIBLE and shows the down arrow
            // when open.
            if (linSet.getVisibility() == View.GONE) {
                linSet.setVisibility(View.VISIBLE);
                ivSet.setImageResource(R.mipmap.arr_down);
            } else {
                linSet.setVisibility(View.GONE);
                ivSet.setImageResource(R.mipmap.arr_right);
            }
        } else if (id == R.id.lin_start_c) {
            if (linStartTime.getVisibility() == View.GONE) {
                linStartTime.setVisibility(View.VISIBLE);
                ivStart.setImageResource(R.mipmap.arr_down);
            } else {
                linStartTime.setVisibility(View.GONE);
                ivStart.setImageResource(R.mipmap.arr_right);
            }
        } else if (id == R.id.lin_run_c) {
            if (linRunTime.getVisibility() == View.GONE) {
                linRunTime.setVisibility(View.VISIBLE);
                ivRun.setImageResource(R.mipmap.arr_down);
            } else {
                linRunTime.setVisibility(View.GONE);
                ivRun.setImageResource(R.mipmap.arr_right);
            }
        } else if (id == R.id.lin_sj) {
            // The batch edit sets every valve's set time to the picked time, and its run time to
            // that time times adjustRatio, after an OK confirmation.
            Date timeSj = DateUtils.parseDate("", "");
            TimePickerWithDate.create(this, "", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(final String date) {
                            OkDialog.create(ProgramDetailActivity.this, "批量修改开始时间", "请确认是否批量修改开始时间?")
                                    .setListener(new OkDialog.OkListener() {
                                        @Override
                                        public void onConfirm() {
                                            // For example, a picked value of 600 with adjustRatio
                                            // 1.2 stores 600 as the set time and 720 as the run
                                            // time for each entry.
                                            for (int i = 0; i < program.getValveSetList().size(); i++) {
                                                program.getValveSetList().set(i, DateUtils.parseHmsInt(date));
                                                int adjustedRunTime = (int) (DateUtils.parseHmsInt(date) * adjustRatio);
                                                program.getValveRunList().set(i, adjustedRunTime);
                                            }
                                            refreshRunTimeList();
                                        }
                                    }).show(linCxmc);
                        }
                    })
                    .showWithDate(timeSj);
        } else if (id == R.id.lin_gz2) {
            Date gzrq2 = DateUtils.parseDate(tvGz2.getText().toString().trim(), "");
            TimePickerWithDate.create(this, "", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            tvGz2.setText(date);
                            program.setLightTime(DateUtils.parseHmsInt(date));
                        }
                    })
                    .showWithDate(gzrq2);
        } else if (id == R.id.lin_jj) {
            // Adjust type picker. Types 0, 1 and 3 also refresh the percent text through
            // updateAdjustView, while type 2 shows the month grid.
            ChoicePickerPopup.create(this, Arrays.asList(adjustTypeNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int value) {
                            program.setAdjustType(value);
                            tvJj.setText(adjustTypeNames[value]);
                            switch (value) {
                                case 0: //手动输入
                                    linGgbfb.setVisibility(View.VISIBLE);
                                    linYf.setVisibility(View.GONE);
                                    updateAdjustView(value);
                                    break;
                                case 1:
                                    linGgbfb.setVisibility(View.VISIBLE);
                                    linYf.setVisibility(View.GONE);
                                    updateAdjustView(value);
                                    break;
                                case 2://逐月
                                    linYf.setVisibility(View.VISIBLE);
                                    linGgbfb.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    linGgbfb.setVisibility(View.VISIBLE);
                                    linYf.setVisibility(View.GONE);
                                    updateAdjustView(value);
                                    break;
                            }
                        }
                    })
                    .showSelected(program.getAdjustType());
        } else if (id == R.id.lin_cxmc) {
            // Editing the program name; the popup opens with the current name.
            WriteStringInputPopup.create(this, "")
                    .setCallback(new WriteStringInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String input) {
                            // Underscores are removed from the name before it is stored.
                            input = input.replace("_", "");
                            program.setName(input);
                            tvCxmc.setText(input);
                        }
                    })
                    .showAt(linCxmc, tvCxmc.getText().toString());

        } else if (id == R.id.lin_qdtj) {
            // Irrigation mode picker. The chosen index is stored in both irriMode and the program,
            // and the start-time rows are rebound for the new mode.
            ChoicePickerPopup.create(this, qdtjNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int value) {
                            irriMode = value;
                            program.setIrriMode(irriMode);
                            tvQdtj.setText(qdtjNames.get(value));
                            // Every mode-specific row is hidden first. Each case then shows its
                            // own rows, and refreshDetail renders the rest.
                            linGz.setVisibility(View.GONE);
                            linTr.setVisibility(View.GONE);
                            linGz2.setVisibility(View.GONE);
                            tvJrT.setVisibility(View.GONE);
                            linMinTime.setVisibility(View.GONE);
                            linKq.setVisibility(View.GONE);
                            switch (value) {
                                case 0: //定时轮灌
                                    linGz.setVisibility(View.GONE);
                                    linTr.setVisibility(View.GONE);
                                    linGz2.setVisibility(View.GONE);
                                    startTimeAdapter.notifyDataSetChanged();
                                    refreshDetail();
                                    break;
                                case 1:
                                    linTr.setVisibility(View.VISIBLE);
                                    startTimeAdapter.notifyDataSetChanged();
                                    tvJrT.setVisibility(View.VISIBLE);
                                    refreshRunTimeList();
                                    refreshDetail();
                                    break;
                                case 2://光照感应轮灌
                                    lightUnit = "";
                                    // Modes 2 and 3 share the light rows and differ only in this
                                    // label and the mode value.
                                    tvGzt.setText("光照累积高于");
                                    linGz.setVisibility(View.VISIBLE);
                                    linGz2.setVisibility(View.VISIBLE);
                                    startTimeAdapter.notifyDataSetChanged();
                                    tvGz.setText(program.getLightThr() + lightUnit);
                                    if (program.getLightMinTime() != -1) linMinTime.setVisibility(View.VISIBLE);
                                    refreshDetail();
                                    break;
                                case 3://辐射感应轮灌
                                    lightUnit = "";
                                    tvGzt.setText("辐射累积高于");
                                    linGz.setVisibility(View.VISIBLE);
                                    linGz2.setVisibility(View.VISIBLE);
                                    startTimeAdapter.notifyDataSetChanged();
                                    tvGz.setText(program.getLightThr() + lightUnit);
                                    if (program.getLightMinTime() != -1) linMinTime.setVisibility(View.VISIBLE);

                                    refreshDetail();
                                    break;
                                case 4:
                                    linKq.setVisibility(View.VISIBLE);
                                    startTimeAdapter.notifyDataSetChanged();
                                    refreshDetail();
                            }

                        }
                    })
                    .showSelected(qdtjNames.indexOf(tvQdtj.getText().toString()));
        } else if (id == R.id.lin_ggbfb) {
            // The current percent is read back from the shown text with the percent sign removed,
            // so that text must hold an integer.
            int currentPercent = Integer.parseInt(tvGgbfb.getText().toString().replace("%", ""));
            // Percent choices go up to 200.
            PercentPickerPopup.create(this)
                    .setMaxValue(200)
                    .setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                        @Override
                        public void onSelect(int value) {
                            tvGgbfb.setText(value + "%");
                            int adjustType = program.getAdjustType();
                            // The percent goes to the program for type 0, to season slot 0 for
                            // type 1, or to slot 1 for type 3. Type 2 keeps its values in the
                            // month grid, so nothing is stored here.
                            switch (adjustType) {
                                case 0: //手动输入
                                    program.setRunRatio(value);
                                    break;
                                case 1:
                                    programTopic.getSeasonAdjustList().set(0, value);
                                    break;
                                case 2://逐月

                                    break;
                                case 3:
                                    programTopic.getSeasonAdjustList().set(1, value);
                                    break;
                            }
                            // Rebinding rows recomputes each valve's adjusted run time with the
                            // new percent.
                            refreshRunTimeList();
                        }
                    }).showSelected(currentPercent);
        } else if (id == R.id.lin_zdtsqdfm) {
            // The entered count is parsed as an integer, so a non-numeric entry throws
            // NumberFormatException.
            WriteInputPopup.create(this, "最多同时启动阀门")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String input) {
                            int value = Integer.parseInt(input);
                            // The value is clamped to 1 to 128, then rejected if above the system
                            // limit. For example, 200 with maxOpen 64 becomes 128 and is refused
                            // with a toast, while 0 becomes 1 and is stored.
                            if (value > 128) value = 128;
                            if (value <= 0) value = 1;
                            if (value > maxOpen) {
                                showToast("阀门数超过系统设置上限!");
                                return;
                            }
                            program.setMaxOpenValve(value);
                            tvZdtsqdfm.setText(value + "");
                        }
                    }).showAt(linZdtsqdfm, tvZdtsqdfm.getText().toString().replace("", ""));

        } else if (id == R.id.lin_cxqdsjct) {
            // The picked index is stored as the clash mode, matching the index refreshDetail uses
            // for the label.
            ChoicePickerPopup.create(this, clashModeNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int value) {
                            program.setClashMode(value);
                            tvCxqdsjct.setText(clashModeNames.get(value));
                        }
                    })
                    .showSelected(clashModeNames.indexOf(tvCxqdsjct.getText().toString()));
        } else if (id == R.id.lin_scggrq) {
            // The first-run date is read and written in yyyy.MM.dd form; only the date fields of
            // the picker are enabled.
            Date scggrq = DateUtils.parseDate(tvScggrq.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            program.getRunDate().setStartDay(date);
                            tvScggrq.setText(date);
                        }
                    })
                    .showWithDate(scggrq);
        } else if (id == R.id.lin_ggms) {
            // The popup returns a whole run date that replaces the program's. Its mode, weekday
            // mask and interval then redraw the text.
            RunDatePopup.create(this)
                    .setListener(new RunDatePopup.RunDateListener() {
                        @Override
                        public void onRunDateSelected(ProgramTopic.DataBean.RunDateBean bean) {
                            program.setRunDate(bean);
                            int mode = program.getRunDate().getMode();
                            int mask = program.getRunDate().getWeekDay();

                            int interval = program.getRunDate().getInterval();
                            applyWeekMaskText(mode, mask, interval, weekMask, tvGgms);
                        }
                    })
                    .show(linGgms, program.getRunDate());
        } else if (id == R.id.lin_qy) {
            // The zone row and the panel's own row both toggle the slide-in area panel.
            toggleAreaPanel();
        } else if (id == R.id.lin_area) {
            toggleAreaPanel();
        } else if (id == R.id.lin_tr) {
            // Soil threshold percent, parsed from the shown text without its percent sign.
            int currentPercent = Integer.parseInt(tvTr.getText().toString().replace("%", ""));
            PercentPickerPopup.create(this)
                    .setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                        @Override
                        public void onSelect(int value) {
                            program.setSoilThr(value);
                            tvTr.setText(value + "%");
                        }
                    }).showSelected(currentPercent);
        } else if (id == R.id.lin_gz) {
            // Read from the program rather than the irriMode field, to set the unit for the light
            // popup title.
            int irriMode = program.getIrriMode();
            if (irriMode == 2) {
                lightUnit = "";
            } else if (irriMode == 3) {
                lightUnit = "";
            }
            WriteInputPopup.create(this, lightUnit + "")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String input) {
                            // The threshold is clamped to 0 to 9,000,000 before storing; a
                            // non-numeric entry throws NumberFormatException from
                            // Float.parseFloat.
                            float value = Float.parseFloat(input);
                            if (value > 9000000) value = 9000000;
                            if (value < 0) value = 0;
                            program.setLightThr(value);
                            tvGz.setText(value + lightUnit);
                        }
                    })
                    .showAt(tvGz, tvGz.getText().toString().replace(lightUnit, ""));
        }
    }

    /**
     * Shows or hides the area panel with a 250 ms slide and fade, and sets the backdrop colour
     * when each animation starts.
     */
    public final void toggleAreaPanel() {
        if (linArea.getVisibility() == View.GONE) {
            linArea.setVisibility(View.VISIBLE);
            AnimationSet animationSet = new AnimationSet(true);
            final Animation animation = AnimationUtils.slideInFromRight(250);
            animationSet.addAnimation(animation);
            animationSet.addAnimation(AnimationUtils.fadeIn(250));
            linArea.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Opening dims the backdrop with the 60 percent black colour; closing switches
                    // it to the alpha_black100 colour.
                    vBg.setBackgroundResource(R.color.alpha_black60);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // The panel is set GONE at once, before the slide-out animation starts on it.
            linArea.setVisibility(View.GONE);
            AnimationSet animationSet = new AnimationSet(true);
            final Animation animation = AnimationUtils.slideOutToRight(250);
            animationSet.addAnimation(animation);
            animationSet.addAnimation(AnimationUtils.fadeOut(250));
            linArea.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    vBg.setBackgroundResource(R.color.alpha_black100);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }


                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Grid of twelve monthly adjust percents. Each cell reads and writes programTopic's season
     * list directly.
     */
    public class ProgramPercentAdapter extends BaseAdapter<String> {
        public ProgramPercentAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_percent;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<String> datas) {
            // Row 0 is January and uses season slot 2, past the two slots used by adjust types 1
            // and 3.
            final int monthIndex = position + 2;
            final ProgramTopic pt = programTopic;
            // Rows stay empty until a program reply has set programTopic.
            if (pt == null) return;
            final int value = pt.getSeasonAdjustList().get(monthIndex);
            holder.setText(R.id.tv_month, (position + 1) + "");
            holder.setText(R.id.tv_value, value + "%");
            // Picking a value stores it in the season slot and updates only this cell's text, not
            // the run-time rows.
            holder.getView(R.id.tv_value).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PercentPickerPopup.create(ProgramDetailActivity.this)
                            .setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                                @Override
                                public void onSelect(int value) {
                                    programTopic.getSeasonAdjustList().set(monthIndex, value);
                                    holder.setText(R.id.tv_value, value + "%");
                                }
                            }).showSelected(value);
                }
            });
        }
    }

    /**
     * One row per valve, showing set time, adjusted run time and soak time. Binding also syncs
     * program's parallel valve lists: it recomputes known valves' run times and appends unknown
     * valves with zeros, which filterValves later drops.
     */
    public class RunTimeAdapter extends BaseAdapter<GetValveTopic.DataBean.ValveListBean> {
        public RunTimeAdapter(Context context, List<GetValveTopic.DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_runtime;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, int position, List<GetValveTopic.DataBean.ValveListBean> datas) {
            // Rows are not recycled, so a row collapsed to zero height is never reused for another
            // valve.
            holder.setIsRecyclable(false);
            final GetValveTopic.DataBean.ValveListBean valve = datas.get(position);
            final TextView jrView = ((TextView) holder.getView(R.id.tv_jr));
            final LinearLayout parentLayout = ((LinearLayout) holder.getView(R.id.lin_parent));
            ViewGroup.LayoutParams lpp = parentLayout.getLayoutParams();
            lpp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //检测是否占用阀门位置
            boolean is485Pump = false;
            // Rows of pump slots are collapsed and left unbound, as filterValves also drops those
            // ids on save.
            for (GetValveTopic.DataBean.PumpListBean pump : valveTopic.getData().getPumpList()) {
                if (pump.getUseId().equals(valve.getId())) {
                    is485Pump = true;
                    break;
                }
            }
            if (is485Pump) {
                lpp.height = 0;
                return;
            }
            parentLayout.setLayoutParams(lpp);
            // The soak column appears only in irrigation mode 1.
            if (irriMode == 1) {
                jrView.setVisibility(View.VISIBLE);
            } else {
                jrView.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Zone 0 shows every valve; any other zone collapses rows whose linked zone differs.
            if (useZone != 0) {
                if (useZone != valve.getLinkZone()) {
                    lp.height = 0;
                } else {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            // The alarm valve's row is always collapsed.
            if (valve.getId().equals(valveTopic.getData().getAlarmValve())) {
                lp.height = 0;
            }


            parentLayout.setLayoutParams(lp);
            String valveName = valve.getName();//电磁阀名称
            if (valveName.equals("")) {
                holder.setText(R.id.tv_mc, "");
            } else {
                holder.setText(R.id.tv_mc, valveName);
            }
            //整体调整系数
            double ratio = 0;
            int percent = 0;
            // The same ratio choice as loadProgramTopic, but recomputed on each bind, so percent
            // edits take effect on refresh.
            switch (program.getAdjustType()) {
                case 0: //手动输入
                    percent = program.getRunRatio();
                    ratio = percent * 0.01;
                    break;
                case 1:
                    percent = programTopic.getSeasonAdjustList().get(0);
                    ratio = percent * 0.01;
                    break;
                case 2://逐月
                    String monthStr = DateUtils.formatNow("MM");
                    int month = Integer.parseInt(monthStr) + 1;
                    percent = programTopic.getSeasonAdjustList().get(month);
                    ratio = percent * 0.01;
                    break;
                case 3:
                    percent = programTopic.getSeasonAdjustList().get(1);
                    ratio = percent * 0.01;
                    break;
            }

            //已存在阀门的下标
            int index = -1;
            // Walks the set list and matches ids in the id list at the same index; the last match
            // wins.
            for (int i = 0; i < program.getValveSetList().size(); i++) {
                String vid = valve.getId();//此阀的唯一对应id
                if (vid.equals(program.getValveIdList().get(i))) {
                    index = i;
                }
            }
            int soakSet = 0;//用户设置的运行时间
            int soak = 0;//浸泡时间
            // A known valve's run time is rewritten as set time times ratio. An unknown valve is
            // appended with zeros in all four lists, keeping them the same length.
            if (index != -1) {
                soak = program.getValveSoakList().get(index);
                soakSet = program.getValveSetList().get(index);
                int valveRun = (int) (soakSet * ratio);//调整后的运行时间
                program.getValveRunList().set(index, valveRun);
            } else {
                program.getValveIdList().add(valve.getId());
                program.getValveSetList().add(0);
                program.getValveRunList().add(0);
                program.getValveSoakList().add(0);
            }
            jrView.setText(DateUtils.formatTimeOfDayInt(soak));

            // For example, a set time of 600 with ratio 1.2 shows 600 as set and 720 as adjusted.
            holder.setText(R.id.tv_yxsj, DateUtils.formatTimeOfDayInt(soakSet));
            int result = (int) (soakSet * ratio);
            String realProgramTime = DateUtils.formatTimeOfDayInt(result);
            holder.setText(R.id.tv_tzhyxsj, realProgramTime);

            // The ratio is captured at bind time for the set-time picker below.
            final double ratioFinal = ratio;
            final TextView setView = (TextView) holder.getView(R.id.tv_yxsj);
            setView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing the set time repeats the lookup, because the program lists may have
                    // changed since binding.
                    Date time = DateUtils.parseDate(setView.getText().toString().trim(), "");
                    TimePickerWithDate.create(ProgramDetailActivity.this, "", false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String date) {
                                    int value = DateUtils.parseHmsInt(date);
                                    //已存在阀门的下标
                                    int index = -1;
                                    for (int i = 0; i < program.getValveSetList().size(); i++) {
                                        String vid = valve.getId();//此阀的唯一对应id
                                        if (vid.equals(program.getValveIdList().get(i))) {
                                            index = i;
                                        }
                                    }
                                    // The new set time and its adjusted run time are stored, and
                                    // an unknown valve is appended with soak 0.
                                    if (index != -1) {
                                        program.getValveSetList().set(index, value);
                                        int adjustedRunTime = (int) (value * ratioFinal);
                                        program.getValveRunList().set(index, adjustedRunTime);
                                    } else {
                                        program.getValveIdList().add(valve.getId());
                                        program.getValveSetList().add(value);
                                        int adjustedRunTime = (int) (value * ratioFinal);
                                        program.getValveRunList().add(adjustedRunTime);
                                        program.getValveSoakList().add(0);
                                    }
                                    setView.setText(date);
                                    int adjustedRunTime = (int) (value * ratioFinal);
                                    String adjustedRunTimeText = DateUtils.formatTimeOfDayInt(adjustedRunTime);
                                    holder.setText(R.id.tv_tzhyxsj, adjustedRunTimeText);
                                    //重新计算总时间
                                    calcTotalRunTime();
                                    startTimeAdapter.notifyDataSetChanged();
                                }
                            })
                            .showWithDate(time);
                }
            });

            // The adjusted time is derived from the set time and ratio, so tapping it only shows a
            // toast.
            holder.getView(R.id.tv_tzhyxsj).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("调整后运行时长无法编辑");
                }
            });

            // Soak picker; it stores the soak time for this valve, appending the valve with zero
            // times if unknown.
            jrView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Date time = DateUtils.parseDate(jrView.getText().toString().trim(), "");
                    TimePickerWithDate.create(ProgramDetailActivity.this, "", false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String date) {
                                    String value = date;
                                    jrView.setText(value);
                                    //已存在阀门的下标
                                    int index = -1;
                                    for (int i = 0; i < program.getValveSetList().size(); i++) {
                                        String vid = valve.getId();//此阀的唯一对应id
                                        if (vid.equals(program.getValveIdList().get(i))) {
                                            index = i;
                                        }
                                    }
                                    if (index != -1) {
                                        program.getValveSoakList().set(index, DateUtils.parseHmsInt(value));
                                    } else {
                                        program.getValveIdList().add(valve.getId());
                                        program.getValveSetList().add(0);
                                        program.getValveRunList().add(0);
                                        program.getValveSoakList().add(DateUtils.parseHmsInt(value));
                                    }
                                }
                            })
                            .showWithDate(time);
                }
            });
        }
    }

    public int useZone = 0;

    /**
     * Zone choices in the area panel. Tapping one stores it as the program's zone, highlights it,
     * refreshes the run-time rows and closes the panel.
     */
    public class AreaAdapter extends BaseAdapter<String> {
        public AreaAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_area;
        }

        /**
         * Context.getColor(int) needs API level 23.
         */
        @RequiresApi(api = 23)
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> datas) {
            final TextView zoneView = (TextView) holder.getView(R.id.tv_area);
            final String zone = datas.get(position);
            zoneView.setText(zone);
            int zoneNumber = 0;
            // The empty choice is zone 0, meaning all valves.
            if (!zone.equals("")) {
                zoneNumber = Integer.parseInt(zone.replace("", ""));
            }
            // Highlights the zone the program already uses and remembers its view so a later tap
            // can reset it.
            if (zoneNumber == useZone) {
                zoneView.setTextColor(getColor(R.color.colorTheme));
                selectedAreaViews.put(zoneView.getId(), zoneView);
            }

            zoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every remembered view goes back to the normal colour before the tapped one
                    // is highlighted.
                    for (Map.Entry<Integer, TextView> entry : selectedAreaViews.entrySet()) {
                        entry.getValue().setTextColor(getColor(R.color.wordBlack));
                    }
                    zoneView.setTextColor(getColor(R.color.colorTheme));
                    selectedAreaViews.put(zoneView.getId(), zoneView);
                    int value = 0;
                    if (zone.equals("")) {
                        useZone = value;
                    } else {
                        value = Integer.parseInt(zone.replace("", ""));
                        useZone = value;
                    }
                    // Refreshing the rows applies the new zone filter at once.
                    program.setUseZone(useZone);
                    refreshRunTimeList();

                    toggleAreaPanel();
                }
            });
        }
    }

    /**
     * 星期掩码解析赋值给文本
     *
     * @param workDay      运行模式
     * @param weekMask     星期掩码
     * @param weekInterval 自定义间隔
     * @param weekMaskList 星期掩码传入的周数组
     * @param ggmsText     文本控件 显示的对应值
     */
    public final void applyWeekMaskText(int workDay, int weekMask, int weekInterval, boolean
            weekMaskList[], TextView ggmsText) {
        switch (workDay) {
            case 0:
                ggmsText.setText("");
                break;
            case 1:
                ggmsText.setText(weekInterval + "");
                break;
            case 2:
                String key = "";
                // Bit i of the mask is weekday i + 1. For example, mask 21 (binary 10101) sets
                // bits 0, 2 and 4 and shows ",1,3,5".
                for (int i = 0; i < 7; i++) {
                    int j = 1 << i;
                    weekMaskList[i] = ((weekMask & j) != 0);
                    if (weekMaskList[i]) key += "," + (i + 1);
                }
                ggmsText.setText(key);
                break;

            case 3:
                ggmsText.setText("");
                break;
            case 4:
                ggmsText.setText("");
                break;
            case 5:
                ggmsText.setText("");
                break;

        }

    }

    public LinkedHashMap<Integer, TextView> selectedAreaViews = new LinkedHashMap<>();

    public List<String> startTimes = new ArrayList<>();
    public List<String> stopTimes = new ArrayList<>();
    public List<Integer> startTypes = new ArrayList<>();
    public List<Integer> stopTypes = new ArrayList<>();
    public int irriMode = 0;

    public String lightUnit = "";

    /**
     * One row per start slot. It shows the start time, and an end time that is either computed
     * (timed mode) or edited, plus start and stop type icons. Edits go to startTimes and stopTimes
     * and are then copied into program.
     */
    public class StartTimeAdapter extends BaseAdapter<String> {
        public StartTimeAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_run_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> datas) {
            holder.setText(R.id.tv_sd, (position + 1) + "");
            // Slots whose stored start time is empty or "Disable" show no start or end time.
            if (startTimes.get(position).equals("")) {
                holder.setText(R.id.tv_kqsj, "");
                holder.setText(R.id.tv_jssj, "");
            } else {
                if (startTimes.get(position).equals("") || startTimes.get(position).equals("")
                        || startTimes.get(position).equals("Disable")) {
                    holder.setText(R.id.tv_kqsj, "");
                    holder.setText(R.id.tv_jssj, "");
                } else {
                    holder.setText(R.id.tv_kqsj, startTimes.get(position));
                    // In timed mode the end time is the start plus the current total run time. For
                    // example, a start of 21600 seconds plus a 120-second total gives 21720,
                    // formatted back to a time.
                    if (irriMode == 0) {
                        calcTotalRunTime();
                        String time = startTimes.get(position);
                        if (time.equals("") || time.equals("") || time.equals("Disable")) {
                            time = "";
                        }
                        int endSecond = DateUtils.parseHmsInt(time) + totalRunTime;
                        holder.setText(R.id.tv_jssj, DateUtils.formatTimeOfDayInt(endSecond));
                    } else {
                        holder.setText(R.id.tv_jssj, stopTimes.get(position));
                    }
                }
            }
            final TextView startView = ((TextView) holder.getView(R.id.tv_kqsj));
            final int mode = program.getIrriMode();
            final ImageView startIv = (ImageView) holder.getView(R.id.iv_s);
            final ImageView endIv = (ImageView) holder.getView(R.id.iv_e);
            // The end time can be edited only outside timed mode; in mode 0 it is computed.
            if (mode == 0) {
                endIv.setVisibility(View.GONE);
                holder.getView(R.id.tv_jssj).setEnabled(false);
            } else {
                endIv.setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_jssj).setEnabled(true);
            }
            final TextView endView = ((TextView) holder.getView(R.id.tv_jssj));
            int startType = 0;
            // Types above 2 are shown with the last icon. For example, type 5 uses iconIds[2].
            if (startTypes.get(position) > 2) startType = 2;
            else startType = startTypes.get(position);
            int stopType = 0;
            if (stopTypes.get(position) > 2) stopType = 2;
            else stopType = stopTypes.get(position);
            startIv.setImageResource(iconIds[startType]);
            endIv.setImageResource(iconIds[stopType]);

            //启动类型
            startIv.setOnClickListener(new StartTypeClickListener(this, position, startIv));
            //终止类型
            endIv.setOnClickListener(new StopTypeClickListener(this, position, endIv));

            startView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Date startTime = DateUtils.parseDate(startView.getText().toString().trim(), "");
                    TimePickerWithDate.create(ProgramDetailActivity.this, "", false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String startTime) {
                                    // Choosing a disabled start clears both times for this slot.
                                    if (startTime.equals("") || startTime.equals("") || startTime.equals("")
                                            || startTime.equals("Disable")) {
                                        startView.setText("");
                                        endView.setText("");
                                        startTimes.set(position, "");
                                        stopTimes.set(position, "");
                                    } else {
                                        startView.setText(startTime);
                                        startTimes.set(position, startTime);
                                        // In timed mode the stored end time is recomputed from the
                                        // new start and the current total.
                                        if (mode == 0) {
                                            String endTime = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(startTime) + totalRunTime);
                                            stopTimes.set(position, endTime);
                                            endView.setText(endTime);
                                        }
                                    }
                                    // The program receives new list copies, so later edits to the
                                    // working lists reach it only when copied again.
                                    program.setStartTimeArr(new ArrayList<>(startTimes));
                                    program.setStopTimeArr(new ArrayList<>(stopTimes));
                                }
                            })
                            .showWithDate(startTime);
                }
            });
            endView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The start shown in the row is the lower bound for the picked end time.
                    String text = startView.getText().toString().trim();
                    if (text.equals("") || text.equals("")
                            || text.equals("Disalbe")) {
                        text = "";
                    }
                    final int startValue = DateUtils.parseHmsInt(text);//开始时间指定
                    // Timed mode refuses manual end times with a toast.
                    if (mode == 0) {
                        showToast("当前启动条件为定时轮灌");
                        return;
                    }
                    Date endTime = DateUtils.parseDate(endView.getText().toString().trim(), "");
                    TimePickerWithDate.create(ProgramDetailActivity.this, "", false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String endTime) {
                                    int endValue = 0;
                                    if (!endTime.equals("") && !endTime.equals("")
                                            && !endTime.equals("Disalbe") && !endTime.equals("")) {
                                        endValue = DateUtils.parseHmsInt(endTime);
                                    }
                                    // An end before the start is rejected with a toast, and
                                    // nothing is stored.
                                    if (endValue < startValue) {
                                        showToast("结束时间应大于开始时间");
                                        return;
                                    }
                                    if (endTime.equals("") || endTime.equals("")
                                            || endTime.equals("") || endTime.equals("Diable")) {
                                        endView.setText("");
                                        stopTimes.set(position, "");
                                    } else {
                                        endView.setText(endTime);
                                        stopTimes.set(position, endTime);
                                    }
                                    // Only stop times change here, so only they are copied back to
                                    // the program.
                                    program.setStopTimeArr(new ArrayList<>(stopTimes));
                                }
                            })
                            .showWithDate(endTime);
                }
            });
        }
    }


    /**
     * Opens the icon list for one start slot and remembers its position and icon view for the pick
     * callback.
     */
    public class StartTypeClickListener implements View.OnClickListener {
        public final StartTimeAdapter adapter;
        public final int position;
        public final ImageView imageView;

        public StartTypeClickListener(StartTimeAdapter adapter, int position, ImageView imageView) {
            this.adapter = adapter;
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            ChoseImageListPop.newInstance(ProgramDetailActivity.this)
                    .setListener(new StartTypePickListener(this))
                    .show(imageView, Arrays.asList(iconIds));
        }
    }

    /**
     * Receives the picked icon index for a start slot.
     */
    public class StartTypePickListener implements ChoseImageListPop.ImageSelectListener {
        public final StartTypeClickListener clickListener;

        public StartTypePickListener(StartTypeClickListener startTypeClickListener) {
            this.clickListener = startTypeClickListener;
        }

        @Override
        public void onImageSelected(int index) {
            // The picked icon index is stored as the start type and copied into the program.
            startTypes.set(clickListener.position, index);
            program.setStartTypeArr(new ArrayList<>(startTypes));
            clickListener.imageView.setImageResource(iconIds[index]);
        }
    }

    /**
     * Stop-type counterpart of StartTypeClickListener for one start slot.
     */
    public class StopTypeClickListener implements View.OnClickListener {
        public final StartTimeAdapter adapter;
        public final int position;
        public final ImageView imageView;

        public StopTypeClickListener(StartTimeAdapter adapter, int position, ImageView imageView) {
            this.adapter = adapter;
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            ChoseImageListPop.newInstance(ProgramDetailActivity.this)
                    .setListener(new StopTypePickListener(this))
                    .show(imageView, Arrays.asList(iconIds));
        }
    }

    /**
     * Receives the picked icon index for a stop slot.
     */
    public class StopTypePickListener implements ChoseImageListPop.ImageSelectListener {
        public final StopTypeClickListener clickListener;

        public StopTypePickListener(StopTypeClickListener stopTypeClickListener) {
            this.clickListener = stopTypeClickListener;
        }

        @Override
        public void onImageSelected(int index) {
            // The picked icon index is stored as the stop type and copied into the program.
            stopTypes.set(clickListener.position, index);
            program.setStopTypeArr(new ArrayList<>(stopTypes));
            clickListener.imageView.setImageResource(iconIds[index]);
        }
    }
}

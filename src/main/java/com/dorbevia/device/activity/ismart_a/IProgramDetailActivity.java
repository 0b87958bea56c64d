/*
 * Edits one stored valve-run program of a controller over MQTT and sends the whole program list
 * back. onResume publishes a "getProgramTopic" request. The reply handler parses it into
 * programTopic, selects the program at position (appending an asset template when flag is -1) and
 * binds it via applyProgramTopic. It then requests "getValveTopic" so applyValveTopic can build
 * the per-valve run-time rows. Popups and adapters write edits into currentProgramData, the
 * custom-condition lists and seasonAdjustList. saveProgram recomputes the total run time, stores
 * the program at position and publishes "modifyProgramTopic", and the screen closes on the reply.
 * One five-second CountDownTimer hides the loading indicator when a reply is late.
 */
package com.dorbevia.device.activity.ismart_a;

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
import com.google.gson.Gson;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;
import com.dorbevia.device.bean.ismart_a.mqtt.ProgramTopic;
import com.dorbevia.device.view.title.TableBar;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsRoot;

import app.util.SunTimes;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import timber.log.Timber;

import com.alibaba.android.arouter.launcher.ARouter;

import gson.GsonHolder;

import debug.DebugLog;

import asset.AssetReader;

import app.util2.DateUtils;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.PercentPickerPopup;
import picker.TimePickerWithDate;
import picker.WriteInputPopup;
import picker.WriteStringInputPopup;

import app.anim.AnimationUtils;

import app.valve.select.ProgramValveDialog;
import app.valve.select.ProgramValvePopup;

import app.dialog.OkDialog;

import h7.RunDatePopup;

@Route(path = "/device/IProgramDetailActivity")
public class IProgramDetailActivity extends BaseQmttEventActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Prepares the form before any data arrives. It injects route extras, unsubscribes the app
     * topic path and hides the start-time, set and set-content sections. It fills the month list
     * for the three-column percent grid and copies the mode and clash name arrays into the lists
     * the choice pickers display. The form fields themselves are filled later, when the program
     * reply reaches applyProgramTopic.
     */
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.appPath());
        ivRun.setImageResource(R.mipmap.arr_down);
        linSet.setVisibility(View.GONE);
        linStartTime.setVisibility(View.GONE);
        lin_setContent.setVisibility(View.GONE);
        percentOptions = SunTimes.calcSunriseSunset(MyApplication.latitude, MyApplication.longitude, MyApplication.timeZone);
        monthList.clear();
        // Produces "1" through "12"; ProgramPercentAdapter shows cell p as month p+1 and edits
        // seasonAdjustList at slot p+2.
        for (int i = 0; i < 12; i++) {
            monthList.add((i + 1) + "");
        }
        percentAdapter = new ProgramPercentAdapter(this, monthList);
        recyclerViewPercent.setLayoutManager(gridLayoutManager);
        recyclerViewPercent.setAdapter(percentAdapter);
        List irriModes = Arrays.asList(irriModeNames);
        irriModeList.clear();
        irriModeList.addAll(irriModes);
        List clashModes = Arrays.asList(clashModeNames);
        clashModeList.clear();
        clashModeList.addAll(clashModes);
        // The isPressed guard makes setChecked calls from loadProgramDetail leave the data alone.
        // A real tap writes the rain-stop flag into currentProgramData, which is the detached copy
        // once loadProgramDetail has run, so saveProgram carries it.
        cbJy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //只处理用户点击
                if (!compoundButton.isPressed()) {
                    return;
                }
                currentProgramData.setRainStopFlag(b);
            }
        });
        // Same press-only guard as the rain-stop box, so refreshLinkedValves can call setChecked
        // without writing anything back.
        box1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                // The flag goes to both the list entry and currentProgramData because
                // loadProgramDetail replaced the latter with a JSON copy. refreshLinkedValves
                // reads the list entry while saveProgram writes the copy back, so both need the
                // new 0 or 1 value.
                programTopic.getData().get(position).setLinkFlag(b?1:0);
                currentProgramData.setLinkFlag(b?1:0);
            }
        });
        // The link row stays hidden until the valve reply lets refreshLinkedValves decide from the
        // program's link list.
        linLd.setVisibility(View.GONE);
        initTitle();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_program_detail_is;
    }

    /**
     * Asks the device again on each resume. The reply replaces programTopic and rebinds the whole
     * form, so unsaved edits are replaced by the device's stored program.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestProgramTopic();
    }

    /**
     * Builds a comma-separated display string for the program's link list. It first adds every
     * linked id that matches a plain valve, then every one that matches a valve group, keeping
     * link-list order within each pass. Ids with no match are dropped. Example: links [v2, g1, x],
     * valve v2 named "A" and group g1 named "B" give "A,B". A null link list returns "".
     * valveTopic must already be loaded.
     */
    public String buildLinkedValveNames() {
        String names = "";
        if (programTopic.getData().get(position).getLinkList() == null || //链接为空
                programTopic.getData().get(position).getLinkList().size() < 0) { //或者链接数量小于0个
            return names;
        }
        for (String id : programTopic.getData().get(position).getLinkList()) {
            for (A_GetValveTopic.DataBean.ValveListBean valve : valveTopic.getData().getValveList()) {
                if (valve.getId().equals(id)) {
                    names = names + valve.getName() + ",";
                }
            }
        }
        //阀门组
        for (String id : programTopic.getData().get(position).getLinkList()) {
            for (A_GetValveTopic.DataBean.ValveListBean valve : valveTopic.getData().getGroupList()) {
                if (valve.getId().equals(id)) {
                    names = names + valve.getName() + ",";
                }
            }
        }

        // Each name was appended with a trailing comma, so the last character is cut. With no
        // match the string stays empty and is returned as is.
        if (names.length() > 0) {
            names = names.substring(0, names.length() - 1);
        }
        return names;
    }

    /**
     * Starts the reply timeout and the loading indicator, then publishes a BasePublish with code
     * 0, data 64 and msgType "getProgramTopic" to the base path. onEventBusMessage handles the
     * answer by its MsgType field.
     */
    public final void requestProgramTopic() {
        countDownTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(64);
        basePublish.setMsgType("getProgramTopic");
        String str = JsonUtil.toJson(basePublish);
        Timber.e(str);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), str);
    }

    /**
     * Five-second guard whose one-second tick does nothing. onFinish only hides the loading
     * indicator, so a missing reply leaves the screen usable with whatever data it already has.
     * Each request restarts it through start, and the modify reply and onDestroy cancel it.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Estimates the program's total run time in seconds. It treats valves as running in
     * consecutive batches of maxOpenValve, with each batch lasting as long as its longest valve,
     * and drops zero or negative run entries first. Example: runs [60, 0, 120, 30, 90] with
     * maxOpenValve 2 keep [60, 120, 30, 90] and form batches [60, 120] and [30, 90], giving 120 +
     * 90 = 210. With no positive runs the total is 0. The division needs maxOpenValve of at least
     * 1, the lower bound the max-open input clamps to. The result lands in totalRunSeconds, read
     * by the start-time rows and saveProgram.
     */
    public final void calcTotalRunSeconds() {
        int timeSecond = 0;
        List<Integer> runs = new ArrayList<>();
        // 取出运行时间，并且将无效时间过滤
        for (Integer run : currentProgramData.getValveRunList()) {
            if (run > 0) {
                runs.add(run);
            }
        }

        if (runs.size() > 0) {
            List<Integer> groupRuns = new ArrayList<>();
            int group = 1;
            int valveCount = currentProgramData.getMaxOpenValve();
            // Ceiling division, needed only when there are more runs than the batch size. 5 runs
            // with batch size 2 give 5 / 2 = 2, plus 1 for the remainder, so 3 batches.
            if (valveCount < runs.size()) {
                group = runs.size() / valveCount;
                if (runs.size() % valveCount > 0) {
                    group = group + 1;
                }
            }
            Timber.e("group=" + group);
            for (int i = 0; i < group; i++) {
                int maxRun = 0;
                for (int j = 0; j < valveCount; j++) {
                    int index = i * valveCount + j;
                    // The index check covers the last, partly filled batch. With 5 runs and batch
                    // size 2, batch 2 reads index 4 and skips index 5.
                    if (index < runs.size() && maxRun < runs.get(index)) {
                        maxRun = runs.get(index);
                    }
                }
                groupRuns.add(maxRun);
            }

            for (int i = 0; i < groupRuns.size(); i++) {
                timeSecond += groupRuns.get(i);
            }
        }
        totalRunSeconds = timeSecond;
        Timber.e("timeSecond=" + totalRunSeconds);
    }

    /**
     * Same request shape as requestProgramTopic but with data 0 and msgType "getValveTopic". It is
     * sent only from the program reply handler, so valve data is applied after programTopic
     * exists.
     */
    public final void requestValveTopic() {
        countDownTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String str = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), str);
    }

    /**
     * Builds the coloured title bar with the route title and a right-side click that saves. When
     * MyApplication.role equals 5 the save is refused with a toast instead.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false).setTextColor(getResources().getColor(R.color.white)).setTitle(title)
                .setRightText("").setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApplication.role != 5) {
                            saveProgram();
                        } else {
                            showToast("没有操作权限");
                        }
                    }
                }).createPresenter();
    }

    /**
     * Index of the edited program inside programTopic.getData(). When flag is -1 the reply handler
     * overwrites it with the index of the appended template.
     */
    @Autowired(name = "position")
    public int position = 0; //选择的是哪个方案
    /**
     * -1 selects new-program mode. A template is appended on each program reply, its name is set
     * to size + 1 and its start day to today's date.
     */
    @Autowired(name = "flag")
    public int flag = 0;
    /**
     * Used only to name a new program: with size 4 the new program is named "5".
     */
    @Autowired(name = "size")
    public int size = 0;
    @Autowired(name = "title")
    public String title = "";

    /**
     * Index of the custom condition shown in the table bar and bound by bindCustomFields. It must
     * stay below the custom list size, which removeCustomItem keeps by stepping back after a
     * removal.
     */
    public int selectedIndex = 0;
    /**
     * The condition currently bound. It is the very list inside the program entry's custom list,
     * so popups editing it change the program data directly.
     */
    public List<String> customItem; //自定义选择器，选中的条件

    public TitleBar titleBar;

    /**
     * Shows or hides the area panel with a 250 ms slide and fade from the right. The background
     * view vBg becomes alpha_black60 when the show animation starts and alpha_black100 when the
     * hide animation starts. Visibility is flipped before the animation is started.
     */
    public final void toggleAreaPanel() {
        if (linArea.getVisibility() == View.GONE) {
            linArea.setVisibility(View.VISIBLE);

            AnimationSet animationSet = new AnimationSet(true);

            animationSet.addAnimation(AnimationUtils.slideInFromRight(250));
            animationSet.addAnimation(AnimationUtils.fadeIn(250));
            linArea.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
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
            linArea.setVisibility(View.GONE);

            AnimationSet animationSet = new AnimationSet(true);

            animationSet.addAnimation(AnimationUtils.slideOutToRight(250));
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
     * Order matters here. The custom list is copied from the program entry because
     * bindCustomFields edits that entry while currentProgramData may be a JSON copy. The total run
     * time is recomputed so sumRunTime matches the current valve runs, and then the copy is put
     * back at position. The duplicate-name check runs only after that, so a refused save leaves
     * the edited copy in programTopic but sends nothing. On success the timer starts and the full
     * topic is published with code 1 and msgType "modifyProgramTopic".
     */
    public final void saveProgram() {
        String str = "" + JsonUtil.toJson(customItem);
        Timber.e(str);
        currentProgramData.setCustomList(programTopic.getData().get(position).getCustomList());

        calcTotalRunSeconds();
        currentProgramData.setSumRunTime(totalRunSeconds);

        currentProgramData.getName();
        // In new-program mode the copy is written straight into the topic's list. Otherwise it
        // goes into programDataList, which applyProgramTopic took from the same topic, and that
        // list is set back as the data.
        if (flag == -1) {
            Timber.e("" + JsonUtil.toJson(currentProgramData));
            Timber.e("" + JsonUtil.toJson(programTopic.getData().get(position)));
            programTopic.getData().set(position, currentProgramData);
        } else {
            programDataList.set(position, currentProgramData);
            programTopic.setData(programDataList);
        }
        //判断命名不能重复
        int countTitle = 0;
        // The edited program is already in the list, so a count of 1 is the program itself. Names
        // ["A", "B", "A"] with current name "A" give 2, and the save stops with a toast.
        for (int i = 0; i < programTopic.getData().size(); i++) {
            if (programTopic.getData().get(i).getName().equals(currentProgramData.getName())) {
                countTitle++;
            }
        }
        if (countTitle > 1) {
            showToast("名称不能重复");
            return;
        }
        countDownTimer.start();
        showControl();
        programTopic.setCode(1);
        programTopic.setMsgType("modifyProgramTopic");
        String json = JsonUtil.toJson(programTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /***
     * 重新整理阀门ID、运行时间和设置时间列表
     */
    public final void normalizeValveLists() {
        // Rebuilds the valve id, run and set lists side by side. The run and set lists are read at
        // the same index as the id list, so both must be at least as long as it. A valve id equal
        // to any pump's useId is flagged as a pump, and the inner check passes only non-pump ids
        // whose run and set values are both positive.
        List<String> valveIdList = new ArrayList<>();
        List<Integer> valveRunList = new ArrayList<>();
        List<Integer> valveSetList = new ArrayList<>();

        for (int i = 0; i < currentProgramData.getValveIdList().size(); i++) {
            String valveId = currentProgramData.getValveIdList().get(i);
            Timber.e(valveId + "");
            boolean isPump = false;
            for (A_GetValveTopic.DataBean.PumpListBean pump : valveTopic.getData().getPumpList()) {
                if (pump.getUseId().equals(valveId)) {
                    isPump = true;
                }
            }
            int run = currentProgramData.getValveRunList().get(i);
            int set = currentProgramData.getValveSetList().get(i);
            if (!isPump) {
                if (run > 0 && set > 0) {
                    if (currentProgramData.getValveIdList().size() > i) {
                        valveIdList.add(currentProgramData.getValveIdList().get(i));
                        valveRunList.add(currentProgramData.getValveRunList().get(i));
                        valveSetList.add(currentProgramData.getValveSetList().get(i));
                    }
                }
            }
            valveIdList.add(currentProgramData.getValveIdList().get(i));
            valveRunList.add(currentProgramData.getValveRunList().get(i));
            valveSetList.add(currentProgramData.getValveSetList().get(i));
        }

        currentProgramData.setValveIdList(valveIdList);
        currentProgramData.setValveRunList(valveRunList);
        currentProgramData.setValveSetList(valveSetList);
    }

    /**
     * Recomputes the total first so that rows bound by the notify see the new value. The rebind
     * also recalculates each valve's run time from its set time and the current adjust ratio.
     * runTimeAdapter exists once applyValveTopic has run.
     */
    public final void refreshRunTimeList() {
        calcTotalRunSeconds();
        runTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Single click entry for every form row. Each branch opens a picker or popup whose callback
     * writes to currentProgramData, or to the program entry in programTopic, and updates the
     * matching text view.
     */
    @OnClick({R.id.lin_cxmc, R.id.lin_qdtj, R.id.lin_ggbfb,
            R.id.lin_zdtsqdfm, R.id.lin_cxqdsjct, R.id.lin_scggrq, R.id.lin_ggms,
            R.id.lin_qy, R.id.lin_area, R.id.lin_jj, R.id.lin_sj, R.id.lin_run_c, R.id.lin_start_c, R.id.lin_set_c, R.id.tv_fm,
            R.id.lin_set_t, R.id.tvAdd, R.id.ivDelete, R.id.lin_longT, R.id.lin_shortT, R.id.lin_xhjgsc, R.id.lin_chose, R.id.lin_xhcs})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_cxmc) {
            //程序名称
            WriteStringInputPopup.create(this, "").setCallback(new WriteStringInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String text) {
                    // Underscores are removed from the entered name before it is stored and shown.
                    text = text.replace("_", "");
                    currentProgramData.setName(text);
                    tvCxmc.setText(text);
                }
            }).showAt(linCxmc, tvCxmc.getText().toString());
        } else if (id == R.id.lin_qdtj) {
            // Mode picker. The chosen index is stored in irriMode and in currentProgramData, and
            // loadProgramDetail then re-shows the rows for that mode (custom conditions for 1,
            // loop interval for 2) and builds a new start-time adapter. Modes 0 and 1 also notify
            // the old start-time adapter first, and mode 1 refreshes the valve run rows.
            ChoicePickerPopup.create(this, irriModeList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    irriMode = position;
                    currentProgramData.setIrriMode(position);
                    tvQdtj.setText(irriModeList.get(position));
                    switch (position) {
                        case 0: { //定时
                            startTimeAdapter.notifyDataSetChanged();
                            loadProgramDetail();
                            break;
                        }
                        case 1: {
                            startTimeAdapter.notifyDataSetChanged();
                            refreshRunTimeList();
                            loadProgramDetail();
                            break;
                        }
                        case 2: { //循环
                            loadProgramDetail();
                            break;
                        }
                        case 3: {
                            loadProgramDetail();
                            break;
                        }
                    }
                    // Loop-count visibility is decided from the program entry in programTopic, not
                    // from currentProgramData.
                    updateLoopCountView();
                }
            }).showSelected(irriModeList.indexOf(tvQdtj.getText().toString()));
        } else if (id == R.id.lin_ggbfb) {
            // The current percentage is read back from the label, so "85%" becomes 85 and the
            // picker, capped at 200, opens on it.
            int currentValue = Integer.parseInt(tvGgbfb.getText().toString().replace("%", ""));
            PercentPickerPopup.create(this).setMaxValue(200).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                @Override
                public void onSelect(int value) {
                    tvGgbfb.setText(value + "%");
                    // Where the percent goes depends on the adjust type. Type 0 stores it as the
                    // program's runRatio, and types 1 and 3 overwrite seasonAdjustList slots 0 and
                    // 1, which sit on the topic rather than on one program. Type 2 stores nothing
                    // because monthly values are edited in the month grid at slots 2 to 13.
                    int type = currentProgramData.getAdjustType();
                    switch (type) {
                        case 0: {
                            currentProgramData.setRunRatio(value);
                            break;
                        }
                        case 1: {
                            programTopic.getSeasonAdjustList().set(0, value);
                            break;
                        }
                        case 2: {
                            break;
                        }
                        case 3: {
                            programTopic.getSeasonAdjustList().set(1, value);
                            break;
                        }
                    }
                    // The detail reload redraws the percent label, and the run-time rebind
                    // recalculates every valve's adjusted run with the new ratio.
                    loadProgramDetail();
                    refreshRunTimeList();
                }
            }).showSelected(currentValue);
        } else if (id == R.id.lin_zdtsqdfm) {
            //最多同时启动阀门
            WriteInputPopup.create(this, "最多同时启动阀门").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String text) {
                    // Input is clamped into 1..128 and then checked against maxOpenLimit, which
                    // comes from the valve reply's maxOpen and is 1 before it arrives. Example:
                    // with a limit of 64, entering 200 becomes 128 and is refused with a toast,
                    // while entering 0 becomes 1 and is accepted.
                    int value = Integer.parseInt(text);
                    if (value > 128) {
                        value = 128;
                    }
                    if (value <= 0) {
                        value = 1;
                    }
                    if (value > maxOpenLimit) {
                        showToast("阀门数超过系统设置上限!");
                        return;
                    }
                    currentProgramData.setMaxOpenValve(value);
                    tvZdtsqdfm.setText(value + "");
                    loadProgramDetail();
                }
            }).showAt(linZdtsqdfm, tvZdtsqdfm.getText().toString().replace("", ""));
        } else if (id == R.id.lin_cxqdsjct) {
            //程序启动时间冲突
            ChoicePickerPopup.create(this, clashModeList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    // The picker index is stored as the clash mode. loadProgramDetail later
                    // displays values above 2 as entry 2.
                    currentProgramData.setClashMode(position);
                    tvCxqdsjct.setText(clashModeList.get(position));
                }
            }).showSelected(clashModeList.indexOf(tvCxqdsjct.getText().toString()));
        } else if (id == R.id.lin_scggrq) {
            //首次灌溉开始日期
            Date date = DateUtils.parseDate(tvScggrq.getText().toString().trim(), "yyyy.MM.dd");
            // The shown date is parsed with the same yyyy.MM.dd pattern the picker returns, so the
            // picker opens on the stored start day. The pick is written into the program's run
            // date.
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String selectTime) {
                            currentProgramData.getRunDate().setStartDay(selectTime);
                            tvScggrq.setText(selectTime);
                        }
                    }).showWithDate(date);
        } else if (id == R.id.lin_ggms) {
            //灌溉模式
            RunDatePopup runDatePopup = RunDatePopup.create(this);
            // The popup returns a complete run-date bean that replaces the old one.
            // bindRunDateText then redraws the summary text and refreshes weekFlags from the new
            // week mask.
            runDatePopup.setListener(new RunDatePopup.OnRunDateChangeListener() {
                @Override
                public void onRunDateChanged(ProgramTopic.DataBean.RunDateBean bean) {
                    currentProgramData.setRunDate(bean);
                    bindRunDateText(currentProgramData.getRunDate().getMode(), currentProgramData.getRunDate().getWeekDay(),
                            currentProgramData.getRunDate().getInterval(), weekFlags, tvGgms);
                }
            }).show(linGgms, currentProgramData.getRunDate());
        } else if (id == R.id.lin_qy) {
            // Both the row and the panel itself toggle the panel, so tapping the open panel closes
            // it.
            toggleAreaPanel();
        } else if (id == R.id.lin_area) {
            toggleAreaPanel();
        } else if (id == R.id.lin_jj) {
            // Adjust-type picker. The percent row is shown for types 0, 1 and 3 and the month grid
            // for type 2. loadProgramDetail and the run-time refresh then apply the ratio that
            // belongs to the new type.
            ChoicePickerPopup.create(this, Arrays.asList(adjustTypeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    currentProgramData.setAdjustType(position);
                    tvJj.setText(adjustTypeNames[position]);
                    switch (position) {
                        case 0: {
                            linGgbfb.setVisibility(View.VISIBLE);
                            linYf.setVisibility(View.GONE);
                            updateAdjustViews(position);
                            break;
                        }
                        case 1: {
                            linGgbfb.setVisibility(View.VISIBLE);
                            linYf.setVisibility(View.GONE);
                            updateAdjustViews(position);
                            break;
                        }
                        case 2: {
                            linYf.setVisibility(View.VISIBLE);
                            linGgbfb.setVisibility(View.GONE);
                            break;
                        }
                        case 3: {
                            linGgbfb.setVisibility(View.VISIBLE);
                            linYf.setVisibility(View.GONE);
                            updateAdjustViews(position);
                            break;
                        }
                    }
                    loadProgramDetail();
                    refreshRunTimeList();
                }
            }).showSelected(currentProgramData.getAdjustType());
        } else if (id == R.id.lin_sj) {
            //批量修改开始时间
            Date dates = DateUtils.parseDate("", "");
            // Batch edit that runs after a confirm dialog. The picked time, converted to seconds
            // by DateUtils.parseHmsInt, becomes every valve's set value, and each run value is
            // that number times adjustRatio, truncated. Example: a pick that parses to 600 with
            // adjustRatio 0.8 sets 600 and 480 for each valve. adjustRatio is the value computed
            // in applyProgramTopic.
            TimePickerWithDate.create(this, "", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(final String startTime) {
                            OkDialog.create(IProgramDetailActivity.this, "批量修改开始时间", "请确认是否批量修改开始时间?").setListener(new OkDialog.OkListener() {
                                @Override
                                public void onConfirm() {
                                    for (int i = 0; i < currentProgramData.getValveSetList().size(); i++) {
                                        currentProgramData.getValveSetList().set(i, DateUtils.parseHmsInt(startTime));
                                        double ratio = DateUtils.parseHmsInt(startTime);
                                        int timeSecond = (int) (ratio * adjustRatio);
                                        currentProgramData.getValveRunList().set(i, timeSecond);
                                    }
                                    refreshRunTimeList();
                                }
                            }).show(linCxmc);
                        }
                    }).showWithDate(dates);
        } else if (id == R.id.lin_run_c) {
            // The collapsible sections here all work the same way: a tap flips visibility and
            // swaps the arrow icon between down (open) and right (closed).
            if (linRunTime.getVisibility() == View.GONE) {
                linRunTime.setVisibility(View.VISIBLE);
                ivRun.setImageResource(R.mipmap.arr_down);
            } else {
                linRunTime.setVisibility(View.GONE);
                ivRun.setImageResource(R.mipmap.arr_right);
            }
        } else if (id == R.id.lin_start_c) {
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
        } else if (id == R.id.lin_set_t) {

            if (lin_setContent.getVisibility() == View.GONE) {
                lin_setContent.setVisibility(View.VISIBLE);
                iv_set_t.setImageResource(R.mipmap.arr_down);
            } else {
                lin_setContent.setVisibility(View.GONE);
                iv_set_t.setImageResource(R.mipmap.arr_right);
            }
        } else if (id == R.id.tv_fm) { //勾选阀门
            // The valve popup edits a whole ProgramTopic, and the result replaces programTopic.
            // applyProgramTopic rebinds the form from it, and applyValveTopic then rebuilds the
            // run-time rows for the program's possibly changed valve id list, which it reads from
            // the new programTopic.
            ProgramValvePopup.create(IProgramDetailActivity.this, valveTopic, programTopic, position)
                    .setListener(new ProgramValvePopup.OnProgramConfirmListener() {
                        @Override
                        public void onConfirm(ProgramTopic topic) {
                            programTopic = topic;
                            applyProgramTopic(topic);
                            applyValveTopic(valveTopic);
                        }
                    }).show(linArea);
        } else if (id == R.id.tvAdd) {
            addCustomItem();
        } else if (id == R.id.ivDelete) {
            removeCustomItem();
        } else if (id == R.id.lin_longT) {
            // The max run, min run and loop interval rows each store the picked time as seconds
            // from DateUtils.parseHmsInt and show the picked text.
            Date d = DateUtils.parseDate(tv_longT.getText().toString(), "");
            TimePickerWithDate.create(this, "", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tv_longT.setText(time);
                            currentProgramData.setMaxTime(DateUtils.parseHmsInt(time));
                        }
                    }).showWithDate(d);
        } else if (id == R.id.lin_shortT) {
            Date d = DateUtils.parseDate(tv_shortT.getText().toString(), "");
            TimePickerWithDate.create(this, "", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tv_shortT.setText(time);
                            currentProgramData.setMinTime(DateUtils.parseHmsInt(time));
                        }
                    }).showWithDate(d);
        } else if (id == R.id.lin_xhjgsc) {
            Date d = DateUtils.parseDate(tvXhjgsc.getText().toString(), "");
            TimePickerWithDate.create(this, "", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvXhjgsc.setText(time);
                            currentProgramData.setLoopTime(DateUtils.parseHmsInt(time));
                        }
                    }).showWithDate(d);
        } else if (id == R.id.lin_chose) {
            // The dialog edits the entry's link list, so a null list is replaced by an empty one
            // first. The returned bean replaces the entry, its link list is copied into
            // currentProgramData so saving keeps it, and refreshLinkedValves shows the link row
            // and names.
            ProgramTopic.DataBean dataBean = programTopic.getData().get(position);
            if (dataBean.getLinkList() == null) {
                dataBean.setLinkList(new ArrayList<String>());
            }
            ProgramValveDialog.create(this, valveTopic, dataBean)
                    .setListener(new ProgramValveDialog.OnProgramSelectedListener() {
                        @Override
                        public void onProgramSelected(A_GetValveTopic mValveTopic, ProgramTopic.DataBean bean) {
                            programTopic.getData().set(position, bean);
                            currentProgramData.setLinkList(bean.getLinkList());
                            refreshLinkedValves();
                        }
                    }).show(tvC4);
        } else if (id == R.id.lin_xhcs) {
            // Loop count is editable only when it is not -1. The entered integer in 0..999999 is
            // written to both the program entry and currentProgramData, since the two are separate
            // objects after loadProgramDetail.
            if (programTopic.getData().get(position).getLoopCount() != -1) {
                InputPopup.create(this, "最多循环次数", "").setNumberKind(InputPopup.NumberKind.INT)
                        .setRange(0, 999999).setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String text, String addr) {
                        programTopic.getData().get(position).setLoopCount(Integer.parseInt(text));
                        currentProgramData.setLoopCount(Integer.parseInt(text));
                        tv_xhcs.setText("" + text);
                    }
                }).show(lin_xhcs, "" + programTopic.getData().get(position).getLoopCount());
            }
        }
    }

    /***
     * 从指定位置移除这个数据，进行删除操作。
     */
    public final void removeCustomItem() {
        // Removes the selected condition from the program entry and selects the previous one,
        // clamped at 0. With three conditions and index 2 selected, index 1 is selected
        // afterwards. Removing the only condition leaves index 0, and bindCustomFields hides the
        // section. An empty list removes nothing, but the bar and fields are still rebuilt.
        if (programTopic.getData().get(position).getCustomList().size() > 0) {
            programTopic.getData().get(position).getCustomList().remove(selectedIndex);
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
        }
        setupCustomTableBar();
        bindCustomFields();
    }

    /***
     * 添加一条自定义条件
     */
    public final void addCustomItem() {
        // Appends a ten-slot condition with defaults. Slots 1, 4, 6 and 9 hold index strings into
        // optionNames, percentNames, optionNames and option10Names, so "0" selects their first
        // entry. Slots 0, 2, 5 and 7 hold candidate names, and slots 3 and 8 hold numbers typed
        // into a popup. The selection index does not move to the new condition.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("0");
        list.add("");
        list.add("0");
        list.add("0");
        list.add("");
        list.add("0");
        list.add("");
        list.add("0");
        list.add("0");

        programTopic.getData().get(position).getCustomList().add(list);
        setupCustomTableBar(); //设置表格条
        bindCustomFields();  //绑定详细数据
    }

    /**
     * Labels the table bar "1" to n for n conditions, so three conditions give ["1", "2", "3"].
     * The add button is hidden once there are five or more. Tapping a label selects that condition
     * and rebinds the fields, and the bar is then set to the current selectedIndex.
     */
    public final void setupCustomTableBar() {
        tableBarItems.clear();
        int i = 0;
        while (i < programTopic.getData().get(position).getCustomList().size()) {
            i++;
            tableBarItems.add("" + i);
        }
        //最多5条自定义条件
        if (tableBarItems.size() >= 5) {
            tvAdd.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
        }
        tableBar.setData(tableBarItems);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                bindCustomFields();
            }
        });
        tableBar.setChoseIndex(selectedIndex);
    }

    /**
     * Returns the last index whose element equals text, or 0 when none does, so pickers open on
     * the first entry for unknown values. Example: ["a", "b", "a"] and "a" give 2.
     */
    public final int indexOfItem(List<String> list, String text) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(text)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * The link row is shown whenever the program entry has a link list, even an empty one. The
     * checkbox shows linkFlag 0 as unchecked and any other value as checked. This setChecked is
     * ignored by the box listener because the box is not pressed.
     */
    public void refreshLinkedValves() {
        if (programTopic.getData().get(position).getLinkList() != null) {
            linLd.setVisibility(View.VISIBLE);
            if (programTopic.getData().get(position).getLinkFlag() == 0) {
                box1.setChecked(false);
            } else {
                box1.setChecked(true);
            }
        } else {
            linLd.setVisibility(View.GONE);
        }
        tvChose.setText(buildLinkedValveNames());
    }

    /**
     * The first step deep-copies currentProgramData through a JSON round trip, detaching it from
     * the entry in programTopic. From then on form edits go to the copy until saveProgram puts it
     * back at position. The rest redraws every field from the copy and rebuilds the start-time
     * list and its adapter. getAdjustType and getIrriMode must each be in 0..3, since both index
     * four-entry name arrays.
     */
    public final void loadProgramDetail() {
        Timber.e("");
        currentProgramData = JsonUtil.fromJson(JsonUtil.toJson(currentProgramData), ProgramTopic.DataBean.class);
        linJj.setVisibility(View.VISIBLE);
        linGgbfb.setVisibility(View.VISIBLE);
        linYf.setVisibility(View.VISIBLE);
        int index = currentProgramData.getAdjustType();
        tvJj.setText(adjustTypeNames[index]);
        switch (index) {
            case 0: {
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(currentProgramData.getRunRatio() + "%");
                break;
            }
            case 1: {
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getSeasonAdjustList().get(0) + "%");
                break;
            }
            case 2: {
                linYf.setVisibility(View.VISIBLE);
                linGgbfb.setVisibility(View.GONE);
                break;
            }
            case 3: {
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getSeasonAdjustList().get(1) + "%");
                break;
            }
        }
        tvCxmc.setText(currentProgramData.getName());
        // New-program mode overrides the shown and stored name with size + 1.
        if (flag == -1) {
            String title = (size + 1) + "";
            tvCxmc.setText(title);
            currentProgramData.setName(title);
        }
        irriMode = currentProgramData.getIrriMode();
        tvQdtj.setText(irriModeNames[irriMode]);

        // Mode-dependent rows are hidden first; mode 1 then shows the custom conditions and mode 2
        // the loop interval, while modes 0 and 3 show neither.
        lin_custom.setVisibility(View.GONE);
        linXhjgsc.setVisibility(View.GONE);
        String date = DateUtils.formatTimeOfDayInt(currentProgramData.getLoopTime());
        tvXhjgsc.setText(date);
        switch (irriMode) {
            case 0: { //定时
                break;
            }
            case 1: {
                lin_custom.setVisibility(View.VISIBLE);
                break;
            }
            case 2: { //循环
                linXhjgsc.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                break;
            }
        }
        date = DateUtils.formatTimeOfDayInt(currentProgramData.getMaxTime());
        tv_longT.setText(date);
        date = DateUtils.formatTimeOfDayInt(currentProgramData.getMinTime());
        tv_shortT.setText(date);
        cbJy.setChecked(currentProgramData.isRainStopFlag());
        tvZdtsqdfm.setText(currentProgramData.getMaxOpenValve() + "");
        // 编辑程序超出可选范围处理
        index = currentProgramData.getClashMode() > 2 ? 2 : currentProgramData.getClashMode();
        tvCxqdsjct.setText(clashModeNames[index]);
        date = currentProgramData.getRunDate().getStartDay();
        // When editing, the stored first-run date is shown. A new program instead gets today's
        // date in yyyy.MM.dd, which is written into its run date.
        if (flag != -1) {
            tvScggrq.setText(date);
        } else {
            date = DateUtils.formatNow("yyyy.MM.dd");
            tvScggrq.setText(date);
            currentProgramData.getRunDate().setStartDay(date);
        }
        bindRunDateText(currentProgramData.getRunDate().getMode(), currentProgramData.getRunDate().getWeekDay(),
                currentProgramData.getRunDate().getInterval(), weekFlags, tvGgms);
        boolean[] boolFlag = new boolean[7];
        index = currentProgramData.getRunDate().getMaskWeek();
        date = "";
        for (int i = 0; i < 7; i++) {
            boolFlag[i] = ((1 << i) & index) != 0;
            if (boolFlag[i]) {
                date += "," + (i + 1);
            }
        }

        //开始时间，结束时间，开始类型，结束类型
        startTimeList.clear();
        // The four per-slot arrays are copied into the activity's lists. The start-time rows index
        // all four with the same position, so the stop and type arrays must be at least as long as
        // the start array.
        startTimeList.addAll(currentProgramData.getStartTimeArr());
        stopTimeList.clear();
        stopTimeList.addAll(currentProgramData.getStopTimeArr());
        startTypeList.clear();
        startTypeList.addAll(currentProgramData.getStartTypeArr());
        stopTypeList.clear();
        stopTypeList.addAll(currentProgramData.getStopTypeArr());
        // Vertical scrolling and nested scrolling are turned off so the list lays out all its rows
        // rather than scrolling by itself.
        startTimeLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        startTimeAdapter = new StartTimeAdapter(this, startTimeList);
        recyclerView.setLayoutManager(startTimeLayoutManager);
        recyclerView.setAdapter(startTimeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }

    public StartTimeAdapter startTimeAdapter;
    public LinearLayoutManager startTimeLayoutManager;
    /**
     * Working copies of the program's start, stop, start-type and stop-type arrays. The adapter
     * mutates them and passes the same objects back through the setters.
     */
    public List<String> startTimeList = new ArrayList<>();
    public List<String> stopTimeList = new ArrayList<>();
    public List<Integer> startTypeList = new ArrayList<>();
    public List<Integer> stopTypeList = new ArrayList<>();

    /**
     * Shows one row per start slot, with its number, start time, end time and start/stop type
     * icons. In mode 0 the end time is computed rather than edited.
     */
    public class StartTimeAdapter extends BaseAdapter<String> {
        public StartTimeAdapter(final Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_run_time;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<String> list) {
            // 1-1、序号
            holder.setText(R.id.tv_sd, (position + 1) + "");
            // 1-2、开启|结束时间显示
            if (!startTimeList.get(position).equals("")) {
                // An empty or "Disable" start slot shows a blank start and end. Otherwise mode 0
                // shows the start plus a freshly recomputed totalRunSeconds: a start parsing to
                // 21600 with a total of 210 shows the time for 21810. Other modes show the stored
                // stop time.
                String startTime = startTimeList.get(position);
                String empty = "";
                if (!(startTime.equals("") || startTimeList.get(position).equals("") || startTimeList.get(position).equals("Disable"))) {
                    holder.setText(R.id.tv_kqsj, startTimeList.get(position));
                    if (irriMode == 0) { //定时模式
                        calcTotalRunSeconds();
                        String current = startTimeList.get(position);
                        int endSeconds = DateUtils.parseHmsInt(current.equals("") || current.equals("") || current.equals("Disable") ? empty : current) + totalRunSeconds;
                        String endTime = DateUtils.formatTimeOfDayInt(endSeconds);
                        holder.setText(R.id.tv_jssj, endTime);
                    } else {
                        holder.setText(R.id.tv_jssj, stopTimeList.get(position));
                    }
                } else {
                    holder.setText(R.id.tv_kqsj, "");
                    holder.setText(R.id.tv_jssj, "");
                }
            } else {
                holder.setText(R.id.tv_kqsj, "");
                holder.setText(R.id.tv_jssj, "");
            }
            // 1-3、开启|结束时间图标|显示
            final TextView tvKqsj = (TextView) holder.getView(R.id.tv_kqsj);
            final int index = currentProgramData.getIrriMode();
            ImageView ivS = (ImageView) holder.getView(R.id.iv_s);
            ImageView ivE = (ImageView) holder.getView(R.id.iv_e);
            // Mode 0 hides the end icon and disables the end cell because that end is derived;
            // other modes allow editing it.
            if (index == 0) {
                ivE.setVisibility(View.GONE);
                holder.getView(R.id.tv_jssj).setEnabled(false);
            } else {
                //非定时模式显示结束时间
                ivE.setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_jssj).setEnabled(true);
            }
            //定义局部变量。
            final TextView tv_jssj = (TextView) holder.getView(R.id.tv_jssj);
            //类型范围判断
            int startType = startTypeList.get(position);
            if (startType > 2) {
                startType = 2;
            } else if (startType < 0) {
                startType = 0;
            }
            int stopType = stopTypeList.get(position);
            if (stopType > 2) {
                stopType = 2;
            } else if (stopType < 0) {
                stopType = 0;
            }
            ivS.setImageResource(irriModeIcons[startType]);
            ivE.setImageResource(irriModeIcons[stopType]);
            ivS.setOnClickListener(new StartTypeClickListener(this, position, ivS));
            ivE.setOnClickListener(new StopTypeClickListener(this, position, ivE));
            //1-4、开始时间
            tvKqsj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = tvKqsj.getText().toString().trim();
                    Date d = DateUtils.parseDate(str, "");
                    TimePickerWithDate.create(IProgramDetailActivity.this, "", false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String time) {
                                    if (time.equals("") || time.equals("") || time.equals("") || time.equals("Disable")) {
                                        tvKqsj.setText("");
                                        tv_jssj.setText("");
                                        startTimeList.set(position, "");
                                        stopTimeList.set(position, "");
                                    } else {
                                        tvKqsj.setText(time);
                                        startTimeList.set(position, time);
                                        if (index == 0) { //定时
                                            String newTime = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(time) + totalRunSeconds);
                                            stopTimeList.set(position, newTime);
                                            tv_jssj.setText(newTime);
                                        }
                                    }
                                    currentProgramData.setStartTimeArr(startTimeList);
                                    currentProgramData.setStopTimeArr(stopTimeList);
                                }
                            }).showWithDate(d);
                }
            });
            //1-5、结束时间
            tv_jssj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str = tvKqsj.getText().toString().trim();
                    final int times = DateUtils.parseHmsInt(str.equals("") || str.equals("") || str.equals("Disalbe") ? "" : str);
                    if (index == 0) {
                        showToast("当前启动条件为定时轮灌");
                    } else {
                        Date d = DateUtils.parseDate(tv_jssj.getText().toString().trim(), "");
                        TimePickerWithDate.create(IProgramDetailActivity.this, "", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        int stopSeconds = (time.equals("") || time.equals("") || time.equals("Disalbe") || time.equals("") ? 0 : DateUtils.parseHmsInt(time));
                                        if (stopSeconds < times) {
                                            showToast("结束时间应大于开始时间");
                                            return;
                                        }
                                        if (time.equals("") || time.equals("") || time.equals("") || time.equals("Diable")) {
                                            tv_jssj.setText("");
                                            stopTimeList.set(position, "");
                                        } else {
                                            tv_jssj.setText(time);
                                            stopTimeList.set(position, time);
                                        }
                                        currentProgramData.setStopTimeArr(stopTimeList);
                                    }
                                }).showWithDate(d);
                    }
                }
            });
        }

        // 点击切换开始类型图标
        private class StartTypeClickListener implements View.OnClickListener {
            private final int index;
            private final ImageView imageView;

            StartTypeClickListener(StartTimeAdapter adapter, int index, ImageView imageView) {
                this.index = index;
                this.imageView = imageView;
            }

            @Override
            public void onClick(View view) {
                int type = (startTypeList.get(index) + 1) % irriModeIcons.length;
                startTypeList.set(index, type);
                currentProgramData.setStartTypeArr(startTypeList);
                imageView.setImageResource(irriModeIcons[type]);
            }
        }

        // 点击切换结束类型图标
        private class StopTypeClickListener implements View.OnClickListener {
            private final int index;
            private final ImageView imageView;

            StopTypeClickListener(StartTimeAdapter adapter, int index, ImageView imageView) {
                this.index = index;
                this.imageView = imageView;
            }

            @Override
            public void onClick(View view) {
                int type = (stopTypeList.get(index) + 1) % irriModeIcons.length;
                stopTypeList.set(index, type);
                currentProgramData.setStopTypeArr(stopTypeList);
                imageView.setImageResource(irriModeIcons[type]);
            }
        }
    }

    //初始化数据
    public final void setupRunTimeRecycler() {
        DebugLog.log("" + valveItems.size());
        runTimeLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        runTimeAdapter = new RunTimeAdapter(this, valveItems);
        recyclerView2.setLayoutManager(runTimeLayoutManager);
        recyclerView2.setAdapter(runTimeAdapter);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setFocusable(false);
    }

    public RunTimeAdapter runTimeAdapter;
    public LinearLayoutManager runTimeLayoutManager;
    /**
     * The program's valves and valve groups, in valve-id-list order, built by applyValveTopic.
     */
    public List<A_GetValveTopic.DataBean.ValveListBean> valveItems = new ArrayList<>();

    /**
     * Shows one row per valve with its set time and its adjusted run time. Binding also writes
     * data: each bind sets the valve's run value to its set value times the current ratio. A valve
     * missing from the program's three parallel lists is added to them with zeros.
     */
    public class RunTimeAdapter extends BaseAdapter<A_GetValveTopic.DataBean.ValveListBean> {
        public RunTimeAdapter(Context context, List<A_GetValveTopic.DataBean.ValveListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_runtime_is;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<A_GetValveTopic.DataBean.ValveListBean> list) {
            //防止设置同步数据
            holder.setIsRecyclable(false);
            //获取当前的数据
            final A_GetValveTopic.DataBean.ValveListBean valveListBean = list.get(position);
            final LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //泵不显示
            for (A_GetValveTopic.DataBean.PumpListBean pumpListBean : valveTopic.getData().getPumpList()) {
                if (pumpListBean.getUseId().equals(valveListBean.getId())) {
                    layoutParams.height = 0;
                    return;
                }
            }
            linearLayout.setLayoutParams(layoutParams);
            //报警阀不显示
            ViewGroup.LayoutParams params2 = linearLayout.getLayoutParams();
            params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The alarm valve row is collapsed too, but unlike a pump it carries on through
            // binding and still gets its list entries.
            if (valveListBean.getId().equals(valveTopic.getData().getAlarmValve())) {
                params2.height = 0;
            }
            linearLayout.setLayoutParams(params2);
            final String str = valveListBean.getName();
            if (!str.equals("")) {
                holder.setText(R.id.tv_mc, str);
            } else {
                holder.setText(R.id.tv_mc, "");
            }
            //实际比例
            double ratio = 0;
            switch (currentProgramData.getAdjustType()) {
                case 0: {
                    ratio = currentProgramData.getRunRatio() * 0.01;
                    break;
                }
                case 1: {
                    ratio = programTopic.getSeasonAdjustList().get(0) * 0.01;
                    break;
                }
                case 2: {
                    int per = programTopic.getSeasonAdjustList().get(Integer.parseInt(DateUtils.formatNow("MM")) + 1);
                    ratio = (per * 0.01);
                    break;
                }
                case 3: {
                    ratio = programTopic.getSeasonAdjustList().get(1) * 0.01;
                    break;
                }
            }
            Timber.e(ratio + "");
            // Finds the last position whose id matches. The search runs over the set-list length,
            // so the id list must be at least as long. Example: a set value of 600 with ratio 0.85
            // stores a truncated run of 510.
            int index = -1;
            for (int i = 0; i < currentProgramData.getValveSetList().size(); i++) {
                if (valveListBean.getId().equals(currentProgramData.getValveIdList().get(i))) {
                    index = i;
                }
            }
            int value = 0;

            if (index != -1) {//如果存在
                value = currentProgramData.getValveSetList().get(index);
                currentProgramData.getValveRunList().set(index, (int) (value * ratio));
            } else {
                //如果不存在，需要加入进去
                currentProgramData.getValveIdList().add(valveListBean.getId());
                currentProgramData.getValveSetList().add(0);
                currentProgramData.getValveRunList().add(0);
            }
            String timeText = DateUtils.formatTimeOfDayInt(value);
            holder.setText(R.id.tv_yxsj, timeText);
            timeText = DateUtils.formatTimeOfDayInt((int) (value * ratio));
            holder.setText(R.id.tv_tzhyxsj, timeText);
            //定义局部变量。
            final double finalRatio = ratio;
            final TextView runView = (TextView) holder.getView(R.id.tv_yxsj);
            // Editing the set time searches for the valve's index again, since the lists may have
            // grown, then updates set and run there or appends the valve. The run uses the ratio
            // captured at bind time. The total is recomputed and the start-time rows redrawn so
            // mode-0 end times follow.
            runView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //运行时间
                    Date d = DateUtils.parseDate(runView.getText().toString().trim(), "");
                    TimePickerWithDate.create(IProgramDetailActivity.this, "", false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String time) {
                                    int value = DateUtils.parseHmsInt(time);
                                    int index = -1;
                                    for (int i = 0; i < currentProgramData.getValveSetList().size(); i++) {
                                        if (valveListBean.getId().equals(currentProgramData.getValveIdList().get(i))) {
                                            index = i;
                                        }
                                    }

                                    if (index != -1) {//如果存在
                                        currentProgramData.getValveSetList().set(index, value);
                                        currentProgramData.getValveRunList().set(index, (int) (value * finalRatio));
                                    } else {
                                        currentProgramData.getValveIdList().add(valveListBean.getId());
                                        currentProgramData.getValveSetList().add(value);
                                        currentProgramData.getValveRunList().add((int) (value * finalRatio));
                                    }
                                    runView.setText(time);
                                    time = DateUtils.formatTimeOfDayInt((int) (value * finalRatio));
                                    holder.setText(R.id.tv_tzhyxsj, time);
                                    calcTotalRunSeconds();
                                    startTimeAdapter.notifyDataSetChanged();
                                }
                            }).showWithDate(d);
                }
            });
            //调整后运行时长不能编辑
            holder.getView(R.id.tv_tzhyxsj).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast("调整后运行时长无法编辑");
                }
            });
        }
    }

    /**
     * Handles MQTT replies relayed on the ServiceToActivity tag. Only code 305 is read, its
     * payload JSON must carry MsgType, and statusTopic messages are ignored. A program reply
     * replaces programTopic, redraws the month grid that skipped binding while the topic was null,
     * and requests valves. A valve reply builds the run-time rows and link row. A modify reply
     * cancels the timer, shows the result and closes the screen, and a missing MsgType ends in a
     * printed JSONException.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            String str = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(str);
                String msgType = jsonObject.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(str);
                    if (msgType.equals("getProgramTopic")) {
                        dismiss();
                        Gson gson = GsonHolder.getGson();
                        programTopic = gson.fromJson(str, ProgramTopic.class);
                        percentAdapter.notifyDataSetChanged();
                        if (flag == -1) { //新增程序
                            // The first program of the bundled getProgramTopic_is.json is appended
                            // and becomes the edited position. Each program reply starts from a
                            // freshly parsed topic, so this adds one template per reply.
                            String programJson = AssetReader.read("getProgramTopic_is.json", this);
                            ProgramTopic program = gson.fromJson(programJson, ProgramTopic.class);
                            programTopic.getData().add(program.getData().get(0));
                            position = programTopic.getData().size() - 1;
                            applyProgramTopic(programTopic);
                            requestValveTopic();
                        } else { //编辑程序
                            applyProgramTopic(programTopic);
                            requestValveTopic();
                        }
                        updateLoopCountView();
                    } else if (msgType.equals("getValveTopic")) {
                        dismiss();
                        Gson gson = GsonHolder.getGson();
                        valveTopic = gson.fromJson(str, A_GetValveTopic.class);
                        applyValveTopic(valveTopic);
                        refreshRunTimeList();
                        refreshLinkedValves();
                    } else if (msgType.equals("modifyProgramTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                        finish();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Caches the valve and group lists and the max-open limit, then lists the program's valves in
     * valveIdList order. Each id is matched against plain valves first and groups second, and ids
     * with no match are left out. The ids come from the programTopic field, not from the argument,
     * so programTopic must be set first.
     */
    public final void applyValveTopic(A_GetValveTopic valveTopic) {
        valveList = valveTopic.getData().getValveList();
        groupValveList = valveTopic.getData().getGroupList();
        maxOpenLimit = valveTopic.getData().getMaxOpen();
        valveItems.clear();
        for (String id : programTopic.getData().get(position).getValveIdList()) {
            for (A_GetValveTopic.DataBean.ValveListBean valve : valveList) {
                if (id.equals(valve.getId())) {
                    valveItems.add(valve);
                }
            }
            //阀门组
            for (A_GetValveTopic.DataBean.ValveListBean valve : groupValveList) {
                if (id.equals(valve.getId())) {
                    valveItems.add(valve);
                }
            }
        }
        setupRunTimeRecycler();
    }

    /**
     * Rebinds everything from a program topic. It binds the custom bar and fields (which read the
     * programTopic field), takes the program at position, the adjust ratio and the total run time,
     * then runs loadProgramDetail, which turns currentProgramData into a detached copy.
     * adjustRatio feeds the batch edit: type 0 uses runRatio, types 1 and 3 seasonAdjustList slots
     * 0 and 1, and type 2 the current month slot. Each is divided by 100, so runRatio 80 gives
     * 0.8.
     */
    public final void applyProgramTopic(ProgramTopic programTopic) {
        setupCustomTableBar();
        bindCustomFields();
        programDataList = programTopic.getData();
        currentProgramData = programTopic.getData().get(position);
        switch (currentProgramData.getAdjustType()) {
            case 0: {
                adjustRatio = (currentProgramData.getRunRatio() * 0.01);
                break;
            }
            case 1: {
                adjustRatio = (programTopic.getSeasonAdjustList().get(0) * 0.01);
                break;
            }
            case 2: {
                // January gives 1 + 1 = 2, the same slot the first cell of the month grid edits.
                int index = Integer.parseInt(DateUtils.formatNow("MM")) + 1;
                int per = programTopic.getSeasonAdjustList().get(index);
                adjustRatio = (per * 0.01);
                break;
            }
            case 3: {
                adjustRatio = (programTopic.getSeasonAdjustList().get(1) * 0.01);
                break;
            }
        }

        //计算总时长
        calcTotalRunSeconds();

        loadProgramDetail();
    }

    /**
     * Static forwarders that let other classes drive this activity's methods and lists.
     * setSelectedIndex stores and returns the index without rebinding the fields.
     */
    public static int setSelectedIndex(IProgramDetailActivity _this, int index) {
        _this.selectedIndex = index;
        return index;
    }

    public static void refreshCustomFields(IProgramDetailActivity _this) {
        _this.bindCustomFields();
    }

    public static void updateAdjustViewsStatic(IProgramDetailActivity _this, int type) {
        _this.updateAdjustViews(type);
    }

    public static void applyTopicStatic(IProgramDetailActivity _this, ProgramTopic programTopic) {
        _this.applyProgramTopic(programTopic);
    }

    public static void applyValveTopicStatic(IProgramDetailActivity _this, A_GetValveTopic valveTopic) {
        _this.applyValveTopic(valveTopic);
    }

    /**
     * These list getters return the activity's own list objects, so changes made through them
     * reach the adapters directly.
     */
    public static List getStartTimeList(IProgramDetailActivity _this) {
        return _this.startTimeList;
    }

    public static void calcRunTimeStatic(IProgramDetailActivity _this) {
        _this.calcTotalRunSeconds();
    }

    public static List getStopTimeList(IProgramDetailActivity _this) {
        return _this.stopTimeList;
    }

    public static List getStartTypeList(IProgramDetailActivity _this) {
        return _this.startTypeList;
    }

    public static List getStopTypeList(IProgramDetailActivity _this) {
        return _this.stopTypeList;
    }

    public static void saveProgramStatic(IProgramDetailActivity _this) {
        _this.saveProgram();
    }

    public static int indexOfItemStatic(IProgramDetailActivity _this, List list, String s) {
        return _this.indexOfItem(list, s);
    }

    public static List getIrriModeNames(IProgramDetailActivity _this) {
        return _this.irriModeList;
    }

    public static void refreshProgramDetailStatic(IProgramDetailActivity _this) {
        _this.loadProgramDetail();
    }

    public static void refreshRunTimeAdapter(IProgramDetailActivity _this) {
        _this.refreshRunTimeList();
    }

    public static void refreshLoopCountStatic(IProgramDetailActivity _this) {
        _this.updateLoopCountView();
    }

    public static List getClashModeList(IProgramDetailActivity _this) {
        return _this.clashModeList;
    }

    public static StartTimeAdapter getStartTimeAdapter(IProgramDetailActivity _this) {
        return _this.startTimeAdapter;
    }

    public static void updateRunDateText(IProgramDetailActivity _this, int mode, int maskWeek, int days, boolean[] weekFlags, TextView textView) {
        _this.bindRunDateText(mode, maskWeek, days, weekFlags, textView);
    }


    /**
     * Last program reply, including seasonAdjustList and the condition list shared by all
     * programs.
     */
    public ProgramTopic programTopic; //全局变量
    /**
     * The program being edited: the list entry itself right after applyProgramTopic, and a
     * detached copy after loadProgramDetail. programDataList is the topic's data list as taken in
     * applyProgramTopic.
     */
    public ProgramTopic.DataBean currentProgramData;
    public List<ProgramTopic.DataBean> programDataList; //程序数据列表
    /**
     * Last valve reply, needed by run-time binding, link names and both valve popups.
     */
    public A_GetValveTopic valveTopic;
    public List<A_GetValveTopic.DataBean.ValveListBean> valveList; //阀门列表
    public List<A_GetValveTopic.DataBean.ValveListBean> groupValveList; //组阀门列表

    /***
     * 更新经济条件的内容
     * @param type
     */
    public final void updateAdjustViews(int type) {
        // Same visibility and label rules as the adjust-type switch in loadProgramDetail; a type
        // outside 0..3 changes nothing.
        switch (type) {
            case 0: {
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(currentProgramData.getRunRatio() + "%");
                break;
            }
            case 1: {
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getSeasonAdjustList().get(0) + "%");
                break;
            }
            case 2: {
                linYf.setVisibility(View.VISIBLE);
                linGgbfb.setVisibility(View.GONE);
                break;
            }
            case 3: {
                linGgbfb.setVisibility(View.VISIBLE);
                linYf.setVisibility(View.GONE);
                tvGgbfb.setText(programTopic.getSeasonAdjustList().get(1) + "%");
                break;
            }
        }
    }

    // 调整比例
    public double adjustRatio = 0;

    //================ 选项卡 ===========
    @BindView(R.id.lin_run_time)
    public LinearLayout linRunTime;
    @BindView(R.id.lin_run_c)
    public LinearLayout linRunC;
    @BindView(R.id.recycler_view2)
    public RecyclerView recyclerView2;
    //设置时间
    @BindView(R.id.lin_start_time)
    public LinearLayout linStartTime;
    @BindView(R.id.lin_start_c)
    public LinearLayout linStartC;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.lin_set)
    public LinearLayout linSet;
    @BindView(R.id.lin_set_c)
    public LinearLayout linSetC;
    @BindView(R.id.lin_setContent)
    public LinearLayout lin_setContent;
    @BindView(R.id.lin_set_t)
    public LinearLayout lin_set_t;

    @BindView(R.id.iv_run)
    public ImageView ivRun;
    @BindView(R.id.iv_start)
    public ImageView ivStart;
    @BindView(R.id.iv_set)
    public ImageView ivSet;
    @BindView(R.id.iv_set_t)
    public ImageView iv_set_t;

    @BindView(R.id.tv_jj)
    public TextView tvJj;
    @BindView(R.id.lin_area)
    public LinearLayout linArea;
    @BindView(R.id.lin_qy)
    public LinearLayout linQy;
    @BindView(R.id.v_bg)
    public View vBg;
    @BindView(R.id.rv_area)
    public RecyclerView rvArea;
    /**
     * Tabs labelled by setupCustomTableBar, one per custom condition.
     */
    @BindView(R.id.table_bar)
    public TableBar tableBar;
    //自定义
    @BindView(R.id.lin_custom)
    public LinearLayout lin_custom;
    @BindView(R.id.tvC1)
    public TextView tvC1;
    @BindView(R.id.tvC2)
    public TextView tvC2;
    @BindView(R.id.tvC3)
    public TextView tvC3;
    @BindView(R.id.tvC4)
    public TextView tvC4;
    @BindView(R.id.tvC5)
    public TextView tvC5;
    @BindView(R.id.tvC6)
    public TextView tvC6;
    @BindView(R.id.tvC7)
    public TextView tvC7;
    @BindView(R.id.tvC8)
    public TextView tvC8;
    @BindView(R.id.tvC9)
    public TextView tvC9;
    @BindView(R.id.tvC10)
    public TextView tvC10;

    // 新增项目
    @BindView(R.id.tvAdd)
    public ImageView tvAdd;
    @BindView(R.id.ivDelete)
    public ImageView ivDelete;
    @BindView(R.id.linC10)
    public LinearLayout linC10;
    //月份选择
    @BindView(R.id.recycler_view_percent)
    public RecyclerView recyclerViewPercent;

    //================ 选项内容 ===========
    //程序名称
    @BindView(R.id.lin_cxmc)
    public LinearLayout linCxmc;
    @BindView(R.id.tv_cxmc)
    public TextView tvCxmc;
    //启动条件
    @BindView(R.id.lin_qdtj)
    public LinearLayout linQdtj;
    @BindView(R.id.tv_qdtj)
    public TextView tvQdtj;
    //逻辑调整
    @BindView(R.id.lin_jj)
    public LinearLayout linJj;
    //经济条件
    @BindView(R.id.lin_yf)
    public LinearLayout linYf;
    //灌溉百分比
    @BindView(R.id.lin_ggbfb)
    public LinearLayout linGgbfb;
    @BindView(R.id.tv_ggbfb)
    public TextView tvGgbfb;
    //最大打开阀门数
    @BindView(R.id.lin_zdtsqdfm)
    public LinearLayout linZdtsqdfm;
    @BindView(R.id.tv_zdtsqdfm)
    public TextView tvZdtsqdfm;
    //程序启动时间冲突
    @BindView(R.id.lin_cxqdsjct)
    public LinearLayout linCxqdsjct;
    @BindView(R.id.tv_cxqdsjct)
    public TextView tvCxqdsjct;
    //首次灌溉日期
    @BindView(R.id.lin_scggrq)
    public LinearLayout linScggrq;
    @BindView(R.id.tv_scggrq)
    public TextView tvScggrq;
    //灌溉模式
    @BindView(R.id.lin_ggms)
    public LinearLayout linGgms;
    @BindView(R.id.tv_ggms)
    public TextView tvGgms;
    //批量设定时间
    @BindView(R.id.lin_sj)
    public LinearLayout linSj;
    //勾选阀门
    @BindView(R.id.tv_fm)
    public TextView tvFm;
    //最长运行时间
    @BindView(R.id.tv_longT)
    public TextView tv_longT;
    @BindView(R.id.lin_longT)
    public LinearLayout lin_longT;
    //最短运行时间
    @BindView(R.id.tv_shortT)
    public TextView tv_shortT;
    @BindView(R.id.lin_shortT)
    public LinearLayout lin_shortT;
    //循环间隔时间
    @BindView(R.id.lin_xhjgsc)
    public LinearLayout linXhjgsc;
    @BindView(R.id.tv_xhjgsc)
    public TextView tvXhjgsc;
    @BindView(R.id.lin_jy)
    public LinearLayout linJy;
    @BindView(R.id.cb_jy)
    public CheckBox cbJy;
    //阀门联动
    @BindView(R.id.box_1)
    public CheckBox box1; //是否关联
    @BindView(R.id.lin_ld)
    public LinearLayout linLd;
    @BindView(R.id.tv_chose)
    public TextView tvChose; //选择阀门
    @BindView(R.id.lin_chose)
    public LinearLayout linChose;
    //循环次数
    @BindView(R.id.lin_xhcs)
    public LinearLayout lin_xhcs;
    @BindView(R.id.tv_xhcs)
    public TextView tv_xhcs;

    /**
     * The loop-count row shows only when the program entry's loopCount is not -1 and its mode is
     * 2. It reads the entry in programTopic rather than currentProgramData.
     */
    public final void updateLoopCountView() {
        Timber.e(programTopic.getData().get(position).getLoopCount() + "");
        if (programTopic.getData().get(position).getLoopCount() != -1 && programTopic.getData().get(position).getIrriMode() == 2) {
            tv_xhcs.setText(programTopic.getData().get(position).getLoopCount() + "");
            lin_xhcs.setVisibility(View.VISIBLE);
        } else {
            lin_xhcs.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定当前选中的自定义条件
     */
    public final void bindCustomFields() {
        // Refreshes the candidate names from the topic, then binds the selected condition's slots
        // to the ten cells. Index slots are parsed as integers into the name arrays, so "2" in
        // slot 1 shows optionNames[2], and each such value must fall within its array. Every
        // listener edits customItem in place inside the program entry, so saveProgram picks the
        // edits up when it copies the custom list. With no conditions the section is hidden and
        // nothing is bound.
        candidateList.clear();
        candidateList.addAll(programTopic.getCanditionList()); //添加数据
        //如果数据列表为空，则隐藏字段
        if (programTopic.getData().get(position).getCustomList().size() <= 0) {
            lin_custom.setVisibility(View.GONE);
            return;
        }
        //配置显示
        lin_custom.setVisibility(View.VISIBLE);
        //获取数据
        customItem = programTopic.getData().get(position).getCustomList().get(selectedIndex);

        tvC1.setText(customItem.get(0));
        //索引完了设置值
        tvC2.setText(optionNames[Integer.parseInt(customItem.get(1))]);
        tvC3.setText(customItem.get(2));
        tvC4.setText(customItem.get(3));
        tvC5.setText(percentNames[Integer.parseInt(customItem.get(4))]);
        tvC6.setText(customItem.get(5));
        tvC7.setText(optionNames[Integer.parseInt(customItem.get(6))]);
        tvC8.setText(customItem.get(7));
        tvC9.setText(customItem.get(8));
        //设置选择
        tvC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(IProgramDetailActivity.this, candidateList).setOnSelectListener(
                        new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                customItem.set(0, candidateList.get(position));
                                tvC1.setText(customItem.get(0));
                            }
                        }
                ).showSelected(indexOfItem(candidateList, customItem.get(0))); //显示popup
            }
        });
        tvC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(IProgramDetailActivity.this, Arrays.asList(optionNames)).setOnSelectListener(
                        new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                customItem.set(1, "" + position);
                                tvC2.setText(optionNames[position]);
                            }
                        }
                ).showSelected(indexOfItem(Arrays.asList(optionNames), optionNames[Integer.parseInt(customItem.get(1))])); //显示popup
            }
        });

        tvC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(IProgramDetailActivity.this, candidateList).setOnSelectListener(
                        new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                customItem.set(2, candidateList.get(position));
                                tvC3.setText(customItem.get(2));
                            }
                        }
                ).showSelected(indexOfItem(candidateList, customItem.get(2))); //显示popup
            }
        });

        tvC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots 3 and 8 accept floating-point values from -10000 to 10000 and store the
                // text as entered.
                InputPopup.create(IProgramDetailActivity.this, "", "")
                        .setRange(-10000, 10000)
                        .setNumberKind(InputPopup.NumberKind.FLOAT)
                        .setUnitType(InputPopup.UnitType.type1)
                        .setConfirmListener(
                                new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String addr) {
                                        Timber.e(text + "");
                                        tvC4.setText(text);
                                        customItem.set(3, text);
                                    }
                                }
                        ).show(tvC4, customItem.get(3)); //显示popup
            }
        });

        tvC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(IProgramDetailActivity.this, Arrays.asList(percentNames)).setOnSelectListener(
                        new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                customItem.set(4, "" + position);
                                tvC5.setText(percentNames[position]);
                            }
                        }
                ).showSelected(indexOfItem(Arrays.asList(percentNames), percentNames[Integer.parseInt(customItem.get(4))])); //显示popup
            }
        });

        tvC6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(IProgramDetailActivity.this, candidateList).setOnSelectListener(
                        new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                customItem.set(5, candidateList.get(position));
                                tvC6.setText(customItem.get(5));
                            }
                        }
                ).showSelected(indexOfItem(candidateList, customItem.get(5))); //显示popup
            }
        });

        tvC7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(IProgramDetailActivity.this, Arrays.asList(optionNames)).setOnSelectListener(
                        new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                customItem.set(6, "" + position);
                                tvC7.setText(optionNames[position]);
                            }
                        }
                ).showSelected(indexOfItem(Arrays.asList(optionNames), optionNames[Integer.parseInt(customItem.get(6))])); //显示popup
            }
        });

        tvC8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(IProgramDetailActivity.this, candidateList).setOnSelectListener(
                        new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                customItem.set(7, candidateList.get(position));
                                tvC8.setText(customItem.get(7));
                            }
                        }
                ).showSelected(indexOfItem(candidateList, customItem.get(7))); //显示popup
            }
        });

        tvC9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputPopup.create(IProgramDetailActivity.this, "", "")
                        .setRange(-10000, 10000)
                        .setNumberKind(InputPopup.NumberKind.FLOAT)
                        .setUnitType(InputPopup.UnitType.type1)
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String text, String addr) {
                                tvC9.setText(text);
                                customItem.set(8, text);
                            }
                        }).show(tvC9, customItem.get(8)); //显示popup
            }
        });
        // 隐藏和显示第10项
        if (customItem.size() >= 10) {
            linC10.setVisibility(View.VISIBLE);
            tvC10.setText(option10Names[Integer.parseInt(customItem.get(9))]);
            tvC10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoicePickerPopup.create(IProgramDetailActivity.this, Arrays.asList(option10Names)).setOnSelectListener(
                            new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    customItem.set(9, "" + position);
                                    tvC10.setText(option10Names[position]);
                                }
                            }
                    ).showSelected(indexOfItem(Arrays.asList(option10Names), option10Names[Integer.parseInt(customItem.get(9))])); //显示popup
                }
            });
        } else {
            linC10.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of the current program's mode, set by loadProgramDetail and the mode picker. The
     * start-time rows read it to decide whether end times are computed.
     */
    public int irriMode = 0;

    /***
     * 视图绑定
     * @param mode
     * @param maskWeek
     * @param days
     * @param weekFlags
     * @param textView
     */
    public final void bindRunDateText(int mode, int maskWeek, int days, boolean[] weekFlags, TextView textView) {
        //设置模式，输入模式
        switch (mode) {
            // Mode 1 shows the day count. Mode 2 decodes bits 0 to 6 of maskWeek into weekFlags
            // and lists the set days 1 to 7, each with a leading comma, so mask 5 (bits 0 and 2)
            // gives ",1,3". Modes 0, 3, 4 and 5 set empty text, and other modes leave the text
            // unchanged. weekFlags is refreshed only in mode 2.
            case 0: {
                textView.setText("");
                break;
            }
            case 1: {
                textView.setText("" + days + "");
                break;
            }
            case 2: {
                //星期
                String str = "";
                for (int i = 0; i < 7; i++) {
                    weekFlags[i] = ((1 << i) & maskWeek) != 0;
                    if (weekFlags[i]) {
                        str += "," + (i + 1);
                    }
                }
                textView.setText(str);
                break;
            }
            case 3: {
                textView.setText("");
                break;
            }
            case 4: {
                textView.setText("");
                break;
            }
            case 5: {
                textView.setText("");
                break;
            }
        }
    }

    /**
     * Month grid: cell p shows month p+1 and seasonAdjustList slot p+2, so twelve cells cover
     * slots 2 to 13, matching the month lookup used for adjust type 2. Binding is skipped until
     * programTopic exists, and the program reply notifies the adapter. A pick stores the value in
     * that slot and refreshes the form and the run rows.
     */
    public class ProgramPercentAdapter extends BaseAdapter<String> {
        public ProgramPercentAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_percent;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<String> list) {
            // The first cell, January, edits slot 2.
            final int index = position + 2;
            if (programTopic == null) {
                return;
            }
            final int value = programTopic.getSeasonAdjustList().get(index);
            holder.setText(R.id.tv_month, (position + 1) + "");
            holder.setText(R.id.tv_value, value + "%");
            holder.getView(R.id.tv_value).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    PercentPickerPopup.create(IProgramDetailActivity.this).setOnSelectListener(
                            new PercentPickerPopup.OnPercentSelectListener() {
                                @Override
                                public void onSelect(int value) {
                                    Timber.e(index + "");
                                    programTopic.getSeasonAdjustList().set(index, value);
                                    holder.setText(R.id.tv_value, value + "%");
                                    loadProgramDetail();
                                    refreshRunTimeList();
                                }
                            }
                    ).showSelected(value);
                }
            });
        }
    }

    /**
     * Indexed by adjust type 0..3.
     */
    public final String[] adjustTypeNames = new String[]{"", "", "", ""};

    public ProgramPercentAdapter percentAdapter;
    /**
     * Three columns, so the twelve months fill four rows.
     */
    public GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    public List<String> monthList = new ArrayList<>();

    public String[] percentOptions = null;
    /**
     * Four entries indexed by irriMode.
     */
    public String[] irriModeNames = new String[]{"", "", "", ""};
    public List<String> irriModeList = new ArrayList<>();
    /**
     * Three entries, which is why clash modes above 2 are clamped for display.
     */
    public String[] clashModeNames = new String[]{"", "", ""};
    public List<String> clashModeList = new ArrayList<>();

    /**
     * Indexed by the values in condition slots 1 and 6.
     */
    public String[] optionNames = new String[]{"", "", ""};
    /**
     * Indexed by the value in condition slot 9.
     */
    public String[] option10Names = new String[]{"", ""};
    /**
     * Indexed by the value in condition slot 4.
     */
    public String[] percentNames = new String[]{"", "", "", ""};

    /**
     * Labels for the condition table bar, rebuilt by setupCustomTableBar.
     */
    public List<String> tableBarItems = new ArrayList<>();

    /**
     * Icons for start and stop types; their count is the modulus the type buttons cycle through.
     */
    public Integer[] irriModeIcons = new Integer[]{
            R.mipmap.ic_arr1,
            R.mipmap.ic_arr2,
            R.mipmap.ic_arr3,
    };
    /**
     * Condition names from the topic, refreshed by bindCustomFields and offered for slots 0, 2, 5
     * and 7.
     */
    public List<String> candidateList = new ArrayList<>(); //候选条件列表
    /**
     * Filled by bindRunDateText in mode 2, one flag per week-mask bit.
     */
    public boolean[] weekFlags = new boolean[7];   //周选择

    public Comparator collator = Collator.getInstance(Locale.CHINA);

    //系统允许同时打开的阀门上限
    public int maxOpenLimit = 1;

    public String currentText = "";
    //当前程序的总运行时长（秒）
    public int totalRunSeconds = 0;

}

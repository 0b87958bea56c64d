/*
 * A screen that manually starts either a stored program or a chosen set of valves over MQTT,
 * depending on runType. Each resume publishes getValveTopic, and its reply arrives through the
 * event bus. That reply stores the valve and pump data, then requests either the program list or
 * the manual valve selection. Replies fill the one RecyclerView through HomeAdapter or
 * VavleAdapter, and the sure button publishes runProgramTopic or runValveTopic, closing the screen
 * when the device answers. Requests share one five-second timer that hides the loading view.
 * valveTopic must be stored before the other replies, adapters and link helpers read it.
 */
package com.dorbevia.device.activity.ismart_a;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.ismart_a.GetManulValveTopic;
import com.dorbevia.device.bean.ismart_a.ProListBean;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;
import com.dorbevia.device.bean.ismart_a.mqtt.ProgramTopic;
import com.dorbevia.device.bean.ismart_a.mqtt.RunVavle;

import app.valve.select.ManualValveDialog;
import app.valve.select.ManualValvePopup;
import app.bar.TitleBar;
import app.dialog.DelayedConfirmDialog;
import app.util2.DateUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import event2.ApiResult;
import json.JsonUtil;
import gson.GsonHolder;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsRoot;
import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * desc    : 手动运行程序
 */
@Route(path = "/device/IRunProgramActivity")
public class IRunProgramActivity extends BaseQmttEventActivity {
    /**
     * Filled by ARouter injection in onCreateView. 0 selects the program path and any other value
     * selects the valve path: it sets the layout, which request follows the valve reply, and what
     * the sure button sends.
     */
    @Autowired(name = "type")
    public int runType = 0;   //0 手动运行程序，1 手动运行阀门
    @BindView(R2.id.lin_sx)
    public LinearLayout linSx;
    @BindView(R2.id.tv_cx)
    public TextView tvCx;
    @BindView(R2.id.lin_cx)
    public LinearLayout linCx;
    @BindView(R2.id.tv_title1)
    public TextView tvTitle1;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R2.id.tv_fm)
    public TextView tv_fm;
    @BindView(R2.id.lin_chose)
    public LinearLayout linChose;
    @BindView(R2.id.tv_chose)
    public TextView tvChose;
    @BindView(R2.id.box1)
    public CheckBox box1;
    @BindView(R2.id.lin_ld)
    public LinearLayout linLd;
    @BindView(R2.id.rg1)
    public RadioButton rg1;
    @BindView(R2.id.rg2)
    public RadioButton rg2;
    @BindView(R2.id.rg_parent)
    public RadioGroup rgParent;
    @BindView(R2.id.lin_yf)
    public LinearLayout linYf;
    @BindView(R2.id.btn_sure)
    public Button btnSure;

    public String[] runModeNames = {"顺序运行", "同时运行"};
    /**
     * Follows the checked radio button and is copied into runValve's model; only the value 1 turns
     * on the pump flow check in confirmRunValves.
     */
    public int runMode = 0;   //0,顺序运行    1,同时运行
    public TitleBar titleBar;

    /**
     * Each request calls start(); if no reply cancels it within five seconds, onFinish hides the
     * loading or control view so a missing reply does not leave the screen blocked.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @OnClick({R2.id.lin_cx, R2.id.lin_yf, R2.id.btn_sure, R2.id.lin_sx, R2.id.tv_fm, R2.id.lin_chose})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Program choice: picking an entry rebuilds the rows for that program and updates
        // programIndex, the value sendRunProgramTopic publishes.
        if (id == R.id.lin_cx) {           //程序选择
            ChoicePickerPopup.create(this, programNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    programPosition = index;
                    bindProgramList();
                    homeAdapter.notifyDataSetChanged();
                    tvCx.setText(programNames.get(programPosition));
                    programIndex = programTopic.getData().get(programPosition).getProgramIndex();
                }
            }).showSelected(programPosition);
        } else if (id == R.id.lin_yf || id == R.id.lin_sx) {
            // these views take no click action
        } else if (id == R.id.btn_sure) {
            // runType 0 publishes the selected program directly; otherwise the valve list first
            // passes the run-time and flow checks.
            if (runType == 0) {
                sendRunProgramTopic();
            } else {
                confirmRunValves();
            }
        } else if (id == R.id.tv_fm) {            //阀门选择
            //手动选择阀门
            ManualValvePopup.create(this, valveTopic, manualValveTopic).setListener(new ManualValvePopup.OnManualConfirmListener() {
                @Override
                public void onConfirm(A_GetValveTopic valveTopic, GetManulValveTopic newManualTopic, List<String> valveList) {
                    manualValveTopic = newManualTopic;
                    applyValveData(valveTopic, newManualTopic, valveList);
                    valveAdapter.notifyDataSetChanged();
                }
            }).show(tv_fm);
        } else if (id == R.id.lin_chose) {
            //选择联动阀门
            ManualValveDialog.create(this, valveTopic, manualValveTopic).setListener(new ManualValveDialog.OnManualSelectedListener() {
                @Override
                public void onValveSelected(A_GetValveTopic valveTopic, GetManulValveTopic newManualTopic) {
                    manualValveTopic = newManualTopic;
                    tvChose.setText(getLinkedNames());
                }
            }).show(tv_fm);
        }
    }


    //请求阀门数据
    public final void requestValveTopic() {
        // Starts the timeout before showing the loading view; the answer comes back asynchronously
        // through onEventBusMessage.
        timeoutTimer.start();
        showLoading();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        // onEventBusMessage matches the reply by this MsgType and stores it as valveTopic for
        // every later step.
        publish.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_run_program_is;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection has to run before the runType checks below; otherwise the layout would stay on
        // the default 0 path.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.appPath());

        box1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // isPressed filters out the programmatic setChecked calls in updateLinkView, so
                // only a user tap changes the link flag that is later sent.
                if (compoundButton.isPressed()) {
                    manualValveTopic.getData().setLinkFlag(isCheck ? 1 : 0);
                }
            }
        });


        rgParent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rg1) {
                    runMode = 0;
                } else if (id == R.id.rg2) {
                    runMode = 1;
                }
                // Keeps the outgoing command's model in step with the radio choice; the setChecked
                // calls below and in syncRunMode also land here.
                runValve.getData().setModel(runMode);
            }
        });
        // The linkage row starts hidden; updateLinkView shows it only on the valve path when link
        // data exists.
        linLd.setVisibility(View.GONE);
        // The program path shows the program selector and the run-time heading; the valve path
        // shows the sequence row instead.
        if (runType == 0) {
            title = "手动运行程序";
            tvTitle1.setText("手动运行程序");
            tvTitle2.setText("阀门运行时间");
            linSx.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.VISIBLE);
            linCx.setVisibility(View.VISIBLE);
        } else {
            tvTitle2.setVisibility(View.GONE);
            linSx.setVisibility(View.VISIBLE);
            linCx.setVisibility(View.GONE);
            title = "手动运行阀门";
            tvTitle1.setText("手动运行阀门");
            tvTitle2.setText("");
        }
        // Unless runMode was already changed, rg1 is checked, which fires the group listener and
        // writes model 0 into runValve.
        if (runMode == 0) {
            rg1.setChecked(true);
        } else {
            rg2.setChecked(true);
        }

        // initTitle reads title, so it runs after the runType branch has set it.
        initTitle();
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    public String title = "手动运行程序";
    public int programIndex = 0;
    public int programPosition = 0;
    public List<A_GetValveTopic.DataBean.PumpListBean> pumpList = new ArrayList<>();   //水泵信息集合

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss after the activity is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    public List<ProListBean> proList = new ArrayList<>();
    public HomeAdapter homeAdapter;
    public List<String> programNames = new ArrayList<>();
    public Comparator collator = Collator.getInstance(Locale.CHINA);


    /**
     * Only code 305 is handled; its data is cast to QmttBean, and the MsgType field of its JSON
     * chooses the branch.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        if (message.getCode() == 305) {
            String json = ((QmttBean) message.getData()).getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                if (msgType.equals("statusTopic")) return;  //不处理
                Timber.e(json);
                // Program reply: names fill the picker list, and the rows for the current
                // programPosition are rebuilt. With no programs the list stays empty, and
                // sendRunProgramTopic refuses to send.
                if (msgType.equals("getProgramTopic")) {
                    dismiss();
                    programTopic = GsonHolder.getGson().fromJson(json, ProgramTopic.class);
                    programNames.clear();
                    proList.clear();
                    for (ProgramTopic.DataBean bean : programTopic.getData()) {
                        programNames.add(bean.getName());
                    }

                    if (programNames.size() > 0) {
                        tvCx.setText(programNames.get(programPosition));
                        bindProgramList();
                    }

                } else if (msgType.equals("getValveTopic")) {
                    dismiss();
                    // This is the first reply of each resume. It supplies the names, pumps and
                    // alarm valve that later handlers and adapters look up, so the second request
                    // goes out only after it is stored.
                    valveTopic = GsonHolder.getGson().fromJson(json, A_GetValveTopic.class);
                    pumpList.clear();
                    pumpList.addAll(valveTopic.getData().getPumpList());
                    if (runType == 0) {
                        requestProgramTopic();
                    } else {
                        requestManualValves();
                    }
                } else if (msgType.equals("modifyProgramTopic")) {
                    // modifyProgramTopic only reports its result; the screen stays open.
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(object);
                } else if (msgType.equals("runProgramTopic")) {
                    // Run replies show the device's result and then close the screen.
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(object);
                    finish();
                } else if (msgType.equals("runValveTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(object);
                    finish();
                } else if (msgType.equals("getManulValveTopic")) {
                    Timber.e("json=====" + json);
                    timeoutTimer.cancel();
                    dismiss();
                    // Each valveList entry is an id followed by a run time in seconds as a string;
                    // the ids alone, in reply order, become the display order passed to
                    // initValveList.
                    manualValveTopic = JsonUtil.fromJson(json, GetManulValveTopic.class);
                    // Writes the current runMode into runValve before its valve list is rebuilt.
                    syncRunMode();
                    List<String> valveList = new ArrayList<>();
                    for (List<String> item : manualValveTopic.getData().getValveList()) {
                        valveList.add(item.get(0));
                    }
                    initValveList(valveTopic, manualValveTopic, valveList);
                    Timber.e("json=====2");
                    updateLinkView();
                    Timber.e("json=====3");
                    tvChose.setText(getLinkedNames());

                }
            } catch (JSONException e) {
                // Only JSON parsing errors are caught here; a NumberFormatException from
                // applyValveData's run-time parsing is not.
                e.printStackTrace();
            }
        }
    }

    @Override

    public void onResume() {
        super.onResume();
        // Every resume restarts the whole chain from the valve request, so the lists are reloaded
        // after returning from another screen.
        requestValveTopic();
    }

    //自定义适配器
    public class HomeAdapter extends BaseAdapter<ProListBean> {
        public HomeAdapter(Context context, List<ProListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_run;
        }

        /**
         * A row is hidden by zero height when its valve is a pump's use id, its run time is 0, or
         * it is the alarm valve; otherwise it wraps its content. For example, runs [0, 600] show
         * only the second valve.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ProListBean> data) {
            ProListBean bean = data.get(position);
            holder.setText(R.id.tv_name, bean.getName());
            holder.setText(R.id.tv_time, DateUtils.formatTimeOfDayInt(bean.getRunTime()));

            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            // Reset first because recycled holders may still carry a zero height from an earlier
            // hidden row.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            for (A_GetValveTopic.DataBean.PumpListBean item : pumpList) {
                if (item.getUseId().equals(bean.getId())) {
                    params.height = 0;
                    return;
                }
            }

            if (bean.getRunTime() == 0) {
                params.height = 0;
            }

            if (bean.getId().equals(valveTopic.getData().getAlarmValve()))
                params.height = 0;
            linearLayout.setLayoutParams(params);

        }
    }


    //请求程序数据
    public final void requestProgramTopic() {
        timeoutTimer.start();
        showLoading();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        // This request sends 64 as its data, where the valve and manual-valve requests send 0.
        publish.setData(64);
        publish.setMsgType("getProgramTopic");
        String json = JsonUtil.toJson(publish);
        Timber.e(json);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    public LinearLayoutManager programLayoutManager;
    public LinearLayoutManager valveLayoutManager;
    public ProgramTopic programTopic;

    /**
     * Pairs the chosen program's valveIdList and valveRunList by index, so both lists must be the
     * same length, and resolves each name through valveTopic. For example, ids [v1, v2] with runs
     * [300, 0] give two rows, and the second is hidden. A new adapter is set on every call.
     */
    public final void bindProgramList() {
        programIndex = programTopic.getData().get(programPosition).getProgramIndex();
        proList.clear();
        for (int i = 0; i < programTopic.getData().get(programPosition).getValveIdList().size(); i++) {
            String valveId = programTopic.getData().get(programPosition).getValveIdList().get(i);
            String valveName = getValveNameById(valveId);
            int runTime = programTopic.getData().get(programPosition).getValveRunList().get(i);
            ProListBean bean = new ProListBean(valveId, valveName, runTime);
            proList.add(bean);
        }
        programLayoutManager = new LinearLayoutManager(this);
        homeAdapter = new HomeAdapter(this, proList);
        recyclerView.setLayoutManager(programLayoutManager);
        recyclerView.setAdapter(homeAdapter);
    }

    public A_GetValveTopic.DataBean valveData;
    public List<A_GetValveTopic.DataBean.ValveListBean> valveList;
    public List<A_GetValveTopic.DataBean.ValveListBean> groupList;


    //绑定阀门数据
    public class VavleAdapter extends BaseAdapter<A_GetValveTopic.DataBean.ValveListBean> {

        public VavleAdapter(Context context, List<A_GetValveTopic.DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_run;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<A_GetValveTopic.DataBean.ValveListBean> data) {

            // The run time is read from runValve at the same position as the valve in data. This
            // works only because applyValveData builds and reorders selectedValves and runValve's
            // list in the same sequence.
            RunVavle.ValveListBean bean = runValve.getData().getValveList().get(position);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            for (A_GetValveTopic.DataBean.PumpListBean item : pumpList) {
                if (item.getUseId().equals(data.get(position).getId())) {
                    params.height = 0;
                    return;
                }
            }
            // The alarm valve is hidden from the manual list as well.
            if (data.get(position).getId().equals(valveTopic.getData().getAlarmValve())) {
                params.height = 0;
            }

            linearLayout.setLayoutParams(params);
            holder.setText(R.id.tv_name, data.get(position).getName());
            int tvId = R.id.tv_time;
            holder.setText(tvId, DateUtils.formatTimeOfDayInt(bean.getTime()));
            TextView timeView = (TextView) holder.getView(tvId);
            // Tapping the time opens a picker preset to the shown value. The chosen HH:mm:ss is
            // converted to seconds and written into runValve at this position, which is what
            // sendRunValveTopic publishes.
            timeView.setOnClickListener(v -> {
                Date date = DateUtils.parseDate(timeView.getText().toString().trim(), "HH:mm:ss");
                TimePickerWithDate.create(IRunProgramActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                int seconds = DateUtils.parseHmsInt(time);
                                runValve.getData().getValveList().get(position).setTime(seconds);
                                timeView.setText(time);
                            }
                        }).showWithDate(date);

            });
        }
    }

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    public List<A_GetValveTopic.DataBean.ValveListBean> selectedValves = new ArrayList<>();   //手动选择阀门运行的数据集合
    /**
     * The outgoing runValveTopic payload. applyValveData rebuilds its valve list and the time
     * picker edits it; the radio group sets its model, and confirmRunValves sets its links.
     */
    public RunVavle runValve = new RunVavle();
    public VavleAdapter valveAdapter;
    /**
     * The last manual selection, from the device reply or from the popup and dialog. The link
     * handlers dereference it, so they assume the getManulValveTopic reply has arrived.
     */
    public GetManulValveTopic manualValveTopic;


    //请求选择阀门数据
    public final void requestManualValves() {
        timeoutTimer.start();
        showLoading();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getManulValveTopic");

        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }


    /**
     * Scans plain valves, then groups, and keeps the last match, so a group sharing an id with a
     * valve wins; returns an empty string when nothing matches.
     */
    public final String getValveNameById(String id) {
        String res = "";
        for (A_GetValveTopic.DataBean.ValveListBean bean : valveTopic.getData().getValveList()) {
            if (id.equals(bean.getId())) {
                res = bean.getName();
            }
        }
        for (A_GetValveTopic.DataBean.ValveListBean bean : valveTopic.getData().getGroupList()) {
            if (id.equals(bean.getId())) {
                res = bean.getName();
            }
        }
        return res;
    }

    public A_GetValveTopic valveTopic;


    /**
     * Joins the names of linked ids with commas: all valve matches first, then all group matches,
     * whatever the link list order. For links [g1, v2], v2's name comes before g1's. The trailing
     * comma is cut, and no match gives an empty string.
     */
    public String getLinkedNames() {
        if (manualValveTopic.getData().getLinkList() == null || manualValveTopic.getData().getLinkList().size() < 0) {
            return "";
        }

        String res = "";
        for (String id : manualValveTopic.getData().getLinkList()) {
            for (A_GetValveTopic.DataBean.ValveListBean bean : valveTopic.getData().getValveList()) {
                if (bean.getId().equals(id)) {
                    res += bean.getName() + ",";
                }
            }
        }
        for (String id : manualValveTopic.getData().getLinkList()) {
            for (A_GetValveTopic.DataBean.ValveListBean bean : valveTopic.getData().getGroupList()) {
                if (bean.getId().equals(id)) {
                    res += bean.getName() + ",";
                }
            }
        }
        try {
            if (res.length() > 0) {
                res = res.substring(0, res.length() - 1);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Used on the device-reply path: installs a fresh adapter over selectedValves, then fills that
     * list before notifying it. The popup path calls applyValveData directly and reuses this
     * adapter.
     */
    public final void initValveList(A_GetValveTopic valveData, GetManulValveTopic manualValveTopic, List<String> sortList) {
        valveAdapter = new VavleAdapter(this, selectedValves);
        valveLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(valveLayoutManager);
        recyclerView.setAdapter(valveAdapter);
        applyValveData(valveData, manualValveTopic, sortList);
        valveAdapter.notifyDataSetChanged();
    }

    public final void applyValveData(A_GetValveTopic valveData, GetManulValveTopic manualValveTopic, List<String> sortList) {
        this.valveData = valveData.getData();
        valveList = valveData.getData().getValveList();
        groupList = valveData.getData().getGroupList();

        selectedValves.clear();

        List<RunVavle.ValveListBean> selectedValveRuns = new ArrayList<>();

        // Valves are collected before groups, each in valveTopic order, with the run time of the
        // matching manual entry; an id listed twice in the manual data is added twice.
        for (A_GetValveTopic.DataBean.ValveListBean valve : valveList) {
            String valveId = valve.getId();
            for (List<String> item : manualValveTopic.getData().getValveList()) {
                String itemId = item.get(0);
                // Parsed for every entry, matched or not, so any non-numeric time aborts the whole
                // rebuild with NumberFormatException.
                int runTime = Integer.parseInt(item.get(1));
                if (valveId.equals(itemId)) {
                    selectedValves.add(valve);

                    RunVavle.ValveListBean runBean = new RunVavle.ValveListBean();
                    runBean.setId(valve.getId());
                    runBean.setTime(runTime);
                    selectedValveRuns.add(runBean);
                }
            }
        }

        for (A_GetValveTopic.DataBean.ValveListBean group : groupList) {
            String groupId = group.getId();
            for (List<String> item : manualValveTopic.getData().getValveList()) {
                String itemId = item.get(0);
                int runTime = Integer.parseInt(item.get(1));
                if (groupId.equals(itemId)) {
                    selectedValves.add(group);

                    RunVavle.ValveListBean runBean = new RunVavle.ValveListBean();
                    runBean.setId(group.getId());
                    runBean.setTime(runTime);
                    selectedValveRuns.add(runBean);
                }
            }
        }

        // Both lists now line up index by index, which VavleAdapter depends on.
        runValve.getData().setValveList(selectedValveRuns);


        //按照顺序排列
        Collections.reverse(sortList);
        Timber.e("顺序=" + JsonUtil.toJson(sortList));
        if (sortList != null && sortList.size() > 0) {
            for (String id : sortList) {
                int position = -1;
                for (int i = 0; i < selectedValves.size(); i++) {
                    if (id.equals(selectedValves.get(i).getId())) {
                        // If an id appears twice, its last position is the one moved.
                        position = i;
                    }
                }
                if (position != -1) {
                    selectedValves.add(0, selectedValves.remove(position));
                }
            }
        }

        // The same reordering is applied to the run entries, so their positions keep matching
        // selectedValves.
        if (sortList != null && sortList.size() > 0) {
            for (String id : sortList) {
                int position = -1;
                for (int i = 0; i < runValve.getData().getValveList().size(); i++) {
                    if (id.equals(runValve.getData().getValveList().get(i).getId())) {
                        position = i;
                    }
                }
                if (position != -1) {
                    runValve.getData().getValveList().add(0, runValve.getData().getValveList().remove(position));
                }
            }
        }
    }

    //发送手动运行程序指令
    public final void sendRunProgramTopic() {
        // With no programs loaded, nothing is sent and no timer starts.
        if (programNames.size() <= 0) {
            showToast("请添加程序!");
            return;
        }
        timeoutTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        // The device receives programIndex from the chosen program, not its position in the list.
        publish.setData(programIndex);
        publish.setMsgType("runProgramTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    //确定运行阀门数据
    public final void confirmRunValves() {
        // Link data is copied only when present; otherwise runValve keeps whatever links it
        // already had.
        if (manualValveTopic.getData().getLinkList() != null) {
            runValve.getData().setLinkList(manualValveTopic.getData().getLinkList());
            runValve.getData().setLinkFlag(manualValveTopic.getData().getLinkFlag());
        }

        // At least one entry needs a positive time; an all-zero or empty selection stops here with
        // a toast.
        boolean hasRunTime = false;
        for (RunVavle.ValveListBean t : runValve.getData().getValveList()) {
            if (t.getTime() > 0) {
                hasRunTime = true;
                break;
            }
        }
        if (!hasRunTime) {
            showToast("请设置阀门运行时间!");
            return;
        }
        boolean runAll = true;
        // Simultaneous mode checks each pump, numbered from 1 in pumpList order, against the
        // summed flow of the selected valves whose linkPump is that number, whatever their run
        // time. Example: pump 1 rated 10 with linked flows 6 and 5 gives 11 > 10, so the user must
        // confirm. Only the first overloaded pump raises a dialog.
        if (runMode == 1) {  //同时运行
            for (int i = 0; i < valveTopic.getData().getPumpList().size(); i++) {
                //遍历所有水泵，计算每个水泵应该所有的流量
                A_GetValveTopic.DataBean.PumpListBean p = valveTopic.getData().getPumpList().get(i);
                Float pumpFlow = p.getRatedLevel();
                int pumpIndex = i + 1;   //水泵编号
                // 计算总流量
                float flowCount = 0;
                for (A_GetValveTopic.DataBean.ValveListBean v : selectedValves) {
                    int valvePumpNo = v.getLinkPump();
                    float valveFlow = v.getFlow();
                    if (valvePumpNo == pumpIndex) {
                        flowCount += valveFlow;
                    }
                }
                if (flowCount > pumpFlow) {
                    runAll = false;
                    String msg = "阀门流量总和已超过" + pumpIndex + "号水泵最大流量，系统将分批次顺序开起阀门，是否继续?";
                    DelayedConfirmDialog.create(this, "流量超限", msg)
                            .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    sendRunValveTopic();
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .show(linCx);
                    break;
                }
            }
        }

        // Sequential mode, or no pump over its rating, sends at once; after a dialog, only
        // onConfirm sends, and cancel sends nothing.
        if (runAll) {
            sendRunValveTopic();
        }
    }


    public final void sendRunValveTopic() {
        // Publishes the whole runValve object, with its model, valve times and links, under
        // MsgType runValveTopic; the reply closes the screen.
        timeoutTimer.start();
        showControl();
        runValve.setMsgType("runValveTopic");
        String json = JsonUtil.toJson(runValve);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }


    /**
     * Setting the radio fires the group listener, which writes the same model into runValve again.
     */
    public final void syncRunMode() {
        runValve.getData().setModel(runMode);
        if (runMode == 0) {
            rg1.setChecked(true);
        } else {
            rg2.setChecked(true);
        }
    }

    /**
     * The linkage row appears only on the valve path and only when the selection has a link list.
     * The checkbox mirrors linkFlag, and box1's listener ignores these setChecked calls because
     * they are not presses.
     */
    public void updateLinkView() {
        if (manualValveTopic.getData().getLinkList() != null) {
            Timber.e("关联类型=" + runType);
            if (runType == 1) {
                linLd.setVisibility(View.VISIBLE);
                Timber.e("显示关联");
            }
            if (manualValveTopic.getData().getLinkFlag() == 0) {
                box1.setChecked(false);
            } else {
                box1.setChecked(true);
            }
        } else {
            linLd.setVisibility(View.GONE);
            Timber.e("隐藏关联");
        }
    }

}

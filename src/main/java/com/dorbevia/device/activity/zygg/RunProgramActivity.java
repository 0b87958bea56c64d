/*
 * Screen for manually running either a stored device program or a chosen set of valves, depending
 * on the routed "type" extra. On resume it publishes a getValveTopic request over MQTT. The
 * event-bus handler receives the reply and fills the pump list. In program mode it then requests
 * the program list; in valve mode it builds the valve list. The program request waits for the
 * valve reply because program rows take their names from it. The confirm button publishes
 * runProgramTopic or runValveTopic, and the matching reply closes the screen.
 */
package com.dorbevia.device.activity.zygg;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dorbevia.device.bean.controlzygg.ProListBean;
import com.dorbevia.device.bean.controlzygg.mqtt.GetValveTopic;
import com.dorbevia.device.bean.controlzygg.mqtt.ProgramTopic;
import com.dorbevia.device.bean.controlzygg.mqtt.RunVavle;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import gson.GsonHolder;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * 运行程序页面
 */
@Route(path = "/device/RunProgramActivity")
public class RunProgramActivity extends BaseQmttEventActivity {

    /**
     * Filled by ARouter injection in onCreateView from the "type" extra; any non-zero value
     * selects valve mode everywhere this field is tested.
     */
    @Autowired(name = "type")
    public int runMode = 0;// 0手动运行程序  1手动运行阀门
    public String[] runModes = {"顺序运行", "同时运行"};
    /**
     * Run model index shown by the radio group (0 for rg1, 1 for rg2), copied into the runValve
     * payload whenever the checked button changes.
     */
    public int model = 0;
    public TitleBar titleBar;
    public HomeAdapter homeAdapter;
    /**
     * Five seconds, ticking each second; only onFinish acts. Each publish starts it. Only run and
     * modify replies cancel it, so after a list request it still fires later.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Fires once the five seconds run out, whether or not a reply came. For run requests
            // it is cancelled first, so this only follows a missing reply.
            RunProgramActivity.this.dismiss();
        }
    };
    public ProgramTopic programTopic;
    public GetValveTopic valveTopic;
    public String title = "手动运行程序";
    /**
     * The program's own index from the reply, which is what runProgramTopic sends; it differs from
     * programPos, the row chosen in programNames.
     */
    public int programIndex = 0;
    public int programPos = 0;// 程序列表中选中的位置

    /**
     * Pumps from the latest valve reply; both adapters hide any row whose valve a pump uses.
     */
    public List<GetValveTopic.DataBean.PumpListBean> pumpList = new ArrayList<>();

    public List<ProListBean> proList = new ArrayList<>();
    public List<String> programNames = new ArrayList<>();
    @BindView(R2.id.rg_parent)
    public RadioGroup rgParent;
    @BindView(R2.id.tv_cx)
    public TextView tvCx;
    @BindView(R2.id.lin_cx)
    public LinearLayout linCx;
    @BindView(R2.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R2.id.rg1)
    public RadioButton rg1;
    @BindView(R2.id.rg2)
    public RadioButton rg2;
    @BindView(R2.id.btn_sure)
    public Button btnSure;
    @BindView(R2.id.tv_title1)
    public TextView tvTitle1;
    @BindView(R2.id.tv_qy)
    public TextView tvQy;
    @BindView(R2.id.lin_qy)
    public LinearLayout linQy;
    @BindView(R2.id.lin_sx)
    public LinearLayout linSx;
    @BindView(R2.id.lin_yf)
    public LinearLayout linYf;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public GetValveTopic.DataBean data;
    /**
     * Collator for the China locale, so both lists sort valve names by that locale's collation
     * rules rather than by raw char codes.
     */
    public Comparator collator = Collator.getInstance(Locale.CHINA);
    public LinearLayoutManager layoutManager;

    public List<GetValveTopic.DataBean.ValveListBean> valveItems = new ArrayList<>();

    public List<String> zoneNames = new ArrayList<>();
    public VavleAdapter valveAdapter;
    public RunVavle runValve = new RunVavle();
    public LinearLayoutManager valveLayoutManager;
    /**
     * 0 shows every valve; any other value is a zone number, and only valves with that linkZone
     * keep their height.
     */
    public int zoneFilter = 0;
    public List<GetValveTopic.DataBean.ValveListBean> valveList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_run_program;
    }

    /**
     * lin_yf and lin_sx are bound here but their branches do nothing.
     */
    @OnClick({R2.id.lin_cx, R2.id.lin_yf, R2.id.btn_sure, R2.id.lin_qy, R2.id.lin_sx})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_cx) {

            ChoicePickerPopup.create(this, programNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Order matters: programPos must be set before buildProgramList, which
                            // reads it and recomputes programIndex from the same entry.
                            programPos = index;
                            buildProgramList();
                            homeAdapter.notifyDataSetChanged();
                            tvCx.setText(programNames.get(programPos));
                            programIndex = programTopic.getData().get(programPos).getProgramIndex();
                        }
                    }).showSelected(programPos);


        } else if (view.getId() == R.id.lin_yf) {

        } else if (view.getId() == R.id.lin_sx) {

        } else if (view.getId() == R.id.btn_sure) {
            if (runMode == 0) {
                runProgram();
            } else {
                runValve();
            }

        } else if (view.getId() == R.id.lin_qy) {
            // zoneNames is only filled by bindValveTopic, so this picker has entries only after a
            // valve reply arrived in valve mode.
            ChoicePickerPopup.create(this, zoneNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    String zone = zoneNames.get(index);
                    // "所有区域" is always added first to zoneNames, so index is 0 here and this
                    // resets the filter to show all valves.
                    if (zone.equals("所有区域")) {
                        zoneFilter = index;
                        valveAdapter.notifyDataSetChanged();
                    } else {
                        // Strips the prefix to get the zone number, e.g. "区域3" becomes "3" and
                        // zoneFilter becomes 3.
                        zoneFilter = Integer.parseInt(zone.replace("区域", ""));
                        valveAdapter.notifyDataSetChanged();
                    }
                    tvQy.setText(zoneNames.get(index));
                }
            }).showSelected(zoneNames.indexOf(tvQy.getText().toString()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 请求程序列表
     */
    public final void requestProgramTopic() {
        // Requests the program list; the reply's getProgramTopic branch fills programNames and
        // builds the first program's list.
        timeoutTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(64);
        basePublish.setMsgType("getProgramTopic");
        String json = JsonUtil.toJson(basePublish);
        Timber.e(json);
        // The request is published to the base topic path; the answer comes back through
        // onEventBusMessage, not as a return value.
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    public final void requestValveTopic() {
        timeoutTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        // Asks for the valve and pump configuration; the reply is handled in the getValveTopic
        // branch, which needs runMode to pick the next step.
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    /**
     * 运行程序
     */
    public final void runProgram() {

        // An empty programNames means the list reply had no programs, so nothing is sent and the
        // user is told to add one.
        if (programNames.size() > 0) {
        } else {
            showToast("请添加程序!");
            return;
        }
        timeoutTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        // Sends the selected program's own index, set from the picker or from buildProgramList,
        // not its row position.
        basePublish.setData(programIndex);
        basePublish.setMsgType("runProgramTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    /**
     * 运行阀门
     */
    public final void runValve() {
        // At least one valve needs a time above zero. A request where every time is zero is
        // refused before anything is published.
        boolean hasRunTime = false;
        for (RunVavle.ValveListBean valueItem : runValve.getData().getValveList()) {
            if (valueItem.getTime() > 0) {
                hasRunTime = true;
            }
        }
        if (!hasRunTime) {
            showToast("请设置阀门运行时间!");
            return;
        }
        timeoutTimer.start();
        showControl();
        // The whole runValve object is sent: the model from the radio group plus every valve id
        // with its chosen time, including those left at zero.
        runValve.setMsgType("runValveTopic");
        String json = JsonUtil.toJson(runValve);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    //初始化头部
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(RunProgramActivity.this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        // Must run before runMode is read below; otherwise the field keeps its default 0 and the
        // screen always shows program mode.
        ARouter.getInstance().inject(this);

        // Drops the app-path subscription while this screen is open.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.appPath());
        rgParent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rg1) {
                    model = 0;
                } else if (checkedId == R.id.rg2) {
                    model = 1;
                }
                // runValve.getData() must already be non-null here, as the RunVavle constructor
                // leaves it.
                runValve.getData().setModel(model);
            }
        });

        // Program mode shows the program picker and hides the zone and order rows; valve mode does
        // the opposite.
        if (runMode == 0) {
            linQy.setVisibility(View.GONE);
            title = "手动运行程序";
            tvTitle1.setText("手动运行程序");
            tvTitle2.setText("阀门运行时间");
            linSx.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.VISIBLE);
            linCx.setVisibility(View.VISIBLE);
        } else {
            tvTitle2.setVisibility(View.GONE);
            linQy.setVisibility(View.VISIBLE);
            linSx.setVisibility(View.VISIBLE);
            linCx.setVisibility(View.GONE);
            title = "手动运行阀门";
            tvTitle1.setText("手动运行阀门");
            tvTitle2.setText("");
        }
        // Checking the button triggers the listener above, so runValve's model matches model
        // before any user action.
        if (model == 0) {
            rg1.setChecked(true);
        } else {
            rg2.setChecked(true);
        }
        initTitle();
    }


    @Override
    public void onDestroy() {
        // Stops a pending timeout so it cannot call dismiss() after the screen is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads valves and, in program mode,
        // programs, which rebuilds the lists and resets valve times.
        requestValveTopic();
    }

    /**
     * Component EventBus 参数解析
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 carries an MQTT message as a QmttBean; other events are ignored.
        if (event.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) event.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                // Status pushes are dropped before logging so they don't flood the log.
                if (msgType.equals("statusTopic")) {
                    return;
                }

                Timber.e(json);
                if (msgType.equals("getProgramTopic")) {
                    dismiss();
                    programTopic = GsonHolder.getGson().fromJson(json, ProgramTopic.class);
                    programNames.clear();
                    proList.clear();
                    for (ProgramTopic.DataBean dataBean : programTopic.getData()) {
                        programNames.add(dataBean.getName());
                    }
                    // With programs present the first one is shown and its valve list built,
                    // leaving programPos at its previous value.
                    if (programNames.size() > 0) {
                        tvCx.setText(programNames.get(0));
                        buildProgramList();
                    } else if (homeAdapter != null) {
                        homeAdapter.notifyDataSetChanged();
                    }
                } else if (msgType.equals("getValveTopic")) {
                    dismiss();
                    valveTopic = GsonHolder.getGson().fromJson(json, GetValveTopic.class);
                    pumpList.clear();
                    pumpList.addAll(valveTopic.getData().getPumpList());
                    // Program mode needs the valve names before program rows can be labelled, so
                    // the program request is chained from here.
                    if (runMode == 0) {
                        requestProgramTopic();
                    } else {
                        bindValveTopic(valveTopic);
                    }
                } else if (msgType.equals("modifyProgramTopic")) {
                    // modifyProgramTopic replies only show the result; unlike run replies they
                    // keep the screen open.
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(object);
                } else if (msgType.equals("runProgramTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(object);
                    // Any runProgramTopic reply, success or not, shows its result and closes the
                    // screen.
                    finish();
                } else if (msgType.equals("runValveTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(object);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Sorts valves by name, keeps them for display, and builds the runValve payload in the same
     * sorted order. VavleAdapter relies on that order to match each row to its payload entry by
     * position.
     */
    public final void bindValveTopic(GetValveTopic valveTopic) {
        data = valveTopic.getData();
        valveList = valveTopic.getData().getValveList();
        // Sorts the reply's own list in place, so valveItems and the payload list below share this
        // order.
        Collections.sort(valveList, new Comparator<GetValveTopic.DataBean.ValveListBean>() {
            @Override
            public int compare(GetValveTopic.DataBean.ValveListBean o1, GetValveTopic.DataBean.ValveListBean o2) {
                return collator.compare(o1.getName(), o2.getName());
            }
        });

        valveItems.clear();
        valveItems.addAll(valveList);


        // Zone numbers are used directly as indexes into this seven-slot array; zone 0 means no
        // zone and gets no entry.
        boolean[] zoneHas = new boolean[7];
        List<RunVavle.ValveListBean> valveListBeans = new ArrayList<>();
        for (int i = 0; i < valveList.size(); i++) {
            int zone = valveList.get(i).getLinkZone();
            RunVavle.ValveListBean valveItem = new RunVavle.ValveListBean();
            valveItem.setId(valveList.get(i).getId());
            valveItem.setTime(0);
            valveListBeans.add(valveItem);
            // E.g. valves in zones 2 and 5 set zoneHas[2] and zoneHas[5], giving names "所有区域",
            // "区域2", "区域5".
            if (zone != 0) {
                zoneHas[zone] = true;
            }
        }
        // Every reply replaces the payload list, so times the user set earlier return to zero.
        runValve.getData().setValveList(valveListBeans);

        zoneNames.clear();
        zoneNames.add("所有区域");
        for (int i = 0; i < 7; i++) {
            if (zoneHas[i]) {
                zoneNames.add("区域" + i);
            }
        }
        // zoneFilter survives reloads, so the label shows the zone still being filtered.
        if (zoneFilter != 0) {
            tvQy.setText("区域" + zoneFilter);
        } else {
            tvQy.setText("所有区域");
        }

        // A fresh adapter on each reply replaces whatever list was shown before.
        valveAdapter = new VavleAdapter(this, valveItems);
        valveLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(valveLayoutManager);
        recyclerView.setAdapter(valveAdapter);

    }

    /**
     * Shows each valve with an editable run time. The time itself is read from and written to
     * runValve's list at the same position, not stored in the display item.
     */
    public class VavleAdapter extends BaseAdapter<GetValveTopic.DataBean.ValveListBean> {

        public VavleAdapter(Context context, List<GetValveTopic.DataBean.ValveListBean> mDatas) {
            super(context, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_run;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetValveTopic.DataBean.ValveListBean> mDatas) {
            // Assumes runValve's list has an entry at every display position, which bindValveTopic
            // guarantees by building both lists from the same sorted valves.
            RunVavle.ValveListBean valveListBean = runValve.getData().getValveList().get(position);
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams params = linParent.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Rows outside the chosen zone stay bound but get zero height instead of being
            // removed, so positions still match the payload list.
            if (zoneFilter != 0) {
                if (zoneFilter != mDatas.get(position).getLinkZone()) {
                    params.height = 0;
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            // 隐藏水泵占用的阀门和报警阀
            for (GetValveTopic.DataBean.PumpListBean pumpListBean : pumpList) {
                // A pump's useId matching this valve's id hides the row, and the return skips
                // binding its name and time.
                if (pumpListBean.getUseId().equals(mDatas.get(position).getId())) {
                    params.height = 0;
                    return;
                }
            }
            // The alarm valve from the reply is also hidden.
            if (mDatas.get(position).getId().equals(valveTopic.getData().getAlarmValve())) {
                params.height = 0;
            }
            linParent.setLayoutParams(params);
            holder.setText(R.id.tv_name, mDatas.get(position).getName());
            holder.setText(R.id.tv_time, DateUtils.formatTimeOfDayInt(valveListBean.getTime()));

            TextView tvTime = holder.getView(R.id.tv_time);
            int pos = position;
            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The picker opens at the time currently shown in the row.
                    Date nowTime = DateUtils.parseDate(tvTime.getText().toString().trim(), "HH:mm:ss");

                    TimePickerWithDate.create(RunProgramActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String time) {
                                    int timeInt = DateUtils.parseHmsInt(time);
                                    // Writes the new time into the payload entry at this row's
                                    // position; pos is captured because position is not
                                    // effectively final for the inner listener.
                                    runValve.getData().getValveList().get(pos).setTime(timeInt);
                                    tvTime.setText(time);
                                }
                            }).showWithDate(nowTime);
                }
            });
        }
    }

    /**
     * Rebuilds proList for the program at programPos. The program's valve id list and run-time
     * list are paired by index, so each id needs a matching entry in the run list. Needs
     * valveTopic from a prior reply for names, and installs a new HomeAdapter.
     */
    public final void buildProgramList() {
        programIndex = programTopic.getData().get(programPos).getProgramIndex();
        proList.clear();
        for (int i = 0; i < programTopic.getData().get(programPos).getValveIdList().size(); i++) {
            String valveId = programTopic.getData().get(programPos).getValveIdList().get(i);
            String name = findValveName(valveId);
            // Run time i belongs to valve id i, e.g. ids [a, b] with runs [60, 0] give rows (a,
            // 60) and (b, 0).
            int runTime = programTopic.getData().get(programPos).getValveRunList().get(i);
            ProListBean item = new ProListBean(valveId, name, runTime);
            proList.add(item);
        }
        // Sorted after building, so the display order follows valve names, not the program's
        // stored order.
        Collections.sort(proList, new Comparator<ProListBean>() {
            @Override
            public int compare(ProListBean o1, ProListBean o2) {
                return collator.compare(o1.getName(), o2.getName());
            }
        });
        layoutManager = new LinearLayoutManager(this);
        homeAdapter = new HomeAdapter(this, proList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);
    }

    /**
     * Linear search through the last valve reply; an id not found there yields the empty name.
     */
    public final String findValveName(String id) {
        for (GetValveTopic.DataBean.ValveListBean valveListBean : valveTopic.getData().getValveList()) {
            if (id.equals(valveListBean.getId())) {
                return valveListBean.getName();
            }
        }
        return "";
    }


    /**
     * Read-only rows for the selected program's valves with their stored run times.
     */
    public class HomeAdapter extends BaseAdapter<ProListBean> {

        public HomeAdapter(Context context, List<ProListBean> mDatas) {
            super(context, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_run;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ProListBean> mDatas) {
            ProListBean item = mDatas.get(position);
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_time, DateUtils.formatTimeOfDayInt(item.getRunTime()));
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams params = linParent.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            for (GetValveTopic.DataBean.PumpListBean pumpListBean : pumpList) {
                if (pumpListBean.getUseId().equals(mDatas.get(position))) {
                    params.height = 0;
                    return;
                }
            }
            // Valves with no run time in this program get zero height, so only valves the program
            // actually runs are visible.
            if (item.getRunTime() == 0) {
                params.height = 0;
            }
            if (mDatas.get(position).equals(valveTopic.getData().getAlarmValve())) {
                params.height = 0;
            }
            linParent.setLayoutParams(params);
        }
    }

}

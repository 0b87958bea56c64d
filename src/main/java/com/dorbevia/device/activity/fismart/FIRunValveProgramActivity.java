/*
 * Screen that lets the user start either a stored program (activityType 0) or a manual valve run
 * (activityType 1) on a device over MQTT. Each resume sends getValveTopic; its reply stores
 * maxOpen and then asks for the program list or the manual valve parameters, depending on the
 * mode. Replies come back through zonEventBusMessage and are dispatched on their MsgType. The
 * confirm button publishes runProgramTopic or runValveTopic, and the screen closes when that reply
 * arrives. In valve mode, sortedValves and runValve's valve list are parallel, position for
 * position, so every method that rebuilds one also rebuilds the other.
 */
package com.dorbevia.device.activity.fismart;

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
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.fismart.FIGetProgramTopic;
import com.dorbevia.device.bean.fismart.FIGetValveTopic;
import com.dorbevia.device.bean.fismart.FIRunVavle;
import com.dorbevia.device.bean.fismart.GetManualValveParam;

import app.popup.LinkValvePopup;
import app.popup.ValveSelectPopup2;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import picker.ChoicePickerPopup;

import timber.log.Timber;

import app.util2.DateUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.DelayedConfirmDialog;

import event2.ApiResult;

import gson.GsonHolder;

import picker.TimePickerWithDate;

/**
 * Opened through ARouter at this path; the caller's "type" extra selects the mode.
 */
@Route(path = "/device/FIRunValveProgramActivity")
public class FIRunValveProgramActivity extends BaseQmttEventActivity {


    /**
     * A single list is used for both modes: setupProgramList and setupValveView each install their
     * own adapter and layout manager on it.
     */
    @BindView(R.id.recy_valve)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_pf)
    public TextView tvPf;
    @BindView(R.id.box1)
    public CheckBox box1;
    @BindView(R.id.rg_parent)
    public RadioGroup rgParent;
    @BindView(R.id.tv_title1)
    public TextView tvTitle1;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.btn_sure)
    public Button btnSure;
    @BindView(R.id.lin_ld)
    public LinearLayout linLd;
    @BindView(R.id.lin_cx)
    public LinearLayout linCx;
    @BindView(R.id.lin_pf)
    public LinearLayout linPf;
    @BindView(R.id.lin_sx)
    public LinearLayout linSx;
    @BindView(R.id.lin_yf)
    public LinearLayout linYf;
    @BindView(R.id.tv_chose)
    public TextView tvChose;
    @BindView(R.id.tv_fm)
    public TextView tv_fm;
    @BindView(R.id.tv_cx)
    public TextView tvCx;


    @BindView(R.id.rg1)
    public RadioButton rg1;
    @BindView(R.id.rg2)
    public RadioButton rg2;

    public TitleBar titleBar;
    /**
     * Set per mode in onCreateView before initTitle reads it.
     */
    public String titleText;
    public String[] ModeTable;

    //0,程序运行，1,阀门运行
    @Autowired(name = "type")
    public int activityType = 0;

    public VavleAdapter vavleAdapter;
    public LinearLayoutManager linearLayoutManager;


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }


    /**
     * Chooses the title and visible rows from activityType, wires the link checkbox and run-mode
     * radio group, and builds the title bar last.
     */
    @Override
    public void onCreateView() {
        titleText = getString(R.string.sdyxcx);
        ModeTable =
                new String[]{
                        getString(R.string.sxyx),
                        getString(R.string.tsyx)


                };

        // Must run before the activityType check below, or the mode would stay at its default of
        // 0.
        ARouter.getInstance().inject(FIRunValveProgramActivity.this);

        // Asks the MQTT dispatcher to drop the subscription on the device app path.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        box1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked calls made from updateLinkView also fire this listener; only a real
                // tap passes this check and changes linkFlag.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // A linkFlag of -1 is left as it is, and only 0 or 1 are toggled; manualValveParam
                // is only set once the getManualValveParam reply has arrived.
                if (manualValveParam.getData().getLinkFlag() != -1) {
                    manualValveParam.getData().setLinkFlag(b ? 1 : 0);
                }
            }
        });


        rgParent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rg1) {
                    // The field is what confirmAndRun reads: only model 1 triggers the maxOpen
                    // confirmation.
                    model = 0;
                } else if (checkedId == R.id.rg2) {
                    model = 1;
                }
                runValve.getData().setModel(model);
            }
        });
        // Program mode shows the program picker row and hides the formula, run-mode and link rows;
        // valve mode shows the formula and run-mode rows, and updateLinkView decides the link row
        // later.
        if (activityType == 0) {
            titleText = getString(R.string.sdyxcx);
            tvTitle1.setText(titleText);
            tvTitle2.setText(R.string.fmyxsj);

            linSx.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.VISIBLE);
            linCx.setVisibility(View.VISIBLE);
            linPf.setVisibility(View.GONE);

            linLd.setVisibility(View.GONE);
        } else {
            linPf.setVisibility(View.VISIBLE);
            tvTitle2.setText(R.string.fmyxsj);
            tvTitle2.setVisibility(View.VISIBLE);
            linSx.setVisibility(View.VISIBLE);
            linCx.setVisibility(View.GONE);
            titleText = getString(R.string.sdyxfm);
            tvTitle1.setText(titleText);
        }
        // The radio group listener is already registered, so if this changes the checked button it
        // also copies model into runValve.
        if(model==0){
            rg1.setChecked(true);
        }else{
            rg2.setChecked(true);
        }

        // Runs last so the title bar receives the mode-specific titleText chosen above.
        initTitle();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_run_program_fi;
    }

    /**
     * Builds a theme-coloured title bar with no back icon, titled with titleText.
     */
    public final void initTitle() {

        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(titleText)
                .createPresenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers after the base activity is created.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        // Cancelled so that a pending onFinish cannot call dismiss after the screen is gone.
        loadingTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the request chain, so the lists and adapters are rebuilt from
        // fresh device data.
        requestValveTopic();
    }

    /**
     * Looks the ID up among valves first, then groups only if no valve matched; a later match
     * overwrites an earlier one, and "" means the ID was not found (HomeAdapter then shows the raw
     * ID).
     */
    public final String getValveName(String valveId) {//当前选择阀门ID,
        String valveName = "";
        for (FIGetValveTopic.DataBean.ValveListBean b : valveTopic.getData().getValveList()) {
            if (valveId.equals(b.getID())) {
                valveName = b.getNA();
            }
        }
        if (valveName.equals("")) {
            if (valveTopic.getData().getGroupList() != null) {
                for (FIGetValveTopic.DataBean.ValveListBean b : valveTopic.getData().getGroupList()) {
                    if (valveId.equals(b.getID())) {
                        valveName = b.getNA();
                    }
                }
            }
        }
        return valveName;
    }

    //获取显示的关联阀门的名称
    public String getLinkedValveNames() {
        if (manualValveParam.getData().getLinkList() == null ||
                manualValveParam.getData().getLinkList().size() < 0) {
            return "";
        }
        String valveNames = "";
        for (String id : manualValveParam.getData().getLinkList()) {
            for (FIGetValveTopic.DataBean.ValveListBean b : valveTopic.getData().getValveList()) {
                if (b.getID().equals(id)) {
                    valveNames += b.getNA() + ",";
                }
            }
        }
        if (valveTopic.getData().getGroupList() != null)
        for (String id : manualValveParam.getData().getLinkList()) {
            for (FIGetValveTopic.DataBean.ValveListBean b : valveTopic.getData().getGroupList()) {
                if (b.getID().equals(id)) {
                    valveNames += b.getNA() + ",";
                }
            }
        }
        try {
            // Drops the trailing comma that the loops leave after the last name.
            if (valveNames.length() > 0)
                valveNames = valveNames.substring(0, valveNames.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();

        }


        return valveNames;
    }


    /**
     * 请求手动阀门参数
     */
    public final void requestManualValveParam() {
        // start() restarts the 5 s countdown, so overlapping requests share one timeout measured
        // from the latest call.
        loadingTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getManualValveParam");
        String strJeson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), strJeson);
    }

    /**
     * 请求程序页面
     */
    public final void requestProgramTopic() {
        loadingTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(64);
        basePublish.setMsgType("getProgramTopic");
        String strJeson = JsonUtil.toJson(basePublish);
        Timber.e(strJeson);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), strJeson);
    }

    /**
     * 0 when rg1 is checked and 1 when rg2 is checked.
     */
    public int model = 0;

    /**
     * First step of the chain; the getValveTopic reply sends the next request.
     */
    public final void requestValveTopic() {
        loadingTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String strJeson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), strJeson);
    }

    public final void requestOperatParam() {
        loadingTimer.start();
        showLoading();
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("All");
        basePublishStr.setMsgType("getOperatParmTopic");
        String strJeson = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), strJeson);
    }

    /**
     * 打开阀门
     */
    public final void sendRunValve(boolean hasTime) {
        if (!hasTime) {
            showToast(getString(R.string.qxzfmyxsj));
            return;
        }
        // fid comes from the formula picker, and is -1 while the first, fixed entry is selected.
        runValve.getData().setFID(fid);
        Timber.e("系统版本=" + MyApplication.deviceVersion);
        // Below this deviceVersion, entries with time 0 are left out of the sent message; runValve keeps them.
        // Above it, every valve is sent, including those with time 0.
        List<FIRunVavle.ValveListBean> fullValveList = runValve.getData().getValveList();
        if (MyApplication.deviceVersion < 33.0) {
            // Swaps in a copy, so the removals below touch only the copy and fullValveList keeps
            // every row.
            runValve.getData().setValveList(new ArrayList<>(fullValveList));
            Iterator<FIRunVavle.ValveListBean> valveListBeanIterator = runValve.getData().getValveList().iterator();
            while (valveListBeanIterator.hasNext()) {
                FIRunVavle.ValveListBean valveListBean = valveListBeanIterator.next();
                if (valveListBean.getTime() == 0) {
                    valveListBeanIterator.remove();
                }
            }
        }
        loadingTimer.start();
        showControl();
        runValve.setMsgType("runValveTopic");
        String strJeson = JsonUtil.toJson(runValve);
        // Restored after serializing, so that VavleAdapter, which reads this list by row position,
        // still lines up with sortedValves.
        runValve.getData().setValveList(fullValveList);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), strJeson);
    }

    /**
     * 运行程序
     */
    public final void sendRunProgram() {
        // An empty program list (no programs in the reply) stops here with a toast.
        if (programNames.size() <= 0) {
            showToast(getString(R.string.qtjcx));
            return;
        }
        loadingTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(programIndex);
        basePublish.setMsgType("runProgramTopic");
        String strJeson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), strJeson);
    }

    /**
     * Used when the device has no saved link list: it sorts valveTopic's own valve list in place
     * by name, appends groups in their received order, and gives every row time 0. Example: valves
     * B, A and group G give sortedValves [A, B, G] and runValve times [0, 0, 0].
     */
    public final void buildValveList() {
        valveData = valveTopic.getData();
        valveList = valveTopic.getData().getValveList();
        Collections.sort(valveList, new Comparator<FIGetValveTopic.DataBean.ValveListBean>() {
            @Override
            public int compare(FIGetValveTopic.DataBean.ValveListBean o1, FIGetValveTopic.DataBean.ValveListBean o2) {
                return collator.compare(o1.getNA(), o2.getNA());//升序
            }
        });
        sortedValves.clear();
        sortedValves.addAll(valveList);
        if (valveTopic.getData().getGroupList() != null) {
            sortedValves.addAll(valveTopic.getData().getGroupList());
        }
        List<FIRunVavle.ValveListBean> runValveList = new ArrayList<>();
        for (int x = 0; x < sortedValves.size(); x++) {
            FIRunVavle.ValveListBean valveListBean = new FIRunVavle.ValveListBean();
            valveListBean.setID(sortedValves.get(x).getID());
            valveListBean.setTime(0);
            runValveList.add(valveListBean);
        }
        // Built in the same order as sortedValves, which VavleAdapter relies on.
        runValve.getData().setValveList(runValveList);
    }

    /**
     * Rebuilds sortedValves and runValve's list in the order of manualValveParam's valve list,
     * where each entry is [id, time]; every matching valve is taken first, then every matching
     * group. Example: [["G1","60"],["3","120"]] with G1 a group gives rows [valve 3, G1] with
     * times [120, 60]. An ID listed twice yields two rows, and an ID matching nothing is skipped.
     */
    public final void applyValveParam(FIGetValveTopic valveTopic, GetManualValveParam manualValveParam) {
        valveData = valveTopic.getData();
        valveList = valveTopic.getData().getValveList();
        groupList = valveTopic.getData().getGroupList();
        // Cleared in place rather than replaced, because the existing VavleAdapter holds this same
        // list object.
        sortedValves.clear();
        List<FIRunVavle.ValveListBean> runValveList1 = new ArrayList<>();
        if (valveList != null) {
            for (List<String> valveId : manualValveParam.getData().getValveList()) {
                String id = valveId.get(0);
                for (FIGetValveTopic.DataBean.ValveListBean b : valveList) {
                    String beanId = b.getID();
                    // The time text must parse as an int; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    int oldTime = Integer.parseInt(valveId.get(1));
                    if (beanId.equals(id)) {
                        sortedValves.add(b);
                        FIRunVavle.ValveListBean valveListBean = new FIRunVavle.ValveListBean();
                        valveListBean.setID(b.getID());
                        valveListBean.setTime(oldTime);
                        runValveList1.add(valveListBean);
                    }
                }
            }
        }
        if (groupList != null) {
            for (List<String> valveId : manualValveParam.getData().getValveList()) {
                String id = valveId.get(0);
                for (FIGetValveTopic.DataBean.ValveListBean b : groupList) {
                    String beanId = b.getID();
                    int oldTime = Integer.parseInt(valveId.get(1));
                    if (beanId.equals(id)) {
                        sortedValves.add(b);
                        FIRunVavle.ValveListBean valveListBean = new FIRunVavle.ValveListBean();
                        valveListBean.setID(b.getID());
                        valveListBean.setTime(oldTime);
                        runValveList1.add(valveListBean);
                    }
                }
            }
        }

        runValve.getData().setValveList(runValveList1);
    }

    /**
     * Copies the link settings into runValve, counts the valves with a time above 0, and asks for
     * confirmation only when that count exceeds maxOpen in model 1. Example: maxOpen 4 and five
     * timed valves show the dialog in model 1 but send directly in model 0.
     */
    public final void confirmAndRun() {

        if (manualValveParam.getData().getLinkList() != null) {
            runValve.getData().setLinkList(manualValveParam.getData().getLinkList());
            runValve.getData().setLinkFlag(manualValveParam.getData().getLinkFlag());
        }

        int closeCount = 0;
        boolean hasTime = false;
        for (FIRunVavle.ValveListBean bean : runValve.getData().getValveList()) {
            if (bean.getTime() > 0) {
                closeCount++;
                hasTime = true;
            }
        }

        if (closeCount > maxOpen && model == 1) {
            // hasTime is reassigned in the loop, so the anonymous listener needs this final copy.
            boolean finalHasTime = hasTime;
            DelayedConfirmDialog.create(this, getString(R.string.fmxz),
                    getString(R.string.qdfmslycgxtzdxzsfjx))
                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {
                            sendRunValve(finalHasTime);
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .show(linCx);
        } else {
            sendRunValve(hasTime);
        }
    }

    /**
     * 刷新关联界面
     */
    public void updateLinkView() {
        Timber.e("调试1");
        if (manualValveParam.getData().getLinkList() != null) {
            Timber.e("关联类型=" + activityType);
            if (activityType == 1) {
                linLd.setVisibility(View.VISIBLE);
                tv_fm.setVisibility(View.VISIBLE);
                Timber.e("显示关联");
            }

            if (manualValveParam.getData().getLinkFlag() == 0) {
                box1.setChecked(false);
            } else {
                box1.setChecked(true);
            }

        } else {
            linLd.setVisibility(View.GONE);
            tv_fm.setVisibility(View.GONE);
            Timber.e("隐藏关联");
        }
    }

    /**
     * Only code 305 carries an MQTT payload; the JSON's MsgType selects the branch, and a payload
     * without MsgType ends in the JSONException catch.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void zonEventBusMessage(ApiResult apiResult) {

        if (apiResult.getCode() == 305) {
            QmttBean qmttbean = (QmttBean) apiResult.getData();
            String jeson = qmttbean.getJson();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jeson);
                String msg = jsonObject.getString("MsgType");
                // Status pushes are ignored before logging, so they neither log nor dismiss
                // loading.
                if (msg.equals("statusTopic")) {
                    return;
                }
                Timber.e(jeson);
                if (msg.equals("getProgramTopic")) {
                    dismiss();
                    programTopic = GsonHolder.getGson().fromJson(jeson, FIGetProgramTopic.class);
                    programNames.clear();
                    for (FIGetProgramTopic.DataBean.ProListBean bean : programTopic.getData().getProList()) {
                        programNames.add(bean.getName());
                    }
                    // The first program is preselected; with no programs nothing is shown, and
                    // sendRunProgram refuses to send.
                    if (programNames.size() > 0) {
                        programPosition = 0;
                        tvCx.setText(programNames.get(0));
                        setupProgramList();
                    }
                } else if (msg.equals("getValveTopic")) {
                    dismiss();
                    valveTopic = GsonHolder.getGson().fromJson(jeson, FIGetValveTopic.class);
                    // maxOpen is cached here, before the mode-specific request below.
                    maxOpen = valveTopic.getData().getMaxOpen();
                    if (activityType == 0) {
                        requestProgramTopic();
                    } else {
                        requestManualValveParam();
                    }

                } else if (msg.equals("getOperatParmTopic")) {
                    // nothing to do for operating parameters here
                } else if (msg.equals("getManualValveParam")) {
                    // getValveTopic arrived first in the chain, so setupValveView below has
                    // valveTopic.
                    loadingTimer.cancel();
                    dismiss();
                    manualValveParam = GsonHolder.getGson().fromJson(jeson, GetManualValveParam.class);
                    // The fixed first entry shifts every formula by one: picker index i maps to
                    // fid i - 1, so index 0 gives fid -1.
                    formulaNames.clear();
                    formulaNames.add(getString(R.string.fi_w));
                    for (String formulaName : manualValveParam.getData().getFormulaList()) {
                        formulaNames.add(formulaName);
                    }
                    setupValveView(valveTopic, manualValveParam);
                    updateLinkView();//添加对关联勾选的处理
                    if (manualValveParam.getData().getLinkFlag() != -1) {//判断是否有关联显示
                        tvChose.setText(getLinkedValveNames());
                    }
                } else if (msg.equals("runProgramTopic")) {
                    loadingTimer.cancel();
                    dismiss();
                    // A run reply shows its result and closes the screen.
                    showResultToast(jsonObject);
                    finish();
                } else if (msg.equals("runValveTopic")) {
                    loadingTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 5 s timeout with no per-tick work; when no reply stops it first, onFinish just hides the
     * loading view.
     */
    public CountDownTimer loadingTimer = new CountDownTimer(1000 * 5L, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Device-side program index sent by sendRunProgram; setupProgramList and the program picker
     * keep it in step with programPosition.
     */
    public int programIndex = 0;

    /**
     * Passed back into ValveSelectPopup2 so it reopens with the previous checks.
     */
    public List<String> selectedIds = new ArrayList<>();
    public List<String> selectedNames = new ArrayList<>();

    @OnClick({R.id.lin_cx, R.id.lin_yf, R.id.btn_sure, R.id.lin_sx, R.id.lin_pf, R.id.tv_fm, R.id.lin_chose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_cx:
                // Picking a program rebuilds the row list and updates the label and programIndex
                // for that position.
                ChoicePickerPopup.create(this, programNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int index) {
                        programPosition = index;
                        setupProgramList();
                        programAdapter.notifyDataSetChanged();

                        tvCx.setText(programNames.get(programPosition));

                        programIndex = programTopic.getData().getProList().get(programPosition).getProgramIndex();
                    }
                }).showSelected(programPosition);
                break;
            case R.id.lin_yf:
                break;
            case R.id.lin_pf:
                ChoicePickerPopup.create(this, formulaNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int index) {
                        // pfIndex indexes formulaNames for the label, while fid is what
                        // sendRunValve publishes.
                        pfIndex = index;
                        fid = pfIndex - 1;
                        tvPf.setText(formulaNames.get(pfIndex));
                    }
                }).showSelected(pfIndex);
                break;
            case R.id.btn_sure:

                // Same button for both modes; activityType chooses which message is sent.
                if (activityType == 0) {
                    sendRunProgram();
                } else {
                    confirmAndRun();
                }
                break;
            case R.id.tv_fm:
                // Needs both replies; the valve and group lists are sorted by name in place first,
                // so the popup lists them in name order.
                if (valveTopic != null && manualValveParam != null) {
                    if (valveTopic.getData().getValveList() != null) {
                        Collections.sort(valveTopic.getData().getValveList(), new Comparator<FIGetValveTopic.DataBean.ValveListBean>() {
                            @Override
                            public int compare(FIGetValveTopic.DataBean.ValveListBean o1, FIGetValveTopic.DataBean.ValveListBean o2) {
                                return collator.compare(o1.getNA(), o2.getNA());//升序
                            }
                        });
                    }

                    if (valveTopic.getData().getGroupList() != null) {
                        Collections.sort(valveTopic.getData().getGroupList(), new Comparator<FIGetValveTopic.DataBean.ValveListBean>() {
                            @Override
                            public int compare(FIGetValveTopic.DataBean.ValveListBean o1, FIGetValveTopic.DataBean.ValveListBean o2) {
                                return collator.compare(o1.getNA(), o2.getNA());//升序
                            }
                        });
                    }
                    Timber.e("检测全选阀门排序=" + JsonUtil.toJson(selectedIds));
                    ValveSelectPopup2.newInstance(this, valveTopic, manualValveParam)
                            .setListener(new ValveSelectPopup2.ValveSelectListener() {
                                @Override
                                public void onConfirm(FIGetValveTopic newValveTopic, GetManualValveParam newValve, List<String> selectedIds1, List<String> selectedNames1) {
                                    // The adapter is told to refresh after applyValveParam because
                                    // it shares sortedValves; the times are reset to those in
                                    // newValve, so any times edited in the rows are replaced.
                                    selectedIds = selectedIds1;
                                    selectedNames = selectedNames1;
                                    manualValveParam = newValve;
                                    Timber.e("选中阀门数据源=" + JsonUtil.toJson(manualValveParam));
                                    Timber.e("选中阀门顺序" + JsonUtil.toJson(manualValveParam));
                                    applyValveParam(newValveTopic, manualValveParam);
                                    vavleAdapter.notifyDataSetChanged();
                                }
                            }).showWithChecked(tv_fm, selectedIds, selectedNames);
                }
                break;
            case R.id.lin_chose:
                // Only the link selection changes here: manualValveParam is replaced and the link
                // label recomputed, while the valve rows stay as they are.
                LinkValvePopup.newInstance(this, valveTopic, manualValveParam)
                        .setListener(new LinkValvePopup.LinkValveListener() {
                            @Override
                            public void onConfirm(FIGetValveTopic newValveTopic, GetManualValveParam manualValveParam) {
                                FIRunValveProgramActivity.this.manualValveParam = manualValveParam;
                                tvChose.setText(getLinkedValveNames());
                            }
                        })
                        .show(tv_fm);
                break;
            default:
                break;
        }
    }

    /**
     * Position in formulaNames, where 0 is the fixed first entry.
     */
    public int pfIndex = 0;
    /**
     * -1 matches pfIndex 0 until a formula is picked.
     */
    public int fid = -1;
    public LinearLayoutManager programLayoutManager;
    public HomeAdapter programAdapter;
    public int programPosition = 0;
    public List<String> formulaNames = new ArrayList<>();
    /**
     * Compared only with the number of valves that have a time above 0, and only in model 1.
     */
    public int maxOpen = 0;//最大打开阀门数
    public List<FIGetValveTopic.DataBean.ValveListBean> valveList;
    public FIGetValveTopic.DataBean valveData;
    public List<FIGetValveTopic.DataBean.ValveListBean> groupList;
    /**
     * programValveIds and programRunTimes are parallel; HomeAdapter reads a row's time by the same
     * position.
     */
    public List<String> programValveIds = new ArrayList<>();
    public List<Integer> programRunTimes = new ArrayList<>();
    public List<String> programNames = new ArrayList<>();

    public FIGetProgramTopic programTopic;
    public FIGetValveTopic valveTopic;
    public GetManualValveParam manualValveParam;
    /**
     * Message sent for a valve run; its valve list is parallel to sortedValves.
     */
    public FIRunVavle runValve = new FIRunVavle();
    /**
     * Collator for the Chinese locale, used for every name sort on this screen.
     */
    public Comparator<Object> collator = Collator.getInstance(Locale.CHINA);
    /**
     * Rows shown by VavleAdapter; it is always refilled in place so the adapter's reference stays
     * valid.
     */
    public List<FIGetValveTopic.DataBean.ValveListBean> sortedValves = new ArrayList<>();

    //刷新阀门
    public final void setupValveView(FIGetValveTopic valveTopic, GetManualValveParam manualValveParam) {
        Timber.e("主题getValveTopic===" + JsonUtil.toJson(valveTopic));
        if (manualValveParam.getData().getLinkList() != null) {
            applyValveParam(valveTopic, manualValveParam);
        } else {
            buildValveList();
        }

        vavleAdapter = new VavleAdapter(this, sortedValves);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(vavleAdapter);


    }

    /**
     * Loads the selected program's valve IDs and run times, sorts the IDs by valve name, then
     * reorders the times to follow their IDs before installing a fresh HomeAdapter.
     */
    public final void setupProgramList() {
        programIndex = programTopic.getData().getProList().get(programPosition).getProgramIndex();
        programValveIds.clear();
        programValveIds.addAll(programTopic.getData().getProList().get(programPosition).getValveIdList());
        programRunTimes.clear();
        programRunTimes.addAll(programTopic.getData().getProList().get(programPosition).getValveRunList());
        programLayoutManager = new LinearLayoutManager(this);
        Timber.e("程序阀门列表====" + JsonUtil.toJson(programValveIds));
        List<String> unsortedIds = new ArrayList<>(programValveIds);
        List<Integer> unsortedTimes = new ArrayList<>(programRunTimes);

        //根据阀门名称去排序
        Collections.sort(programValveIds, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return collator.compare(getValveName(o1), getValveName(o2));//升序
            }
        });
        programRunTimes.clear();
        // indexOf finds the first remaining match, and nulling it lets repeated IDs take
        // successive times. Example: ids [a, b, a] with times [10, 20, 30] sort to [a, a, b] and
        // give times [10, 30, 20].
        for (String sortedId : programValveIds) {
            int i = unsortedIds.indexOf(sortedId);
            programRunTimes.add(unsortedTimes.get(i));
            unsortedIds.set(i, null);
        }

        programAdapter = new HomeAdapter(this, programValveIds);
        recyclerView.setLayoutManager(programLayoutManager);
        recyclerView.setAdapter(programAdapter);
    }

    /**
     * Checks only the valve list, not groups; true if any valve with this ID is flagged as used.
     */
    public final boolean isUsedValve(String id) {
        boolean isUsed = false;
        for (FIGetValveTopic.DataBean.ValveListBean b : valveTopic.getData().getValveList()) {
            if (b.getID().equals(id) && b.isUsed()) {
                isUsed = true;
            }
        }
        return isUsed;
    }

    //RecyclerView 适配器
    public class HomeAdapter extends BaseAdapter<String> {

        public HomeAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_run;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            holder.setIsRecyclable(false);
            String id = data.get(position);
            String valveName = getValveName(id);
            // A valve name missing from valveTopic falls back to showing the raw ID.
            if (!valveName.isEmpty()) {
                holder.setText(R.id.tv_name, valveName);
            } else {
                holder.setText(R.id.tv_name, data.get(position));
            }

            holder.setText(R.id.tv_time, DateUtils.formatTimeOfDayInt(programRunTimes.get(position)));
            LinearLayout lin = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams params = lin.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A zero height hides a row while keeping its position, so positions stay aligned with
            // programRunTimes; rows with time 0, the alarm valve and used valves are hidden.
            if (programRunTimes.get(position) == 0) {
                params.height = 0;
            }
            if (data.get(position).equals(valveTopic.getData().getAlarmValve())) {
                params.height = 0;
            }
            String valveId = data.get(position);
            if (isUsedValve(valveId)) {
                params.height = 0;
            }

            lin.setLayoutParams(params);

        }
    }

    /**
     * 阀门适配器
     */
    public class VavleAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {

        public VavleAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_run;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetValveTopic.DataBean.ValveListBean> data) {
            holder.setIsRecyclable(false);

            FIRunVavle.ValveListBean valveListBean = runValve.getData().getValveList().get(position);
            LinearLayout lin = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams params = lin.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // The alarm valve and used valves are hidden but keep their entries and times in
            // runValve, so they still count in confirmAndRun.
            if (data.get(position).getID().equals(valveTopic.getData().getAlarmValve())) {
                params.height = 0;
            }
            if (data.get(position).isUsed()) {
                params.height = 0;
            }
            lin.setLayoutParams(params);

            holder.setText(R.id.tv_name, data.get(position).getNA());
            holder.setText(R.id.tv_time, DateUtils.formatTimeOfDayInt(valveListBean.getTime()));
            TextView tv = (TextView) holder.getView(R.id.tv_time);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The displayed HH:mm:ss text seeds the picker; the chosen value is parsed to
                    // an int, stored at this row's position, and written straight to the label
                    // without rebinding.
                    String timeText = tv.getText().toString().trim();
                    Date date = DateUtils.parseDate(timeText, "HH:mm:ss");
                    TimePickerWithDate.create(FIRunValveProgramActivity.this, "HH:mm:ss",
                            false, false, false,
                            true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String dateDtm) {
                                    int time = DateUtils.parseHmsInt(dateDtm);
                                    runValve.getData().getValveList().get(position).setTime(time);
                                    tv.setText(dateDtm);
                                }
                            })
                            .showWithDate(date);
                }
            });
        }
    }
}

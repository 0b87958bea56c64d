/*
 * Screen for viewing and editing one tank's parameters and its daily run records, with every
 * exchange done as JSON messages over MQTT. onResume requests the tank parameters. The
 * getTankParamTopic reply rebuilds the formula choices, fills the fields and then requests the
 * records for the date shown in tvTime. The pickers write their values directly into
 * tankParamTopic's data, and the save or run actions send that same object back as a
 * modifyTankParamTopic message. Replies arrive on the "ServiceToActivity" event-bus tag, and two
 * 5-second timers turn missing replies into an error page or a failure toast.
 */
package com.dorbevia.device.activity.sf;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyTankParamTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.StopTankRunTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetFormulaTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetTankParamTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetTankRecordTopic;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths13;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import app.util2.DateUtils;

import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;
import picker.WriteInputPopup;

import json.JsonUtil;
import gson.GsonHolder;
import timber.log.Timber;
import format.NumberFormatter;

@Route(path = "/device/StorageTankActivity")
public class StorageTankActivity extends BaseAppActivity {


    /**
     * Each tv_ view shows a value and each lin_ row opens its editor; refreshFieldVisibility
     * decides which lin_ rows appear.
     */
    @BindView(R2.id.tv_pfxz)
    TextView tvPfxz;
    @BindView(R2.id.lin_pfxz)
    LinearLayout linPfxz;
    @BindView(R2.id.tv_gzfs)
    TextView tvGzfs;
    @BindView(R2.id.lin_gzfs)
    LinearLayout linGzfs;
    @BindView(R2.id.tv_qdtj)
    TextView tvQdtj;
    @BindView(R2.id.lin_qdtj)
    LinearLayout linQdtj;
    @BindView(R2.id.tv_yxsc)
    TextView tvYxsc;
    @BindView(R2.id.lin_yxsc)
    LinearLayout linYxsc;
    @BindView(R2.id.tv_qssj)
    TextView tvQssj;
    @BindView(R2.id.lin_qssj)
    LinearLayout linQssj;
    @BindView(R2.id.tv_jssj)
    TextView tvJssj;
    @BindView(R2.id.lin_jssj)
    LinearLayout linJssj;
    @BindView(R2.id.tv_qdyw)
    TextView tvQdyw;
    @BindView(R2.id.lin_qdyw)
    LinearLayout linQdyw;
    @BindView(R2.id.tv_jsyw)
    TextView tvJsyw;
    @BindView(R2.id.lin_jsyw)
    LinearLayout linJsyw;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.btn_run)
    Button btnRun;
    @BindView(R2.id.multi_state_view)
    MultiStateView multiStateView;
    private TankRecordAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the view returned by the builder's getRightText(), not the whole bar.
     */
    private TextView titleBar;


    /**
     * Formula-list JSON, given at launch and replaced by each getFormulaTopic reply;
     * buildFormulaOptions parses it again on every rebuild.
     */
    @Autowired(name = "json")
    String jsonParam;
    /**
     * Sent in parameter, record and stop requests, and written into tankIndex before each save;
     * stays 0 if the extra is missing.
     */
    @Autowired(name = "tankNum")
    int tankNum;
    /**
     * Parsed from jsonParam; formulaNames.get(i) is the display name of formulaList.get(i), and
     * the last entry in both is the custom entry.
     */
    GetFormulaTopic formulaTopic;
    List<GetFormulaTopic.DataBean.FormulaListBean> formulaList = new ArrayList<>();
    List<String> formulaNames = new ArrayList<>();


    /**
     * Started by requestTankParam and requestTankRecords and cancelled by their replies; if 5 s
     * pass with no reply, the page switches to the error state, whose retry calls
     * requestTankParam.
     */
    private CountDownTimer stateTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };
    /**
     * Started by sendTankControl and sendStopTankRun and cancelled by their replies; after 5 s
     * with no reply it closes the dialog and shows a failure toast.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
            showToast("获取记录失败");
        }
    };

    /**
     * Written by initView and the date picker, but requestTankRecords reads the date from tvTime's
     * text instead.
     */
    private String selectedDate = "";
    /**
     * Cleared by the first records reply; after that, requestTankParam also shows the loading
     * overlay, so the first load shows only the MultiStateView loading page.
     */
    private boolean firstRecordLoad = true;
    /**
     * The order of the list entries matches the stored values: index 0 is ctrlMode 0 (manual) or
     * startCondition 0, and index 1 is the other value.
     */
    private List<String> ctrlModeNames = new ArrayList<>();
    private List<String> startConditionNames = new ArrayList<>();

    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough to redraw
     * it.
     */
    private List<GetTankRecordTopic.DataBean> tankRecords = new ArrayList<>();

    /**
     * Set only when a manual-mode start is sent; the next successful modify reply switches the
     * button to the stop label and clears the flag.
     */
    private boolean startPending = false;

    private int formulaIndex = 0;
    private int ctrlMode = 0;
    private int startCondition = 0;
    /**
     * Appended to the level texts and stripped off again before editing.
     */
    private String unit = "米";
    /**
     * On the first parameter reply the formula is chosen by matching its name; later replies keep
     * the index the user picked.
     */
    private boolean firstParamLoad = true;

    /**
     * Latest parameter reply and the object that gets saved; the pickers change its data, and it
     * is null until the first reply arrives.
     */
    GetTankParamTopic tankParamTopic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_storage_tank;
    }

    private void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("肥水罐参数")
                .setRightText("保存")
                .setRightClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Saves without starting: passing false also clears startRun and
                        // startPending.
                        sendTankControl(false);
                    }
                })
                .createPresenter()
                .getRightText();
    }

    private void initView(){
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        adapter = new TankRecordAdapter(this, tankRecords);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Shows today's date and stores it in one step; the yyyy.MM.dd format is the one
        // requestTankRecords sends and the date picker parses.
        tvTime.setText(selectedDate = DateUtils.formatNow("yyyy.MM.dd"));
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Retrying only re-requests the parameters; the records follow when that reply arrives.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestTankParam();
            }
        });
        // The order of these adds fixes the index-to-value mapping used by the pickers.
        ctrlModeNames.add("手动控制");
        ctrlModeNames.add("自动控制");
        startConditionNames.add("液位");
        startConditionNames.add("时间段+液位");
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must run before anything reads jsonParam or tankNum, including the first
        // requestTankParam from onResume.
        ARouter.getInstance().inject(this);
        initTitle();
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());
        initView();
    }

    @Override
    public void onDestroy() {
        // Cancels both timers so that neither onFinish touches the views after the screen is gone.
        stateTimer.cancel();
        timeoutTimer.cancel();
        super.onDestroy();
    }


    /**
     * Handles only code 305: the QmttBean JSON's MsgType picks the branch, other types are
     * ignored, and a malformed body or missing MsgType is printed and dropped.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 305:
                String json = ((QmttBean) result.getData()).getJson();
                try {
                    JSONObject jobject = new JSONObject(json);
                    String topicName = jobject.getString("MsgType");
                    // Logs every message except the frequent status messages.
                    if (!topicName.equals("statusTopic")) {
                        Timber.e(json);
                    }
                    // The order matters: buildFormulaOptions reads tankParamTopic for the custom
                    // entry, and applyTankParams looks up formulaNames on its first run, so the
                    // names must already be built.
                    if (topicName.equals("getTankParamTopic")) {
                        stateTimer.cancel();
                        tankParamTopic = GsonHolder.getGson().fromJson(json, GetTankParamTopic.class);
                        buildFormulaOptions();
                        applyTankParams(tankParamTopic);
                        requestTankRecords();
                    } else if (topicName.equals("getFormulaTopic")) {
                        // Only rebuilds the choices; the formula field's text is left until the
                        // next parameter reply.
                        jsonParam = json;
                        buildFormulaOptions();
                    }  else if (topicName.equals("modifyTankParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        ModifyTankParamTopic modifyTankParamTopic = GsonHolder.getGson().fromJson(json, ModifyTankParamTopic.class);
                        // Success is code 0 with an empty errorDescribe; a save that was not a
                        // manual start leaves the button alone, and any failure resets it to the
                        // start label.
                        if (modifyTankParamTopic.getCode() == 0) {
                            String errDescribe = modifyTankParamTopic.getResult().getErrorDescribe();
                            if (errDescribe.equals("")) {
                                showToast("操作成功");
                                if (startPending) {
                                    updateRunButton(true);
                                    startPending = false;
                                }
                            } else {
                                showToast(errDescribe);
                                updateRunButton(false);
                            }
                        } else {
                            showToast("操作失败");
                            updateRunButton(false);
                        }
                    } else if (topicName.equals("getTankRecordTopic")) {
                        // Any records reply clears the loading and error states, cancels
                        // stateTimer and replaces the list in full.
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        firstRecordLoad = false;
                        stateTimer.cancel();
                        dismiss();
                        GetTankRecordTopic recordTopic = GsonHolder.getGson().fromJson(json, GetTankRecordTopic.class);
                        tankRecords.clear();
                        tankRecords.addAll(recordTopic.getData());
                        adapter.notifyDataSetChanged();
                    } else if (topicName.equals("stopTankRunTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        StopTankRunTopic stopTankRunTopic = GsonHolder.getGson().fromJson(json, StopTankRunTopic.class);
                        // Mirrors the modify branch: success shows the start label, while failure
                        // keeps the stop label because the tank is assumed still running.
                        if (stopTankRunTopic.getCode() == 0) {
                            String errDescrive = stopTankRunTopic.getResult().getErrorDescribe();
                            if (errDescrive.equals("")) {
                                showToast("操作成功");
                                updateRunButton(false);
                            } else {
                                showToast(errDescrive);
                                updateRunButton(true);
                            }
                        } else {
                            showToast("操作失败");
                            updateRunButton(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Code 1 requests a fresh formula list; code 2 carries a FormulaListBean, whose values are
     * copied into the already loaded tankParamTopic and saved at once without starting.
     */
    @Subscriber(tag = "StorageTankActivity")
    public void onEventBusMessage2(ApiResult result) {
        switch (result.getCode()) {
            case 1:
                requestFormulas();
                break;
            case 2:
                GetFormulaTopic.DataBean.FormulaListBean formulaListBean = (GetFormulaTopic.DataBean.FormulaListBean) result.getData();
                // This tankIndex is overwritten with tankNum inside sendTankControl before
                // sending.
                tankParamTopic.getData().setTankIndex(formulaListBean.getTankIndex());
                tankParamTopic.getData().setFertType(formulaListBean.getFertMode());
                tankParamTopic.getData().setFertEcChan(formulaListBean.getEcChan());
                tankParamTopic.getData().setFertPhChan(formulaListBean.getPhChan());
                tankParamTopic.getData().setDilutionRatio(formulaListBean.getDilutionRatio());
                tankParamTopic.getData().setEcObjValue(formulaListBean.getEcObject());
                tankParamTopic.getData().setPhObjValue(formulaListBean.getPhObject());
                sendTankControl(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the parameters, and through them the records.
        requestTankParam();
    }




    @OnClick({R2.id.btn_run, R2.id.lin_pfxz, R2.id.lin_gzfs, R2.id.lin_qdtj, R2.id.lin_yxsc, R2.id.lin_qssj, R2.id.lin_jssj, R2.id.lin_qdyw, R2.id.lin_jsyw, R2.id.tv_time,R2.id.lin_detail})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The custom entry opens the formula editor with type 0 and this tankNum; any other entry
        // opens it with type 2 and no tankNum. Both pass the whole formulaTopic JSON and
        // formulaIndex as position.
        if (id == R.id.lin_detail) {
            if (formulaNames.get(formulaIndex).equals("自定义")){
                String json = JsonUtil.toJson(formulaTopic);
                ARouter.getInstance().build("/device/AddFormulaActivity").withInt("type", 0).withInt("position", formulaIndex).withInt("tankNum", tankNum).withString("title", "自定义配方").withString("json", json).navigation();
            }else {
                String json = JsonUtil.toJson(formulaTopic);
                ARouter.getInstance().build("/device/AddFormulaActivity").withInt("type",2).withInt("position", formulaIndex).withString("title", "配方详情").withString("json", json).navigation();
            }
        } else if (id == R.id.lin_pfxz) {
            //配方选择
            if (formulaNames.size() > 0) {
                ChoicePickerPopup.create(this, formulaNames)
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                                 @Override
                                                 public void onSelect(int alias) {
                                                     formulaIndex = alias;
                                                     tvPfxz.setText(formulaNames.get(formulaIndex));
                                                     tankParamTopic.getData().setFormulaName(formulaNames.get(formulaIndex));
                                                 }
                                             }
                        )
                        .showSelected(formulaIndex);
            }
        } else if (id == R.id.lin_gzfs) {
            ChoicePickerPopup.create(this, ctrlModeNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                             @Override
                                             public void onSelect(int alias) {
                                                 // The chosen index is stored directly as the mode,
                                                 // and the rows shown are recomputed.
                                                 ctrlMode = alias;
                                                 tvGzfs.setText(ctrlModeNames.get(ctrlMode));
                                                 tankParamTopic.getData().setCtrlMode(ctrlMode);
                                                 refreshFieldVisibility();
                                             }
                                         }
                    )
                    .showSelected(ctrlMode);
        } else if (id == R.id.lin_qdtj) {
            ChoicePickerPopup.create(this, startConditionNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                             @Override
                                             public void onSelect(int alias) {
                                                 startCondition = alias;
                                                 tvQdtj.setText(startConditionNames.get(startCondition));
                                                 tankParamTopic.getData().setStartConditions(startCondition);
                                                 refreshFieldVisibility();
                                             }
                                         }
                    )
                    .showSelected(startCondition);
        } else if (id == R.id.lin_yxsc) {
            // Run time is shown as HH:mm:ss and stored as the int from parseHmsInt;
            // applyTankParams turns it back into text with formatTimeOfDayInt.
            Date date = DateUtils.parseDate(tvYxsc.getText().toString().trim(), "HH:mm:ss");
            TimePickerWithDate.create(this, "HH:mm:ss", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvYxsc.setText(time);
                            int sec = DateUtils.parseHmsInt(time);
                            tankParamTopic.getData().setRunTime(sec);
                        }
                    })
                    .showWithDate(date);
        } else if (id == R.id.lin_qssj) {
            // Start and stop times are stored as the picked HH:mm text itself.
            Date date = DateUtils.parseDate(tvQssj.getText().toString().trim(), "HH:mm");
            TimePickerWithDate.create(this, "HH:mm", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvQssj.setText(time);
                            tankParamTopic.getData().setStartTime(time);
                        }
                    })
                    .showWithDate(date);
        } else if (id == R.id.lin_jssj) {
            Date date = DateUtils.parseDate(tvJssj.getText().toString().trim(), "HH:mm");
            TimePickerWithDate.create(this, "HH:mm", false, false, false, true, true, true)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvJssj.setText(time);
                            tankParamTopic.getData().setStopTime(time);
                        }
                    })
                    .showWithDate(date);
        } else if (id == R.id.lin_qdyw) {
            WriteInputPopup.create(this, "单位:" + unit)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String text) {
                            //限制输入框的输入范围
                            double num = NumberFormatter.toDouble(text);
                            // Clamps the level to 0..5, so "7.2" is stored as 5.0 and "-1" as 0.0;
                            // the raw double is shown, for example "5.0" plus unit, and
                            // applyTankParams reformats it on the next load.
                            if (num < 0)
                                num = 0;
                            if (num > 5) {
                                num = 5;
                            }
                            //设置输入框的值
                            tvQdyw.setText(num + unit );
                            tankParamTopic.getData().setStartLevel(num);
                        }
                    })
                    .showAt(tvQdyw, tvQdyw.getText().toString().replace(unit, ""));
        } else if (id == R.id.lin_jsyw) {
            WriteInputPopup.create(this, "单位:" + unit)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String text) {
                            //限制输入框的输入范围
                            double num = NumberFormatter.toDouble(text);
                            // Same 0..5 clamp as the start level.
                            if (num < 0)
                                num = 0;
                            if (num > 5) {
                                num = 5;
                            }
                            //设置输入框的值
                            tvJsyw.setText(num + unit);
                            tankParamTopic.getData().setStopLevel(num);
                        }
                    })
                    .showAt(linJsyw, tvJsyw.getText().toString().replace(unit, ""));
        } else if (id == R.id.tv_time) {
            // Picking a date reloads that day's records, because requestTankRecords reads tvTime.
            Date date = DateUtils.parseDate(tvTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvTime.setText(time);
                            selectedDate = time;
                            requestTankRecords();
                        }
                    })
                    .showWithDate(date);
        } else if (id == R.id.btn_run) {
            // While the button shows the stop label, pressing it stops the tank. Otherwise a
            // manual-mode start is marked as pending, and in automatic mode this only saves the
            // current parameters.
            if (btnRun.getText().toString().equals("停止储液罐")) {
                sendStopTankRun();
            } else {
                sendTankControl(true);
            }
        }
    }



    /**
     * The reply is handled by the getFormulaTopic branch, which rebuilds the formula choices.
     */
    private void requestFormulas() {
        //请求获取配方数据
        BasePublish base = new BasePublish();
        base.setCode(0);
        base.setData(10);
        base.setMsgType("getFormulaTopic");
        String json = JsonUtil.toJson(base);
        MqttEventDispatcher.postMessage(TopicPaths13.basePath(), json);
    }

    /**
     * The reply drives the rest of the load chain; if none arrives, stateTimer shows the error
     * page.
     */
    private void requestTankParam() {
        stateTimer.start();
        if (!firstRecordLoad) {
            showLoading();
        }
        //请求获取罐体状态数据
        BasePublish base = new BasePublish();
        base.setMsgType("getTankParamTopic");
        base.setCode(0);
        base.setData(tankNum);
        String json = JsonUtil.toJson(base);
        MqttEventDispatcher.postMessage(TopicPaths13.basePath(), json);
    }

    /**
     * Sends tankNum as code and tvTime's date text as data; it restarts stateTimer, so the records
     * reply must arrive within 5 s.
     */
    private void requestTankRecords() {
        stateTimer.start();
        //获取记录
        BasePublishStr base = new BasePublishStr();
        base.setCode(tankNum);
        base.setData(tvTime.getText().toString().trim());
        base.setMsgType("getTankRecordTopic");
        String json = JsonUtil.toJson(base);
        MqttEventDispatcher.postMessage(TopicPaths13.basePath(), json);
    }

    /**
     * Builds the formula choices from jsonParam with one custom entry appended, filled from the
     * current tank parameters. Names are "crop-stage", so crop "A" with stage "B" shows as "A-B",
     * except for entries whose crop name is the custom label, which show only that label.
     */
    private void buildFormulaOptions() {
        formulaTopic = JsonUtil.fromJson(jsonParam, GetFormulaTopic.class);
        formulaList.clear();
        formulaNames.clear();
        formulaList.addAll(formulaTopic.getData().getFormulaList());
        GetFormulaTopic.DataBean.FormulaListBean tmpBean = new GetFormulaTopic.DataBean.FormulaListBean();
        tmpBean.setCropName("自定义");
        tmpBean.setGrowthStage("");
        tmpBean.setFertMode(tankParamTopic.getData().getFertType());
        tmpBean.setLinkValve(0);
        tmpBean.setEcChan(tankParamTopic.getData().getFertEcChan());
        tmpBean.setPhChan(tankParamTopic.getData().getFertPhChan());
        tmpBean.setEcObject(tankParamTopic.getData().getEcObjValue());
        tmpBean.setPhObject(tankParamTopic.getData().getPhObjValue());
        tmpBean.setDilutionRatio(tankParamTopic.getData().getDilutionRatio());
        formulaList.add(tmpBean);
        //更新
        formulaTopic.getData().setFormulaList(formulaList);
        for (GetFormulaTopic.DataBean.FormulaListBean formulaBean : formulaList) {
            if (formulaBean.getCropName().equals("自定义")){
                formulaNames.add(formulaBean.getCropName());
            }else {
                formulaNames.add(formulaBean.getCropName() + '-' + formulaBean.getGrowthStage());
            }
        }
    }

    /**
     * The button's text is also its state: the btn_run click checks for the stop label to decide
     * whether to stop or start.
     */
    private void updateRunButton(boolean isRun) {
        if (isRun) {
            btnRun.setText("停止储液罐");
            btnRun.setBackgroundResource(R.drawable.btn_bg_red);
        } else {
            btnRun.setText("启动储液罐");
            btnRun.setBackgroundResource(R.drawable.btn_bg_blue);
        }
    }

    /**
     * Shows the control dialog and starts timeoutTimer; the reply arrives in the
     * modifyTankParamTopic branch.
     */
    private void sendTankControl(boolean isRun) {
        showControl();
        timeoutTimer.start();
        tankParamTopic.setMsgType("modifyTankParamTopic");
        // In automatic mode startRun keeps whatever value was last loaded or set.
        if (isRun) {
            if (ctrlMode == 0) {
                tankParamTopic.getData().setStartRun(true);
                startPending = true;
            }
        } else {
            tankParamTopic.getData().setStartRun(false);
            startPending = false;
        }
        // Always sends this screen's tank number, whatever tankIndex a formula event wrote.
        tankParamTopic.getData().setTankIndex(tankNum);
        String json = JsonUtil.toJson(tankParamTopic);
        MqttEventDispatcher.postMessage(TopicPaths13.basePath(), json);
    }

    /**
     * On the first load the formula is matched by name: with no match formulaIndex stays 0, and
     * with several matches the last one wins. Later loads show the name at the kept index instead
     * of the server's name.
     */
    private void applyTankParams(GetTankParamTopic modifyTopic) {
        GetTankParamTopic.DataBean data = modifyTopic.getData();
        ctrlMode = data.getCtrlMode();
        startCondition = data.getStartConditions();
        if (firstParamLoad) {
            tvPfxz.setText(data.getFormulaName());
            for (int i = 0; i < formulaNames.size(); i++) {
                showLog(formulaNames.get(i));
                showLog(data.getFormulaName());
                if (formulaNames.get(i).equals(data.getFormulaName())) {
                    formulaIndex = i;
                    showLog(data.getFormulaName());
                    showLog(formulaNames.get(formulaIndex));
                }
            }
            firstParamLoad = false;
        } else {
            if (formulaNames.size() > 0) {
                tvPfxz.setText(formulaNames.get(formulaIndex));
            }
        }
        if (ctrlMode == 0) {
            tvGzfs.setText("手动控制");
        } else {
            tvGzfs.setText("自动控制");
        }
        if (startCondition == 0) {
            tvQdtj.setText("液位");
        } else {
            tvQdtj.setText("液位+时段");
        }
        String runtime = DateUtils.formatTimeOfDayInt(data.getRunTime());
        tvYxsc.setText(runtime);
        tvQssj.setText( data.getStartTime()+"");
        tvJssj.setText( data.getStopTime()+"");
        tvQdyw.setText(NumberFormatter.format(data.getStartLevel()) + unit);
        tvJsyw.setText(NumberFormatter.format(data.getStopLevel()) + unit);
        // Called last, after ctrlMode and startCondition have been taken from the reply.
        refreshFieldVisibility();
    }

    /**
     * Hides every optional row, then shows rows by mode: manual shows run time and stop level;
     * automatic with condition 0 shows condition, start level and stop level; any other condition
     * adds the start and stop times.
     */
    private void refreshFieldVisibility() {
        linQdtj.setVisibility(View.GONE);
        linYxsc.setVisibility(View.GONE);
        linQssj.setVisibility(View.GONE);
        linJssj.setVisibility(View.GONE);
        linQdyw.setVisibility(View.GONE);
        linJsyw.setVisibility(View.GONE);

        if (ctrlMode == 0) {
            linYxsc.setVisibility(View.VISIBLE);
            linJsyw.setVisibility(View.VISIBLE);
        } else {
            linQdtj.setVisibility(View.VISIBLE);
            if (startCondition == 0) {
                linQdyw.setVisibility(View.VISIBLE);
                linJsyw.setVisibility(View.VISIBLE);
            } else {
                linQssj.setVisibility(View.VISIBLE);
                linJssj.setVisibility(View.VISIBLE);
                linQdyw.setVisibility(View.VISIBLE);
                linJsyw.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The reply is handled by the stopTankRunTopic branch; if none arrives, timeoutTimer shows a
     * failure toast.
     */
    private void sendStopTankRun() {
        showControl();
        timeoutTimer.start();
        BasePublish base = new BasePublish();
        base.setCode(0);
        base.setData(tankNum);
        base.setMsgType("stopTankRunTopic");
        String json = JsonUtil.toJson(base);
        MqttEventDispatcher.postMessage(TopicPaths13.basePath(), json);
    }

    /**
     * Binds each record row; tankRecords is the list it shows.
     */
    public class TankRecordAdapter extends BaseAdapter<GetTankRecordTopic.DataBean> {

        public TankRecordAdapter(Context context, List<GetTankRecordTopic.DataBean> mDatas) {
            super(context, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tank_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetTankRecordTopic.DataBean> mDatas) {
            final GetTankRecordTopic.DataBean record = mDatas.get(position);
            viewHolder.setText(R.id.tv_xh, record.getSerial() + "");
            String startTime = DateUtils.formatParsedDate(record.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            viewHolder.setText(R.id.tv_kssj, startTime);
            // EC or pH values of 100 or more show "--", so 100 gives "--" and 6.5 gives its
            // formatted number.
            if (record.getEcObjValue() >= 100) {
                viewHolder.setText(R.id.tv_ec, "--");
            } else {
                viewHolder.setText(R.id.tv_ec, NumberFormatter.format(record.getEcObjValue()) + "");
            }
            if (record.getPhObjValue() >= 100) {
                viewHolder.setText(R.id.tv_ph, "--");
            } else {
                viewHolder.setText(R.id.tv_ph, NumberFormatter.format(record.getPhObjValue()) + "");
            }
            String fconduct = DateUtils.formatTimeOfDayInt(record.getRunTime());
            viewHolder.setText(R.id.tv_sc, fconduct);
            viewHolder.setText(R.id.tv_pfl, record.getWaterVolume() + "m³");
            viewHolder.setText(R.id.tv_pfqx, "查看");
            // A new listener is set on each bind, and the final record it captures makes each row
            // open the chart for its own start time.
            viewHolder.getView(R.id.tv_pfqx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/device/TankChartActivity").withInt("type", 0).withString("time", record.getStartTime()).navigation();
                }
            });
        }
    }
}

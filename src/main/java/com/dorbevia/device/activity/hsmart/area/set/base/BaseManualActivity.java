/*
 * Shows one zone's parameter set as editable rows for the device kind picked by deviceType, and
 * publishes the set back over MQTT. onCreateView builds label arrays and injects the route extras,
 * then fills the row titles from the chosen bean list and sets up RowAdapter, one row per bean
 * with a nested ValueAdapter, and TabAdapter for the step pop-up. refreshTimer polls with a
 * getParamTopic request every 5 s, and onEventBusMessage swaps in each Id 20 reply; both are
 * skipped while userBusy is set. Pickers write into the lists read from param, and the title bar's
 * right button sends param as modifyParamTopic.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId20;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import app.anim.AnimationUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/BaseManualActivity")
public class BaseManualActivity extends BaseQmttEventActivity {
    /**
     * These views are bound by ButterKnife in onCreate. recyclerViewT shows TabAdapter's step
     * entries, recyclerView shows the parameter rows and tableBarT shows the section tabs. linPop
     * and linPopC together make up the pop-up that togglePop shows and hides.
     */
    @BindView(3285)
    public RecyclerView recyclerViewT;
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(3433)
    public TableBar tableBarT;
    @BindView(3000)
    public LinearLayout linPopC;
    @BindView(2999)
    public LinearLayout linPop;
    @BindView(2571)
    public ImageView ivClose;
    /**
     * Set by route injection and replaced by each Id 20 getParamTopic reply. Every binder reads
     * its bean lists through this field on each bind, and sendModifyParam serializes it.
     */
    @Autowired(name = "getParamId20")
    public GetParamId20 param;
    @BindView(4032)
    public TextView tvTitle;
    /**
     * Picks the bean list under param.getParam().getSet(), the cell labels, the header set and the
     * binder methods. A value outside 0 to 14 matches no case, so rows, cells and headers all stay
     * empty.
     */
    @Autowired(name = "dvType")
    public int deviceType = 0;
    /**
     * Sent as the zone of each polling request; it stays 0 if the launching Intent has no zone
     * extra.
     */
    @Autowired(name = "zone")
    public int zoneIndex = 0;
    @Autowired(name = "title")
    public String title = "";

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Filled from string resources by initStringArrays, so these are null until onCreateView runs.
     * sectionNames labels the tab bar, and groupAHeaders or groupBHeaders labels the pop-up
     * entries.
     */
    public String[] sectionNames;
    public String[] groupAHeaders;
    public String[] groupBHeaders;

    /**
     * Cell labels for each device type. assignSubTitles wraps one of these arrays, and its length,
     * one or three, is how many cells every row shows.
     */
    public String[] coolModes;
    public String[] heatModes;
    public String[] windModes;
    public String[] fogModes;
    public String[] curtainModes;
    public String[] fanModes;
    public String[] soilModes;
    public String[] lightModes;
    public String[] co2Modes;
    public String[] backModes;
    public String[] sinModes;
    public String[] douModes;
    public String[] alarmModes;
    public String[] mixModes;
    public String[] pumpModes;

    /**
     * levelNames holds four choices and is used by bindValueRowC, where choice 3 opens the pop-up.
     * modeNames holds three choices and is used by bindValueRowA and bindValueRowB, where choice 2
     * opens it.
     */
    public String[] levelNames;
    public String[] modeNames;
    /**
     * Holds the first P entry of each bean of the current type, one per row. Its order matches the
     * bean index that each row's ValueAdapter reads.
     */
    public List<String> rowTitles = new ArrayList<>();
    /**
     * Indexed by the number stored at P index 3 in bindValueRowB's third cell, so that value must
     * be 0, 1 or 2.
     */
    public String[] actionNames = {"停止", "打开", "关闭"};
    public List<String> beanTitles = new ArrayList<>();

    /**
     * The selected tab-bar section. TabAdapter binds stepLists.get(tabIndex), so this must stay
     * below the size of the current step list.
     */
    public int tabIndex = 0;

    /**
     * tabNames and subTitles start as empty lists. onCreateView replaces them with fixed-size
     * lists that wrap the label arrays.
     */
    public List<String> sectionList = new ArrayList<>();
    public List<String> tabNames = new ArrayList<>();
    public List<String> subTitles = new ArrayList<>();

    /**
     * Rebuilt by initRecyclerView. Several pickers call notifyDataSetChanged on it to redraw all
     * rows, which also rebuilds each row's nested cell list.
     */
    public RowAdapter rowAdapter;
    public LinearLayoutManager rowLayoutManager;

    /**
     * Three icons for a step entry. The digit stored at a step list's index 0 or 2 indexes this
     * array, so only 0, 1 and 2 are valid there.
     */
    public Integer[] iconIds = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    public TabAdapter tabAdapter;
    public LinearLayoutManager tabLayoutManager;
    /**
     * Labels for the pop-up's first entry, indexed by the last element of currentValues, which
     * must therefore be 0 or 1.
     */
    public String[] switchNames = {"关闭的", "自动的"};

    /**
     * Set to the P list of the row whose mode choice opened the pop-up. The first pop-up entry
     * reads and writes that list's last element in place.
     */
    public List<String> currentValues = new ArrayList<>();
    /**
     * Runs once per send for 5 s. If no modifyParamTopic reply came first, it then releases
     * userBusy and calls dismiss(); onTick does nothing. The reply handler and onDestroy cancel
     * it.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            userBusy = false;
            BaseManualActivity.this.dismiss();
        }
    };

    /**
     * The step lists (T) of the bean whose mode choice opened the pop-up, one inner list per
     * tab-bar section. The list is empty until such a choice is made and is replaced only by
     * another one.
     */
    public List<List<String>> stepLists = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // The label arrays must come first because the header and cell lists below wrap them.
        // Injection must come before anything reads deviceType, param, zoneIndex or title.
        initStringArrays();
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());
        // Runs after injection so that the title bar gets the injected title.
        initTitle();
        // Both pop-up layouts start hidden, so the first togglePop call, which tests linPopC,
        // shows them.
        linPopC.setVisibility(View.GONE);
        linPop.setVisibility(View.GONE);
        collectBeanTitles();
        assignSubTitles();
        initTabBar();
        // Types 0, 1, 9, 11 and 13 get the four headers that bindRowA and bindRowB handle at
        // positions 0 to 3. The other types get the five headers that bindRowC handles at
        // positions 0 to 4.
        switch (deviceType) {
            case 0:
            case 1:
            case 9:
            case 11:
            case 13:
                tabNames = Arrays.asList(groupAHeaders);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 12:
            case 14:
                tabNames = Arrays.asList(groupBHeaders);
                break;
        }
        tabLayoutManager = new LinearLayoutManager(this);
        // The entry count comes from tabNames, while each entry's values come from stepLists at
        // bind time.
        tabAdapter = new TabAdapter(this, tabNames);
        recyclerViewT.setLayoutManager(tabLayoutManager);
        recyclerViewT.setAdapter(tabAdapter);
        tvTitle.setText(title);
        // Runs last because RowAdapter's binds build cells from subTitles, which is set above.
        initRecyclerView();
    }

    /**
     * A tab click only stores the index and rebinds all pop-up entries. For example, clicking the
     * third section makes every entry read stepLists.get(2).
     */
    public final void initTabBar() {
        List<String> tabList = sectionList = Arrays.asList(sectionNames);
        tableBarT.setData(tabList);
        tableBarT.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int i) {
                tabIndex = i;
                tabAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The right-hand text button is the only path to sendModifyParam; the back icon is hidden.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.h_qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Rebuilds rowTitles from the chosen bean list, one row per bean titled by its first P entry,
     * then attaches a new RowAdapter. For example, deviceType 2 with three COOL beans gives three
     * rows, and their positions 0 to 2 are the bean indexes later read by the cell binders. Each
     * bean needs a non-empty P list.
     */
    public final void initRecyclerView() {
        // Clearing first keeps repeated calls from adding the rows twice.
        rowTitles.clear();
        switch (deviceType) {
            case 0:
                for (GetParamId20.ParamBean.SetBean.WINDBean windBean : param.getParam().getSet().getWIND()) {
                    rowTitles.add(windBean.getP().get(0));
                }
                break;
            case 1:
                for (GetParamId20.ParamBean.SetBean.CURTBean curtBean : param.getParam().getSet().getCURT()) {
                    rowTitles.add(curtBean.getP().get(0));
                }
                break;
            case 2:
                for (GetParamId20.ParamBean.SetBean.COOLBean coolBean : param.getParam().getSet().getCOOL()) {
                    rowTitles.add(coolBean.getP().get(0));
                }
                break;
            case 3:
                for (GetParamId20.ParamBean.SetBean.HEATBean heatBean : param.getParam().getSet().getHEAT()) {
                    rowTitles.add(heatBean.getP().get(0));
                }
                break;
            case 4:
                for (GetParamId20.ParamBean.SetBean.FOGBean fogBean : param.getParam().getSet().getFOG()) {
                    rowTitles.add(fogBean.getP().get(0));
                }
                break;
            case 5:
                for (GetParamId20.ParamBean.SetBean.FANBean fanBean : param.getParam().getSet().getFAN()) {
                    rowTitles.add(fanBean.getP().get(0));
                }
                break;
            case 6:
                for (GetParamId20.ParamBean.SetBean.SOILBean soilBean : param.getParam().getSet().getSOIL()) {
                    rowTitles.add(soilBean.getP().get(0));
                }
                break;
            case 7:
                for (GetParamId20.ParamBean.SetBean.LIGHTBean lightBean : param.getParam().getSet().getLIGHT()) {
                    rowTitles.add(lightBean.getP().get(0));
                }
                break;
            case 8:
                for (GetParamId20.ParamBean.SetBean.CO2Bean co2Bean : param.getParam().getSet().getCO2()) {
                    rowTitles.add(co2Bean.getP().get(0));
                }
                break;
            case 9:
                for (GetParamId20.ParamBean.SetBean.BACKBean backBean : param.getParam().getSet().getBACK()) {
                    rowTitles.add(backBean.getP().get(0));
                }
                break;
            case 10:
                for (GetParamId20.ParamBean.SetBean.SINBean sinBean : param.getParam().getSet().getSIN()) {
                    rowTitles.add(sinBean.getP().get(0));
                }
                break;
            case 11:
                for (GetParamId20.ParamBean.SetBean.DOUBean douBean : param.getParam().getSet().getDOU()) {
                    rowTitles.add(douBean.getP().get(0));
                }
                break;
            case 12:
                for (GetParamId20.ParamBean.SetBean.ALARMBean alarmBean : param.getParam().getSet().getALARM()) {
                    rowTitles.add(alarmBean.getP().get(0));
                }
                break;
            case 13:
                for (GetParamId20.ParamBean.SetBean.MIXBean mixBean : param.getParam().getSet().getMIX()) {
                    rowTitles.add(mixBean.getP().get(0));
                }
                break;
            case 14:
                for (GetParamId20.ParamBean.SetBean.PUMPBean pumpBean : param.getParam().getSet().getPUMP()) {
                    rowTitles.add(pumpBean.getP().get(0));
                }
                break;
            default:
                break;
        }
        rowLayoutManager = new LinearLayoutManager(this);
        rowAdapter = new RowAdapter(this, rowTitles);
        recyclerView.setLayoutManager(rowLayoutManager);
        recyclerView.setAdapter(rowAdapter);
    }

    /**
     * Handles only event code 305, whose data is a QmttBean carrying a JSON message that is routed
     * by its MsgType. statusTopic messages are dropped without logging, and every other type is
     * logged first.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        int eventWhat = event.getCode();
        switch (eventWhat) {
            case 305:
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        // A modify reply ends the send started by sendModifyParam. The busy flag
                        // is cleared and the timeout is cancelled so that it cannot call dismiss()
                        // again; then the reply is shown through showResultToast.
                        if (msgType.equals("modifyParamTopic")) {
                            userBusy = false;
                            dismissTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                        } else if (msgType.equals("getParamTopic")) {
                            // Skipped while userBusy is set, so a poll reply does not replace
                            // param during an edit or while a send is still unanswered.
                            if (!userBusy) {
                                // Only Data.Id 20 replies match what requestParamsFor(20) asks
                                // for; all others are ignored.
                                if (jsonObject.getJSONObject("Data").getInt("Id") == 20) {
                                    Timber.e("刷新数据=================");
                                    // The whole object is replaced and the rows are redrawn from
                                    // it. rowTitles is not rebuilt, so the row count stays the
                                    // same, and stepLists and currentValues still refer to lists
                                    // taken from the earlier object.
                                    param = JsonUtil.fromJson(json, GetParamId20.class);
                                    rowAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A message without MsgType, Data or an integer Id ends handling here with
                    // only a stack trace.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sets userBusy so that polling and incoming parameter replies stop touching param until the
     * reply or the timeout clears it. It then calls showControl before sending.
     */
    public final void sendModifyParam() {
        userBusy = true;
        // Starts the 5 s timeout. If no modifyParamTopic reply arrives, dismissTimer calls
        // dismiss() anyway and releases userBusy.
        dismissTimer.start();
        showControl();
        // MsgType is written on param itself, so the object keeps that value until a poll reply
        // replaces it.
        param.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(param);
        // Sent on TopicPaths16.basePath(), the same topic that requestParamsFor publishes to.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    // Set while the user is editing, so periodic refreshes don't overwrite the edits
    public boolean userBusy = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_menual_l;
    }

    /**
     * linPopC's visibility is the only state this method reads. Both layouts switch together, and
     * linPopC slides out or in over 500 ms.
     */
    public final void togglePop() {
        if (linPopC.getVisibility() == View.VISIBLE) {
            linPop.setVisibility(View.GONE);
            linPopC.setVisibility(View.GONE);
            linPopC.startAnimation(AnimationUtils.slideOutToBottom(500));
        } else {
            linPop.setVisibility(View.VISIBLE);
            linPopC.setVisibility(View.VISIBLE);
            linPopC.startAnimation(AnimationUtils.slideInFromBottom(500));
        }
    }

    /**
     * Polling runs only between resume and pause. The first request goes out 5 s after resume,
     * since refreshTimer acts only in onFinish.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.cancel();
    }

    /**
     * Stops a pending send timeout so that its onFinish does not call dismiss() after the activity
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissTimer.cancel();
    }

    /**
     * Restarts itself in onFinish before anything else, so it fires every 5 s until onPause
     * cancels it. A cycle skipped while userBusy is set still schedules the next one.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            refreshTimer.start();
            if (!userBusy) {
                requestParamsFor(20);
            }
        }
    };

    /**
     * Publishes a getParamTopic request with code 0 and data holding the id and zoneIndex. For
     * example, id 20 with zoneIndex 3 asks for Id 20 of zone 3, and onEventBusMessage keeps only
     * replies whose Data.Id is 20.
     */
    public final void requestParamsFor(int id) {
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        L_AreaData areaData = new L_AreaData();
        areaData.setId(id);
        areaData.setZone(zoneIndex);
        obj.setData(areaData);
        obj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Reads every label from string resources, so it needs a created activity. It must run before
     * initTabBar, assignSubTitles and the header switch wrap these arrays.
     */
    public final void initStringArrays() {
        coolModes = new String[]{getString(R.string.h_kzfs)};
        heatModes = new String[]{getString(R.string.h_kzfs)};
        windModes = new String[]{getString(R.string.h_kzfs), getString(R.string.h_sjkcwz), getString(R.string.h_qzkcwz)};
        fogModes = new String[]{getString(R.string.h_kzfs)};
        curtainModes = new String[]{getString(R.string.h_kzfs), getString(R.string.h_sjlmwz), getString(R.string.h_qzlmwz)};
        fanModes = new String[]{getString(R.string.h_kzfs)};
        soilModes = new String[]{getString(R.string.h_kzfs)};
        lightModes = new String[]{getString(R.string.h_kzfs)};
        co2Modes = new String[]{getString(R.string.h_kzfs)};
        backModes = new String[]{getString(R.string.h_kzfs), getString(R.string.h_sjkcwz), getString(R.string.h_qzkcwz)};
        sinModes = new String[]{getString(R.string.h_kzfs)};
        douModes = new String[]{getString(R.string.h_kzfs), getString(R.string.h_sjkcwz), getString(R.string.h_qzkcwz)};
        alarmModes = new String[]{getString(R.string.h_kzfs)};
        mixModes = new String[]{getString(R.string.h_kzfs), getString(R.string.h_sjwz), getString(R.string.h_qzkz)};
        pumpModes = new String[]{getString(R.string.h_kzfs)};
        levelNames = new String[]{getString(R.string.h_zdd), getString(R.string.h_qzk), getString(R.string.h_qzg), getString(R.string.h_dsd)};
        modeNames = new String[]{getString(R.string.h_zdd), getString(R.string.h_qzd), getString(R.string.h_dsd)};
        // Ten sections, each made of the same resource text followed by 1 to 10. The tab index, 0
        // to 9, is used as the index into the current step list.
        sectionNames = new String[]{getString(R.string.h_sd) + "1", getString(R.string.h_sd) + "2", getString(R.string.h_sd) + "3", getString(R.string.h_sd) + "4",
                getString(R.string.h_sd) + "5", getString(R.string.h_sd) + "6", getString(R.string.h_sd) + "7", getString(R.string.h_sd) + "8", getString(R.string.h_sd) + "9",
                getString(R.string.h_sd) + "10"};
        // groupAHeaders has four entries and groupBHeaders has five, matching the positions
        // handled by bindRowA and bindRowB on one side and bindRowC on the other.
        groupAHeaders = new String[]{getString(R.string.h_sdwzt), getString(R.string.h_kssj), getString(R.string.h_jssj), getString(R.string.h_wz)};
        groupBHeaders = new String[]{getString(R.string.h_sdwzt), getString(R.string.h_kssj), getString(R.string.h_jssj), getString(R.string.h_yxsc), getString(R.string.h_tzsc)};
    }

    /**
     * Appends each bean's first P entry to beanTitles without clearing the list first, so every
     * call adds one more set.
     */
    public final void collectBeanTitles() {
        switch (deviceType) {
            case 0:
                for (GetParamId20.ParamBean.SetBean.WINDBean windBean : param.getParam().getSet().getWIND()) {
                    beanTitles.add(windBean.getP().get(0));
                }
                break;
            case 1:
                for (GetParamId20.ParamBean.SetBean.CURTBean curtBean : param.getParam().getSet().getCURT()) {
                    beanTitles.add(curtBean.getP().get(0));
                }
                break;
            case 2:
                for (GetParamId20.ParamBean.SetBean.COOLBean coolBean : param.getParam().getSet().getCOOL()) {
                    beanTitles.add(coolBean.getP().get(0));
                }
                break;
            case 3:
                for (GetParamId20.ParamBean.SetBean.HEATBean heatBean : param.getParam().getSet().getHEAT()) {
                    beanTitles.add(heatBean.getP().get(0));
                }
                break;
            case 4:
                for (GetParamId20.ParamBean.SetBean.FOGBean fogBean : param.getParam().getSet().getFOG()) {
                    beanTitles.add(fogBean.getP().get(0));
                }
                break;
            case 5:
                for (GetParamId20.ParamBean.SetBean.FANBean fanBean : param.getParam().getSet().getFAN()) {
                    beanTitles.add(fanBean.getP().get(0));
                }
                break;
            case 6:
                for (GetParamId20.ParamBean.SetBean.HEATBean heatBean : param.getParam().getSet().getHEAT()) {
                    beanTitles.add(heatBean.getP().get(0));
                }
                break;
            case 7:
                for (GetParamId20.ParamBean.SetBean.LIGHTBean lightBean : param.getParam().getSet().getLIGHT()) {
                    beanTitles.add(lightBean.getP().get(0));
                }
                break;
            case 8:
                for (GetParamId20.ParamBean.SetBean.CO2Bean co2Bean : param.getParam().getSet().getCO2()) {
                    beanTitles.add(co2Bean.getP().get(0));
                }
                break;
            case 9:
                for (GetParamId20.ParamBean.SetBean.BACKBean backBean : param.getParam().getSet().getBACK()) {
                    beanTitles.add(backBean.getP().get(0));
                }
                break;
            case 10:
                for (GetParamId20.ParamBean.SetBean.SINBean sinBean : param.getParam().getSet().getSIN()) {
                    beanTitles.add(sinBean.getP().get(0));
                }
                break;
            case 11:
                for (GetParamId20.ParamBean.SetBean.DOUBean douBean : param.getParam().getSet().getDOU()) {
                    beanTitles.add(douBean.getP().get(0));
                }
                break;
            case 12:
                for (GetParamId20.ParamBean.SetBean.ALARMBean alarmBean : param.getParam().getSet().getALARM()) {
                    beanTitles.add(alarmBean.getP().get(0));
                }
                break;
            case 13:
                for (GetParamId20.ParamBean.SetBean.MIXBean mixBean : param.getParam().getSet().getMIX()) {
                    beanTitles.add(mixBean.getP().get(0));
                }
                break;
            case 14:
                for (GetParamId20.ParamBean.SetBean.PUMPBean pumpBean : param.getParam().getSet().getPUMP()) {
                    beanTitles.add(pumpBean.getP().get(0));
                }
                break;
        }
    }

    /**
     * The chosen label list sets the number of cells per row: three for types 0, 1, 9, 11 and 13,
     * and one for the other types. Each cell's position then picks the branch in the bindValueRow
     * method that draws it.
     */
    public final void assignSubTitles() {
        switch (deviceType) {
            case 0:
                subTitles = Arrays.asList(windModes);
                break;
            case 1:
                subTitles = Arrays.asList(curtainModes);
                break;
            case 2:
                subTitles = Arrays.asList(coolModes);
                break;
            case 3:
                subTitles = Arrays.asList(heatModes);
                break;
            case 4:
                subTitles = Arrays.asList(fogModes);
                break;
            case 5:
                subTitles = Arrays.asList(fanModes);
                break;
            case 6:
                subTitles = Arrays.asList(soilModes);
                break;
            case 7:
                subTitles = Arrays.asList(lightModes);
                break;
            case 8:
                subTitles = Arrays.asList(co2Modes);
                break;
            case 9:
                subTitles = Arrays.asList(backModes);
                break;
            case 10:
                subTitles = Arrays.asList(sinModes);
                break;
            case 11:
                subTitles = Arrays.asList(douModes);
                break;
            case 12:
                subTitles = Arrays.asList(alarmModes);
                break;
            case 13:
                subTitles = Arrays.asList(mixModes);
                break;
            case 14:
                subTitles = Arrays.asList(pumpModes);
                break;
        }
    }

    /**
     * Only the close icon and lin_pop toggle the pop-up; a click on the title view matches neither
     * and does nothing.
     */
    @OnClick({4032, 2571, 2999})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tv_title && (id == R.id.iv_close | id == R.id.lin_pop)) {
            togglePop();
        }

    }

    /**
     * Draws one row per rowTitles entry. Each bind gives the row a new nested list over subTitles
     * and passes the row position as the bean index that its cells read.
     */
    public class RowAdapter extends BaseAdapter<String> {
        public RowAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recycleview;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setIsRecyclable(false);
            holder.setText(R.id.tv_title, list.get(position));
            RecyclerView subRecycleView = holder.getView(R.id.recyclerView);
            LinearLayoutManager subLayoutManager = new LinearLayoutManager(BaseManualActivity.this);
            // subTitles is the label list for the whole type, so every row gets the same cell
            // labels.
            ValueAdapter valueAdapter = new ValueAdapter(BaseManualActivity.this, subTitles, position);
            subRecycleView.setLayoutManager(subLayoutManager);
            subRecycleView.setAdapter(valueAdapter);
        }
    }

    /**
     * Draws the cells of one row; index is the position of that row's bean in the chosen bean
     * list.
     */
    public class ValueAdapter extends BaseAdapter<String> {
        public Integer index;

        public ValueAdapter(Context context, List<String> list, int i) {
            super(context, list);
            index = i;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_h;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setIsRecyclable(false);
            // The cell label comes from subTitles, while the value and the click listener come
            // from the bindValueRow method.
            holder.setText(R.id.tv1, list.get(position));
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            ImageView iv = holder.getView(R.id.iv1);
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            // Types 0, 1, 9 and 11 use bindValueRowA, type 13 uses bindValueRowB and the rest use
            // bindValueRowC. This matches the three-cell and one-cell label lists set by
            // assignSubTitles.
            switch (deviceType) {
                case 0:
                    bindValueRowA(position, linParent, iv, tv2, list, index, this);
                    break;
                case 1:
                    bindValueRowA(position, linParent, iv, tv2, list, index, this);
                    break;
                case 2:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                case 3:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                case 4:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                case 5:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                case 6:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                case 7:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                case 8:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                case 9:
                    bindValueRowA(position, linParent, iv, tv2, list, index, this);
                    break;
                case 10:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                case 11:
                    bindValueRowA(position, linParent, iv, tv2, list, index, this);
                    break;
                case 12:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                case 13:
                    bindValueRowB(position, linParent, iv, tv2, list, tv1, index, this);
                    break;
                case 14:
                    bindValueRowC(position, linParent, iv, tv2, list, index, this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Draws the pop-up entries, one per header. All of them read the same step list,
     * stepLists.get(tabIndex), and an entry's position picks which of its elements it shows.
     */
    public class TabAdapter extends BaseAdapter<String> {
        public TabAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setIsRecyclable(false);
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            ImageView iv = holder.getView(R.id.iv_s);
            TextView tv3 = holder.getView(R.id.tv3);
            holder.setText(R.id.tv1, list.get(position));
            // Throws when stepLists has no element at tabIndex, for example before any mode choice
            // has filled it.
            List<String> params = stepLists.get(tabIndex);
            // The binder split matches the header sets: bindRowA (types 0, 1, 9, 11) and bindRowB
            // (type 13) handle four positions, and bindRowC handles five.
            switch (deviceType) {
                case 0:
                    bindRowA(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 1:
                    bindRowA(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 2:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 3:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 4:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 5:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 6:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 7:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 8:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 9:
                    bindRowA(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 10:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 11:
                    bindRowA(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 12:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 13:
                    bindRowB(holder, position, list, linParent, iv, params, tv3);
                    break;
                case 14:
                    bindRowC(holder, position, list, linParent, iv, params, tv3);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Draws one of three cells for types 0, 1, 9 and 11 from the P list of the bean at index.
     * Position 0 shows the mode at P[1] and position 1 shows the value at P[2] with a % suffix.
     * Position 2 shows the value at P[3], which is editable and shown only when P[1] is 1.
     */
    public final void bindValueRowA(int position, LinearLayout linParent, ImageView iv, TextView tv2, List<String> titles, int index, ValueAdapter adapter) {
        List<String> rowValues = new ArrayList<>();
        switch (deviceType) {
            case 0:
                // The cell is shown only when the bean list has entries.
                if (param.getParam().getSet().getWIND().size() > 0) {
                    rowValues = param.getParam().getSet().getWIND().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (param.getParam().getSet().getCURT().size() > 0) {
                    rowValues = param.getParam().getSet().getCURT().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                break;
            case 9:
                if (param.getParam().getSet().getBACK().size() > 0) {
                    rowValues = param.getParam().getSet().getBACK().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                break;
            case 11:
                if (param.getParam().getSet().getDOU().size() > 0) {
                    rowValues = param.getParam().getSet().getDOU().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                break;
        }
        // params is the list returned by getP(), so the picker writes below change that list
        // directly.
        List<String> params = rowValues;
        switch (position) {
            case 0:
                int mode = Integer.parseInt(params.get(1));
                // stored value 3 is shown as the third mode
                int modeIndex = mode != 3 ? mode : 2;
                // For example, a stored 0 or 1 shows modeNames[0] or modeNames[1], and a stored 3
                // shows modeNames[2].
                tv2.setText(modeNames[modeIndex]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored value is passed as the preselection, a stored "3" as the
                        // third modeNames entry.
                        int selected = Integer.parseInt(params.get(1));
                        if (selected == 3) {
                            selected = 2;
                        }
                        ChoicePickerPopup.create(BaseManualActivity.this, Arrays.asList(modeNames))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int i) {
                                        userBusy = true;
                                        // Choice 2 stores 3, points currentValues and stepLists at
                                        // this bean's P and T lists, then opens the pop-up with
                                        // its entries redrawn.
                                        if (i == 2) {
                                            params.set(1, "3");
                                            tv2.setText(modeNames[i]);
                                            rowAdapter.notifyDataSetChanged();
                                            currentValues = params;
                                            switch (deviceType) {
                                                case 0:
                                                    stepLists = param.getParam().getSet().getWIND().get(index).getT();
                                                    break;
                                                case 1:
                                                    stepLists = param.getParam().getSet().getCURT().get(index).getT();
                                                    break;
                                                case 9:
                                                    stepLists = param.getParam().getSet().getBACK().get(index).getT();
                                                    break;
                                                case 11:
                                                    stepLists = param.getParam().getSet().getDOU().get(index).getT();
                                                    break;
                                                case 13:
                                                    stepLists = param.getParam().getSet().getMIX().get(index).getT();
                                                    break;
                                            }
                                            togglePop();
                                            tabAdapter.notifyDataSetChanged();
                                        } else {
                                            // Choices 0 and 1 are stored as their own index and
                                            // only redraw the rows.
                                            params.set(1, "" + i);
                                            tv2.setText(modeNames[Integer.parseInt(params.get(1))]);
                                            rowAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }).showSelected(selected);
                    }
                });
                break;
            case 1:
                // This cell is read-only: no listener is attached and the icon is hidden.
                tv2.setText(params.get(2) + "%");
                iv.setVisibility(View.INVISIBLE);
                break;
            case 2:
                // P[3] is copied into tv2 only while no edit or send is in progress.
                if (!userBusy) {
                    tv2.setText(params.get(3) + "%");
                }
                // Shown only in stored mode 1; modes 0 and 3 hide this cell.
                if (Integer.parseInt(params.get(1)) == 1) {
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // userBusy is set before the popup opens, which pauses polling for as long
                        // as the input popup is showing. Cancel or dismiss restore the earlier
                        // flag unless a value was confirmed, which keeps it set.
                        boolean wasBusy = userBusy;
                        boolean[] confirmed = {false};
                        userBusy = true;
                        InputPopup.create(BaseManualActivity.this, titles.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String valueWithUnit) {
                                        confirmed[0] = true;
                                        userBusy = true;
                                        params.set(3, text);
                                        tv2.setText(valueWithUnit);
                                        Timber.e("通风窗调试=====" + valueWithUnit);
                                    }
                                }).setDismissListener(new InputPopup.DismissListener() {
                                    @Override
                                    public void onCancel() {
                                        userBusy = wasBusy || confirmed[0];
                                        Timber.e("通风窗调试=====onCancel");
                                    }

                                    @Override
                                    public void onDismiss() {
                                        userBusy = wasBusy || confirmed[0];
                                        Timber.e("通风窗调试=====onDismiss");
                                    }
                                }).show(linParent, params.get(3));
                    }
                });
                break;
        }
    }

    /**
     * Draws the three cells for type 13 from the MIX bean at index. Stored modes map to modeNames
     * indexes as 0 to 0, 1 to 1, 2 to 1 and 3 to 2, and picker choice 1 is stored as 2 while
     * choice 2 is stored as 3. Position 1 shows P[2] with % unless the mode is 2, and position 2
     * shows actionNames[P[3]] only when the mode is 2.
     */
    public final void bindValueRowB(int position, LinearLayout linParent, ImageView iv, TextView tv2, List<String> titles, TextView tv1, Integer index, ValueAdapter adapter) {
        List<String> rowValues = new ArrayList<>();
        // Shown by default; only an empty MIX list hides it here.
        linParent.setVisibility(View.VISIBLE);
        if (deviceType == 13) {
            if (param.getParam().getSet().getMIX().size() > 0) {
                rowValues = param.getParam().getSet().getMIX().get(index).getP();
                linParent.setVisibility(View.VISIBLE);
            } else {
                linParent.setVisibility(View.GONE);
            }
        }
        List<String> params = rowValues;
        switch (position) {
            case 0:
                int mode = Integer.parseInt(params.get(1));
                // stored values 2 and 3 map to the second and third mode
                int modeIndex = mode != 2 ? (mode == 3 ? 2 : mode) : 1;
                tv2.setText(modeNames[modeIndex]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int current = Integer.parseInt(params.get(1));
                        int selected = current != 2 ? (current == 3 ? 2 : current) : 1;
                        ChoicePickerPopup.create(BaseManualActivity.this, Arrays.asList(modeNames))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int i) {
                                        userBusy = true;
                                        // Choice 2 opens the pop-up over this bean's P and T
                                        // lists, as in bindValueRowA.
                                        if (i == 2) {
                                            params.set(1, "3");
                                            tv2.setText(modeNames[i]);
                                            rowAdapter.notifyDataSetChanged();
                                            currentValues = params;
                                            if (deviceType == 13) {
                                                stepLists = param.getParam().getSet().getMIX().get(index).getT();
                                            }
                                            togglePop();
                                            tabAdapter.notifyDataSetChanged();
                                        } else {
                                            tv2.setText(modeNames[i]);
                                            // Choice 1 is stored as 2, the value that makes the
                                            // action cell below visible and hides the position 1
                                            // cell.
                                            if (i == 1) {
                                                params.set(1, "2");
                                            } else {
                                                params.set(1, "" + i);
                                            }
                                            rowAdapter.notifyDataSetChanged();
                                        }

                                    }
                                }).showSelected(selected);
                    }
                });
                break;
            case 1:
                tv2.setText(params.get(2) + "%");
                iv.setVisibility(View.INVISIBLE);
                if (Integer.parseInt(params.get(1)) == 2) {
                    linParent.setVisibility(View.GONE);
                } else {
                    linParent.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // P[3] picks the action label, so it must be 0, 1 or 2.
                tv2.setText(actionNames[Integer.parseInt(params.get(3))]);
                int modes = Integer.parseInt(params.get(1));
                if (modes == 2) {
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Busy is set as soon as the picker opens and is not reset if the picker
                        // is closed without a choice.
                        userBusy = true;
                        ChoicePickerPopup.create(BaseManualActivity.this, Arrays.asList(actionNames))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int i) {
                                        userBusy = true;
                                        params.set(3, "" + i);
                                        tv2.setText(actionNames[Integer.parseInt(params.get(3))]);
                                    }
                                }).showSelected(Integer.parseInt(params.get(3)));
                    }
                });
                break;
        }

    }

    /**
     * Draws the single cell of the remaining types, where P[1] indexes levelNames directly with
     * values 0 to 3. Choice 3 points currentValues and stepLists at this bean's P and T lists and
     * opens the pop-up. Other choices are stored as their index and redraw the rows.
     */
    public final void bindValueRowC(int position, LinearLayout linParent, ImageView iv, TextView tv2, List<String> titles, Integer index, ValueAdapter adapter) {
        List<String> rowValues = new ArrayList<>();
        switch (deviceType) {
            case 2:
                if (param.getParam().getSet().getCOOL().size() > 0) {
                    rowValues = param.getParam().getSet().getCOOL().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3:
                if (param.getParam().getSet().getHEAT().size() > 0) {
                    rowValues = param.getParam().getSet().getHEAT().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            case 4:
                if (param.getParam().getSet().getFOG().size() > 0) {
                    rowValues = param.getParam().getSet().getFOG().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            case 5:
                if (param.getParam().getSet().getFAN().size() > 0) {
                    rowValues = param.getParam().getSet().getFAN().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            case 6:
                if (param.getParam().getSet().getSOIL().size() > 0) {
                    rowValues = param.getParam().getSet().getSOIL().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            case 7:
                if (param.getParam().getSet().getLIGHT().size() > 0) {
                    rowValues = param.getParam().getSet().getLIGHT().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            case 8:
                if (param.getParam().getSet().getCO2().size() > 0) {
                    rowValues = param.getParam().getSet().getCO2().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            case 10:
                if (param.getParam().getSet().getSIN().size() > 0) {
                    rowValues = param.getParam().getSet().getSIN().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            case 12:
                if (param.getParam().getSet().getALARM().size() > 0) {
                    rowValues = param.getParam().getSet().getALARM().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            case 14:
                if (param.getParam().getSet().getPUMP().size() > 0) {
                    rowValues = param.getParam().getSet().getPUMP().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                    break;
                }
                linParent.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        List<String> params = rowValues;
        // Only position 0 exists because these types have one-label cell lists.
        if (position == 0) {
            tv2.setText(levelNames[Integer.parseInt(params.get(1))]);
            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selected = Integer.parseInt(params.get(1));
                    ChoicePickerPopup.create(BaseManualActivity.this, Arrays.asList(levelNames))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int i) {
                                    // Any choice sets userBusy, which pauses polling until a
                                    // send's reply or timeout clears it.
                                    userBusy = true;
                                    if (i == 3) {
                                        params.set(1, "" + i);
                                        tv2.setText(levelNames[Integer.parseInt(params.get(1))]);
                                        rowAdapter.notifyDataSetChanged();
                                        currentValues = params;
                                        switch (deviceType) {
                                            case 2:
                                                stepLists = param.getParam().getSet().getCOOL().get(index).getT();
                                                break;
                                            case 3:
                                                stepLists = param.getParam().getSet().getHEAT().get(index).getT();
                                                break;
                                            case 4:
                                                stepLists = param.getParam().getSet().getFOG().get(index).getT();
                                                break;
                                            case 5:
                                                stepLists = param.getParam().getSet().getFAN().get(index).getT();
                                                break;
                                            case 6:
                                                stepLists = param.getParam().getSet().getSOIL().get(index).getT();
                                                break;
                                            case 7:
                                                stepLists = param.getParam().getSet().getLIGHT().get(index).getT();
                                                break;
                                            case 8:
                                                stepLists = param.getParam().getSet().getCO2().get(index).getT();
                                                break;
                                            case 10:
                                                stepLists = param.getParam().getSet().getSIN().get(index).getT();
                                                break;
                                            case 12:
                                                stepLists = param.getParam().getSet().getALARM().get(index).getT();
                                                break;
                                            case 14:
                                                stepLists = param.getParam().getSet().getPUMP().get(index).getT();
                                                break;
                                            default:
                                                break;
                                        }
                                        togglePop();
                                        tabAdapter.notifyDataSetChanged();
                                    } else {
                                        params.set(1, "" + i);
                                        tv2.setText(levelNames[Integer.parseInt(params.get(1))]);
                                        rowAdapter.notifyDataSetChanged();
                                    }
                                }
                            }).showSelected(selected);
                }
            });
        }
    }

    /**
     * Draws one pop-up entry for types 0, 1, 9 and 11 from params, a single step list. Position 0
     * shows the switch stored as the last element of currentValues. Positions 1 and 2 show an icon
     * index at params[0] or params[2] with an HH:mm:ss time at params[1] or params[3], and
     * position 3 shows a % value at params[4]. Each picker writes its result back into the same
     * list.
     */
    public final void bindRowA(ViewHolder holder, int position, List<String> titles, LinearLayout linParent, ImageView iv, List<String> params, TextView tv3) {
        switch (position) {
            case 0:
                // For example, currentValues ending in 1 shows switchNames[1]; any digit other
                // than 0 or 1 is out of range.
                int mode = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                tv3.setText(switchNames[mode]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selected = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                        ChoicePickerPopup.create(BaseManualActivity.this, Arrays.asList(switchNames))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int i) {
                                        // Writes the digit in place into the P list set by the
                                        // last mode choice, so the next send carries it.
                                        currentValues.set(currentValues.size() - 1, "" + i);
                                        tv3.setText(switchNames[i]);
                                    }
                                }).showSelected(selected);
                    }
                });
                break;
            case 1:
                iv.setVisibility(View.GONE);
                // The stored icon index must be 0 to 2 to index iconIds.
                iv.setImageResource(iconIds[Integer.parseInt(params.get(0))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoseImageListPop.newInstance(BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int i) {
                                        iv.setImageResource(iconIds[i]);
                                        // The icon choice is stored as its index digit in the step
                                        // list.
                                        params.set(0, "" + i);
                                    }
                                }).show(iv, Arrays.asList(iconIds));
                    }
                });
                tv3.setText(params.get(1));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored time is parsed with the same pattern the picker returns, so
                        // the picker opens at the current value and saves text in that pattern.
                        Date date = DateUtils.parseDate(params.get(1), "HH:mm:ss");
                        TimePickerWithDate.create(BaseManualActivity.this, "HH:mm:ss", false, false,
                                        false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateTime) {
                                        tv3.setText(dateTime);
                                        params.set(1, dateTime);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 2:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconIds[Integer.parseInt(params.get(2))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoseImageListPop.newInstance(BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int i) {
                                        iv.setImageResource(iconIds[i]);
                                        params.set(2, "" + i);
                                    }
                                }).show(iv, Arrays.asList(iconIds));
                    }
                });
                tv3.setText(params.get(3));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(params.get(3), "HH:mm:ss");
                        TimePickerWithDate.create(BaseManualActivity.this, "HH:mm:ss", false, false,
                                        false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateTime) {
                                        params.set(3, dateTime);
                                        tv3.setText(params.get(3));
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 3:
                tv3.setText(params.get(4) + "%");
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseManualActivity.this, titles.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String valueWithUnit) {
                                        // The entered text is stored as is, without the unit,
                                        // while the label shows the value with its unit.
                                        params.set(4, text);
                                        tv3.setText(valueWithUnit);
                                    }
                                }).show(linParent, params.get(4));
                    }
                });
                break;
        }
    }

    /**
     * Uses the same entry layout and element positions as bindRowA, for type 13.
     */
    public final void bindRowB(ViewHolder holder, int position, List<String> titles, LinearLayout linParent, ImageView iv, List<String> params, TextView tv3) {
        switch (position) {
            case 0:
                // Reads currentValues, which bindValueRowB's choice 2 sets to the MIX bean's P
                // list.
                int mode = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                tv3.setText(switchNames[mode]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selected = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                        ChoicePickerPopup.create(BaseManualActivity.this, Arrays.asList(switchNames))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int i) {
                                        currentValues.set(currentValues.size() - 1, "" + i);
                                        tv3.setText(switchNames[i]);
                                    }
                                }).showSelected(selected);
                    }
                });
                break;
            case 1:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconIds[Integer.parseInt(params.get(0))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoseImageListPop.newInstance(BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int i) {
                                        iv.setImageResource(iconIds[i]);
                                        params.set(0, "" + i);
                                    }
                                }).show(iv, Arrays.asList(iconIds));
                    }
                });
                tv3.setText(params.get(1));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(params.get(1), "HH:mm:ss");
                        TimePickerWithDate.create(BaseManualActivity.this, "HH:mm:ss", false, false,
                                        false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateTime) {
                                        tv3.setText(dateTime);
                                        params.set(1, dateTime);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 2:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconIds[Integer.parseInt(params.get(2))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoseImageListPop.newInstance(BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int i) {
                                        iv.setImageResource(iconIds[i]);
                                        params.set(2, "" + i);
                                    }
                                }).show(iv, Arrays.asList(iconIds));
                    }
                });
                tv3.setText(params.get(3));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(params.get(3), "HH:mm:ss");
                        TimePickerWithDate.create(BaseManualActivity.this, "HH:mm:ss", false, false,
                                        false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateTime) {
                                        params.set(3, dateTime);
                                        tv3.setText(params.get(3));
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 3:
                tv3.setText(params.get(4) + "%");
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseManualActivity.this, titles.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String valueWithUnit) {
                                        params.set(4, text);
                                        tv3.setText(valueWithUnit);
                                    }
                                }).show(linParent, params.get(4));
                    }
                });
                break;
        }
    }

    /**
     * Draws one pop-up entry for the five-header types. Positions 1 and 2 use the icon index at
     * params[0] or params[2] with an HH:mm time at params[1] or params[3]. Positions 3 and 4 show
     * params[4] and params[5] in seconds, marked S.
     */
    public final void bindRowC(ViewHolder holder, int position, List<String> titles, LinearLayout linParent, ImageView iv, List<String> params, TextView tv3) {
        switch (position) {
            case 0:
                int mode = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                tv3.setText(switchNames[mode]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selected = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                        ChoicePickerPopup.create(BaseManualActivity.this, Arrays.asList(switchNames))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int i) {
                                        currentValues.set(currentValues.size() - 1, "" + i);
                                        tv3.setText(switchNames[i]);
                                    }
                                }).showSelected(selected);
                    }
                });
                break;
            case 1:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconIds[Integer.parseInt(params.get(0))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoseImageListPop.newInstance(BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int i) {
                                        iv.setImageResource(iconIds[i]);
                                        params.set(0, "" + i);
                                    }
                                }).show(iv, Arrays.asList(iconIds));
                    }
                });
                tv3.setText(params.get(1));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses HH:mm, unlike the HH:mm:ss of bindRowA and bindRowB, so stored
                        // times here carry no seconds.
                        Date date = DateUtils.parseDate(params.get(1), "HH:mm");
                        TimePickerWithDate.create(BaseManualActivity.this, "HH:mm", false, false,
                                        false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateTime) {
                                        tv3.setText(dateTime);
                                        params.set(1, dateTime);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 2:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconIds[Integer.parseInt(params.get(2))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoseImageListPop.newInstance(BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int i) {
                                        iv.setImageResource(iconIds[i]);
                                        params.set(2, "" + i);
                                    }
                                }).show(iv, Arrays.asList(iconIds));
                    }
                });
                tv3.setText(params.get(3));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(params.get(3), "HH:mm");
                        TimePickerWithDate.create(BaseManualActivity.this, "HH:mm", false, false,
                                        false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateTime) {
                                        tv3.setText(dateTime);
                                        params.set(3, dateTime);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 3:
                // For example, a params[4] of 30 shows as 30S; the entry stores the typed text
                // without the S.
                tv3.setText(params.get(4) + "S");
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseManualActivity.this, titles.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String valueWithUnit) {
                                        params.set(4, text);
                                        tv3.setText(params.get(4) + "S");
                                    }
                                }).show(linParent, params.get(4));
                    }
                });
                break;
            case 4:
                // Works like position 3 but on params[5], so a step list here needs at least six
                // elements.
                tv3.setText(params.get(5) + "S");
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseManualActivity.this, titles.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String valueWithUnit) {
                                        params.set(5, text);
                                        tv3.setText(params.get(5) + "S");
                                    }
                                }).show(linParent, params.get(5));
                    }
                });
                break;
        }
    }

}

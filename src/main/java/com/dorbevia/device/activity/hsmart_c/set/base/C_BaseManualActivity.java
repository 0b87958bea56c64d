/*
 * Edits the stored parameters of one device category in one zone and publishes them over MQTT. The
 * snapshot param arrives through routing, and deviceType picks which of its lists is shown. The
 * tab bar picks an entry by selectedIndex, and the main rows bind that entry. currentValues and
 * detailLists alias the entry's P list and time-section lists, so every picker edit lands inside
 * param itself. Choosing the timed level or mode loads detailLists and opens the bottom popup,
 * where a second tab bar picks a section. While resumed, a self-restarting timer polls with
 * getParamTopic, and the confirm button publishes the whole param as modifyParamTopic.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.AnimationUtils;

import com.alibaba.android.arouter.launcher.ARouter;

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
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId20;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId20;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * The generated injector fills the autowired fields from the extras dvType, zone, title and
 * getParamId20 when onCreateView calls inject.
 */
@Route(path = "/device/C_BaseManualActivity")
public class C_BaseManualActivity extends BaseQmttEventActivity {
    /**
     * Selects the list inside param. Values 0, 1, 9, 11 and 13 use the three-row layout with
     * levelLabels. Values 2 to 8, 10, 12 and 14 use the one-row layout with modeLabels. Any other
     * value leaves the tabs, main rows and time rows empty.
     */
    @Autowired(name = "dvType")
    public int deviceType = 0;

    /**
     * Sent as the zone of every getParamTopic request; it stays 0 when the extra is missing.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    /**
     * Shown both in the title bar built by initTitle and in tvTitle at the end of onCreateView.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * Working copy of the parameters. All edits change its nested lists, and sendModifyParam
     * serializes it whole. It must be non-null before initTableBar runs.
     */
    @Autowired(name = "getParamId20")
    public HC_GetParamId20 param;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    public LinearLayoutManager layoutManager;
    public ItemAdapter adapter;
    /**
     * Labels of the main rows, replaced by initItems; its size sets how many positions the binders
     * receive.
     */
    public List<String> items = new ArrayList<>();
    /**
     * Two labels indexed by the on/off flag kept in the last element of the selected entry's P
     * list, so that flag must parse to 0 or 1.
     */
    public String[] onOffLabels;
    /**
     * Three labels for the row group. The stored level values 0, 1 and 3 are shown at positions 0,
     * 1 and 2.
     */
    public String[] levelLabels;
    public String[] windLabels;      //通风
    public String[] curtainLabels;   //卷帘
    public String[] coolLabels;     //降温
    public String[] heatLabels;     //增温
    public String[] fogLabels;      //增湿
    public String[] fanLabels;      //环流机
    public String[] soilLabels;     //土壤修复机
    public String[] modeLabels; // 控制方式模式
    public String[] lightLabels;    //补光灯
    public String[] pumpLabels;     //换水泵
    public String[] alarmLabels;    //报警组件
    public String[] sinLabels;    //单路位移传感器
    public String[] douLabels;    //双路位移传感器
    public String[] co2Labels;  //C02预留控制
    public String[] backLabels;  //中控背光控制
    public String[] mixLabels; //混风
    /**
     * Four time-row labels for the row group, bound by bindTimeItemRow.
     */
    public String[] timeLabels;
    /**
     * Five time-row labels for the one-row group, bound by bindTimeItemDetail.
     */
    public String[] timeSettingLabels;
    public List<String> timeItems = new ArrayList<>();
    public TimeAdapter timeAdapter;
    public LinearLayoutManager timeLayoutManager;
    /**
     * Ten section tabs. A tab index selects one list in detailLists, so detailLists needs an entry
     * at every index that can be picked.
     */
    public String[] sectionLabels;
    /**
     * Starts empty. The level and mode callbacks replace it with the selected entry's T lists, so
     * the time rows edit param directly.
     */
    public List<List<String>> detailLists = new ArrayList<>();

    /**
     * Reassigned on every main-row bind to the selected entry's P list itself. Pickers write into
     * it, and so into param.
     */
    public List<String> currentValues = new ArrayList<>();
    /**
     * Tab chosen in tableBar. The main binders and the polled reply both index the entry list with
     * it.
     */
    public int selectedIndex = 0;
    public List<String> tableItems = new ArrayList<>();
    /**
     * Section tab chosen in tableBarT; TimeAdapter reads detailLists at this index.
     */
    public int selectedTimeIndex = 0;
    public List<String> tableTimeItems = new ArrayList<>();
    @BindView(R2.id.lin_pop_c)
    public LinearLayout linPopC;
    @BindView(R2.id.lin_pop)
    public LinearLayout linPop;
    @BindView(R2.id.iv_close)
    public ImageView ivClose;
    @BindView(R2.id.tb_bar)
    public TableBar tableBar;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.tb_bar_t)
    public TableBar tableBarT;
    @BindView(R2.id.recycler_view_t)
    public RecyclerView recyclerViewT;
    /**
     * Icons a section can show. Element 0 of a section list stores an index from 0 to 2 into this
     * array.
     */
    public Integer[] iconResIds = {
            R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3,
    };
    /**
     * Started by sendModifyParam and cancelled by a modifyParamTopic reply or by onDestroy; its
     * ticks do nothing.
     */
    public CountDownTimer closeTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };//5s后没有回复自动关闭
    /**
     * Builds one tab per entry of the deviceType's list, labelled with that entry's P.get(0), so
     * every entry needs at least one P element. It appends to tableItems, so a second call would
     * duplicate the tabs.
     */
    public final void initTableBar() {
        switch (deviceType) {
            case 0:
                for (HC_GetParamId20.ParamBean.SetBean.WINDBean windBean : param.getParam().getSet().getWIND()) {
                    tableItems.add(windBean.getP().get(0));
                }
                break;
            case 1:
                for (HC_GetParamId20.ParamBean.SetBean.CURTBean curtBean : param.getParam().getSet().getCURT()) {
                    tableItems.add(curtBean.getP().get(0));
                }
                break;
            case 2:
                for (HC_GetParamId20.ParamBean.SetBean.COOLBean coolBean : param.getParam().getSet().getCOOL()) {
                    tableItems.add(coolBean.getP().get(0));
                }
                break;
            case 3:
                for (HC_GetParamId20.ParamBean.SetBean.HEATBean heatBean : param.getParam().getSet().getHEAT()) {
                    tableItems.add(heatBean.getP().get(0));
                }
                break;
            case 4:
                for (HC_GetParamId20.ParamBean.SetBean.FOGBean fogBean : param.getParam().getSet().getFOG()) {
                    tableItems.add(fogBean.getP().get(0));
                }
                break;
            case 5:
                for (HC_GetParamId20.ParamBean.SetBean.FANBean fanBean : param.getParam().getSet().getFAN()) {
                    tableItems.add(fanBean.getP().get(0));
                }
                break;
            case 6:
                for (HC_GetParamId20.ParamBean.SetBean.SOILBean soilBean : param.getParam().getSet().getSOIL()) {
                    tableItems.add(soilBean.getP().get(0));
                }
                break;
            case 7:
                for (HC_GetParamId20.ParamBean.SetBean.LIGHTBean lightBean : param.getParam().getSet().getLIGHT()) {
                    tableItems.add(lightBean.getP().get(0));
                }
                break;
            case 8:
                for (HC_GetParamId20.ParamBean.SetBean.CO2Bean co2Bean : param.getParam().getSet().getCO2()) {
                    tableItems.add(co2Bean.getP().get(0));
                }
                break;
            case 9:
                for (HC_GetParamId20.ParamBean.SetBean.BACKBean backBean : param.getParam().getSet().getBACK()) {
                    tableItems.add(backBean.getP().get(0));
                }
                break;
            case 10:
                for (HC_GetParamId20.ParamBean.SetBean.SINBean sinBean : param.getParam().getSet().getSIN()) {
                    tableItems.add(sinBean.getP().get(0));
                }
                break;
            case 11:
                for (HC_GetParamId20.ParamBean.SetBean.DOUBean douBean : param.getParam().getSet().getDOU()) {
                    tableItems.add(douBean.getP().get(0));
                }
                break;
            case 12:
                for (HC_GetParamId20.ParamBean.SetBean.ALARMBean bean : param.getParam().getSet().getALARM()) {
                    tableItems.add(bean.getP().get(0));
                }
                break;
            case 13:
                for (HC_GetParamId20.ParamBean.SetBean.MIXBean bean : param.getParam().getSet().getMIX()) {
                    tableItems.add(bean.getP().get(0));
                }
                break;
            case 14:
                for (HC_GetParamId20.ParamBean.SetBean.PUMPBean bean : param.getParam().getSet().getPUMP()) {
                    tableItems.add(bean.getP().get(0));
                }
                break;
            default:

                break;
        }
        tableBar.setData(tableItems);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                // Rebinding every main row reassigns currentValues to the newly selected entry's P
                // list.
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * The ten section tabs are fixed. A click stores selectedTimeIndex and rebinds the time rows,
     * which then read detailLists.get(selectedTimeIndex).
     */
    public final void initTimeTableBar() {
        tableTimeItems = Arrays.asList(sectionLabels);
        tableBarT.setData(tableTimeItems);
        tableBarT.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedTimeIndex = index;
                // timeAdapter is created in onCreateView after this listener is set, but only
                // clicks use it, so it exists by then.
                timeAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * True while the section popup or the main percent input is shown. While it is true,
     * refreshTimer sends no request and getParamTopic replies are dropped, so polled data cannot
     * replace values being edited.
     */
    public boolean popupOpen = false;
    /**
     * Decides by the current visibility of linPopC, not by popupOpen. A call while the popup is
     * visible therefore always closes it. Both views are hidden before the 500 ms slide-out
     * starts.
     */
    public final void togglePopupView() {
        if (linPopC.getVisibility() == View.VISIBLE) {
            linPop.setVisibility(View.GONE);
            linPopC.setVisibility(View.GONE);
            linPopC.startAnimation(AnimationUtils.slideOutToBottom(500));
            popupOpen = false;
        } else {
            popupOpen = true;
            linPop.setVisibility(View.VISIBLE);
            linPopC.setVisibility(View.VISIBLE);
            linPopC.startAnimation(AnimationUtils.slideInFromBottom(500));
        }

    }

    @Override

    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menual_c;
    }

    /**
     * The right-hand text of the title bar is the confirm action that publishes param; no back
     * icon is shown.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views that onCreateView later uses, such as tvTitle, the two TableBars and
        // both RecyclerViews.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // All label arrays are filled first, because initItems, the timeItems switch and the
        // adapters read them below.
        onOffLabels = new String[]{
                getString(R.string.gbd), getString(R.string.zdd)
        };
        windLabels = new String[]{
                getString(R.string.kzfs), getString(R.string.sjkcwz), getString(R.string.qzkcwz),
        };
        curtainLabels = new String[]{
                getString(R.string.kzgs), getString(R.string.sjlmwz), getString(R.string.qzlmwz),
        };
        coolLabels = new String[]{
                getString(R.string.kzfs)
        };
        heatLabels = new String[]{
                getString(R.string.kzfs),
        };
        fogLabels = new String[]{
                getString(R.string.kzfs),
        };
        fanLabels = new String[]{
                getString(R.string.kzfs),
        };
        soilLabels = new String[]{
                getString(R.string.kzfs),
        };
        lightLabels = new String[]{
                getString(R.string.kzfs),
        };
        co2Labels = new String[]{
                getString(R.string.kzfs),
        };
        backLabels = new String[]{
                getString(R.string.kzfs), getString(R.string.sjkcwz), getString(R.string.qzkcwz)
        };
        sinLabels = new String[]{
                getString(R.string.kzfs),
        };
        douLabels = new String[]{
                getString(R.string.kzfs), getString(R.string.sjkcwz), getString(R.string.qzkcwz)
        };
        alarmLabels = new String[]{
                getString(R.string.kzfs),
        };
        mixLabels = new String[]{
                getString(R.string.kzfs), getString(R.string.sjkcwz), getString(R.string.qzkcwz)
        };
        pumpLabels = new String[]{
                getString(R.string.kzfs),
        };

        // Indexed directly by P.get(1) of a one-row entry, so that value must be 0 to 3. Choosing
        // index 3 opens the section popup.
        modeLabels = new String[]{
                getString(R.string.zdd),
                getString(R.string.qzk),
                getString(R.string.qzg),
                getString(R.string.dsd)
        };

        levelLabels = new String[]{
                getString(R.string.zdd), getString(R.string.qzd), getString(R.string.dsd),
        };
        sectionLabels = new String[]{
                getString(R.string.sd1), getString(R.string.sd2), getString(R.string.sd3), getString(R.string.sd4),
                getString(R.string.sd5), getString(R.string.sd6), getString(R.string.sd7), getString(R.string.sd8),
                getString(R.string.sd9), getString(R.string.sd10),
        };
        timeLabels = new String[]{
                getString(R.string.sdwzt), getString(R.string.kssj), getString(R.string.jssj),
                getString(R.string.h_wz)
        };
        timeSettingLabels = new String[]{
                getString(R.string.sdwzt), getString(R.string.kssj), getString(R.string.jssj),
                getString(R.string.yxsc), getString(R.string.ztsc)
        };
        // Fills deviceType, zone, title and param; every step below depends on them.
        ARouter.getInstance().inject(this);

        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        initTitle();
        // The popup starts hidden, which matches popupOpen being false.
        linPopC.setVisibility(View.GONE);
        linPop.setVisibility(View.GONE);
        // initTableBar needs param, and initItems must run before the ItemAdapter is built because
        // the adapter takes the items list.
        initTableBar();
        initItems();
        initTimeTableBar();
        layoutManager = new LinearLayoutManager(this);
        adapter = new ItemAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Chooses the time-row labels with the same grouping the binders use. Other deviceType
        // values leave timeItems empty.
        switch (deviceType) {
            case 0://通风
            case 1://卷帘
            case 9://背光
            case 11://双路
            case 13://混风机
                timeItems = Arrays.asList(timeLabels);
                break;
            case 2://降温
            case 3://增温
            case 4://增湿
            case 5://环流机
            case 6://土壤修复机
            case 7://补光灯
            case 8://CO2
            case 10://单路
            case 12://报警
            case 14://换水泵
                timeItems = Arrays.asList(timeSettingLabels);
                break;
        }
        timeLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeAdapter(this, timeItems);
        recyclerViewT.setLayoutManager(timeLayoutManager);
        recyclerViewT.setAdapter(timeAdapter);
        tvTitle.setText(title);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling a pending closeTimer keeps its onFinish from calling dismiss after the
        // activity is gone.
        closeTimer.cancel();
    }
    /**
     * Handles messages posted with the tag ServiceToActivity and acts only on code 305, whose data
     * holds the raw MQTT JSON. statusTopic is ignored, modifyParamTopic ends the wait started by
     * sendModifyParam, and getParamTopic refreshes the selected entry. JSON lacking MsgType, Data
     * or Id throws a JSONException, which is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        // Cancelling first keeps the timer from calling dismiss a second time.
                        closeTimer.cancel();
                        dismiss();
                        showResultToast(object);
                    } else if (msgType.equals("getParamTopic")) {
                        // While a popup is open the reply is dropped entirely, so nothing in param
                        // changes.
                        if (popupOpen) {
                            return;
                        }
                        JSONObject data = object.getJSONObject("Data");
                        int id = data.getInt("Id");
                        if (id == 20) {
                            // Only P.get(2) of the selected entry is copied in, and only for the
                            // row-group lists. Every other field keeps its local, possibly edited
                            // value. The reply must hold at least selectedIndex + 1 entries in
                            // the list of this deviceType when it is non-empty locally.
                            GetParamId20 getParamId = JsonUtil.fromJson(json, GetParamId20.class);
                            String value;
                            if (deviceType == 0 && param.getParam().getSet().getWIND().size() > 0) {
                                value = getParamId.getParam().getSet().getWIND().get(selectedIndex).getP().get(2);
                                param.getParam().getSet().getWIND().get(selectedIndex).getP().set(2, value);
                            }
                            if (deviceType == 1 && param.getParam().getSet().getCURT().size() > 0) {
                                value = getParamId.getParam().getSet().getCURT().get(selectedIndex).getP().get(2);
                                param.getParam().getSet().getCURT().get(selectedIndex).getP().set(2, value);
                            }
                            if (deviceType == 9 && param.getParam().getSet().getBACK().size() > 0) {
                                value = getParamId.getParam().getSet().getBACK().get(selectedIndex).getP().get(2);
                                param.getParam().getSet().getBACK().get(selectedIndex).getP().set(2, value);
                            }
                            if (deviceType == 11 && param.getParam().getSet().getDOU().size() > 0) {
                                value = getParamId.getParam().getSet().getDOU().get(selectedIndex).getP().get(2);
                                param.getParam().getSet().getDOU().get(selectedIndex).getP().set(2, value);
                            }
                            if (deviceType == 13 && param.getParam().getSet().getMIX().size() > 0) {
                                value = getParamId.getParam().getSet().getMIX().get(selectedIndex).getP().get(2);
                                param.getParam().getSet().getMIX().get(selectedIndex).getP().set(2, value);
                            }
                            // The rebind shows the refreshed P.get(2) in the read-only percent
                            // row.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 每5s刷新一次参数，弹窗打开时跳过
    public CountDownTimer refreshTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Restarts itself before sending, so a request goes out about every 5 s until onPause
        // cancels it; the first one follows 5 s after onResume. A skipped round still restarts the
        // timer, so polling resumes once popupOpen is false.
        @Override
        public void onFinish() {
            refreshTimer.start();
            if (!popupOpen) {
                sendGetParam(20);
            }
        }
    };
    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the screen is not in the foreground.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the polling loop again; onPause cancelled it.
        refreshTimer.start();
    }
    /**
     * Only iv_close and lin_pop toggle the popup; tv_title is bound here but a click on it does
     * nothing.
     */
    @OnClick({ R2.id.tv_title, R2.id.iv_close, R2.id.lin_pop})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tv_title && (id == R.id.iv_close || id == R.id.lin_pop)) {
            togglePopupView();
        }
    }
    /**
     * Builds a request with code 0, the given id, the current zone and MsgType getParamTopic, and
     * posts it to basePath. The reply comes back through onEventBusMessage, which acts only on id
     * 20.
     */
    public final void sendGetParam(int id) {
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(id);
        areaData.setZone(zone);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }
    /**
     * Starts the five-second closeTimer before publishing, so a reply that arrives at any point
     * afterwards finds it running to cancel. The MsgType is set on param itself, and the JSON
     * carries every value in param, including ones not edited on this screen.
     */
    public final void sendModifyParam() {
        closeTimer.start();
        showControl();
        param.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(param);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }
    /**
     * Replaces items with the labels for deviceType: three rows for the row group and one row for
     * the rest. These match the positions the two main binders handle.
     */
    public final void initItems() {
        switch (deviceType) {
            case 0:
                items = Arrays.asList(windLabels);
                break;
            case 1:
                items = Arrays.asList(curtainLabels);
                break;
            case 2:
                items = Arrays.asList(coolLabels);
                break;
            case 3:
                items = Arrays.asList(heatLabels);
                break;
            case 4:
                items = Arrays.asList(fogLabels);
                break;
            case 5:
                items = Arrays.asList(fanLabels);
                break;
            case 6:
                items = Arrays.asList(soilLabels);
                break;
            case 7:
                items = Arrays.asList(lightLabels);
                break;
            case 8:
                items = Arrays.asList(co2Labels);
                break;
            case 9:
                items = Arrays.asList(backLabels);
                break;
            case 10:
                items = Arrays.asList(sinLabels);
                break;
            case 11:
                items = Arrays.asList(douLabels);
                break;
            case 12:
                items = Arrays.asList(alarmLabels);
                break;
            case 13:
                items = Arrays.asList(mixLabels);
                break;
            case 14:
                items = Arrays.asList(pumpLabels);
                break;
        }
    }
    /**
     * Binds each main row and sends it to bindMainItemRow or bindMainItemDetail by the same
     * deviceType groups used for timeItems.
     */
    public class ItemAdapter extends BaseAdapter<String> {

        public ItemAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override

        public void toBindViewHolder(ViewHolder holder, int position, List<String> entity) {
            // Rows are not recycled, so the visibility and click listeners set on one row never
            // carry over to another position.
            holder.setIsRecyclable(false);
            holder.setText(R.id.tv1, entity.get(position));
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            ImageView imageView = (ImageView) holder.getView(R.id.iv1);
            TextView textView = (TextView) holder.getView(R.id.tv2);
            switch (deviceType) {
                case 0://通风
                case 1://卷帘
                case 9://背光
                case 11://双路
                case 13://混风机
                    bindMainItemRow(position, linearLayout, imageView, textView, entity);
                    break;
                case 2://降温
                case 3://增温
                case 4://增湿
                case 5://环流机
                case 6://土壤修复机
                case 7://补光灯
                case 8://CO2
                case 10://单路
                case 12:
                case 14:
                    bindMainItemDetail(position, linearLayout, imageView, textView, entity);
                    break;
            }
        }
    }
    /**
     * Points currentValues at the selected entry's P list, then fills one of three rows. get(1) is
     * the level, get(2) a read-only percent, get(3) an editable percent, and the last element the
     * on/off flag. With an empty entry list the row is hidden and currentValues keeps whatever it
     * held before.
     */
    public final void bindMainItemRow(int position, LinearLayout linearLayout, ImageView imageView, TextView textView, List<String> entity) {
        switch (deviceType) {
            case 0:
                if (param.getParam().getSet().getWIND().size() > 0) {
                    currentValues = param.getParam().getSet().getWIND().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (param.getParam().getSet().getCURT().size() > 0) {
                    currentValues = param.getParam().getSet().getCURT().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 9:
                if (param.getParam().getSet().getBACK().size() > 0) {
                    currentValues = param.getParam().getSet().getBACK().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 11:
                if (param.getParam().getSet().getDOU().size() > 0) {
                    currentValues = param.getParam().getSet().getDOU().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 13:
                if (param.getParam().getSet().getMIX().size() > 0) {
                    currentValues = param.getParam().getSet().getMIX().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
        }

        // With no entry bound yet there is nothing to show; the initial empty list ends the bind
        // here.
        if (currentValues.isEmpty()) {
            return;
        }
        switch (position) {
            case 0:
                // For example, a stored "3" becomes 2 and shows levelLabels[2], while "0" and "1"
                // show as themselves. P.get(1) must be 0, 1 or 3.
                int mode = Integer.parseInt(currentValues.get(1));
                if (mode == 3) {
                    mode = 2;//状态值3显示为第3个选项
                }
                textView.setText(levelLabels[mode]);
                linearLayout.setOnClickListener(new LevelPickClick(this, textView));
                break;
            case 1:
                // Read-only: the arrow is hidden and no click listener is set. This is the value
                // the polled reply refreshes.
                textView.setText(currentValues.get(2) + "%");
                imageView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                textView.setText(currentValues.get(3) + "%");
                // Shown only at level 1, so "1" shows the row while "0" or "3" hides it. The level
                // pick rebinds the list, so the row follows at once.
                int setOpen = Integer.parseInt(currentValues.get(1));
                if (setOpen == 1) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pauses polling while the input is open; onCancel and onDismiss clear the
                        // flag again.
                        popupOpen = true;
                        InputPopup.create(C_BaseManualActivity.this, entity.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String maskInput) {
                                        // The raw input goes into P.get(3), and so into param; the
                                        // mask text is only displayed.
                                        currentValues.set(3, value);
                                        textView.setText(maskInput);
                                    }
                                }).setDismissListener(new InputPopup.DismissListener() {
                            @Override
                            public void onCancel() {
                                popupOpen = false;
                                Timber.e("通风窗调试=====onCancel");
                            }

                            @Override
                            public void onDismiss() {
                                popupOpen = false;
                                Timber.e("通风窗调试=====onDismiss");
                            }
                        })
                                .show(linearLayout, currentValues.get(3));

                    }
                });
                break;
        }
    }
    /**
     * Rebinds currentValues the same way for the one-row types. Their single row shows modeLabels
     * indexed by P.get(1) with no remapping, and its click opens the mode picker.
     */
    public final void bindMainItemDetail(int position, LinearLayout linearLayout, ImageView imageView, TextView textView, List<String> entity) {
        switch (deviceType) {
            case 2:
                if (param.getParam().getSet().getCOOL().size() > 0) {
                    currentValues = param.getParam().getSet().getCOOL().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (param.getParam().getSet().getHEAT().size() > 0) {
                    currentValues = param.getParam().getSet().getHEAT().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (param.getParam().getSet().getFOG().size() > 0) {
                    currentValues = param.getParam().getSet().getFOG().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 5:
                if (param.getParam().getSet().getFAN().size() > 0) {
                    currentValues = param.getParam().getSet().getFAN().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 6:
                if (param.getParam().getSet().getSOIL().size() > 0) {
                    currentValues = param.getParam().getSet().getSOIL().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 7:
                if (param.getParam().getSet().getLIGHT().size() > 0) {
                    currentValues = param.getParam().getSet().getLIGHT().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 8:
                if (param.getParam().getSet().getCO2().size() > 0) {
                    currentValues = param.getParam().getSet().getCO2().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 10:
                if (param.getParam().getSet().getSIN().size() > 0) {
                    currentValues = param.getParam().getSet().getSIN().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 12:
                if (param.getParam().getSet().getALARM().size() > 0) {
                    currentValues = param.getParam().getSet().getALARM().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            case 14:
                if (param.getParam().getSet().getPUMP().size() > 0) {
                    currentValues = param.getParam().getSet().getPUMP().get(selectedIndex).getP();
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
        }

        if (currentValues.isEmpty()) {
            return;
        }
        switch (position) {
            case 0:
                textView.setText(modeLabels[Integer.parseInt(currentValues.get(1))]);
                linearLayout.setOnClickListener(new ModePickClick(this, textView));
                break;
        }
    }
    /**
     * Binds the time rows of the section chosen in tableBarT. It needs detailLists loaded by a
     * level or mode pick, which happens just before the popup opens.
     */
    public class TimeAdapter extends BaseAdapter<String> {

        public TimeAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override

        public void toBindViewHolder(ViewHolder holder, int position, List<String> entity) {
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_s);
            TextView textView = (TextView) holder.getView(R.id.tv3);
            holder.setText(R.id.tv1, entity.get(position));
            // This is the section's own list inside param, so the setters below edit param
            // directly.
            List<String> values = detailLists.get(selectedTimeIndex);
            switch (deviceType) {
                case 0://通风
                case 1://卷帘
                case 9://背光
                case 11://双路
                case 13://混风机
                    bindTimeItemRow(holder, position, entity, linearLayout, imageView, values, textView);
                    break;
                case 2://降温
                case 3://增温
                case 4://增湿
                case 5://环流机
                case 6://土壤修复机
                case 7://补光灯
                case 8://CO2
                case 10://单路
                case 12:
                case 14:
                    bindTimeItemDetail(holder, position, entity, linearLayout, imageView, values, textView);
                    break;
            }
        }
    }
    /**
     * Fills the four row-group time rows. Row 0 reads the on/off flag from the entry's P list, not
     * from the section. Rows 1 to 3 edit the section list: get(1) and get(3) as HH:mm times, and
     * get(4) as a percent.
     */
    public final void bindTimeItemRow(ViewHolder holder, int position, List<String> entity, LinearLayout linearLayout, ImageView imageView, List<String> values, TextView textView) {
        int setOpen = 0;
        switch (position) {
            case 0:
                // For example, a P list ending in "1" shows onOffLabels[1].
                setOpen = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                textView.setText(onOffLabels[setOpen]);
                linearLayout.setOnClickListener(new OnOffPickClick(this, textView));
                break;
            case 1:
                textView.setText(values.get(1));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored time preselects the picker, and the chosen string replaces
                        // values.get(1).
                        Date date = DateUtils.parseDate(values.get(1), "HH:mm");
                        TimePickerWithDate.create(C_BaseManualActivity.this, "HH:mm", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String date) {
                                        textView.setText(date);
                                        values.set(1, date);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                textView.setText(values.get(3));
                // TimePickClick does the same job for values.get(3) as a separate class.
                linearLayout.setOnClickListener(new TimePickClick(this, values, textView));
                break;
            case 3:
                textView.setText(values.get(4) + "%");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupOpen = true;
                        InputPopup.create(C_BaseManualActivity.this, entity.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String maskInput) {
                                        // Stores the raw input in the section list and shows the
                                        // masked text.
                                        values.set(4, value);
                                        textView.setText(maskInput);
                                    }
                                })
                                .show(linearLayout, values.get(4));
                    }
                });
                break;
        }
    }
    /**
     * Fills five rows for the one-row types. Row 0 holds the on/off flag from the entry's P list,
     * row 1 the icon index in values.get(0) and a time in get(1), and row 2 a time in get(3). Rows
     * 3 and 4 hold second counts in get(4) and get(5).
     */
    public final void bindTimeItemDetail(ViewHolder holder, int position, List<String> entity, LinearLayout linearLayout, ImageView imageView, List<String> values, TextView textView) {
        int setOpen = 0;
        switch (position) {
            case 0:
                setOpen = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                textView.setText(onOffLabels[setOpen]);
                linearLayout.setOnClickListener(new SwitchPickClick(this, textView));
                break;
            case 1:
                // Only this row shows the icon, and the icon has its own listener, separate from
                // the row's time picker.
                imageView.setVisibility(View.VISIBLE);
                // values.get(0) must parse to 0, 1 or 2, the indexes of iconResIds.
                imageView.setImageResource(iconResIds[Integer.parseInt(values.get(0))]);
                imageView.setOnClickListener(new ImagePickClick(this, imageView, values));
                textView.setText(values.get(1));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(values.get(1), "HH:mm");
                        TimePickerWithDate.create(C_BaseManualActivity.this, "HH:mm", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String date) {
                                        textView.setText(date);
                                        values.set(1, date);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                textView.setText(values.get(3));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preselects the stored end-of-row time, and the picked string replaces
                        // values.get(3).
                        Date date = DateUtils.parseDate(values.get(3), "HH:mm");
                        TimePickerWithDate.create(C_BaseManualActivity.this, "HH:mm", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String date) {
                                        textView.setText(date);
                                        values.set(3, date);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                textView.setText(values.get(4) + "S");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseManualActivity.this, entity.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String maskInput) {
                                        // Stores the raw value and rebuilds the display with the S
                                        // suffix instead of using the mask.
                                        values.set(4, value);
                                        textView.setText(values.get(4) + "S");
                                    }
                                })
                                .show(linearLayout, values.get(4));
                    }
                });
                break;
            case 4:
                textView.setText(values.get(5) + "S");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseManualActivity.this, entity.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String maskInput) {
                                        // Same handling as the row above, applied to
                                        // values.get(5).
                                        values.set(5, value);
                                        textView.setText(values.get(5) + "S");
                                    }
                                })
                                .show(linearLayout, values.get(5));
                    }
                });
                break;
        }
    }

}

/*
 * Shows history for the selected data types of the current farm and device as a multi-line chart,
 * and extends it with live MQTT status rows. Startup reads pageType and maps it to preset type
 * ids. It then loads the type list over HTTP, preselects up to maxSelectCount types and requests
 * their history for the chosen day range. On device version 30 and above, a timer publishes a
 * status request every three seconds while the screen is resumed. Each accepted status becomes one
 * row ordered like the history's type list; it is appended and the chart is rebuilt. historyData,
 * chartTypeList, selectDataTypeId and timeList are the state all steps share.
 */
package com.dorbevia.device.activity.hsmart.area.chart;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import com.base.ui.view.charting.formatter.DefaultValueFormatter;

import com.base.ui.view.charting.data.ChartData;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.charting.charts.BarLineChartBase;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart.GetChartTypeHisData;
import com.dorbevia.device.bean.controlhsmart.GetChartTypeList;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;
import com.dorbevia.device.pop.hsmart.HSmartChoseDateTypePopupInstance;
import com.dorbevia.device.view.title.TableBar;

import com.base.ui.view.charting.formatter.ValueFormatter;

import event2.ApiResult;

import com.base.ui.view.charting.interfaces.datasets.IDataSet;

import voltage.VoltageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * Reached through ARouter by this path; launchers can pass the int extra pageType, which picks the
 * preset data types that are checked when the type list arrives.
 */
@Route(path = "/device/HSmartDataStateChartActivity")
public class HSmartDataStateChartActivity extends BaseQmttEventActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields from the numeric resource ids given here,
     * while onViewClicked matches taps by R.id names.
     */
    @BindView(2354)
    LineChart chart;
    @BindView(3191)
    MultiStateView multiStateView;
    @BindView(3428)
    TableBar tableBar;
    @BindView(3955)
    TextView tvSearch;
    @BindView(3981)
    TextView tvStartTime;
    @BindView(2623)
    ImageView ivStart;
    @BindView(3067)
    LinearLayout linStartTime;
    @BindView(3768)
    TextView tvEndTime;
    @BindView(2577)
    ImageView ivEnd;
    @BindView(2883)
    LinearLayout linEndTime;
    @BindView(3037)
    LinearLayout linSearch;
    @BindView(3957)
    TextView tvSearchType;
    @BindView(3039)
    LinearLayout linSearchType;

    /**
     * Last history response. renderChart draws it, and onEventBusMessage appends live rows to its
     * data list, so its type, data-row value and color lists must line up by index.
     */
    private GetChartTypeHisData historyData;
    /**
     * Available data types from the type-list request; used to preselect, look up and label types,
     * and null until that request succeeds.
     */
    private GetChartTypeList chartTypeList;


    /**
     * Filled by ARouter injection; the default 0 and the value -1 match no case in setTypeIds, so
     * both leave the preset id arrays null.
     */
    @Autowired(name = "pageType")
    int pageType = 0;

    /**
     * Preset typeId values per category, the category being the id part before the first
     * underscore; checkDefaultItems compares category 2 entries with cat2TypeIds and category 0
     * entries with cat0TypeIds.
     */
    private String[] cat2TypeIds;
    private String[] cat0TypeIds;
    private String[] cat1TypeIds;
    private String[] tabNames;

    private List<String> tabTitleList = new ArrayList<>();
    /**
     * Selected tab: 0 is today, 1 the last three days and 2 the last seven days.
     */
    private int tabIndex = 0;

    private int modeIndex = 0;

    /**
     * One cap on checked types, enforced both by the preselection in checkDefaultItems and by the
     * picker's confirm handler.
     */
    private int maxSelectCount = 5;

    /**
     * Runs 3000 ms with a 1000 ms tick that does nothing; onFinish publishes a status request and
     * restarts the timer, so a request goes out about every three seconds until onPause cancels
     * it.
     */
    private CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            publishStatusRequest();

            // Restarting here is what makes the timer repeat; without it only one request would
            // follow the one sent in onResume.
            refreshTimer.start();
        }
    };

    /**
     * Range in yyyy.MM.dd used to open the pickers on the current day; getDateAsPage reads the
     * TextViews, so every change sets both the field and its TextView.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Comma-joined type ids with a trailing comma; empty means nothing is selected and blocks the
     * history request.
     */
    private String selectDataTypeId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_hsmart_data_state_chart;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Tab labels must exist before setTabBar hands them to the tab bar.
        tabNames = new String[]{getString(R.string.jt), getString(R.string.st), getString(R.string.qt_)};
        // Injection has to come before setTypeIds, which reads pageType to choose the preset ids.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.deviceStatusPath());

        setTypeIds();

        // Both ends start at today in the same yyyy.MM.dd pattern the pickers and tabs use,
        // matching tab 0.
        startDate = DateUtils.formatNow("yyyy." + "MM.dd");
        endDate = DateUtils.formatNow("yyyy." + "MM.dd");

        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        initTitle();
        setTabBar();
        setupChart();

        // The type request chains into preselection and the first history request; the chart stays
        // empty until it succeeds.
        getChartTypes();


    }

    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(getString(R.string.tb))
                .createPresenter();
    }

    /**
     * Requests history for the current selection over whole days, from the start text plus
     * 00:00:00 to the end text plus 23:59:59. Without a selection it only shows a toast. On
     * success the response replaces historyData and the chart is redrawn; tag(this) ties the
     * request to this activity within OkGo.
     */
    private void getDateAsPage() {
        if (selectDataTypeId.equals("")) {
            showToast(getString(R.string.qxzsjy));
            return;
        }
        String timeStart = tvStartTime.getText().toString();
        String timeEnd = tvEndTime.getText().toString();

        OkGo.<GetChartTypeHisData>get(MyApplication.appHelper.hosmartChartTypeHisDataUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("dataTypeIds", selectDataTypeId)
                .params("startTime", timeStart + " 00:00:00")
                .params("endTime", timeEnd + " 23:59:59")
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetChartTypeHisData>(this) {
                    @Override
                    public void onError(Response<GetChartTypeHisData> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GetChartTypeHisData> response) {
                        historyData = response.body();
                        // Cleared so the first status message after a reload is appended without
                        // the one-minute spacing check.
                        enableMqtt = false;
                        renderChart();
                    }
                });
    }


    /**
     * Maps pageType to preset typeId lists per category; for example, pageType 6 presets category
     * 0 typeId 0 and category 2 typeId 1. Values outside 1 to 13 assign nothing, and each case
     * sets only the arrays it names.
     */
    private void setTypeIds() {
        switch (pageType) {
            case 1:

                this.cat0TypeIds = new String[]{"0"};
                break;
            case 2:

                this.cat0TypeIds = new String[]{"0", "3", "4", "13", "14"};
                break;
            case 3:
                this.cat0TypeIds = new String[]{"0", "5", "6"};

                break;

            case 4:
                this.cat0TypeIds = new String[]{"0", "3", "2", "4"};
                break;
            case 5:
                this.cat0TypeIds = new String[]{"0", "3", "2", "4"};
                break;
            case 6:
                this.cat0TypeIds = new String[]{"0"};
                this.cat2TypeIds = new String[]{"1"};
                break;
            case 7:
                this.cat0TypeIds = new String[]{"0", "2", "13", "14"};
                break;
            case 8:
                this.cat0TypeIds = new String[]{"16", "6"};
                break;
            case 9:
                this.cat0TypeIds = new String[]{"0", "17", "6", "18", "8"};
                break;
            case 10:
                this.cat2TypeIds = new String[]{"8"};
                break;
            case 11:
                this.cat2TypeIds = new String[]{"9"};
                break;
            case 12:
                this.cat2TypeIds = new String[]{"11", "13"};
                break;
            case 13:
                this.cat0TypeIds = new String[]{"0", "13", "2"};
                this.cat2TypeIds = new String[]{"6"};
                break;
        }
    }


    /**
     * 从MQTT获取数据
     * <p>
     * ad表示设备地址码
     */

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled; its data is a QmttBean carrying the raw JSON of one MQTT
        // message.
        switch (event.getCode()) {
            case 305:
                String resultStr = ((QmttBean) event.getData()).getJson();


                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    // getString throws JSONException when MsgType is missing, which ends handling
                    // in the catch below.
                    String MsgType = jsonObject.getString("MsgType");

                    // Only statusTopic and getStatusTopic messages feed the chart; anything else
                    // is logged and dropped.
                    if (!MsgType.equals("statusTopic") && !MsgType.equals("getStatusTopic")) {
                        Timber.e(resultStr);
                        break;
                    }
                    Timber.e(resultStr);

                    HSmartStatusTopic statusTopic = JsonUtil.fromJson(resultStr, HSmartStatusTopic.class);

                    List<HSmartStatusTopic.SensorListBean> sensorList = statusTopic.getSensorList();

                    // A status without a sensor list is dropped before any row is built.
                    if (sensorList == null) {
                        return;
                    }


                    // 运行参数
                    List<Float> runParams = new ArrayList<>();
                    // With selectedZoneId at -1 the run list is not read and runParams stays empty.
                    if (MyApplication.selectedZoneId != -1) {
                        runParams = statusTopic.getData().getRunList().get(MyApplication.selectedZoneId);
                    }

                    //设备运行状态
                    List<Float> devParams = statusTopic.getData().getDevList();


                    //进行数据的存储并格式化
                    GetChartTypeHisData.DataBeanX.DataBean dataBean = new GetChartTypeHisData.DataBeanX.DataBean();
                    // The row is stamped with the current local time in the pattern that
                    // renderChart and the spacing check parse.
                    String time = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                    dataBean.setT(time);
                    // Live rows need a loaded history to append to; before the first history
                    // response they are discarded.
                    if (historyData == null || historyData.getData() == null) {
                        return;
                    }
                    // Gap between now and the last charted row time; with nothing charted it is
                    // Long.MAX_VALUE, so the check below never blocks.
                    long seconds = dateList.isEmpty() ? Long.MAX_VALUE : DateUtils.secondsBetween(time, dateList.get(dateList.size() - 1), "yyyy-MM-dd HH:mm:ss");
                    // Once enableMqtt is set, a row is only taken when this gap is at least 60, so
                    // at most about one row per minute is stored although requests go out every
                    // three seconds.
                    if (enableMqtt && seconds < 60) {
                        return;
                    }

                    //一次写入数据
                    List<Float> rowValues = new ArrayList<>();
                    boolean complete = true;
                    // Builds one value per history type column, in the history's type order, so
                    // the row lines up with the columns renderChart reads by index.
                    for (int j = 0; j < historyData.getData().getType().size(); j++) {
                        // 获取typeIds
                        String typeId = historyData.getData().getType().get(j);
                        int before = rowValues.size();
                        // Category 1 matches readings in the sensor list, category 2 takes
                        // devParams at the type's order, and category 0 takes runParams at the
                        // type's order.
                        String catStr = historyData.getData().getType().get(j).split("_")[0];

                        GetChartTypeList.DataBean mDataBean = findTypeById(typeId);
                        if (mDataBean == null) {
                            Timber.e("查找不到:" + typeId + "的数据源");

                        } else {
                            switch (catStr) {
                                case "1":
                                    // A reading matches when address, sensor type and reading
                                    // type, concatenated as strings, equal the type's addr,
                                    // sensorTP and typeId; for example, addr 3, sensorTP 1 and
                                    // typeId 5 give "315" on both sides.
                                    String readingKey = mDataBean.getAddr() + mDataBean.getSensorTP() + mDataBean.getTypeId();
                                    String sensorKey = mDataBean.getAddr() + mDataBean.getSensorTP();

                                    for (HSmartStatusTopic.SensorListBean item : sensorList) {
                                        String itemPrefix = "" + item.getAD() + item.getTP();

                                        String itemSensorKey = "" + item.getAD() + item.getTP();

                                        float vol = VoltageUtil.toPercent(Float.parseFloat(item.getVOL()));

                                        // typeId 999 takes the item's VOL converted by
                                        // VoltageUtil.toPercent instead of a DV reading, matched
                                        // on address plus sensor type only.
                                        if (mDataBean.getTypeId().equals("999")) {
                                            if (sensorKey.equals(itemSensorKey)) {
                                                rowValues.add(vol);
                                            }
                                            continue;
                                        }

                                        for (HSmartStatusTopic.SensorListBean.DVBean reading : item.getDV()) {
                                            String itemReadingKey = itemPrefix + reading.getT() + "";
                                            if (itemReadingKey.equals(readingKey)) {
                                                // 每分钟存储一次
                                                rowValues.add(reading.getV());
                                            }
                                        }
                                    }

                                    break;

                                case "2":
                                    rowValues.add(devParams.get(mDataBean.getOrder()));
                                    break;

                                case "0":
                                    rowValues.add(runParams.get(mDataBean.getOrder()));
                                    break;
                            }
                        }
                        // No match or several matches for a column, or an unknown type id, mark
                        // the whole row incomplete.
                        if (rowValues.size() != before + 1) {
                            complete = false;
                        }
                    }

                    // A row without exactly one value per type is not stored, so the chart only
                    // changes through the re-render.
                    if (complete && rowValues.size() > 0) {
                        dataBean.setV(rowValues);
                        // Appended as the newest row, so the next render draws it at the last real
                        // x position.
                        historyData.getData().getData().add(dataBean);
                    }

                    Timber.e(JsonUtil.toJson(historyData));
                    // The chart is rebuilt even when the row was dropped, and enableMqtt is then
                    // set so later rows must respect the one-minute gap.
                    renderChart();
                    enableMqtt = true;

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
        }
    }

    /**
     * False right after a history load and true after the first live render; it gates the
     * one-minute spacing check in onEventBusMessage.
     */
    private boolean enableMqtt = false;

    @Override
    public void onPause() {
        super.onPause();
        // Stops the repeating status requests while the screen is not in front.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Below a deviceVersion of 30 no status is requested and the timer is not started.
        if (MyApplication.deviceVersion < 30) {
            return;
        }
        // Requests a status at once; the timer then repeats it every three seconds.
        publishStatusRequest();

        refreshTimer.start();
    }

    /**
     * Publishes a JSON message with code 0, data "Sensor" and MsgType getStatusTopic to the base
     * topic path; getStatusTopic is one of the two MsgType values onEventBusMessage accepts.
     */
    private void publishStatusRequest() {
        BasePublishStr baseObject = new BasePublishStr();
        baseObject.setCode(0);
        baseObject.setData("Sensor");
        baseObject.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(baseObject);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }


    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search, R.id.lin_search, R.id.lin_searchType})
    public void onViewClicked(View view) {
        // The date pickers only change the date fields; a new history request waits for the search
        // tap, a tab tap or a type confirmation.
        int viewId = view.getId();
        if (viewId == R.id.lin_startTime) {
            // 开始时间选择
            TimePickerWithDate
                    .create(this, "yyyy." + "MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            startDate = time;
                            tvStartTime.setText(time);
                        }
                    })
                    .showWithDate(DateUtils.parseDate(startDate, "yyyy." + "MM.dd"));
        } else if (viewId == R.id.lin_endTime) {
            // 结束时间选择
            TimePickerWithDate
                    .create(this, "yyyy." + "MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            endDate = time;
                            tvEndTime.setText(time);
                        }
                    })
                    .showWithDate(DateUtils.parseDate(endDate, "yyyy." + "MM.dd"));
        } else if (viewId == R.id.tv_search) {
            getDateAsPage();
        } else if (viewId == R.id.lin_searchType) {
            // The type picker needs the loaded type list to show.
            if (chartTypeList == null) {
                return;
            }
            HSmartChoseDateTypePopupInstance
                    .create(this)
                    .setCallback(new HSmartChoseDateTypePopupInstance.SelectionCallback() {
                        @Override
                        public void onConfirm(List<GetChartTypeList.DataBean> selectedList) {
                            // Rebuilds the selection from the checked entries; for example, two
                            // checked ids A and B give "A,B," and cnt 2.
                            String ids = "";
                            int cnt = 0;
                            for (GetChartTypeList.DataBean bean : selectedList) {
                                if (bean.isCheck()) {
                                    ids += bean.getId() + ",";
                                    cnt++;
                                }
                            }
                            // Over the limit nothing is requested, the previous selection stays and
                            // a toast shows the limit.
                            if (cnt > maxSelectCount) {
                                showToast(getString(R.string.zdtsxz) + maxSelectCount + getString(R.string.tsjy));
                            } else {
                                selectDataTypeId = ids;
                                getDateAsPage();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .show(linSearchType, chartTypeList.getData());

        }

    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    private void getChartTypes() {
        // The area parameter sends selectedZoneId as it stands.
        OkGo.<GetChartTypeList>get(MyApplication.appHelper.hosmartChartTypeListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("area", MyApplication.selectedZoneId)
                .params("deviceId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetChartTypeList>(this) {
                    @Override
                    public void onError(Response<GetChartTypeList> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GetChartTypeList> response) {
                        // Order matters: the marker and the preselection both need chartTypeList,
                        // and the history request needs the selection that checkDefaultItems
                        // builds.
                        chartTypeList = response.body();
                        updateMarker();
                        checkDefaultItems();
                        getDateAsPage();
                    }
                });
    }


    /**
     * Resets selectDataTypeId and adds category 2 entries whose typeId is in cat2TypeIds, category
     * 0 entries in cat0TypeIds, and, with pageType -1, category 1 entries whose sensorTP is 0.
     * Matches set the entry's check flag and count toward one shared cap of maxSelectCount, in
     * list order; for example, pageType 2 presets five category 0 typeIds, and any match after the
     * fifth is skipped. Check flags set earlier are not cleared here.
     */
    private void checkDefaultItems() {
        if (chartTypeList == null) {
            return;
        }
        selectDataTypeId = "";
        int cnt = 0;
        for (GetChartTypeList.DataBean bean : chartTypeList.getData()) {
            String catStr = bean.getId().split("_")[0];
            String code = "" + bean.getSensorTP();
            if (catStr.equals("2"))
                if (cat2TypeIds != null)
                    for (String item : cat2TypeIds) {
                        if (bean.getTypeId().equals(item)) {
                            if (cnt < maxSelectCount) {
                                selectDataTypeId += bean.getId() + ",";
                                bean.setCheck(true);
                                cnt++;
                            }
                        }

                    }
            if (catStr.equals("0"))
                if (cat0TypeIds != null) {
                    for (String item : cat0TypeIds) {
                        if (bean.getTypeId().equals(item)) {
                            if (cnt < maxSelectCount) {
                                selectDataTypeId += bean.getId() + ",";
                                bean.setCheck(true);
                                cnt++;
                            }
                        }
                    }
                }
            if (pageType == -1) {
                if (catStr.equals("1"))
                    if (code.equals("0"))
                        if (cnt < maxSelectCount) {
                            selectDataTypeId += bean.getId() + ",";
                            bean.setCheck(true);
                            cnt++;
                        }
            }


        }
    }

    /**
     * Linear search of the type list by full id; returns null when the list is not loaded or no id
     * matches, which the caller logs and treats as an incomplete row.
     */
    private GetChartTypeList.DataBean findTypeById(String typeId) {
        if (chartTypeList != null) {
            for (GetChartTypeList.DataBean bean : chartTypeList.getData()) {
                if (bean.getId().equals(typeId)) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Axis labels: one time per history row, followed by one per padding minute. The x formatter
     * reads it by index, and the field object is only cleared and refilled, never replaced.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Times of the real history rows only; its last entry is the reference for the live-row
     * spacing, and its size is the number of real points.
     */
    private List<String> dateList = new ArrayList<>();

    /**
     * Running lowest and highest raw values; they are never reset, so across renders they only
     * widen, and minLeft, starting at 0, never rises above 0.
     */
    private float minLeft = 0f;
    private float maxLeft = 0f;

    /**
     * Line shape applied to every data set, including the padding set.
     */
    private LineDataSet.Mode mode = LineDataSet.Mode.HORIZONTAL_BEZIER;
    private String[] modeName = {"LINEAR", "STEPPED", "CUBIC_BEZIER", "HORIZONTAL_BEZIER"};


    /**
     * One-time chart setup: horizontal drag and scale only, a bottom x axis labelled from
     * timeList, a left y axis from 0 with dashed grid lines, the right axis disabled, and a
     * wrapping legend at the top left.
     */
    private void setupChart() {

        //---------以下开始初始化图表属性---------//
        //---------基本属性设置---------//
        chart.getDescription().setText("");
        chart.setDrawGridBackground(false);

        // 支持拖动
        chart.setDragEnabled(true);
        // 支持X轴缩放
        chart.setScaleXEnabled(true);
        // 禁用Y轴缩放 (只缩放X轴)
        chart.setScaleYEnabled(false);
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99f);

        // 禁用双指缩放
        chart.setPinchZoom(false);
        // 禁用双击缩放
        chart.setDoubleTapToZoomEnabled(false);
        // 启用基本触摸交互（拖拽、点击）
        chart.setTouchEnabled(true);

        chart.animateX(1500);

        //---------X轴属性设置---------//
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);

        xAxis.setDrawGridLines(true);
        xAxis.setGranularity(1f);                       // 最小间隔为 1
        xAxis.setLabelCount(8, false); // 8个标签

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x values are truncated to a row index; for example, 3.7 reads timeList entry 3
                // and shows its HH:mm, while index 0, a negative index or one past the end gives
                // an empty label.
                int index = (int) value;
                if (timeList.size() > index && index > 0) {
                    return DateUtils.formatParsedDate(timeList.get(index), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                }
                return "";
            }
        });

        //---------Y轴属性设置---------//
        DefaultValueFormatter st = new DefaultValueFormatter();
        if (chart != null) {
            YAxis yAxisLeft = chart.getAxisLeft();
            yAxisLeft.setLabelCount(8, false); // 8个标签
            yAxisLeft.setValueFormatter(st);
            yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);       // 标签在图表外显示
            yAxisLeft.setSpaceTop(15f);
            // Fixed 0 minimum at setup; renderChart later replaces it with minLeft - 0.1.
            yAxisLeft.setAxisMinimum(0f);
            yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
            YAxis yAxisRight = chart.getAxisRight();
            yAxisRight.setEnabled(false);       // 禁用 右Y轴
            yAxisRight.setDrawAxisLine(false);
            yAxisRight.setLabelCount(8, false);
            yAxisRight.setValueFormatter(st);
            yAxisRight.setSpaceTop(15f);
            yAxisRight.setAxisMinimum(0f);
        }

        // 配置图例
        Legend legend = chart.getLegend();
        legend.setEnabled(true);                               // 确保图例可见
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);     // 图例垂直位置在顶部
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);  // 图例水平位置在左侧
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL); // 图例水平排列
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setForm(Legend.LegendForm.CIRCLE);  // 图例形状为圆形
        legend.setFormSize(9f);                                  // 图例形状大小
        legend.setTextSize(11f);                                 // 图例文本大小
        legend.setYEntrySpace(4f);                                 // 图例条目间的垂直间距
    }

    /**
     * Applies the shared look: the given color for line and circles, width 1.5, no circles or
     * value text, and the given mode, falling back to CUBIC_BEZIER when it is null.
     */
    private void setDataSetLineShape(LineDataSet vSet, LineDataSet.Mode mode, int dateColor) {
        // 颜色
        int nowColor = dateColor;
        vSet.setColor(nowColor);
        vSet.setCircleColor(nowColor);
        vSet.setLineWidth(1.5f);
        // 隐藏实心色点
        vSet.setDrawCircles(false);
        vSet.setCircleRadius(1.5f);
        vSet.setDrawCircleHole(false);       // 不显示孔
        vSet.setValueTextSize(6f);
        vSet.setDrawValues(false);          // 不显示值文本
        vSet.setFormLineWidth(1f);
        vSet.setFormSize(10f);
        if (mode == null)
            vSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        else
            vSet.setMode(mode);
    }

    /**
     * 渲染数据
     */
    private void renderChart() {
        // Nothing is drawn until a history response with data has arrived.
        if (historyData == null || historyData.getData() == null) {
            return;
        }
        LineData sets = new LineData();
        // One data set per type column; queueNum indexes both the type list and each row's value
        // list.
        for (int queueNum = 0; queueNum < historyData.getData().getType().size(); queueNum++) {
            String typeId = historyData.getData().getType().get(queueNum);

            // Both lists are refilled for every column, so after the loop they hold each row's
            // time once, indexed like the x values j.
            timeList.clear(); // 这是存储到图标上的时间，秒会被隐藏掉
            dateList.clear();
            List<Entry> vlist = new ArrayList<>();

            // With no rows, every column is skipped, the lists stay empty and only the padding set
            // is drawn.
            if (historyData.getData().getData() == null || historyData.getData().getData().size() <= 0) {
                continue;

            }
            String title = getChartLabel(typeId);

            for (int j = 0; j < historyData.getData().getData().size(); j++) {
                // Every row's time is kept, so the labels stay indexed by row like the x values.
                String jtime = historyData.getData().getData().get(j).getT();

                timeList.add(jtime);
                dateList.add(jtime);
                // A row shorter than the type list has no value for this column, which leaves a
                // gap at x = j.
                if (historyData.getData().getData().get(j).getV().size() <= queueNum) {
                    continue;
                }
                float value = historyData.getData().getData().get(j).getV().get(queueNum);


                if (value < minLeft) {
                    minLeft = value;
                }
                if (value > maxLeft) {
                    maxLeft = value;
                }

                // For these three labels, values of -1 or more are shifted and scaled; for
                // example, 0.5 becomes (0.5 + 1) * 10 = 15. Values below -1 stay unchanged, and
                // minLeft and maxLeft were already updated from the raw value.
                if (title.contains(getString(R.string.dqsd)) | title.equals(getString(R.string.xygsd)) | title.equals(getString(R.string.dqmwjd))) {
                    if (value >= -1) {
                        value = (value + 1) * 10;
                    }
                }

                vlist.add(new Entry(j, value));
            }
            LineDataSet vSet = new LineDataSet(vlist, title);
            vSet.setDrawIcons(false);
            // 设置颜色
            if (historyData.getData().getColor().size() <= queueNum) {
                int color = randomColor();
                historyData.getData().getColor().add(color);
            }
            setDataSetLineShape(vSet, mode, historyData.getData().getColor().get(queueNum));
            sets.addDataSet(vSet);
        }


        String currentTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        //查询结束时间，今天23:59:59

        // 补齐时间计算
        long drawTime = DateUtils.secondsBetween(currentTime.split(" ")[0] + " 23:59:59", currentTime, "yyyy-MM-dd HH:mm:ss");
        // drawTime is DateUtils.secondsBetween of today's 23:59:59 and now; when it is negative,
        // this render draws nothing and requests the history again instead.
        if (drawTime < 0) {
            getDateAsPage();
            return;
        }
        // list放的是需要放多少个点
        // values是当前有多少个点
        int nowSize = dateList.size();
        // Total x positions: the real rows plus one per whole minute of drawTime; for example, 100
        // rows and a drawTime of 3600 give 160.
        int needSize = (int) (drawTime / 60) + nowSize;

        // 需要补的点
        List<Entry> paddingEntries = new ArrayList<>();
        for (int i = 0; i < needSize; i++) {

            // Padding points sit at minLeft - 100, below the axis minimum of minLeft - 0.1, so
            // they stretch the x range without showing.
            paddingEntries.add(new Entry(i, minLeft - 100));

            // Each position past the real rows gets a label one more minute after now; in the
            // example above, positions 100 to 159 read now + 1 to now + 60 minutes.
            if (i >= nowSize) {
                // 其他的用时间往后一直递增

                String millis = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                long timestamp = DateUtils.parseDate(millis, "yyyy-MM-dd HH:mm:ss").getTime() + ((i - nowSize + 1) * 60) * 1000;


                String nowTime = DateUtils.formatMillis(timestamp, "yyyy-MM-dd HH:mm:ss");

                timeList.add(nowTime);
            }
        }
        LineDataSet nullSet = new LineDataSet(paddingEntries, "");
        nullSet.setDrawIcons(false);
        setDataSetLineShape(nullSet, mode, Color.parseColor("#FFFFFF"));
        sets.addDataSet(nullSet);
        // A new marker is built on every render from the current type list and timeList.
        updateMarker();
        BarLineChartBase chartBase = chart;
        if (chartBase != null) {
            YAxis leftAxis = chartBase.getAxisLeft();
            // Lower bound just under the lowest value ever plotted; with the padding's y value,
            // this keeps the padding set out of view.
            leftAxis.setAxisMinimum(minLeft - 0.1f);   // 下边界

            chartBase.setData(sets);
            chartBase.getData().notifyDataChanged();
            chartBase.notifyDataSetChanged();
            chartBase.invalidate();
        }
    }

    /**
     * Each channel is drawn from 0 to 255 using a fresh Random.
     */
    private int randomColor() {
        Random random = new Random();
        return Color.rgb(
                random.nextInt(256),
                random.nextInt(256),
                random.nextInt(256)
        );
    }

    /**
     * Returns the type's name plus its unit in brackets, so name T and unit C give "T(C)". A null,
     * empty or literal "null" unit gives the bare name, and an unknown id gives "". chartTypeList
     * is set by then, because history only loads with a selection, and a selection is only made
     * once the type list has arrived.
     */
    private String getChartLabel(String typeId) {
        for (GetChartTypeList.DataBean item : chartTypeList.getData()) {
            if (!typeId.equals(item.getId())) {
                continue;
            }
            if (item.getUnit() == null || item.getUnit().equals("") || item.getUnit().equals("null")) {
                return item.getName();
            }
            return item.getName() + "(" + item.getUnit() + ")";
        }
        return "";
    }

    /**
     * Replaces the chart's marker with a new HSmartSensorMarkerView built from the chart, the type
     * list and timeList; called after the type list loads and on each render.
     */
    private void updateMarker() {
        if (chart != null) {
            MarkerView mayLabMarkerViewView = new HSmartSensorMarkerView(this, chart, chartTypeList, timeList);
            mayLabMarkerViewView.setChartView(chart);

            chart.setMarker(mayLabMarkerViewView);
        }
    }

    /**
     * Each tab resets both dates and reloads: tab 0 covers today, tab 1 today minus 2 days to
     * today, and tab 2 today minus 6 days to today, so the ranges span one, three and seven whole
     * days.
     */
    private void setTabBar() {
        tabTitleList = Arrays.asList(tabNames);
        tableBar.setData(tabTitleList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                tabIndex = position;
                switch (tabIndex) {
                    case 0:
                        startDate = DateUtils.formatNow("yyyy." + "MM.dd");
                        endDate = DateUtils.formatNow("yyyy." + "MM.dd");

                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        getDateAsPage();
                        break;
                    case 1:
                        // 近3天数据

                        startDate = DateUtils.formatAdjusted(new Date(), "yyyy." + "MM.dd", Calendar.DATE, -2);
                        endDate = DateUtils.formatNow("yyyy." + "MM.dd");

                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        getDateAsPage();
                        break;
                    case 2:
                        startDate = DateUtils.formatAdjusted(new Date(), "yyyy." + "MM.dd", Calendar.DATE, -6);
                        endDate = DateUtils.formatNow("yyyy." + "MM.dd");

                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        getDateAsPage();
                        break;
                }
            }
        });
        // Marks tab 0 as chosen initially, matching the today range set in onCreateView.
        tableBar.setChoseIndex(tabIndex);
    }
}

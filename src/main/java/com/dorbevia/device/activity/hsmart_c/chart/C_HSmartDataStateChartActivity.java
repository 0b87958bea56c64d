/*
 * Shows a device's history data as a line chart with one series per type, and appends live points
 * from MQTT status messages. onCreateView maps pageType to default type-id groups and loads the
 * chart type list. selectDefaultTypes then checks the default types into dataTypeIds, and history
 * is loaded for the range shown in tvStartTime/tvEndTime. drawChart turns historyData into series
 * and adds an invisible filler series that stretches the time axis. onEventBusMessage builds one
 * row of current values in the same type order as historyData, appends it and redraws.
 * historyData, dataTypeIds, timeLabels and timeList are the state these steps share.
 */
package com.dorbevia.device.activity.hsmart_c.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.formatter.DefaultValueFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import com.base.ui.view.charting.formatter.ValueFormatter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.data.Entry;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.GetChartTypeHisData;
import com.dorbevia.device.bean.controlhsmart.GetChartTypeList;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;
import com.dorbevia.device.pop.hsmart.HSmartChoseDateTypePopupInstance;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import json.JsonUtil;

import voltage.VoltageUtil;

import timber.log.Timber;

import app.util2.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import picker.TimePickerWithDate;

/**
 * @desc: 传感器数据状态
 */
@Route(path = "/device/C_HSmartDataStateChartActivity")
public class C_HSmartDataStateChartActivity extends BaseQmttEventActivity {
    @BindView(R2.id.chart)
    public LineChart chart;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.iv_start)
    public ImageView ivStart;
    @BindView(R2.id.iv_end)
    public ImageView ivEnd;
    @BindView(R2.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R2.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R2.id.lin_searchType)
    public LinearLayout linSearchType;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.tv_searchType)
    public TextView tvSearchType;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * Set by each history response and extended in place by live rows. drawChart reads it, and
     * onEventBusMessage drops messages while it or its data is null.
     */
    public GetChartTypeHisData historyData; //历史数据
    public GetChartTypeList chartTypeList;
    public String[] tabTitles;
    public int counter = 0;
    public String[] drawModes = {"LINEAR", "STEPPED", "CUBIC_BEZIER", "HORIZONTAL_BEZIER"};
    public List<String> tabs = new ArrayList<>();
    public int selectedTab = 0;
    /**
     * Read by initPageTypes, so the ARouter injection in onCreateView must come first. A value of
     * -1 enables the sensor rule in selectDefaultTypes.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * 默认可以选择的曲线数量
     */
    public int maxSelectCount = 5;
    public String startDate = "";
    public String endDate = "";
    /**
     * Comma-separated ids with a trailing comma, such as "0_a,2_b,". Empty means nothing is
     * selected, and requestHistoryData then refuses to send.
     */
    public String dataTypeIds = "";
    /**
     * timeLabels holds the plotted row times plus per-minute filler times and feeds the x-axis
     * formatter and the marker. timeList holds only real row times and is used to throttle live
     * rows.
     */
    public List<String> timeLabels = new ArrayList<>();
    public List<String> timeList = new ArrayList<>();
    /**
     * Only widened by drawChart and never reset here, so the y-axis floor derived from minValue
     * can only drop across redraws.
     */
    public float minValue = 0;
    public float maxValue = 0;
    public LineDataSet.Mode lineMode = LineDataSet.Mode.HORIZONTAL_BEZIER;
    /**
     * Filled by initPageTypes; a null array disables that id group in selectDefaultTypes.
     */
    public String[] secondaryTypeIds;
    public String[] primaryTypeIds;
    public String[] otherTypeIds;
    /**
     * True after a live row is appended. A fresh history response clears it, so the first live row
     * after it is never throttled.
     */
    public boolean hasLiveData = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hsmart_data_state_chart;
    }

    /**
     * 标题栏
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(getString(R.string.tb)).createPresenter();
    }

    /**
     * 请求历史数据
     */
    public final void requestHistoryData() {
        // This check also stops a tab click or search from sending anything before any type is
        // selected.
        if (dataTypeIds.equals("")) {
            showToast(getString(R.string.qxzsjy));
            return;
        }
        // The TextViews, not startDate/endDate, are the source of the range. The day strings get
        // 00:00:00 and 23:59:59 appended, so both end days are covered in full.
        String start = tvStartTime.getText().toString();
        String end = tvEndTime.getText().toString();
        OkGo.<GetChartTypeHisData>get(MyApplication.appHelper.hosmartChartTypeHisDataUrl).tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("deviceId", MyApplication.deviceId, new boolean[0])
                .params("dataTypeIds", dataTypeIds, new boolean[0])
                .params("startTime", start + " 00:00:00", new boolean[0])
                .params("endTime", end + " 23:59:59", new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0])
                .execute(new DialogJsonCallback<GetChartTypeHisData>(this) {
                    @Override
                    public void onError(Response<GetChartTypeHisData> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GetChartTypeHisData> response) {
                        // The new body replaces any live rows added earlier, so hasLiveData is
                        // cleared to let the next MQTT row in.
                        historyData = response.body();
                        hasLiveData = false;
                        drawChart();
                    }
                });
    }

    /**
     * 请求图表类别
     */
    public final void requestChartTypes() {
        // The "area" parameter is sent from MyApplication.selectedZoneId as it stands.
        OkGo.<GetChartTypeList>get(MyApplication.appHelper.hosmartChartTypeListUrl).tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("area", MyApplication.selectedZoneId, new boolean[0])
                .params("deviceId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0])
                .execute(new PlainJsonCallback<GetChartTypeList>(this) {
                    @Override
                    public void onError(Response<GetChartTypeList> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GetChartTypeList> response) {
                        // Order matters: selectDefaultTypes fills dataTypeIds, without which
                        // requestHistoryData only shows a toast. showMarker first hands the marker
                        // the new type list.
                        chartTypeList = response.body();
                        showMarker();
                        selectDefaultTypes(); //先选定
                        requestHistoryData(); //再显示
                    }
                });
    }

    /**
     * Maps pageType to default type ids: primaryTypeIds for ids prefixed "0" and secondaryTypeIds
     * for prefix "2". Cases 4 and 5 share one list. Values 0, -1 and any unlisted value leave both
     * arrays null.
     */
    public final void initPageTypes() {
        switch (pageType) {
            case 1: {
                primaryTypeIds = new String[]{"0"};
                break;
            }
            case 2: {
                primaryTypeIds = new String[]{"0", "3", "4", "13", "14"};
                break;
            }
            case 3: {
                primaryTypeIds = new String[]{"0", "5", "6"};
                break;
            }
            case 4: {
                primaryTypeIds = new String[]{"0", "3", "2", "4"};
                break;
            }
            case 5: {
                primaryTypeIds = new String[]{"0", "3", "2", "4"};
                break;
            }
            case 6: {
                primaryTypeIds = new String[]{"0"};
                secondaryTypeIds = new String[]{"1"};
                break;
            }
            case 7: {
                primaryTypeIds = new String[]{"0", "2", "13", "14"};
                break;
            }
            case 8: {
                primaryTypeIds = new String[]{"16", "6"};
                break;
            }
            case 9: {
                primaryTypeIds = new String[]{"0", "17", "6", "18", "8"};
                break;
            }
            case 10: {
                secondaryTypeIds = new String[]{"8"};
                break;
            }
            case 11: {
                secondaryTypeIds = new String[]{"9"};
                break;
            }
            case 12: {
                secondaryTypeIds = new String[]{"11", "13"};
                break;
            }
            case 13: {
                primaryTypeIds = new String[]{"0", "13", "2"};
                secondaryTypeIds = new String[]{"6"};
                break;
            }
            default:
                break;
        }
    }

    /**
     * 随机一个颜色
     */
    public final int randomColor() {
        // Gives a new color on each call. drawChart stores the result back into historyData, so a
        // series keeps it across redraws.
        Random random = new Random();
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * 根据类型默认选中一些显示的数据
     */
    public final void selectDefaultTypes() {
        // Without a type list there is nothing to match. dataTypeIds is reset so that only this
        // pass's picks are sent.
        if (chartTypeList == null) return;
        dataTypeIds = "";
        int currentCount = 0;
        for (GetChartTypeList.DataBean dataBean : chartTypeList.getData()) {
            // The id prefix before the first underscore names the group: "2" is matched against
            // secondaryTypeIds, "0" against primaryTypeIds, and "1" is the sensor group.
            String typeIndex = dataBean.getId().split("_")[0];
            String sensorTP = dataBean.getSensorTP() + "";
            // Matches from all groups share one counter in list order. Once currentCount reaches
            // maxSelectCount (5), any further matching entry is skipped.
            if (typeIndex.equals("2") && secondaryTypeIds != null) {
                for (String second : secondaryTypeIds) {
                    if (dataBean.getTypeId().equals(second)) {
                        if (currentCount < maxSelectCount) {
                            dataTypeIds += dataBean.getId() + ",";
                            // Marks the entry so the type popup shows it checked. This method only
                            // ever sets flags and never clears them.
                            dataBean.setCheck(true);
                            currentCount++;
                        }
                    }
                }
            }
            if (typeIndex.equals("0") && primaryTypeIds != null) {
                for (String first : primaryTypeIds) {
                    if (dataBean.getTypeId().equals(first)) {
                        if (currentCount < maxSelectCount) {
                            dataTypeIds += dataBean.getId() + ",";
                            dataBean.setCheck(true);
                            currentCount++;
                        }
                    }
                }
            }
            // With pageType -1, each sensor entry whose sensorTP is 0 is picked, up to the same
            // cap.
            if (pageType == -1 &&
                    (typeIndex.equals("1") && sensorTP.equals("0"))) {
                if (currentCount < maxSelectCount) {
                    dataTypeIds += dataBean.getId() + ",";
                    dataBean.setCheck(true);
                    currentCount++;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields that every other method here reads.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        tabTitles = new String[]{getString(R.string.jt), getString(R.string.st), getString(R.string.qt_)};
        // Fills pageType from the Intent before initPageTypes reads it two lines below.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.deviceStatusPath());
        initPageTypes();
        startDate = DateUtils.formatNow("yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        // requestHistoryData reads these TextViews, so they hold today's date before the type-list
        // response triggers the first request.
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        initTitle();
        initTableBar();
        initChart();
        // Starts the chain type list → default selection → history → drawChart, so the chart and
        // tab bar are set up before it.
        requestChartTypes(); //请求所有的数据点
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult base) {
        // Only code 305 carries a QmttBean; any other result is ignored.
        if (base.getCode() != 305) {//如果是mqtt信息
            return;
        }
        String mqttJson = ((QmttBean) base.getData()).getJson();
        try {
            JSONObject jsonObject = new JSONObject(mqttJson);
            // getString throws JSONException when MsgType is absent; the catch at the end only
            // prints it.
            String MsgType = jsonObject.getString("MsgType");
            if (MsgType.equals("statusTopic")) {
                Timber.e(mqttJson);
                HSmartStatusTopic hSmartStatusTopic = JsonUtil.fromJson(mqttJson, HSmartStatusTopic.class);
                List<HSmartStatusTopic.SensorListBean> sensorList = hSmartStatusTopic.getSensorList();
                if (sensorList == null) return;
                List<Float> runList = new ArrayList<>();
                // selectedZoneId also selects the run list inside the status data. A value of -1 leaves
                // runList empty.
                if (MyApplication.selectedZoneId != -1) {
                    // The zone id is the index into the run lists.
                    runList = hSmartStatusTopic.getData().getRunList().get(MyApplication.selectedZoneId);
                }
                List<Float> devList = hSmartStatusTopic.getData().getDevList();
                GetChartTypeHisData.DataBeanX.DataBean liveData = new GetChartTypeHisData.DataBeanX.DataBean();
                //动态添加上实时数据信息
                String curTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                liveData.setT(curTime);
                // Live rows only extend loaded history; before history arrives, the message is
                // dropped.
                if (historyData == null || historyData.getData() == null) return;
                // With no plotted times the gap counts as unlimited, so the row is not throttled.
                long diff = timeList.isEmpty() ? Long.MAX_VALUE : DateUtils.secondsBetween(curTime, timeList.get(timeList.size() - 1), "yyyy-MM-dd HH:mm:ss");//和最后一个数据的时间相比
                //有实时数据并且 间隔不到一分钟的不再添加
                if (hasLiveData && diff < 60) return;
                List<Float> newValueList = new ArrayList<>();
                // Values are collected in historyData's type order, so row value i lines up with
                // series i in drawChart.
                for (int i = 0; i < historyData.getData().getType().size(); i++) {//遍历所有的数据点
                    String typeName = historyData.getData().getType().get(i);
                    // Group prefix of the series id, by the same rule as selectDefaultTypes.
                    String idIndex = historyData.getData().getType().get(i).split("_")[0];
                    // A type missing from the chart type list drops the whole live row.
                    GetChartTypeList.DataBean dataBean = findChartType(typeName);
                    if (dataBean == null) {
                        Timber.e("查找不到:" + typeName + "的数据源");
                        return;
                    }
                    switch (idIndex) {
                        case "0": {
                            // Group "0" takes the zone's run list entry at the type's order
                            // position; group "2" below reads devList the same way.
                            newValueList.add(runList.get(dataBean.getOrder()));
                            break;
                        }
                        case "1": {//传感器
                            // Sensors match on concatenated strings. Addr "3", sensorTP "1" and
                            // typeId "5" give "315", matched by a sensor with AD 3 and TP 1 that
                            // has a DV entry with T 5.
                            String id = dataBean.getAddr() + dataBean.getSensorTP() + dataBean.getTypeId();
                            String tem = dataBean.getAddr() + dataBean.getSensorTP();
                            for (HSmartStatusTopic.SensorListBean sensorListBean : sensorList) {
                                String tpId = sensorListBean.getAD() + "" + sensorListBean.getTP();
                                String addrId = sensorListBean.getAD() + "" + sensorListBean.getTP();
                                // VOL is parsed for every sensor in the list, whichever type is
                                // being matched.
                                float voltage = VoltageUtil.toPercent(Float.parseFloat(sensorListBean.getVOL()));
                                // Type id 999 takes the sensor voltage as converted by
                                // VoltageUtil.toPercent, matching on address and sensor type only.
                                if (dataBean.getTypeId().equals("999")) { //电压
                                    if (tem.equals(addrId)) {//电压类型比较两级ID
                                        newValueList.add(voltage);
                                    }
                                } else {
                                    for (HSmartStatusTopic.SensorListBean.DVBean dv : sensorListBean.getDV()) {
                                        String findId = tpId + dv.getT();
                                        if (findId.equals(id)) {
                                            newValueList.add(dv.getV());
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case "2": {
                            newValueList.add(devList.get(dataBean.getOrder()));
                            break;
                        }
                    }
                    // Each type must add exactly one value. No match or several matches misalign
                    // the row, so the whole message is dropped; at i = 2, for example, the list
                    // must hold 3 values.
                    if (newValueList.size() != i + 1) return;
                }
                // Only reached when every type added one value, so an empty list means historyData
                // has no types.
                if (newValueList.size() > 0) {
                    liveData.setV(newValueList);
                    // The row goes into the history list itself and stays until the next history
                    // response replaces historyData.
                    historyData.getData().getData().add(liveData);
                }
                Timber.e(JsonUtil.toJson(historyData));
                drawChart();
                // Set only after a row was appended and drawn; every early return above leaves it
                // unchanged.
                hasLiveData = true;
            } else {
                Timber.e(mqttJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search, R2.id.lin_search, R2.id.lin_searchType})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Picker results only update startDate/endDate and the TextViews. Nothing is fetched until
        // the search button or a tab is used.
        if (id == R.id.lin_startTime) {
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String dateString) {
                            startDate = dateString;
                            tvStartTime.setText(startDate);
                        }
                    }).showWithDate(DateUtils.parseDate(startDate, "yyyy.MM.dd"));
        } else if (id == R.id.lin_endTime) {
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String dateString) {
                            endDate = dateString;
                            tvEndTime.setText(endDate);
                        }
                    }).showWithDate(DateUtils.parseDate(endDate, "yyyy.MM.dd"));
        } else if (id == R.id.tv_search) {
            requestHistoryData();
        } else if (id == R.id.lin_searchType) {
            if (chartTypeList == null) return;
            // Needs the type list; the popup is given chartTypeList's own list of DataBeans.
            HSmartChoseDateTypePopupInstance.create(this).setCallback(new HSmartChoseDateTypePopupInstance.SelectionCallback() {
                @Override
                public void onConfirm(List<GetChartTypeList.DataBean> list) {
                    // dataTypeIds is rebuilt from the checked entries before the count check. A
                    // selection above maxSelectCount only shows a toast but stays in dataTypeIds
                    // for the next search.
                    dataTypeIds = "";
                    int currentCount = 0;
                    for (GetChartTypeList.DataBean dataBean : list) {
                        if (dataBean.isCheck()) {
                            dataTypeIds += dataBean.getId() + ",";
                            currentCount++;
                        }
                    }
                    if (currentCount > maxSelectCount) {
                        showToast(getString(R.string.zdtsxz) + maxSelectCount + getString(R.string.tsjy));
                    } else {
                        requestHistoryData();
                    }
                }

                @Override
                public void onCancel() {
                }
            }).show(linSearchType, chartTypeList.getData());
        }
    }

    /**
     * 根据ID 获取图表名称
     *
     * @param id 访问用的ID
     */
    public final String getChartName(String id) {
        // Expects chartTypeList to be set. History only exists after a request that needed a
        // selection, and selections come from the type list. A unit that is null, empty or the
        // text "null" is left out: name "A" with unit "%" gives "A(%)", and an unknown id gives
        // "".
        for (GetChartTypeList.DataBean dataBean : chartTypeList.getData()) {
            if (id.equals(dataBean.getId())) {
                if (dataBean.getUnit() != null && !dataBean.getUnit().equals("") && !dataBean.getUnit().equals("null")) {
                    return dataBean.getName() + "(" + dataBean.getUnit() + ")";
                } else {
                    return dataBean.getName();
                }
            }
        }
        return "";
    }

    /**
     * 根据ID 获取图表类型
     *
     * @param id 访问用的ID
     */
    public final GetChartTypeList.DataBean findChartType(String id) {
        // Returns null when the list is missing or no id matches; onEventBusMessage then drops the
        // live row.
        if (chartTypeList != null) {
            for (GetChartTypeList.DataBean dataBean : chartTypeList.getData()) {
                if (dataBean.getId().equals(id)) {
                    return dataBean;
                }
            }
        }
        return null;
    }

    /**
     * 所有图表属性的设置
     */
    public final void initChart() {
        chart.getDescription().setText(""); //默认的右边的图标说明
        // 是否显示网格背景
        chart.setDrawGridBackground(false);
        // 允许拖动
        chart.setDragEnabled(true);
        // 启用X轴缩放
        chart.setScaleXEnabled(true);
        // 禁用Y轴缩放
        chart.setScaleYEnabled(false);
        // 启用拖动惯性
        chart.setDragDecelerationEnabled(true);
        // 设置拖动摩擦系数
        chart.setDragDecelerationFrictionCoef(0.99f);
        //不可缩放
        chart.setPinchZoom(false);
        //双击不可缩放
        chart.setDoubleTapToZoomEnabled(false);
        //设置可点击
        chart.setTouchEnabled(true);
        //设置动画
        chart.animateX(1500);
        //X轴的设置
        XAxis xAxis = chart.getXAxis();
        // 设置X轴的位置为底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //  不绘制网格线
        xAxis.setDrawAxisLine(false);
        // 绘制X轴轴线
        xAxis.setDrawGridLines(true);
        // Entries sit at whole-number x values, so granularity 1 keeps labels on data points. The
        // formatter turns each index into the HH:mm part of its timeLabels entry.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // Index 0 and indexes past the end of timeLabels give an empty label.
                if (timeLabels.size() > index && index > 0) {
                    String dataString = timeLabels.get(index);
                    return DateUtils.formatParsedDate(dataString, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                }
                return "";
            }
        });
        //Y轴的设置
        DefaultValueFormatter valueFormatter = new DefaultValueFormatter();
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(valueFormatter);
        //Y轴刻度设置在外边
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15);
        // drawChart replaces this floor with minValue - 0.1 once data is drawn.
        leftAxis.setAxisMinimum(0);
        leftAxis.enableGridDashedLine(10, 10, 0);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(valueFormatter);
        rightAxis.setSpaceTop(15);
        rightAxis.setAxisMinimum(0);
        //图例的设置
        Legend legend = chart.getLegend();
        // 图例是否可见
        legend.setEnabled(true);
        // 设置图例的垂直对齐方式为顶部
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // 设置图例的水平对齐方式为左部
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 设置图例的方向为水平
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 绘图（或在绘图区域内）
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        // 显示圆形图例
        legend.setForm(Legend.LegendForm.CIRCLE);
        // 设置图例文字大小
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setYEntrySpace(4f);//图例顶部高度
    }

    /**
     * 数据源的一些属性样式等设置
     *
     * @param dataSet
     */
    public final void styleDataSet(LineDataSet dataSet, LineDataSet.Mode mode, int color) {
        dataSet.setColor(color);
        // 设置线条颜色
        dataSet.setCircleColor(color);
        // 设置线宽
        dataSet.setLineWidth(1.5f);
        // 不默认显示小圆点
        dataSet.setDrawCircles(false);
        // 小圆点大小
        dataSet.setCircleRadius(1.5f);
        // 小圆点不显示
        dataSet.setDrawCircleHole(false);
        // 设置选中时最大值的线长
        dataSet.setValueTextSize(6.0F);
        dataSet.setDrawValues(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10f);
        // 设置线条类型
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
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

    /**
     * 显示折线图
     */
    public final void drawChart() {
        // Rebuilds every series on each call, after each history response and each appended live
        // row.
        if (historyData == null || historyData.getData() == null) return;
        LineData lineData = new LineData();
        for (int i = 0; i < historyData.getData().getType().size(); i++) {
            String typeId = historyData.getData().getType().get(i);
            // Cleared per type, so after the loop both lists hold the times of the last type that
            // had rows. The row index j is the x value for every series.
            timeLabels.clear();
            timeList.clear();
            List<Entry> entries = new ArrayList<>();
            if (historyData.getData().getData() != null && historyData.getData().getData().size() > 0) {
                String currentChartName = getChartName(typeId);
                for (int j = 0; j < historyData.getData().getData().size(); j++) {
                    // A row with fewer values than types is skipped only for the missing series,
                    // so the other series keep x = j.
                    if (historyData.getData().getData().get(j).getV().size() <= i) {
                        continue;
                    }
                    float v = historyData.getData().getData().get(j).getV().get(i);
                    if (v < minValue) {
                        minValue = v;
                    }
                    if (v > maxValue) {
                        maxValue = v;
                    }
                    //显示湿度或辐射 当传感器坏掉的时候显示-1 把-1 当0处理对应 0分贝
                    boolean dqsd = currentChartName.contains(getString(R.string.dqsd));
                    boolean xygsd = currentChartName.equals(getString(R.string.xygsd));
                    boolean dqmwjd = currentChartName.equals(getString(R.string.dqmwjd));
                    // For these three names, any v from -1 up is shifted and scaled: -1 becomes 0,
                    // 0 becomes 10, 2.5 becomes 35. Values below -1 pass unchanged.
                    if (dqsd | xygsd | dqmwjd) {
                        if (v >= -1) { //当获取数据为-1时
                            v = (v + 1) * 10;
                        }
                    }
                    Entry entry = new Entry(j, v);
                    entries.add(entry);
                    String t = historyData.getData().getData().get(j).getT();
                    timeLabels.add(t);
                    timeList.add(t);
                }
                LineDataSet dataSet = new LineDataSet(entries, currentChartName);
                dataSet.setDrawIcons(false);
                // A missing server color is appended to historyData, so the series keeps the same
                // color on later redraws.
                if (historyData.getData().getColor().size() <= i) {
                    historyData.getData().getColor().add(randomColor());
                }
                int color = historyData.getData().getColor().get(i);
                styleDataSet(dataSet, lineMode, color);
                lineData.addDataSet(dataSet);
            }
        }
        //把时间轴延长到当天23:59:59，以数据最小值-100填充
        String nowFull = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        String nowDate = nowFull.split(" ")[0];
        String midNight = nowDate + " 23:59:59";
        // diff sets the filler length below; a negative value triggers a fresh history request
        // instead of drawing.
        long diff = DateUtils.secondsBetween(midNight, nowFull, "yyyy-MM-dd HH:mm:ss");
        if (diff < 0) { //如果是分割线隔两天的数据 就需要重新获取数据
            requestHistoryData();
            return;
        }
        int realSize = timeList.size(); //原始长度
        // One filler point per minute of diff. For example, 10 real rows and diff 3600 give
        // maxSize 70, with 60 future minute labels.
        int maxSize = (int) (diff / 60) + realSize;
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < maxSize; i++) {
            // Filler points sit 100 below minValue, under the axis floor set below, and the series
            // is white. It stretches the x range without a visible line.
            Entry entry = new Entry(i, minValue - 100);
            entries.add(entry);
            if (i >= realSize) { //补充时间轴
                // Labels start from the current time, not the last row: the first filler is now
                // plus 1 minute, the next now plus 2 minutes, and so on.
                String t = DateUtils.formatMillis(DateUtils.parseDate(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss").getTime() +
                        ((i - realSize + 1) * 60 * 1000), "yyyy-MM-dd HH:mm:ss");
                timeLabels.add(t);
            }
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawIcons(false);
        styleDataSet(dataSet, lineMode, Color.parseColor("#FFFFFF"));
        lineData.addDataSet(dataSet);
        // Rebuilt so the marker gets the current type list and timeLabels.
        showMarker();
        //以数据最小值 -0.1 为Y轴的最小值
        chart.getAxisLeft().setAxisMinimum((minValue - 0.1f));
        chart.setData(lineData);//设置折线
        chart.getData().notifyDataChanged();//数据更新
        chart.notifyDataSetChanged();//刷新
        chart.invalidate();//重绘图表
    }

    /**
     * 显示浮窗
     */
    public final void showMarker() {
        C_HSmartSensorMarkerView mv = new C_HSmartSensorMarkerView(this, chart, chartTypeList, timeLabels);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * 初始化 标签栏
     */
    public final void initTableBar() {
        // Arrays.asList returns a fixed-size list over tabTitles, which onCreateView fills before
        // calling this.
        tabs = Arrays.asList(tabTitles);
        tableBar.setData(tabs);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Each tab resets both dates to a range ending today and reloads. Tabs 1 and 2
                // differ only in the offset, -2 or -6, passed to DateUtils.formatAdjusted.
                selectedTab = index;
                switch (index) {
                    case 0: {
                        startDate = DateUtils.formatNow("yyyy.MM.dd");
                        endDate = DateUtils.formatNow("yyyy.MM.dd");
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        requestHistoryData();
                        break;
                    }
                    case 1: {
                        Date today = new Date();
                        startDate = DateUtils.formatAdjusted(today, "yyyy.MM.dd", 5, -2);
                        endDate = DateUtils.formatNow("yyyy.MM.dd");
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        requestHistoryData();
                        break;
                    }
                    case 2: {
                        Date today = new Date();
                        startDate = DateUtils.formatAdjusted(today, "yyyy.MM.dd", 5, -6);
                        endDate = DateUtils.formatNow("yyyy.MM.dd");
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        requestHistoryData();
                        break;
                    }
                }
            }
        });
        // selectedTab is 0 here, which matches the today-only range set in onCreateView.
        tableBar.setChoseIndex(selectedTab);
    }

}

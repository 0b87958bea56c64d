/*
 * Draws a line chart of a device's recorded data types over a chosen day range and adds live
 * readings that arrive over MQTT. On create, the page type picks default type ids, the chart is
 * set up and the type catalogue is fetched. When that fetch succeeds, up to five types are
 * selected into ids and history is loaded. refreshChartData turns historyData into one curve per
 * type, plus a hidden filler curve that stretches the x range to the end of today. While the page
 * is resumed, a three-second timer keeps requesting sensor status, and each accepted status reply
 * becomes one new row in historyData. The date tabs, the pickers and the type popup change the
 * range or the selection and then reload history.
 */
package com.dorbevia.device.activity.hsmart_a.area.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import app.util2.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart_a.A_GetChartTypeHisData;
import com.dorbevia.device.bean.controlhsmart_a.A_GetChartTypeList;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_HSmartStatusTopic;
import com.dorbevia.device.pop.hsmart_a.A_HSmartChoseDateTypePopupInstance;
import com.dorbevia.device.view.title.TableBar;

import com.base.ui.view.charting.formatter.ValueFormatter;

import event2.ApiResult;

import com.base.ui.view.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import picker.TimePickerWithDate;

import voltage.VoltageUtil;

@Route(path = "/device/A_HSmartDataStateChartActivity")
public class A_HSmartDataStateChartActivity extends BaseQmttEventActivity {

    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.lin_searchType)
    public LinearLayout linSearchType;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.chart)
    public LineChart chart;
    @BindView(R2.id.iv_ring)
    public ImageView ivStart;
    @BindView(R2.id.iv_ring2)
    public ImageView ivEnd;

    @BindView(R2.id.TableBar)
    public TableBar tableBar;
    /**
     * Tab labels; a label's position is the index that tabBarInit's switch uses to pick the start
     * date.
     */
    public String[] dayRangeOptions = new String[]{"今天", "三天", "七天"};

    public int pendingIndex = 0;

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    @BindView(R2.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R2.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R2.id.tv_searchType)
    public TextView tvSearchType;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;

    public String[] curveModes = {"LINEAR", "STEPPED", "CUBIC_BEZIER", "HORIZONTAL_BEZIER"};

    public List<String> dayRangeList = new ArrayList<>();
    public int selectedTabIndex = 0;
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Cap on the number of selected data types, used both by selectDefalutData and by the popup's
     * confirm handler.
     */
    public int maxSelectCount = 5;

    /**
     * Type catalogue; it stays null until getChartTypeBarListData succeeds, so lookups, the marker
     * view and the type popup all check for it or depend on it.
     */
    public A_GetChartTypeList chartTypeList;
    /**
     * Replaced by each history load and extended by live rows. The order of its type list gives
     * the index t of each value inside a row's V list.
     */
    public A_GetChartTypeHisData historyData;

    /**
     * Filled by initDataIds and matched against the typeId of catalogue entries whose id starts
     * with "0" (dataTypeIds) or "2" (secondaryTypeIds).
     */
    public String[] dataTypeIds;
    public String[] secondaryTypeIds;
    public String[] spareTypeIds;

    /**
     * Lasts three seconds, then sends a status request and restarts itself in onFinish, so it
     * polls every three seconds until onPause cancels it.
     */
    public CountDownTimer timer = new CountDownTimer(1000 * 3, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestSensorStatus();
            timer.start();
        }
    };

    public String startDate = "";
    public String endDate = "";

    /**
     * Selected type ids joined with a trailing comma, for example "0_3,2_1,". An empty value makes
     * getChartHisData stop with a toast.
     */
    public String ids = "";
    /**
     * xVals holds one timestamp label per x index, including the filler minutes, and is handed to
     * the marker view. times holds only the timestamps of real rows, and its last entry is used
     * for the live-row gap check.
     */
    public List<String> xVals = new ArrayList<>();
    public List<String> times = new ArrayList<>();

    /**
     * Both start at 0 and only widen across refreshes, so minY is never above 0.
     */
    public float minY = 0, maxY = 0;

    /**
     * Line mode applied to every data set through styleDataSet.
     */
    public LineDataSet.Mode curveColor = LineDataSet.Mode.HORIZONTAL_BEZIER;

    /**
     * Set to true once a live row has been appended and back to false after each history load.
     */
    public boolean mqttDataIS = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hsmart_data_state_chart_a;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle("图表")
                .createPresenter();
    }

    /**
     * Requests history for the selected types, covering whole days: the start text plus "
     * 00:00:00" through the end text plus " 23:59:59", so both picked days are included.
     */
    public final void getChartHisData() {
        if (ids.equals("")) {
            showToast("情选择数据源!");
            return;
        }
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();

        OkGo.<A_GetChartTypeHisData>get(MyApplication.appHelper.hosmartChartTypeHisDataUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("dataTypeIds", ids)
                .params("startTime", startTime + " 00:00:00")
                .params("endTime", endTime + " 23:59:59")
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<A_GetChartTypeHisData>(this) {
                    @Override
                    public void onSuccess(Response<A_GetChartTypeHisData> response) {
                        // A new history load clears the live flag, so the first status reply after
                        // it is appended without the 60-second wait.
                        historyData = response.body();
                        mqttDataIS = false;
                        refreshChartData();
                    }

                    @Override
                    public void onError(Response<A_GetChartTypeHisData> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Fetches the catalogue of data types for the current farm, zone and device.
     */
    public final void getChartTypeBarListData() {
        OkGo.<A_GetChartTypeList>get(MyApplication.appHelper.hosmartChartTypeListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("area", MyApplication.selectedZoneId)
                .params("deviceId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<A_GetChartTypeList>(this) {
                    @Override
                    public void onSuccess(Response<A_GetChartTypeList> response) {
                        chartTypeList = response.body();
                        // The marker view needs the catalogue. selectDefalutData must fill ids
                        // before getChartHisData runs, or the history request stops at the
                        // empty-ids check.
                        setMarkerView();
                        selectDefalutData();
                        getChartHisData();
                    }

                    @Override
                    public void onError(Response<A_GetChartTypeList> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Maps pageType to the default typeIds for category "0" and category "2" entries. A pageType
     * not listed here leaves both arrays null, so only the pageType -1 branch of selectDefalutData
     * can select anything.
     */
    public final void initDataIds() {
        switch (pageType) {
            case 1:
                dataTypeIds = new String[]{"0"};
                break;
            case 2:
                dataTypeIds = new String[]{"0", "3", "4", "13", "14"};
                break;
            case 3:
                dataTypeIds = new String[]{"0", "5", "6"};
                break;
            case 4:
            case 5:
                dataTypeIds = new String[]{"0", "3", "2", "4"};
                break;
            case 6:
                dataTypeIds = new String[]{"0"};
                secondaryTypeIds = new String[]{"1"};
                break;
            case 7:
                dataTypeIds = new String[]{"0", "2", "13", "14"};
                break;
            case 8:
                dataTypeIds = new String[]{"16", "6"};
                break;
            case 9:
                dataTypeIds = new String[]{"0", "17", "6", "18", "8"};
                break;
            case 10:
                secondaryTypeIds = new String[]{"8"};
                break;
            case 11:
                secondaryTypeIds = new String[]{"9"};
                break;
            case 12:
                secondaryTypeIds = new String[]{"11", "13"};
                break;
            case 13:
                dataTypeIds = new String[]{"0", "13", "2"};
                secondaryTypeIds = new String[]{"6"};
                break;
        }
    }

    public final int getRandomColor() {
        // A new color is drawn for each curve that has none; refreshChartData stores it, so the
        // curve keeps that color on later refreshes.
        final Random random = new Random();
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection has to come before initDataIds, because it sets pageType.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.deviceStatusPath());
        initDataIds();
        startDate = DateUtils.formatNow("yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        // The text views are filled before the catalogue fetch, because the chained
        // getChartHisData reads the dates from them.
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        initTitle();
        tabBarInit();
        initChart();
        getChartTypeBarListData();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 messages carry an MQTT payload. Among those, only status replies of type
        // statusTopic or getStatusTopic are turned into chart rows.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String data = qmttBean.getJson();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(data);
                    A_HSmartStatusTopic result = JsonUtil.fromJson(data, A_HSmartStatusTopic.class);
                    List<A_HSmartStatusTopic.SensorListBean> sensorList = result.getSensorList();
                    if (sensorList == null) return;
                    List<Float> resList = new ArrayList<>();
                    // Zone run values are read only when a zone is selected; otherwise resList
                    // stays empty.
                    if (MyApplication.selectedZoneId != -1)
                        resList = result.getData().getRunList().get(MyApplication.selectedZoneId);
                    List<Float> devList = result.getData().getDevList();
                    A_GetChartTypeHisData.DataBeanX.DataBean bean = new A_GetChartTypeHisData.DataBeanX.DataBean();
                    String nowDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                    bean.setT(nowDate);
                    // live values can only be appended once history has been loaded
                    if (historyData == null || times.isEmpty()) return;
                    long between = DateUtils.secondsBetween(nowDate, times.get(times.size() - 1), "yyyy-MM-dd HH:mm:ss");
                    // After one live row has been appended, another is added only when
                    // secondsBetween reports a gap of at least 60 seconds.
                    if (mqttDataIS && (between < 60)) return;
                    List<Float> dataList = new ArrayList<>();
                    // Builds one value per history type, in type order. The category is the part
                    // of the type id before "_".
                    for (int i = 0; i < historyData.getData().getType().size(); i++) {
                        String s = historyData.getData().getType().get(i);
                        String type = historyData.getData().getType().get(i).split("_")[0];
                        A_GetChartTypeList.DataBean chartTypeData = getChartTypeData(s);
                        if (chartTypeData != null)
                            switch (type) {
                                // Category "0" takes the selected zone's run value at the
                                // catalogue entry's order.
                                case "0":
                                    dataList.add(resList.get(chartTypeData.getOrder()));
                                    break;
                                case "1":
                                    // Category "1" builds the key addr + sensorTP + typeId. For
                                    // example, addr 3, TP 1 and typeId 5 give "315", which is
                                    // compared with each sensor's AD + TP + DV.T.
                                    String str = chartTypeData.getAddr() + chartTypeData.getSensorTP() + chartTypeData.getTypeId();
                                    String sft = chartTypeData.getAddr() + chartTypeData.getSensorTP();

                                    for (A_HSmartStatusTopic.SensorListBean e : sensorList) {
                                        String ct = "" + e.getAD() + e.getTP();
                                        String data2topic = "" + e.getAD() + e.getTP();
                                        float voltage = VoltageUtil.toPercent(Float.parseFloat(e.getVOL()));
                                        // typeId "999" stands for the sensor voltage itself: it is
                                        // matched on addr + TP only and converted to a percentage
                                        // by VoltageUtil.
                                        if (chartTypeData.getTypeId().equals("999")) {
                                            if (sft.equals(data2topic))
                                                dataList.add(voltage);
                                            continue;
                                        }
                                        for (A_HSmartStatusTopic.SensorListBean.DVBean dv : e.getDV()) {
                                            if ((ct + dv.getT()).equals(str))
                                                dataList.add(dv.getV());
                                        }

                                    }
                                    break;
                                case "2":
                                    // Category "2" takes the device list value at the catalogue
                                    // entry's order.
                                    dataList.add(devList.get(chartTypeData.getOrder()));
                                    break;
                            }
                        else Timber.e("查找不到:" + s + "的数据源");
                        // A type without exactly one value would shift the later values onto
                        // the wrong curves, so such a message adds no row.
                        if (dataList.size() != i + 1) return;
                    }
                    // The row goes into the shared historyData, so the next refresh draws it as a
                    // new x index on every curve.
                    if (dataList.size() > 0) {
                        bean.setV(dataList);
                        historyData.getData().getData().add(bean);
                    }
                    Timber.e(JsonUtil.toJson(historyData));
                    refreshChartData();
                    mqttDataIS = true;
                } else Timber.e(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the page is hidden; onResume starts it again.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Live polling is only started when deviceVersion is at least 30.
        if (MyApplication.deviceVersion >= 30) {
            requestSensorStatus();
            timer.start();
        }
    }


    @OnClick({R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search, R2.id.lin_search, R2.id.lin_searchType})
    public void onViewClicked(View view) {
        // The pickers only store the chosen date. History reloads only when search is tapped or a
        // tab is chosen.
        if (view.getId() == R.id.lin_startTime) {
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false
                    , false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            startDate = time;
                            tvStartTime.setText(time);
                        }
                    }).showWithDate(DateUtils.parseDate(startDate, "yyyy.MM.dd"));
        } else if (view.getId() == R.id.lin_endTime) {
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false
                    , false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            endDate = time;
                            tvEndTime.setText(time);
                        }
                    }).showWithDate(DateUtils.parseDate(endDate, "yyyy.MM.dd"));
        } else if (view.getId() == R.id.tv_search) {
            getChartHisData();
        } else if (view.getId() == R.id.lin_searchType) {
            // The popup lists catalogue entries, so it cannot open before the catalogue has
            // loaded.
            if (chartTypeList == null) return;
            A_HSmartChoseDateTypePopupInstance.create(this)
                    .setCallback(new A_HSmartChoseDateTypePopupInstance.SelectionCallback() {

                        @Override
                        public void onConfirm(List<A_GetChartTypeList.DataBean> selectedItems) {
                            // Rebuilds ids from the checked items. If more than maxSelectCount
                            // items are checked, a toast is shown and history is not reloaded.
                            ids = "";
                            int selCount = 0;
                            for (A_GetChartTypeList.DataBean bean : selectedItems) {
                                if (bean.isCheck()) {
                                    ids += bean.getId() + ",";
                                    selCount += 1;
                                }
                            }
                            if (selCount > maxSelectCount) {
                                showToast("最多同时选择" + maxSelectCount + "条数据源!");
                                return;
                            }
                            getChartHisData();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(linSearchType, chartTypeList.getData());
        }
    }

    /**
     * Walks the catalogue once and checks up to maxSelectCount entries. For example, pageType 6
     * picks category "2" entries with typeId "1" and category "0" entries with typeId "0", and
     * stops adding once five entries are selected.
     */
    public final void selectDefalutData() {
        if (chartTypeList == null) return;
        ids = "";
        int selectCount = 0;
        for (A_GetChartTypeList.DataBean bean : chartTypeList.getData()) {
            String categoryId = bean.getId().split("_")[0];
            String category2Id = bean.getSensorTP() + "";
            if (categoryId.equals("2")) {
                if (secondaryTypeIds != null)
                    for (String s : secondaryTypeIds)
                        if (bean.getTypeId().equals(s))
                            if (selectCount < maxSelectCount) {
                                ids += bean.getId() + ",";
                                bean.setCheck(true);
                                selectCount++;
                            }
            }

            if (categoryId.equals("0"))
                if (dataTypeIds != null)
                    for (String s : dataTypeIds)
                        if (bean.getTypeId().equals(s))
                            if (selectCount < maxSelectCount) {
                                ids += bean.getId() + ",";
                                bean.setCheck(true);
                                selectCount++;
                            }

            // pageType -1 instead selects category "1" entries whose sensorTP is 0.
            if (pageType == -1) {
                if (categoryId.equals("1") && category2Id.equals("0"))
                    if (selectCount < maxSelectCount) {
                        ids += bean.getId() + ",";
                        bean.setCheck(true);
                        selectCount++;
                    }
            }
        }
    }

    /**
     * Returns the catalogue name for an id, adding the unit in brackets, for example "Temp(°C)".
     * The unit is left out when it is null, empty or the text "null". An unknown id gives "".
     */
    public final String getChartTypeName(String id) {
        String s = "";

        for (A_GetChartTypeList.DataBean bean : chartTypeList.getData()) {
            if (id.equals(bean.getId())) {
                if (bean.getUnit() == null || bean.getUnit().equals("") || bean.getUnit().equals("null"))
                    s = (bean.getName());
                else s = (bean.getName() + "(" + bean.getUnit() + ")");
                break;
            }
        }

        return s;
    }


    /**
     * Publishes a Sensor status request. The reply arrives with MsgType getStatusTopic and is
     * handled in onEventBusMessage.
     */
    public final void requestSensorStatus() {
        BasePublishStr sensorStr = new BasePublishStr();
        sensorStr.setCode(0);
        sensorStr.setData("Sensor");
        sensorStr.setMsgType("getStatusTopic");
        String message = JsonUtil.toJson(sensorStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), message);
    }

    /**
     * Returns the first catalogue entry whose id equals str, or null when there is no match or no
     * catalogue yet.
     */
    public final A_GetChartTypeList.DataBean getChartTypeData(String str) {
        A_GetChartTypeList.DataBean bean = null;
        if (chartTypeList != null)
            for (A_GetChartTypeList.DataBean e : chartTypeList.getData())
                if (e.getId().equals(str)) {
                    bean = e;
                    break;
                }

        return bean;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * Sets up touch handling with horizontal scaling only, bottom time labels, a single left axis
     * and a wrapping top legend.
     */
    public final void initChart() {
        chart.getDescription().setText("");
        // 可拖动
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99f);
        // 关闭双指缩放和双击缩放
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setTouchEnabled(true);
        chart.animateX(1500);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float axis value is truncated to an x index. Only indexes above 0 and inside
                // xVals get an "HH:mm" label; the rest, including index 0, show nothing.
                int index = (int) value;
                if (xVals.size() > index && index > 0) {
                    String time = xVals.get(index);
                    String date = DateUtils.formatParsedDate(time, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    return date;
                } else
                    return "";
            }
        });
        DefaultValueFormatter valueFormatter = new DefaultValueFormatter();
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setLabelCount(8, false);
        yAxis.setValueFormatter(valueFormatter);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(15f);
        // This starting minimum is replaced by minY - 0.1 on each refresh.
        yAxis.setAxisMinimum(0f);
        yAxis.enableGridDashedLine(10f, 10f, 0f);

        // disable dual axis (only use LEFT axis)
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(valueFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        // get the legend
        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(9.0f);
        l.setTextSize(11.0f);
        l.setYEntrySpace(4f);
    }

    /**
     * Applies the shared line style with the given color. A null mode falls back to CUBIC_BEZIER.
     */
    public final void styleDataSet(LineDataSet dataSet, LineDataSet.Mode curveMode, int color) {
        dataSet.setColor(color);
        dataSet.setCircleColor(color);

        dataSet.setLineWidth(1.5f);
        dataSet.setDrawCircles(false);

        dataSet.setCircleRadius(1.5f);
        dataSet.setDrawCircleHole(false);

        dataSet.setValueTextSize(6f);
        dataSet.setDrawValues(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10f);

        if (curveMode == null)
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        else dataSet.setMode(curveMode);
    }

    /**
     * Rebuilds the whole chart from historyData. The marker view is also rebuilt so that it uses
     * the current labels.
     */
    public final void refreshChartData() {
        if (historyData != null && historyData.getData() != null) {
            LineData dataSets = new LineData();
            for (int t = 0; t < historyData.getData().getType().size(); t++) {
                String curveName = historyData.getData().getType().get(t);
                // Cleared for every type, so after the loop both lists describe the last curve
                // that was built.
                xVals.clear();
                times.clear();
                List<Entry> entries = new ArrayList<>();
                if (historyData.getData().getData() != null && historyData.getData().getData().size() > 0) {
                    String curveTitle = getChartTypeName(curveName);
                    for (int i = 0; i < historyData.getData().getData().size(); i++) {
                        // Rows with fewer than t + 1 values are skipped. Because x stays the row
                        // index i, a skipped row leaves a gap in the curve.
                        if (historyData.getData().getData().get(i).getV().size() > t) {
                            Float aFloat = historyData.getData().getData().get(i).getV().get(t);
                            // The range is tracked before the period transform below, so it
                            // reflects raw values.
                            if (aFloat < minY) {
                                minY = aFloat;
                            }
                            if (aFloat > maxY) {
                                maxY = aFloat;
                            }

                            // period values are shifted and scaled by ten for display
                            if ((curveTitle.contains("当前时段") | curveTitle.equals("下一个时段") | curveTitle.equals("当前迷雾阶段"))
                                    && aFloat >= -1) {
                                aFloat = (aFloat + 1) * 10;
                            }
                            Entry entry = new Entry(i, aFloat);
                            entries.add(entry);

                            String dateStr = historyData.getData().getData().get(i).getT();
                            xVals.add(dateStr);
                            times.add(dateStr);
                        }
                    }
                    LineDataSet lineDataSet = new LineDataSet(entries, curveTitle);
                    lineDataSet.setDrawIcons(false);

                    // A missing color is appended to historyData, so each index t gets one lasting
                    // color.
                    if (historyData.getData().getColor().size() <= t) {
                        int randomColor = getRandomColor();
                        historyData.getData().getColor().add(randomColor);
                    }
                    int color = historyData.getData().getColor().get(t);
                    styleDataSet(lineDataSet, curveColor, color);
                    dataSets.addDataSet(lineDataSet);
                }
            }
            // The filler curve stretches the x range from the last row to 23:59:59 today, one
            // point per minute. If secondsBetween reports a negative gap, history is reloaded
            // instead.
            String startTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            String endTime = startTime.split(" ")[0] + " 23:59:59";
            long between = DateUtils.secondsBetween(endTime, startTime, "yyyy-MM-dd HH:mm:ss");
            if (between < 0) {
                getChartHisData();
                return;
            }
            int nowIndex = times.size();
            // For example, a 599-second gap and 100 real rows give 599 / 60 = 9 plus 100, so 109
            // points; the 9 points past the rows get labels for now + 1 minute through now + 9
            // minutes.
            int unitCount = (int) (between / 60) + nowIndex;
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < unitCount; i++) {
                // The filler points sit at minY - 100, below the axis minimum of minY - 0.1, and
                // are white, so they stretch the x range without being visible.
                Entry entry = new Entry(i, minY - 100);
                entries.add(entry);
                if (i >= nowIndex) {
                    String nowStr = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                    Date beginDate = DateUtils.parseDate(nowStr, "yyyy-MM-dd HH:mm:ss");
                    String dateStr = DateUtils.formatMillis(beginDate.getTime() + (i - nowIndex + 1) * 60 * 1000,
                            "yyyy-MM-dd HH:mm:ss");
                    xVals.add(dateStr);
                }
            }
            LineDataSet lineDataSet = new LineDataSet(entries, "");
            lineDataSet.setDrawIcons(false);
            int color = Color.parseColor("#FFFFFF");
            styleDataSet(lineDataSet, curveColor, color);
            dataSets.addDataSet(lineDataSet);
            setMarkerView();
            YAxis yAxis = chart.getAxisLeft();
            yAxis.setAxisMinimum(minY - 0.1f);
            chart.setData(dataSets);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    /**
     * Attaches a new marker view built from the current catalogue and labels; it runs after each
     * catalogue load and each refresh.
     */
    public final void setMarkerView() {
        A_HSmartSensorMarkerView markerView = new A_HSmartSensorMarkerView(this, chart,
                chartTypeList, xVals);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
    }


    /**
     * Each tab sets a range that ends today and reloads history. Tab 1 starts 2 days back, which
     * covers three calendar days including today; tab 2 starts 6 days back, which covers seven.
     */
    public final void tabBarInit() {
        dayRangeList = Arrays.asList(dayRangeOptions);
        tableBar.setData(dayRangeList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {

            @Override
            public void onItemClick(int position) {
                selectedTabIndex = position;
                Date today = new Date();
                switch (position) {
                    case 0:
                        startDate = DateUtils.formatNow("yyyy.MM.dd");
                        endDate = DateUtils.formatNow("yyyy.MM.dd");
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        getChartHisData();
                        break;
                    case 1:
                        startDate = DateUtils.formatAdjusted(today, "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -2);
                        endDate = DateUtils.formatNow("yyyy.MM.dd");
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        getChartHisData();
                        break;
                    case 2:
                        startDate = DateUtils.formatAdjusted(today, "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -6);
                        endDate = DateUtils.formatNow("yyyy.MM.dd");
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        getChartHisData();
                        break;
                }
            }
        });
        tableBar.setChoseIndex(selectedTabIndex);
    }
}

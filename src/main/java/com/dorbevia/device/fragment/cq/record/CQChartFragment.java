/*
 * Shows a device's run records for a time range as one line chart, one entry per record.
 * onCreateView configures the chart with setChart and then calls getRecord, using the selected
 * picker index as the request type. A successful response goes to applyRecords, which sends it to
 * allinsect for index 0 and to kukua otherwise. Both fill the shared timeList that the x-axis
 * formatter reads by entry index. Choosing in the lin1 picker changes the index and fetches again,
 * and a "CQRecordFragment" event with code 0 replaces the range and fetches only when its page
 * field is 1. MQTT replies arriving as code 305 are acted upon only for modifyParamTopic.
 */
package com.dorbevia.device.fragment.cq.record;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import com.base.ui.view.charting.formatter.ValueFormatter;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.data.Entry;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.cq.CQGetRunRecordTopic;
import com.dorbevia.device.bean.cq.GetRunRecordBean;
import com.dorbevia.device.bean.cq.bean.CQCustomRun;
import com.dorbevia.device.fragment.cq.record.mark.CQMarkerView;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths23;

import app.net.DialogJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;

import app.util2.DateUtils;

public class CQChartFragment extends BaseQmttFragment {


    @BindView(R2.id.tv2)
    TextView tv2;
    /**
     * When started, this timer calls dismiss after five seconds and does nothing on each tick. A
     * modifyParamTopic reply cancels it, and so does onDestroy, so it cannot fire after the
     * fragment is gone.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
                dismiss();
        }
    };
    private LineChart lineChart;
    /**
     * Picker labels. The chosen index is both the text shown in tv2 and the type sent to the
     * server.
     */
    String[] tabName = new String[]{"", ""};
    /**
     * Index of the selected picker entry. A value of 0 routes results to allinsect, and any other
     * value routes them to kukua.
     */
    int tabPosition = 0;
    /**
     * Holds one time label per chart entry, where entry x is the list index. The same list object
     * is handed to the marker view in setChart. It is only cleared and refilled, never reassigned,
     * so every holder keeps seeing the current labels.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Start and end of the requested range, sent as startTime and endTime.
     */
    private String time1, time2;

    public CQChartFragment() {
    }

    /**
     * The range is stored in the fields for immediate use and also in the arguments so that
     * onCreate can restore it.
     */
    public CQChartFragment(String time1, String time2) {
        this.time1 = time1;
        this.time2 = time2;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putString("time1", time1);
        args.putString("time2", time2);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment re-created through the no-argument constructor gets its range back here.
        // Without this, time1 and time2 would be null in the request.
        if (getArguments() != null) {
            time1 = getArguments().getString("time1");
            time2 = getArguments().getString("time2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_cq;
    }


    /**
     * An empty LineData is installed first, so getLineData and getData are not null when the
     * empty-result branch of getRecord runs before any series has been plotted.
     */
    private void setChart(LineChart mChart) {

        mChart.getDescription().setText("");


        XAxis xAxis = mChart.getXAxis();
        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();
        Legend l = mChart.getLegend();

        // 设置图表的一些属性
        LineData mLineData = new LineData();
        mChart.setData(mLineData);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        // Only horizontal zoom is allowed, so the y range stays fixed while the user zooms into a
        // stretch of records.
        mChart.setScaleXEnabled(true);//x轴缩放
        mChart.setScaleYEnabled(false);
        mChart.setDragDecelerationEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.99f);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);//禁用双击缩放功能
        mChart.setTouchEnabled(true);
        mChart.animateX(1500);

        // 设置轴线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        // The x values are whole row indices, so a granularity of 1 keeps labels on integer
        // positions, which is what the formatter's int cast looks up.
        xAxis.setLabelCount(4, false);
        xAxis.setGranularity(1f);


        // 设置y轴
        int cbgcolor = Color.parseColor("");
        leftAxis.setEnabled(true);
        // Both y axes start at zero, so a series of small counts is not stretched to fill the
        // height.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextColor(cbgcolor);

        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextColor(cbgcolor);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);

        xAxis.setTextColor(cbgcolor);

        xAxis.setLabelCount(4);

        // 设置图例
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(8f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setEnabled(true);


        //设置自定义气泡
        CQMarkerView mv = new CQMarkerView(getContext(), mChart, timeList);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        // The right axis was configured above, but it ends up hidden here. Only the left axis,
        // which the data set depends on, is drawn.
        rightAxis.setEnabled(false);
        mChart.invalidate();
    }

    private boolean containTime(List<CQCustomRun> list, String time) {
        boolean contain = false;

        for (int i = 0; i < list.size(); i++) {
            if (time.equals(list.get(i).getTime())) {
                contain = true;
            }
        }

        return contain;
    }

    private void kukua(List<CQGetRunRecordTopic.DataBean> listR, List<CQCustomRun> list) {
        for (int i = 0; i < listR.size(); i++) {

            String time = DateUtils.formatParsedDate(listR.get(i).getCameraDateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");


            CQCustomRun customRun = new CQCustomRun();

            if (!containTime(list, time)) {
                int GetWromNum = 0;
                for (int j = 0; j < listR.size(); j++) {
                    String time1 = DateUtils.formatParsedDate(listR.get(j).getCameraDateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                    if (time.equals(time1)) {
                        GetWromNum += listR.get(j).getWromNum().equals("----") ? 0 : Integer.parseInt(listR.get(j).getWromNum());
                    }

                }
                customRun.setGetWromNum(GetWromNum);
                customRun.setTime(time);
                list.add(customRun);
            }

        }

    }


    /**
     * Sends a single POST with page 1 and pagesize 10000, so the whole range arrives in one
     * response. The request is tagged with this fragment, which lets OkGo cancel it by tag. The
     * callback dereferences lineChart, so setChart must have run first.
     */
    private void getRecord(int type) {
        OkGo.<GetRunRecordBean>post(MyApplication.appHelper.insectRunRecordUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId, new boolean[0])
                .params("type", type, new boolean[0])
                .params("startTime", time1, new boolean[0])
                .params("endTime", time2, new boolean[0])
                .params("sord", "", new boolean[0])
                .params("page", 1, new boolean[0])
                .params("pagesize", 10000, new boolean[0])

                .execute(new DialogJsonCallback<GetRunRecordBean>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetRunRecordBean> response) {
                        GetRunRecordBean getRunRecordBean = response.body();


                        // When no rows come back, the current series values are cleared and the
                        // chart is redrawn, so lines from an earlier range or type do not remain
                        // on screen.
                        if (getRunRecordBean.getData().getRows().size() <= 0) {
                            showToast("该时段数据为空!");
                            lineChart.getLineData().clearValues();
                            lineChart.getData().notifyDataChanged();
                            lineChart.notifyDataSetChanged();
                            lineChart.invalidate();

                        } else {
                            applyRecords(getRunRecordBean);
                        }
                    }
                });

    }

    /**
     * Plots each row's insect number at x equal to its row index, and records "sDate startTime" at
     * the same index in timeList. For example, rows with counts 4, 0 and 7 become entries (0,4),
     * (1,0) and (2,7) with three labels.
     */
    private void kukua(GetRunRecordBean runRecordBean) {


        List<GetRunRecordBean.DataBean.RowsBean> rows = runRecordBean.getData().getRows();

        ArrayList<Entry> values1 = new ArrayList<>();

        timeList.clear();
        for (int i = 0; i < rows.size(); i++) {
            GetRunRecordBean.DataBean.RowsBean rowsBean = rows.get(i);

            final int GetWromNum = rowsBean.getInsectNum();

            values1.add(new Entry(i, GetWromNum));
            timeList.add(rowsBean.getSDate() + " " + rowsBean.getStartTime());
        }


        // The float axis value is cast to an index into timeList, and that string is reformatted
        // from the full date-time pattern. For example, 2.0 reads timeList.get(2). Values of -1 or
        // values equal to or above the list size give an empty label, so an axis padded past the
        // data does not throw.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < timeList.size() && index >= 0) {
                    String time = timeList.get(index);
                    time = DateUtils.formatParsedDate(time, "yyyy-MM-dd HH:mm:ss", "");
                    // 在这里对时间进行加工处理或修改
                    return time;
                } else {
                    return "";
                }

            }

        });


        // 创建一个数据集,并给它一个类型
        LineDataSet set1 = new LineDataSet(values1, "");

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setValues(values1);//图表数据
        setLineDataSet(set1, "");

        LineData data = new LineData(set1);

        // A fresh LineData holding only set1 replaces the chart's data, so no earlier series stays
        // drawn. The notify calls make the chart recompute its ranges before invalidate redraws
        // it.
        lineChart.setData(data);
        lineChart.getData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }


    /**
     * Builds the chart in the same way as kukua, except that a row with an empty image address is
     * plotted as 0 instead of its insect number. For example, the rows (image, 5) and (no image,
     * 3) become entries (0,5) and (1,0).
     */
    private void allinsect(GetRunRecordBean getRunRecordBean) {

        List<GetRunRecordBean.DataBean.RowsBean> rows = getRunRecordBean.getData().getRows();

        ArrayList<Entry> values1 = new ArrayList<>();
        timeList.clear();
        for (int i = 0; i < rows.size(); i++) {
            GetRunRecordBean.DataBean.RowsBean rowsBean = rows.get(i);

            int GetWromNum = 0;

            if(!rowsBean.getImgAddress().equals("")){
                GetWromNum =  rowsBean.getInsectNum();
            }

            values1.add(new Entry(i, GetWromNum));
            timeList.add(rowsBean.getSDate() + " " + rowsBean.getStartTime());
        }


        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < timeList.size() && index >= 0) {
                    String time = timeList.get(index);
                    time = DateUtils.formatParsedDate(time, "yyyy-MM-dd HH:mm:ss", "");
                    // 在这里对时间进行加工处理或修改
                    return time;
                } else {
                    return "";
                }
            }
        });


        // 创建一个数据集,并给它一个类型
        LineDataSet set1 = new LineDataSet(values1, "");

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setValues(values1);//图表数据
        setLineDataSet(set1, "");

        LineData data = new LineData(set1);

        lineChart.setData(data);
        lineChart.getData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();

    }


    //统计折线图的样式
    private void setLineDataSet(LineDataSet set1, String lineColor) {

        int color = Color.parseColor(lineColor.equals("") ? "" : lineColor);
        set1.setHighLightColor(color);
        set1.setColor(color);
        set1.setCircleColor(color);
        set1.setLineWidth(1.5f);
        set1.setDrawCircles(false);
        set1.setCircleRadius(1.5f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(6f);
        set1.setDrawValues(false);
        set1.setFormLineWidth(1f);
        set1.setFormSize(10f);
        set1.setDrawIcons(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    /**
     * A null body is ignored. Otherwise tabPosition selects which builder turns the rows into the
     * series.
     */
    private void applyRecords(GetRunRecordBean getRunRecordBean) {

        if (getRunRecordBean == null) {
            return;
        }

        if (tabPosition == 0) {
            allinsect(getRunRecordBean);

        } else {
            kukua(getRunRecordBean);


        }

    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The app-path topic is unsubscribed before the view is filled.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.appPath());

        tv2.setText(tabName[tabPosition]);
        // lineChart is assigned and configured before getRecord is called, because the response
        // callback uses it.
        lineChart = view.findViewById(R.id.lineChart1);
        setChart(lineChart);

        //获取数据
        getRecord(tabPosition);
    }

    @OnClick({R2.id.lin1})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin1) {
            ChoicePickerPopup.create(getContext(), Arrays.asList((tabName)))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            // A new selection updates the label and fetches again with the new
                            // index as the type, using the range already stored.
                            tabPosition = position;
                            tv2.setText(tabName[tabPosition]);
                            getRecord(tabPosition);
                        }
                    }).showSelected(tabPosition);
        }
    }

    /**
     * Handles MQTT payloads delivered as code 305, dispatching on their MsgType. statusTopic is
     * ignored and every other payload is logged. For modifyParamTopic, the timer is cancelled,
     * dismiss is called and the tips are shown from the parsed object. Invalid JSON or a missing
     * MsgType raises a JSONException, which is caught and printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:

                QmttBean topicBase = (QmttBean) event.getData();
                String json = topicBase.getJson();

                try {
                    JSONObject object = new JSONObject(json);
                    String msgType = object.getString("MsgType");

                    if (msgType.equals("statusTopic")) {


                    } else {
                        Timber.e(json);
                        if (msgType.equals("modifyParamTopic")) {
                            countDownTimer.cancel();
                            dismiss();
                            showTips(object);

                        } else if (msgType.equals("getRunRecordTopic")) {


                        } else if (msgType.equals("clearAlarmTopic")) {

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The data for code 0 is "start,end,page". The range is always stored, but a fetch happens
     * only for page 1. For example, "s,e,1" fetches, while "s,e,0" only saves the range for the
     * next picker choice. Fewer than three parts, or a page that is not a number, throws.
     */
    @Subscriber(tag = "CQRecordFragment")
    public void onEventBusMessage1(ApiResult event) {
        switch (event.getCode()) {
            case 0:

                String timeStr = (String) event.getData();
                String[] split = timeStr.split(",");
                time1 = split[0];
                time2 = split[1];
                int whichPage = Integer.parseInt(split[2]);
                if (whichPage == 1)
                    //获取数据
                    getRecord(tabPosition);

                break;

            case 1:
                String clearStr = (String) event.getData();
                String[] clearSplit = clearStr.split(",");
                int clearPage = Integer.parseInt(clearSplit[2]);
                break;

        }
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();

    }


    @Override
    public void onDestroyView() {
        // The chart's data and child views are cleared before the base class tears down the view.
        lineChart.clear();
        lineChart.removeAllViewsInLayout();
        lineChart.removeAllViews();
        super.onDestroyView();
    }


}

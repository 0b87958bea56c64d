/*
 * Shows a device's weather-station data in three collapsible groups: a grid of live readings, a
 * date-range history for one chosen data type drawn as a line chart or a table, and a report with
 * today, yesterday and the day before, grouped by category. onCreateView builds the lists and the
 * chart, then updateSectionVisibility uses pageMode to decide which groups appear and may start
 * the history or report request, while onResume requests fresh live readings on every resume. Each
 * network callback clears and refills a list that its adapter also holds, then notifies that
 * adapter, so these list fields must keep the same instance. The historyLoaded and reportLoaded
 * flags stop the history type list and the report from being requested again once they have
 * succeeded, and radiationEnabled carries a fact found while binding live readings over to the
 * report build.
 */
package com.dorbevia.device.fragment.qxz;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.compass.CompassDirections;
import app.net.DialogJsonCallback;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.lib.fastkit.ui.view.progress.circleprogress.DonutProgress;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetHistoryByDataTypeId;
import com.dorbevia.device.bean.GetRealTimeData;
import com.dorbevia.device.bean.GetWeaterDataTypeList;
import com.dorbevia.device.bean.controlzygg.MyReportBean;
import com.dorbevia.device.bean.controlzygg.ReportBean;
import com.dorbevia.device.view.mark.SensorMarkerView;

import com.base.ui.view.charting.formatter.ValueFormatter;

import imageoptions.RequestOptionsFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import debug.DebugLog;

import format.NumberFormatter;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

//气象站数据Fragment
public class DeviceDataFragment extends BaseQmttFragment {

    //xml
    @BindView(R2.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R2.id.lin_endTime)
    LinearLayout linEndTime;
    @BindView(R2.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R2.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.tv_export)
    TextView tvExport;
    @BindView(R2.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R2.id.rv_qxbg)
    RecyclerView rvQxbg;
    @BindView(R2.id.rv_qxbg2)
    RecyclerView rvQxbg2;
    /**
     * Bound by ButterKnife and used only for showing and hiding; initChart looks up the same id
     * again into lineChart, which is the reference used for drawing.
     */
    @BindView(R2.id.chart)
    LineChart chart;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.lin_sssj_l)
    LinearLayout linSssjL;
    @BindView(R2.id.lin_qxbg)
    LinearLayout linQxbg;
    @BindView(R2.id.lin_lssj_l)
    LinearLayout linLssjL;
    /**
     * linA, linB and linC are the three groups that updateSectionVisibility shows or hides; linB
     * is opened with the report body linQxbg and linC with the history body linLssjL, and linA
     * appears only when pageMode is -1.
     */
    @BindView(R2.id.lin_a)
    LinearLayout linA;
    @BindView(R2.id.lin_b)
    LinearLayout linB;
    @BindView(R2.id.lin_c)
    LinearLayout linC;
    @BindView(R2.id.tv_jrT)
    TextView tvJrT;
    @BindView(R2.id.iv_chart)
    ImageView ivChart;
    /**
     * Container for the history table; it and the chart swap visibility through the iv_chart
     * toggle, driven by tableMode.
     */
    @BindView(R2.id.lin_table)
    RelativeLayout linTable;
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Receives the server's last-update text after each live-data load.
     */
    @BindView(R2.id.tv_update)
    TextView tv_update;
    @BindView(R2.id.iv_sssj)
    ImageView ivSssj;
    @BindView(R2.id.lin_sssj)
    LinearLayout linSssj;
    @BindView(R2.id.lin_lssj)
    LinearLayout linLssj;
    @BindView(R2.id.iv_lssj)
    ImageView ivLssj;
    @BindView(R2.id.lin_qxbg_c)
    LinearLayout linQxbgC;
    @BindView(R2.id.iv_qxbg)
    ImageView ivQxbg;
    @BindView(R2.id.lin_search)
    LinearLayout linSearch;

    //图表用
    private LineData lineData;
    /**
     * Axis and legend handles are taken from lineChart in initChart; loadHistoryData changes
     * leftAxis's minimum on every load.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis; // 右侧Y轴
    private Legend legend;
    //头部时间
    public String startDate;
    public String endDate;
    /**
     * Not assigned in the code shown; loadHistoryData sends MyApplication.farmId instead.
     */
    public String farmId;

    //测试历史记录数据
    List<String> testItems = new ArrayList<>();
    /**
     * -1 shows every group, 0 shows only the report group and 1 shows only the history group; see
     * updateSectionVisibility.
     */
    private int pageMode = -1;
    /**
     * Applied only when pageMode is 0, once the report has loaded, as the index of the report
     * category tab to select; it must be less than the number of categories built by
     * loadReportData.
     */
    private int initialTypeIndex = 0; // 0=温度,1=湿度,2=光照

    /**
     * 构造函数，用于指定初始展开的区块
     * @param mode 0=qxbg, 1=lssj, -1/默认=全部展开
     * @param typeIdx 气象报告初始选中的类别
     */
    public DeviceDataFragment(int mode, int typeIdx) {
        // Both values only take effect when onCreateView runs, so they must be set before the view
        // is created.
        this.pageMode = mode;
        this.initialTypeIndex = typeIdx;
    }

    /**
     * Keeps pageMode at -1 and initialTypeIndex at 0, so all three groups are shown and the report
     * opens on its first category.
     */
    public DeviceDataFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_data;
    }


    /**
     * Creates every adapter that the network callbacks later notify, so it has to run before
     * updateSectionVisibility or onResume can start a request.
     */
    private void initView() {
        // Starting state: the live section is open (down arrow) while the history and report
        // bodies are closed.
        ivSssj.setImageResource(R.mipmap.arr_down);
        linLssjL.setVisibility(View.GONE);
        linQxbg.setVisibility(View.GONE);
        //获取时间
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        testItems.add("你好1");
        testItems.add("你好2");
        testItems.add("你好3");
        testItems.add("你好4");
        //初始化RecyclerView(实时数据)
        realTimeLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                //设置RecyclerView不可上下滚动
                return false;
            }
        };
        // The adapter keeps realTimeItems itself, which is why loadRealTimeData refills that list
        // instead of replacing it.
        realTimeAdapter = new RealTimeDataAdapter(getContext(), realTimeItems);
        recyclerView.setLayoutManager(realTimeLayoutManager);
        recyclerView.setAdapter(realTimeAdapter);
        //初始化RecyclerView(历史数据)
        historyTableLayoutManager = new LinearLayoutManager(getContext());
        // historyItems is shared with loadHistoryData, which refills it on each successful search.
        historyTableAdapter = new HistoryTableAdapter(getContext(), historyItems);
        recyclerView2.setLayoutManager(historyTableLayoutManager);
        recyclerView2.setAdapter(historyTableAdapter);
        // Hidden at start to match tableMode 0, where the chart is the visible view.
        linTable.setVisibility(View.GONE);

        //初始化RecyclerView(历史数据类型)
        historyTypeAdapter = new HistoryTypeAdapter(getContext(), historyTypeNames);
        historyTypeLayoutManager = new LinearLayoutManager(getContext());
        historyTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHistory.setLayoutManager(historyTypeLayoutManager);
        rvHistory.setAdapter(historyTypeAdapter);

        //--------------气象报告
        //气象报告(类别)
        qxbgTypeLayoutManager = new LinearLayoutManager(getContext());
        qxbgTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Seeds the category tabs from reportBean's title list before any request; loadReportData
        // clears and refills reportTitles the same way after it may have appended extra titles.
        reportTitles.clear();
        reportTitles.addAll(reportBean.getData().getTitle());
        qxbgTypeAdapter = new QxbgTypeAdapter(getContext(), reportTitles);
        rvQxbg.setLayoutManager(qxbgTypeLayoutManager);
        rvQxbg.setAdapter(qxbgTypeAdapter);
        //气象报告(数据)
        qxbgDataLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //设置RecyclerView不可上下滚动
                return false;
            }
        };
        // reportItems holds only the rows of the selected category; loadReportData and
        // selectReportType refill it.
        qxbgDataAdapter = new ReportDataAdapter(getContext(), reportItems);
        rvQxbg2.setLayoutManager(qxbgDataLayoutManager);
        rvQxbg2.setAdapter(qxbgDataAdapter);

    }

    @Override
    public void onCreateView(View rootView, @Nullable Bundle savedInstanceState) {
        // initChart must finish before updateSectionVisibility, because a history request started
        // there writes into lineData and leftAxis when it returns.
        initView();
        initChart(rootView);
        updateSectionVisibility();
    }

    @Override
    public void onResume() {
        // onResume also runs after the first onCreateView, so the live grid is requested on first
        // display as well as on every return to this screen.
        super.onResume();
        // 恢复时重新拉取实时数据
        loadRealTimeData();
    }

    /**
     * Handlers are bound with R2 ids while the branches compare against R ids, as ButterKnife
     * needs in library modules; each branch matches one bound view.
     */
    @OnClick(value = {R2.id.lin_startTime,R2.id.lin_endTime, R2.id.tv_search,R2.id.tv_export,R2.id.iv_chart,R2.id.lin_sssj,R2.id.lin_lssj,R2.id.lin_qxbg_c})
    public void onViewClicked(View view) {
        int vID = view.getId();
        if(vID == R.id.lin_startTime){
            // The picker opens on the date currently shown; a text that does not match yyyy-MM-dd
            // is handed to DateUtils.parseDate as it stands.
            Date time = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate.create(this.getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener(){
                @Override
                public void onSelected(String time) {
                    // Only the label changes; the new start takes effect at the next search or
                    // type tap, because loadHistoryData reads the text views.
                    tvStartTime.setText(time);
                }
            }).showWithDate(time);

        }else if(vID == R.id.lin_endTime){
            Date time = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate.create(this.getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener(){
                @Override
                public void onSelected(String time) {
                    tvEndTime.setText(time);
                }
            }).showWithDate(time);
        }else if(vID == R.id.tv_search){
            //搜索历史记录（类型列表尚未加载时不查询）
            if (weatherTypeData != null && selectedTypeIndex < weatherTypeData.getData().size()) {
                // selectedDataId was set by the first type load or by a tab tap, and the colour
                // comes from the same index so line and tab stay matched.
                String color = weatherTypeData.getData().get(selectedTypeIndex).getColor();
                loadHistoryData(selectedDataId,color);
            }
        }else if(vID==R.id.tv_export){
        }
        else if(vID==R.id.iv_chart){
            //切换历史数据 折线图/表格
            if(tableMode == 0){
                tableMode = 1;
                linTable.setVisibility(View.VISIBLE);
                chart.setVisibility(View.GONE);
            }else{
                if(tableMode ==1){
                    tableMode = 0;
                    chart.setVisibility(View.VISIBLE);
                    linTable.setVisibility(View.GONE);
                }
            }
        }
        else if(vID == R.id.lin_sssj){
            //如果点击的是实时数据
            toggleSection(linSssjL, ivSssj);
        }else if(vID==R.id.lin_lssj){
            //如果点击的是历史数据，则隐藏/显示区域
            toggleSection(linLssjL, ivLssj);
            // historyLoaded turns true only after a history request succeeds, so until then every
            // opening of this section requests the type list again.
            if(!historyLoaded){
                //加载气候类型列表
                loadWeatherTypes();
            }
        }else if(vID==R.id.lin_qxbg_c){
            //显示气候报告 //加载气候报告数据
            toggleSection(linQxbg, ivQxbg);
            // reportLoaded turns true only after a report request succeeds; loadReportData appends
            // to reportBean, so it runs at most once per successful load.
            if(!reportLoaded){
                loadReportData();
            }
        }
    }

    /**历史查询**/
    //气候
    private boolean radiationEnabled = false;
    private LineChart lineChart;
    private HistoryTypeAdapter historyTypeAdapter;
    private HistoryTableAdapter historyTableAdapter;
    /**
     * Read and written only by the iv_chart toggle.
     */
    private int tableMode = 0; // 0=折线图,1=表格
    private List<String> historyTypeNames = new ArrayList<>(); // RecyclerView数据
    private LinearLayoutManager historyTypeLayoutManager;
    private RealTimeDataAdapter realTimeAdapter;
    /**
     * Index into weatherTypeData's list and into historyTypeNames; index 0 also lets
     * loadHistoryData lower the Y-axis minimum below zero.
     */
    private int selectedTypeIndex = 0; // 历史数据类型选中项索引
    private boolean historyLoaded = false;

    /**
     * 0 means no type chosen yet; loadWeatherTypes auto-selects the first type only while this is
     * 0, so a reload keeps the user's choice.
     */
    private int selectedDataId = 0;
    private LinearLayoutManager historyTableLayoutManager;
    /**
     * Null until the first type list arrives; the search button checks for null, and the type tabs
     * exist only after this has been assigned.
     */
    private GetWeaterDataTypeList weatherTypeData;
    //颜色
    public String[] colorStr = new String[]{"#3b81f9", "#00ffff", "#d90808", "#5fbf34"};
    private List<GetHistoryByDataTypeId.DataBean> historyItems = new ArrayList<>(); // RecyclerView数据

    /**气象报告**/
    private QxbgTypeAdapter qxbgTypeAdapter;
    private LinearLayoutManager qxbgTypeLayoutManager;
    private ReportDataAdapter qxbgDataAdapter;
    private LinearLayoutManager qxbgDataLayoutManager;
    // RecyclerView数据
    private List<MyReportBean.DataBean.TypeListBean> typeList = new ArrayList<>();
    /**
     * Tab texts for the report; position i here selects entry i of reportBean's type list in
     * selectReportType.
     */
    private List<String> reportTitles= new ArrayList<>();
    private List<MyReportBean.DataBean.TypeListBean.DataBeanBean> reportItems= new ArrayList<>();
    /**
     * Shared by QxbgTypeAdapter for highlighting and by selectReportType and loadReportData for
     * choosing rows.
     */
    private int selectedReportType = 0;
    private MyReportBean reportBean=new MyReportBean();
    private boolean reportLoaded=false;

    /**加载气候类型列表**/
    private void loadWeatherTypes() {
        // Requests with the device id and auth code, and tags the request with this fragment so
        // OkGo can cancel it by tag.
        OkGo.<GetWeaterDataTypeList>get(MyApplication.appHelper.weatherDataTypeListUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetWeaterDataTypeList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetWeaterDataTypeList> response) {
                        weatherTypeData = response.body();
                        // Names are added in response order, so a tab position is also the index
                        // into weatherTypeData.getData().
                        historyTypeNames.clear();
                        for (GetWeaterDataTypeList.DataBean bean : weatherTypeData.getData()) {
                            historyTypeNames.add(bean.getDataName());
                        }
                        historyTypeAdapter.notifyDataSetChanged();
                        // On the first load, for example a first type with dataId 5,
                        // selectedDataId becomes 5 and that type's history is requested at once
                        // with the current date range.
                        if (weatherTypeData.getData().size() > 0 && selectedDataId == 0) {
                            selectedDataId = weatherTypeData.getData().get(0).getDataId();
                            String color = weatherTypeData.getData().get(0).getColor();
                            loadHistoryData(selectedDataId,color);
                        }
                    }

                    @Override
                    public void onError(Response<GetWeaterDataTypeList> response) {
                        // Only the base callback's error handling runs; the section's open state
                        // and selection are left as they were.
                        super.onError(response);
                    }
                });
    }

    /**加载实时数据**/
    private List<GetRealTimeData.DataBean.ListBean> realTimeItems = new ArrayList<>();
    private GridLayoutManager realTimeLayoutManager;
    private void loadRealTimeData() {
        OkGo.<GetRealTimeData>get(MyApplication.appHelper.weatherRealTimeUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetRealTimeData>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetRealTimeData> response) {
                        GetRealTimeData realTimeData = response.body();
                        // Clearing and adding keeps the adapter's list instance; each refresh
                        // replaces all readings rather than merging them.
                        realTimeItems.clear();
                        realTimeItems.addAll(realTimeData.getData().getList());
                        // The server's lastUpdate value is shown as given, after the fixed prefix.
                        tv_update.setText("更新时间:" + realTimeData.getData().getLastUpdate());
                        realTimeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<GetRealTimeData> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Any visibility other than GONE counts as open, so a VISIBLE or INVISIBLE view is closed; the
     * down arrow marks an open section and the right arrow a closed one, and the error callbacks
     * reuse this to undo an opening.
     */
    private void toggleSection(LinearLayout targetLin, ImageView targetIv) {
        if(targetLin.getVisibility() == View.GONE) {
            targetLin.setVisibility(View.VISIBLE);
            targetIv.setImageResource(R.mipmap.arr_down);
        } else {
            targetLin.setVisibility(View.GONE);
            targetIv.setImageResource(R.mipmap.arr_right);
        }
    }

    /**加载历史数据**/
    public void initChart(View rootView) {
        // Uses the same view id as the bound chart field; every later drawing call goes through
        // lineChart.
        lineChart = rootView.findViewById(R.id.chart);
        // 配置图表属性
        {
            // An empty description stops the chart from drawing its default description label.
            lineChart.getDescription().setText(""); // 清空描述文本
        }
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight(); // 获取右侧Y轴对象
        legend = lineChart.getLegend();
        // 初始化数据
        lineData = new LineData();
        lineChart.setData(lineData);

        // 配置图表属性
        configureChart(lineChart);
        // 配置坐标轴
        configureAxes(lineChart, xAxis, leftAxis, rightAxis);
        // 配置图例
        configureLegend(legend);
        // 设置标记view
        setupMarker(lineChart);
    }

    /**
     * The colour string must be non-null; an empty string becomes black, and any other value must
     * be a colour Color.parseColor accepts, such as "#3b81f9", or it throws
     * IllegalArgumentException.
     */
    private void applyLineStyle(LineDataSet dataSet, final LineDataSet.Mode _mode, String eolorStr) {
        if (eolorStr.equals("")) {
            eolorStr = "#000000";
        }
        dataSet.setColor(Color.parseColor(eolorStr));
        dataSet.setCircleColor(Color.parseColor(eolorStr));
        dataSet.setLineWidth(2f);
        // Circles are turned off, so the circle colour, radius and hole settings only show if
        // circles are turned on later.
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(1.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(6f);
        dataSet.setDrawValues(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10f);
        // A null mode falls back to the cubic Bézier curve; loadHistoryData passes that mode
        // explicitly.
        if (_mode == null) { // 默认用贝塞尔曲线
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(_mode);
        }
    }

    private void updateSectionVisibility() {
        // All three groups are hidden first; then mode -1 shows all of them, mode 0 shows only
        // linB and mode 1 shows only linC, each with its section open and its data loading. Any
        // other value leaves all three hidden.
        linA.setVisibility(View.GONE);
        linB.setVisibility(View.GONE);
        linC.setVisibility(View.GONE);

        if (pageMode == -1) {
            linA.setVisibility(View.VISIBLE);
            linB.setVisibility(View.VISIBLE);
            linC.setVisibility(View.VISIBLE);
        } else if (pageMode == 0) {
            linB.setVisibility(View.VISIBLE);
            // Opens the report body directly instead of through toggleSection, so ivQxbg keeps
            // whatever image the layout gives it.
            linQxbg.setVisibility(View.VISIBLE);
            if(!reportLoaded){
                loadReportData();
            }
        } else if (pageMode == 1) {
            linC.setVisibility(View.VISIBLE);
            // Opens the history body directly, again without changing the arrow image, then
            // requests the type list unless history has already loaded.
            linLssjL.setVisibility(View.VISIBLE);
            if(!historyLoaded){
                loadWeatherTypes();
            }
        }
    }

    /* **** 配置与使用方法 **** */
    // 配置图表属性
    public void configureChart(LineChart chart) {
        chart.setDrawGridBackground(false); // 是否显示表格颜色
        chart.setDragEnabled(true); // 是否可以拖动
        chart.setScaleXEnabled(true); // X轴可缩放
        chart.setScaleYEnabled(false); // Y轴不可缩放
        chart.setDragDecelerationEnabled(true); // 拖动后是否有惯性效果
        chart.setDragDecelerationFrictionCoef(0.99f); // 拖动摩擦系数(0-1)，越大自动滚动越久

        chart.setPinchZoom(false); // 是否X/Y轴同时缩放
        chart.setDoubleTapToZoomEnabled(false); // 双击放大
        chart.setTouchEnabled(true); // 是否可触摸
        // The 1500 ms X animation is started here, before any history data has been added.
        chart.animateX(1500); // 默认动画展示时间(毫秒)
    }

    // 配置坐标轴
    public void configureAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // X轴的位置
        // A granularity of 1 keeps labels at whole x values, which match the entry indexes 0, 1, 2
        // that loadHistoryData assigns.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 自定义文本：X轴显示对应的时间标签
                int xIdx = (int) value;
                // The float x is truncated to a list index; a value outside the label list, such
                // as 7.0 when five labels exist, is shown as the number text "7.0".
                if (xIdx < weatherTypeNames.size() && xIdx >= 0) {
                    return weatherTypeNames.get(xIdx);
                }
                return value+"";
            }
        });
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10, 10, 0f);
        // Only the left axis is drawn; the right axis is turned off.
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(false); // 竖线
        xAxis.setDrawGridLines(true); // 竖横坐标轴显示
    }

    // 设置标记view
    public void setupMarker(LineChart chart) {
        // The marker view gets the chart both in its constructor and through setChartView, and
        // setMarker then links it to the chart so taps show it.
        SensorMarkerView mv = new SensorMarkerView(getContext(), chart);

        // 给图表设置标记,不设置的话点击图表没反应
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }

    /**
     * Horizontal tabs, one per history data type; selectedTypeIndex decides which tab is drawn as
     * selected.
     */
    public class HistoryTypeAdapter extends BaseAdapter<String> {

        public HistoryTypeAdapter(Context ctx, List<String> data) {
            super(ctx, data);
        }
        @Override
        public int getLayoutId() {
            //item的布局，必须
            return R.layout.item_chose_history_type;
        }
        @SuppressLint("NewApi")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void toBindViewHolder(final ViewHolder viewHolder, final int position, List<String> data) {
            // The holder is marked non-recyclable, so the position captured by the click listener
            // below stays tied to this row's views.
            viewHolder.setIsRecyclable(false);  //防止复用
            String item = data.get(position);
            TextView tv_type = viewHolder.getView(R.id.tv_type);
            LinearLayout lin_parent = viewHolder.getView(R.id.lin_parent);
            tv_type.setText(item);
            // getDrawable and getColor on Context need API 21 and 23; the annotations above only
            // mark the method, they do not check the device's version.
            if (selectedTypeIndex == position) {
                tv_type.setBackground(DeviceDataFragment.this.getContext().getDrawable(R.drawable.btn_bg_blue));
                tv_type.setTextColor(DeviceDataFragment.this.getContext().getColor(R.color.white));
            } else {
                // 未选中
                tv_type.setBackground(DeviceDataFragment.this.getContext().getDrawable(R.drawable.btn_bg_blue_gray));
                tv_type.setTextColor(DeviceDataFragment.this.getContext().getColor(R.color.wordGray));
            }
            //布局点击事件监听器
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is stored and all tabs are rebound first so only the tapped tab is
                    // highlighted, then the size check keeps the lookup inside weatherTypeData.
                    selectedTypeIndex = position;
                    notifyDataSetChanged();
                    if (selectedTypeIndex < weatherTypeData.getData().size()) {
                        selectedDataId = weatherTypeData.getData().get(selectedTypeIndex).getDataId();
                        //点击此项时获取其颜色
                        String color = weatherTypeData.getData().get(selectedTypeIndex).getColor();
                        // The history request uses this type's id and colour together with
                        // whatever dates the two labels show now.
                        loadHistoryData(selectedDataId,color);
                    }
                }
            });
        }
    }

    /**
     * One table row per history reading: its monitoring time and its value with the unit added
     * directly after it, for example 12.5 and "°C" give "12.5°C".
     */
    public class HistoryTableAdapter extends BaseAdapter<GetHistoryByDataTypeId.DataBean> {

        public HistoryTableAdapter(Context ctx, List<GetHistoryByDataTypeId.DataBean> data) {
            super(ctx, data);
        }
        @Override
        public int getLayoutId() {
            //item的布局，必须
            return R.layout.item_qxz_table;
        }

        @Override
        public void toBindViewHolder(final ViewHolder viewHolder, final int position, List<GetHistoryByDataTypeId.DataBean> data) {
            viewHolder.setIsRecyclable(false);  //防止复用
            GetHistoryByDataTypeId.DataBean item = data.get(position);
            viewHolder.setText(R.id.tv_name, item.getMonitoringTime());
            viewHolder.setText(R.id.tv_value, item.getDataValue()+item.getUnit());
        }

    }

    /**
     * Cell for one live reading: a ring whose progress is the value against the item's maximum, a
     * value label whose text depends on the reading's name, an icon loaded from the server and the
     * name below.
     */
    public class RealTimeDataAdapter extends BaseAdapter<GetRealTimeData.DataBean.ListBean> {

        public RealTimeDataAdapter(Context ctx, List<GetRealTimeData.DataBean.ListBean> data) {
            super(ctx, data);
        }

        @Override
        public int getLayoutId() {
            //item的布局，必须
            return R.layout.item_device_data2;
        }

        @Override
        public void toBindViewHolder(final ViewHolder vh, final int position, List<GetRealTimeData.DataBean.ListBean> data) {
            vh.setIsRecyclable(false);  //防止复用
            LinearLayout lin_progress = vh.getView(R.id.lin_progress);
            LinearLayout lin_tv = vh.getView(R.id.lin_tv);
            LinearLayout lin_fx = vh.getView(R.id.lin_fx);
            ImageView iv = vh.getView(R.id.iv);
            ImageView iv_fx = vh.getView(R.id.iv_fx);
            TextView tv_value = vh.getView(R.id.tv_value);
            TextView tv_unity = vh.getView(R.id.tv_unity);
            GetRealTimeData.DataBean.ListBean item = data.get(position);
            DonutProgress arc_progress=vh.getView(R.id.arc_progress);
            arc_progress.setMax(item.getMaxValue());
            // The value is passed through NumberFormatter and parsed back into a float for display
            // and for the ring; a negative value leaves the ring empty.
            float dataValue = Float.parseFloat(NumberFormatter.format(item.getDataValue()));
            if (dataValue < 0) {
                arc_progress.setProgress(0);
            } else {
                arc_progress.setProgress(dataValue);
            }
            arc_progress.setText("");
            // Wind direction shows compass text instead of a number, with the ring forced to 0;
            // tv_unity is not set in this branch.
            if (item.getDataName().contains("风向")) {
                arc_progress.setProgress(0);
                tv_value.setText(CompassDirections.getInstance(DeviceDataFragment.this.getContext()).getDirectionText((float) item.getDataValue()));
            } else if (item.getDataName().contains("雨雪")) {
                if (dataValue > 0) {
                    tv_value.setText("有");
                } else {
                    tv_value.setText("无");
                }
            } else if (item.getDataName().contains("信号")) {
                if (dataValue < 10) {
                    tv_value.setText(dataValue + "");
                    tv_unity.setText("差");
                } else {
                    if (dataValue > 18) {
                        tv_value.setText(dataValue + "");
                        tv_unity.setText("优");
                    } else {
                        tv_value.setText(dataValue + "");
                        tv_unity.setText("良");
                    }
                }
            } else {
                tv_value.setText(dataValue + "");   //default
                tv_unity.setText(item.getUnit());
            }

            // 根据数值范围动态设置进度条颜色
            int progress = (int) ((item.getDataValue() / (item.getMaxValue())) * 100);
            int progressColor = DeviceDataFragment.this.getResources().getColor(R.color.colorTheme); // default
            // Battery and signal strength run red, blue, theme from low to high, while all other
            // readings run blue, theme, red; a percentage of 0 or less, or above 100, keeps the
            // theme colour set just before.
            if (item.getDataName().equals("电量") | item.getDataName().equals("信号强度")) {
                if (progress > 0 && progress <= 20) {
                    progressColor = DeviceDataFragment.this.getResources().getColor(R.color.c_red3);
                }
                if (progress > 20 && progress <= 80) {
                    progressColor = DeviceDataFragment.this.getResources().getColor(R.color.blue);
                }
                if (progress > 80 && progress <= 100) {
                    progressColor = DeviceDataFragment.this.getResources().getColor(R.color.colorTheme);
                }
            } else {
                if (progress > 0 && progress <= 20) {
                    progressColor = DeviceDataFragment.this.getResources().getColor(R.color.blue);
                }
                if (progress > 20 && progress <= 80) {
                    progressColor = DeviceDataFragment.this.getResources().getColor(R.color.colorTheme);
                }
                if (progress > 80 && progress <= 100) {
                    progressColor = DeviceDataFragment.this.getResources().getColor(R.color.c_red3);
                }
            }
            arc_progress.setFinishedStrokeColor(progressColor);

            //加载图标
            Glide.with(DeviceDataFragment.this.getActivity())
                    .load(MyApplication.appHelper.ossUrl + item.getIcon())
                    .apply(RequestOptionsFactory.rectangleOptions())
                    .into(iv);
            vh.setText(R.id.tv_type, item.getDataName());
            // This is the only place that turns radiationEnabled on, so the report includes
            // radiation only if this reading was bound before the report arrived.
            if (item.getDataName().equals("总辐射")) {
                radiationEnabled = true;
            }
        }
    }

    /**
     * The legend sits above the chart, left-aligned, with wrapping for long series names.
     */
    private void configureLegend(Legend legend) {
        legend.setForm(Legend.LegendForm.CIRCLE); // 图例的形状
        legend.setTextSize(8f); // 图例的大小
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    /**
     * The picked dates are widened to whole days, from 00:00:00 on the start date to 23:59:59 on
     * the end date, and sent with the farm, device, data id and auth code.
     */
    private void loadHistoryData(int _dataId,String _color) {
        // 获取选择的时间段
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();

        OkGo.<GetHistoryByDataTypeId>get(MyApplication.appHelper.weatherHistoryByTypeUrl)
                .tag(this)
                .params("farmID", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime + " 00:00:00")
                .params("endTime", endTime + " 23:59:59")
                .params("dataId", _dataId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetHistoryByDataTypeId>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetHistoryByDataTypeId> response) {
                        GetHistoryByDataTypeId historyData = response.body();
                        // The table and the chart are both built from the same refilled
                        // historyItems.
                        historyItems.clear();
                        historyItems.addAll(historyData.getData());
                        historyTableAdapter.notifyDataSetChanged();
                        // 绘制数据到 chart
                        lineData.clearValues();
                        weatherTypeNames.clear();
                        // 先将Y轴最小值重置为0
                        leftAxis.setAxisMinimum(0f);
                        float minY = 0;
                        List<Entry> mData = new ArrayList<>();
                        for (int i = 0; i < historyItems.size(); i++) {
                            String time = historyItems.get(i).getMonitoringTime();
                            // 如果是降雨量，补全00:00:00
                            if(historyItems.get(i).getDataName().equals("日累计降雨量")) {
                                time = time + " 00:00:00";
                            }
                            // Labels use the day of the month plus hour and minute; label i
                            // matches entry x = i.
                            String title = DateUtils.formatParsedDate(time, "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                            weatherTypeNames.add(title);
                            float val = Float.parseFloat(NumberFormatter.format((float) historyItems.get(i).getDataValue()));
                            if (val < minY) {
                                minY = val;
                            }
                            mData.add(new Entry(i, val));
                        }
                        // Only for the first type tab is the axis allowed below zero, one unit
                        // under the lowest reading: a lowest value of -3.2 gives a minimum of
                        // -4.2, while other types keep a minimum of 0.
                        if (selectedTypeIndex == 0) {
                            if (minY < 0) {
                                minY = minY - 1;
                            }
                            leftAxis.setAxisMinimum(minY); // 显式设置Y轴最小值
                        }
                        LineDataSet set = null;
                        if (mData.size() > 0) {
                            // The series label joins the first reading's name and its unit, for
                            // example "温度(°C)"; with no readings no series is added.
                            set = new LineDataSet(mData, historyItems.get(0).getDataName() + "(" + historyItems.get(0).getUnit() + ")");
                            set.setDrawIcons(false); // 关闭拐点圆的显示
                            applyLineStyle(set, LineDataSet.Mode.CUBIC_BEZIER, _color);

                            lineData.addDataSet(set);
                            lineData.notifyDataChanged();
                            lineChart.notifyDataSetChanged();
                            lineChart.invalidate();
                        }
                        // Set even when the response holds no readings, so reopening the section
                        // no longer requests the type list.
                        historyLoaded = true;
                    }

                    @Override
                    public void onError(Response<GetHistoryByDataTypeId> response) {
                        super.onError(response);
                        // The header click (or mode 1) opened the section before the request, so
                        // on failure this flips it closed again. When a search fails while the section is
                        // open, it is collapsed as well.
                        toggleSection(linLssjL, ivLssj);
                    }
                });
    }

    // X轴时间标签
    private List<String> weatherTypeNames = new ArrayList<>();

    /**
     * 气象报告
     **/

    //气象报告(类别)
    private void loadReportData() {
        // Builds the report from one response and appends the new entries to reportBean's type
        // list, so the first successful load must be the only one; onViewClicked and
        // updateSectionVisibility call this only while reportLoaded is false.
        OkGo.<ReportBean>get(MyApplication.appHelper.weatherReportUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("farmId", MyApplication.farmId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<ReportBean>(getContext()) {
                    @Override
                    public void onSuccess(final Response<ReportBean> response) {
                        // Each category below is filled by buildReportItem, which reads three
                        // entries from each list; the categories go in a fixed order (温度, 湿度, 光照,
                        // 风速, 降雨, then 辐射 and ET0 when present) that must match the title order
                        // for tabs to pick the right rows.
                        ReportBean rportData = response.body();
                        //加载气象报告(数据)
                        typeList.clear();
                        MyReportBean.DataBean.TypeListBean typeShow = new MyReportBean.DataBean.TypeListBean();
                        List<MyReportBean.DataBean.TypeListBean.DataBeanBean> te_dataBeans = new ArrayList<>();
                        //获取指定数据的当前天、前一天，前两天
                        //温度--------------------
                        {
                            List<String> maxList = rportData.getData().getTemperature().getMax();
                            buildReportItem("最高温度", "°C", maxList, te_dataBeans);
                            List<String> minList = rportData.getData().getTemperature().getMin();
                            buildReportItem("最低温度", "°C", minList, te_dataBeans);
                            List<String> avgList = rportData.getData().getTemperature().getDayAvg();
                            buildReportItem("白天平均温度", "°C", avgList, te_dataBeans);
                            List<String> nit_avgList = rportData.getData().getTemperature().getNightAvg();
                            buildReportItem("夜间平均温度", "°C", nit_avgList, te_dataBeans);
                            typeShow.setType("温度");
                            typeShow.getDataBean().addAll(te_dataBeans);
                            typeList.add(typeShow);
                        }
                        // Humidity follows the same pattern, with "%" as its unit.
                        MyReportBean.DataBean.TypeListBean hu_typeShow = new MyReportBean.DataBean.TypeListBean();
                        List<MyReportBean.DataBean.TypeListBean.DataBeanBean> hu_dataBeans = new ArrayList<>();
                        //湿度--------------------
                        {
                            List<String> maxList = rportData.getData().getHumidity().getMax();
                            buildReportItem("最高湿度", "%", maxList, hu_dataBeans);
                            List<String> minList = rportData.getData().getHumidity().getMin();
                            buildReportItem("最低湿度", "%", minList, hu_dataBeans);
                            List<String> avgList = rportData.getData().getHumidity().getDayAvg();
                            buildReportItem("白天平均湿度", "%", avgList, hu_dataBeans);
                            List<String> nit_avgList = rportData.getData().getHumidity().getNightAvg();
                            buildReportItem("夜间平均湿度", "%", nit_avgList, hu_dataBeans);
                            hu_typeShow.setType("湿度");
                            hu_typeShow.getDataBean().addAll(hu_dataBeans);
                            typeList.add(hu_typeShow);
                        }
                        MyReportBean.DataBean.TypeListBean sg_typeShow = new MyReportBean.DataBean.TypeListBean();
                        List<MyReportBean.DataBean.TypeListBean.DataBeanBean> sg_dataBeans = new ArrayList<>();
                        //光照   --------------------
                        {
                            List<String> maxList = rportData.getData().getIllumination().getMax();
                            buildReportItem("最高光照", "klx", maxList, sg_dataBeans);
                            List<String> totalList = rportData.getData().getIllumination().getTotal();
                            buildReportItem("光照累计", "klx.h", totalList, sg_dataBeans);
                            List<String> sunriseList = rportData.getData().getIllumination().getSunrise();
                            // Sunrise and sunset have an empty unit, so their texts are shown
                            // exactly as received.
                            buildReportItem("日出时间", "", sunriseList, sg_dataBeans);
                            List<String> sunsetList = rportData.getData().getIllumination().getSunset();
                            buildReportItem("日落时间", "", sunsetList, sg_dataBeans);
                            sg_typeShow.setType("光照");
                            sg_typeShow.getDataBean().addAll(sg_dataBeans);
                            typeList.add(sg_typeShow);
                        }
                        //风速   --------------------
                        MyReportBean.DataBean.TypeListBean fs_typeShow = new MyReportBean.DataBean.TypeListBean();
                        List<MyReportBean.DataBean.TypeListBean.DataBeanBean> fs_reportItems = new ArrayList<>();
                        {
                            List<String> maxList = rportData.getData().getWind().getMax();
                            buildReportItem("最大风速", "m/s", maxList, fs_reportItems);
                            List<String> avgList = rportData.getData().getWind().getAvg();
                            buildReportItem("平均风速", "m/s", avgList, fs_reportItems);
                            fs_typeShow.setType("风速");
                            fs_typeShow.getDataBean().addAll(fs_reportItems);
                            typeList.add(fs_typeShow);
                        }
                        //降雨  --------------------
                        MyReportBean.DataBean.TypeListBean jy_typeShow = new MyReportBean.DataBean.TypeListBean();
                        List<MyReportBean.DataBean.TypeListBean.DataBeanBean> jy_reportItems = new ArrayList<>();
                        {
                            // Rain duration has an empty unit; ReportDataAdapter turns these
                            // entries into a time-of-day text.
                            List<String> durationList = rportData.getData().getRain().getDuration();
                            buildReportItem("降雨时长", "", durationList, jy_reportItems);
                            List<String> totalList = rportData.getData().getRain().getTotal();
                            buildReportItem("降雨量", "mm", totalList, jy_reportItems);
                            jy_typeShow.setType("降雨");
                            jy_typeShow.getDataBean().addAll(jy_reportItems);
                            typeList.add(jy_typeShow);
                        }
                        //辐射
                        if (radiationEnabled) {
                            MyReportBean.DataBean.TypeListBean fs2_typeShow = new MyReportBean.DataBean.TypeListBean();
                            List<MyReportBean.DataBean.TypeListBean.DataBeanBean> fs2_reportItems = new ArrayList<>();
                            {
                                List<String> maxList = rportData.getData().getGlobalRadiation().getMax();
                                // Each numeric entry is reformatted in place inside the response's
                                // own list; null, "null" and empty entries are left alone so the
                                // adapter can show "--" for them.
                                for(int i=0;i<maxList.size();i++){
                                    String item=maxList.get(i);
                                    if (item!=null){
                                        if (!item.equals("null") & !item.equals("")){
                                            maxList.set(i,NumberFormatter.format(Float.parseFloat(item))+"");
                                        }
                                    }
                                }
                                buildReportItem("最高总辐射", "w/m²", maxList, fs2_reportItems);
                                List<String> totalList = rportData.getData().getGlobalRadiation().getTotal();
                                for(int i=0;i<totalList.size();i++){
                                    String item=totalList.get(i);
                                    if (item!=null){
                                        if (!item.equals("null") & !item.equals("")){
                                            totalList.set(i,NumberFormatter.format(Float.parseFloat(item))+"");
                                        }
                                    }
                                }
                                buildReportItem("累计总辐射", "J/cm²/d", totalList, fs2_reportItems);
                                fs2_typeShow.setType("辐射");
                                fs2_typeShow.getDataBean().addAll(fs2_reportItems);
                                typeList.add(fs2_typeShow);
                                //报告最后添加辐射报告项
                                if (!reportBean.getData().getTitle().get(reportBean.getData().getTitle().size() - 1).equals("辐射报告")) {
                                    reportBean.getData().getTitle().add("辐射报告");
                                }
                            }
                        }
                        //ET0  --------------------
                        MyReportBean.DataBean.TypeListBean et0_typeShow = new MyReportBean.DataBean.TypeListBean();
                        List<MyReportBean.DataBean.TypeListBean.DataBeanBean> et0_reportItems = new ArrayList<>();
                        {
                            // ET0 is added only when the response holds both the ET object and its
                            // ET0 list; its title is appended under the same last-title check.
                            if (rportData.getData().getET() != null) {
                                if (rportData.getData().getET().getET0() != null) {
                                    List<String> totalList = rportData.getData().getET().getET0();
                                    buildReportItem("ET0", "mm/d", totalList, et0_reportItems);
                                    et0_typeShow.setType("ET0");
                                    et0_typeShow.getDataBean().addAll(et0_reportItems);
                                    typeList.add(et0_typeShow);
                                    //报告最后添加ET0报告项
                                    if (!reportBean.getData().getTitle().get(reportBean.getData().getTitle().size() - 1).equals("ET0报告")) {
                                        reportBean.getData().getTitle().add("ET0报告");
                                    }
                                }
                            }
                        }

                        //写入
                        reportBean.getData().getTypeList().addAll(typeList);
                        DebugLog.log(JsonUtil.toJson(reportBean));
                        // Tabs are refilled from reportBean's titles, including any radiation or
                        // ET0 title appended above.
                        reportTitles.clear();
                        reportTitles.addAll(reportBean.getData().getTitle());
                        // In mode 0 the tab requested in the constructor becomes selected; in
                        // other modes the current tab stays selected.
                        if (pageMode == 0) {
                            selectedReportType = initialTypeIndex;
                        }
                        // 显示气象报告
                        reportItems.clear();
                        // selectedReportType must be a valid index into reportBean's type list, or
                        // get throws IndexOutOfBoundsException.
                        reportItems.addAll(reportBean.getData().getTypeList().get(selectedReportType).getDataBean());
                        DebugLog.log("数量：" + reportItems.size());
                        //更新气象报告(类别)
                        qxbgTypeAdapter.notifyDataSetChanged();
                        //更新气象报告(数据)
                        qxbgDataAdapter.notifyDataSetChanged();
                        // Set only after the rows are shown, so a failure earlier in this callback
                        // leaves the report open to another request.
                        reportLoaded = true;
                    }

                    @Override
                    public void onError(Response<ReportBean> response) {
                        super.onError(response);
                        // Same as for history: a failed report load closes the section that the
                        // click (or mode 0) opened, and reportLoaded stays false so the next open retries.
                        toggleSection(linQxbg, ivQxbg);
                    }
                });
    }

    /**
     * Report category tabs; a tap hands the position to selectReportType, which reads category i
     * for title i.
     */
    public class QxbgTypeAdapter extends BaseAdapter<String> {

        public QxbgTypeAdapter(Context ctx, List<String> data) {
            super(ctx, data);
        }
        @Override
        public int getLayoutId() {
            //item的布局，必须
            return R.layout.item_chose_history_type;
        }
        @SuppressLint("NewApi")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void toBindViewHolder(final ViewHolder viewHolder, final int position, List<String> data) {
            // As in the history tabs, a non-recyclable holder keeps the captured position tied to
            // its row.
            viewHolder.setIsRecyclable(false);  //防止复用
            String item = data.get(position);
            TextView tv_type = viewHolder.getView(R.id.tv_type);
            LinearLayout lin_parent = viewHolder.getView(R.id.lin_parent);
            tv_type.setText(item);
            if (selectedReportType == position) {
                tv_type.setBackground(DeviceDataFragment.this.getContext().getDrawable(R.drawable.btn_bg_blue));
                tv_type.setTextColor(DeviceDataFragment.this.getContext().getColor(R.color.white));
            } else {
                tv_type.setBackground(DeviceDataFragment.this.getContext().getDrawable(R.drawable.btn_bg_blue_gray));
                tv_type.setTextColor(DeviceDataFragment.this.getContext().getColor(R.color.wordGray));
            }
            //布局点击事件监听器
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectReportType(position);
                }
            });
        }
    }

    /**
     * One row per metric: tv1 holds the metric name and tv2, tv3 and tv4 hold today, yesterday and
     * the day before.
     */
    public class ReportDataAdapter extends BaseAdapter<MyReportBean.DataBean.TypeListBean.DataBeanBean> {

        public ReportDataAdapter(Context ctx, List<MyReportBean.DataBean.TypeListBean.DataBeanBean> data) {
            super(ctx, data);

        }
        @Override
        public int getLayoutId() {
            return R.layout.item_report_data;
        }
        @SuppressLint("NewApi")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void toBindViewHolder(final ViewHolder viewHolder, final int position, List<MyReportBean.DataBean.TypeListBean.DataBeanBean> data) {
            viewHolder.setIsRecyclable(false);  //防止复用
            MyReportBean.DataBean.TypeListBean.DataBeanBean item = data.get(position);
            TextView tv1 = viewHolder.getView(R.id.tv1);
            TextView tv2 = viewHolder.getView(R.id.tv2);
            TextView tv3 = viewHolder.getView(R.id.tv3);
            TextView tv4 = viewHolder.getView(R.id.tv4);
            tv1.setText(item.getTypeName());
            // An empty or "null" value shows "--"; both checks run because of the
            // non-short-circuit operator, so the value itself must not be null.
            if (item.getToday().equals("") | item.getToday().equals("null")) {
                tv2.setText("--");
            } else {
                // Rain duration is parsed with Integer.parseInt before formatTimeOfDayInt, so it
                // must be a whole number; a decimal value throws NumberFormatException. Its unit is
                // "", so nothing is appended after the time.
                if (item.getTypeName().contains("降雨时长")) {
                    tv2.setText(DateUtils.formatTimeOfDayInt(Integer.parseInt(item.getToday())) + item.getUnity());
                } else {
                    // Other metrics show the value followed by their unit, for example "28.4" and
                    // "°C" give "28.4°C".
                    tv2.setText(item.getToday() + item.getUnity());
                }
            }
            if (item.getYesterday().equals("") | item.getYesterday().equals("null")) {
                tv3.setText("--");
            } else {
                if (item.getTypeName().contains("降雨时长")) {
                    tv3.setText(DateUtils.formatTimeOfDayInt(Integer.parseInt(item.getYesterday())) + item.getUnity());
                } else {
                    tv3.setText(item.getYesterday() + item.getUnity());
                }
            }
            if (item.getBeforeYesterday().equals("") | item.getBeforeYesterday().equals("null")) {
                tv4.setText("--");
            } else {
                if (item.getTypeName().contains("降雨时长")) {
                    tv4.setText(DateUtils.formatTimeOfDayInt(Integer.parseInt(item.getBeforeYesterday())) + item.getUnity());
                } else {
                    tv4.setText(item.getBeforeYesterday() + item.getUnity());
                }
            }
        }
    }

    // 切换气象类别 - (气象报告)
    private void selectReportType(int position) {
        // The position must be less than the size of reportBean's type list; tabs are rebound for
        // the highlight before the rows are swapped.
        selectedReportType = position;
        qxbgTypeAdapter.notifyDataSetChanged();
        reportItems.clear();
        reportItems.addAll(reportBean.getData().getTypeList().get(selectedReportType).getDataBean());
        qxbgDataAdapter.notifyDataSetChanged();
    }

    // 构建报告项 (气象报告)
    private void buildReportItem(String typeName, String unity, List<String> dataList, List<MyReportBean.DataBean.TypeListBean.DataBeanBean> dataBeans) {
        // dataList must hold at least three entries: index 0 is today, 1 yesterday and 2 the day
        // before, and extra entries are ignored, so ["30","29","31"] gives today 30, yesterday 29,
        // day before 31; fewer than three throws IndexOutOfBoundsException.
        MyReportBean.DataBean.TypeListBean.DataBeanBean dataBeanBean = new MyReportBean.DataBean.TypeListBean.DataBeanBean();
        dataBeanBean.setTypeName(typeName);
        dataBeanBean.setUnity(unity);
        dataBeanBean.setToday(dataList.get(0));
        dataBeanBean.setYesterday(dataList.get(1));
        dataBeanBean.setBeforeYesterday(dataList.get(2));
        dataBeans.add(dataBeanBean);
    }
}

/*
 * Fetches the current device's irrigation, substrate-weight and voltage records for a start/end
 * window and draws them as line or bar charts. The picker sets selectedType, and refreshType then
 * shows one of five layout panels and fires the matching HTTP request. Each request's onSuccess
 * keeps the response body in a field and passes it to a draw method, which maps row i to x = i and
 * keeps the row times in a label list for axis formatters and markers. The checkbox arrays
 * lineVisible and barVisible decide which data sets a redraw adds, and the marker on the first
 * line chart feeds the progress-bar readouts. The window comes from the constructor's arguments or
 * from "BWRecordFragment" events; time slots can be padded, edited and uploaded, and the stored
 * responses can be exported to an Excel file.
 */
package com.dorbevia.device.fragment.bw.record;

import com.base.ui.view.charting.data.BarData;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.ui.view.charting.data.BarDataSet;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.charting.charts.BarChart;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.BarEntry;
import com.base.ui.view.charting.data.Entry;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.bw.GetDayIrrList;
import com.dorbevia.device.bean.bw.GetIrrList;
import com.dorbevia.device.bean.bw.GetMatrixWeightByDay;
import com.dorbevia.device.bean.bw.GetMatrixWeightList;
import com.dorbevia.device.bean.bw.GetTimeIntervalBean;
import com.dorbevia.device.bean.bw.GetTimeIrrList;
import com.dorbevia.device.bean.bw.GetTimerFrameIrrListBean;
import com.dorbevia.device.bean.bw.GetVoltageList;
import com.dorbevia.device.bean.bw.SetTimeBean;
import com.dorbevia.device.bean.bw.jxl.ExcelBean0;
import com.dorbevia.device.bean.bw.jxl.ExcelBean1;
import com.dorbevia.device.bean.bw.jxl.ExcelBean2;
import com.dorbevia.device.bean.bw.jxl.ExcelBean3;
import com.dorbevia.device.fragment.bw.record.mark.BWBarMarkerView;
import com.dorbevia.device.fragment.bw.record.mark.BWMarkerView;

import com.base.ui.view.charting.formatter.ValueFormatter;

import com.alibaba.android.arouter.launcher.ARouter;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import event2.ApiResult;
import app.excel.ExcelExporter;
import format.NumberFormatter;
import app.interval.IntervalPopup;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths24;
import app.net.DialogJsonCallback;
import picker.ChoicePickerPopup;
import app.util2.DateUtils;

//灌溉、基质与电压记录图表
public class BWChartFragment extends BaseQmttFragment
{
    /**
     * Five-second timer with one-second ticks, paired with showControl() in sendModifyParam.
     * onTick does nothing; only the end matters. If no "modifyParamTopic" reply cancels it first
     * (see onEventBusMessage), onFinish calls the inherited dismiss() so the wait ends by itself
     * after five seconds. onDestroy cancels it so onFinish cannot run after the fragment is gone.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {


        @Override
        public void onTick(long millisUntilFinished)
        {


        }

        @Override
        public void onFinish()
        {

            dismiss();

        }
    };
    /**
     * Last successful response of each request. The draw, redraw and export methods read these
     * fields. Each stays null until its request succeeds, and a failed request leaves the previous
     * value in place.
     */
    public GetMatrixWeightList matrixWeightList;
    public GetMatrixWeightByDay matrixWeightByDay;
    public GetVoltageList voltageList;
    public GetIrrList irrList;
    public GetTimeIrrList timeIrrList;

    /**
     * One label per selectedType value 0 to 6; the seven entries match the seven cases in
     * refreshType. The picker lists them, and tv2 shows the one at selectedType.
     */
    public String[] typeNames = new String[]{"","","","","","",""};
    public float progressThreshold = 0;

    /**
     * Tells requestTimeIrr and requestIrrList what to draw once data arrives: CHAT draws the flow
     * lines, CHAT_EC draws the EC/PH lines and CHANT_V draws the time bars. LIST matches none of
     * those branches, so such a request draws nothing.
     */
    public enum ChartType
    {CHAT, CHAT_EC, LIST, CHANT_V}

    /**
     * Shared by drawIrrLineChart, drawTimeIrrLineChart and drawTimeIrrEcPhChart; each call
     * replaces the chart's data and x-axis formatter. initLineChart gives it the type-0 marker,
     * whose callback fills the progress readouts.
     */
    public LineChart irrLineChart;

    // 多图表成员变量
    public LineChart matrixLineChart;
    public LineChart matrixDayLineChart;
    public LineChart voltageLineChart;
    public List<String> chartLabels = new ArrayList<>();
    /**
     * Index-to-time tables for the four line charts. Entry i holds the time string of row i,
     * because every draw method uses the row index as x. The draw methods clear and refill these
     * lists in place, and the same list objects were passed to the markers in initLineChart.
     */
    public List<String> irrLabels = new ArrayList<>();
    public List<String> matrixLabels = new ArrayList<>();
    public List<String> matrixDayLabels = new ArrayList<>();
    public List<String> voltageLabels = new ArrayList<>();
    /**
     * Query window sent as the startTime/endTime params of every list request, in "yyyy-MM-dd
     * HH:mm:ss" form. It is set by the constructor, restored in onCreate from the arguments, and
     * replaced by code-0 "BWRecordFragment" events.
     */
    public String startTime = "";
    public String endTime = "";

    /**
     * cb1 to cb4 toggle lineVisible[0] to [3], in that order (see initCheckBoxes). cbB1 to cbB3
     * toggle barVisible[0] to [2].
     */
    @BindView(2313)
    public CheckBox cb2;
    @BindView(2323)
    public CheckBox cb4;
    @BindView(2322)
    public CheckBox cb3;
    @BindView(2311)
    public CheckBox cb1;
    @BindView(2328)
    public CheckBox cbB1;
    @BindView(2329)
    public CheckBox cbB2;
    @BindView(2330)
    public CheckBox cbB3;

    // EC/PH多选：0=ECIrr, 1=ECBack, 2=PHIrr, 3=PHBack
    public boolean[] lineVisible = new boolean[]{true, true, true, true};
    // 柱状图多选：0=灌溉量, 1=回淋量, 2=回淋率
    public boolean[] barVisible = new boolean[]{true, true, true};

    /**
     * The boxes are first set from the arrays and only then get their listeners, so this initial
     * setChecked fires no handler. Line boxes redraw only the EC/PH chart; bar boxes redraw
     * whichever bar chart selectedType is showing. onCreateView calls this after the views are
     * bound and before refreshType.
     */
    public final void initCheckBoxes()
    {
        cb1.setChecked(lineVisible[0]);
        cb2.setChecked(lineVisible[1]);
        cb3.setChecked(lineVisible[2]);
        cb4.setChecked(lineVisible[3]);

        cb1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked from code also fires this listener. The isPressed() check lets only a
            // user's tap change the array and trigger a redraw.
            if (!buttonView.isPressed())
                return;
            lineVisible[0] = isChecked;
            refreshEcPhLines();
        });
        cb2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed())
                return;
            lineVisible[1] = isChecked;
            refreshEcPhLines();
        });
        cb3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed())
                return;
            lineVisible[2] = isChecked;
            refreshEcPhLines();
        });
        cb4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed())
                return;
            lineVisible[3] = isChecked;
            refreshEcPhLines();
        });

        // 柱状图复选框初始化
        cbB1.setChecked(barVisible[0]);
        // Same pattern as the line boxes, but for the three bar series: irrigation volume, return
        // volume and return ratio.
        cbB2.setChecked(barVisible[1]);
        cbB3.setChecked(barVisible[2]);

        cbB1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed())
                return;
            barVisible[0] = isChecked;
            reapplyCurrentData();
        });
        cbB2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed())
                return;
            barVisible[1] = isChecked;
            reapplyCurrentData();
        });
        cbB3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed())
                return;
            barVisible[2] = isChecked;
            reapplyCurrentData();
        });
    }

    /**
     * 重新绘制 EC/PH 折线
     */
    public final void refreshEcPhLines()
    {
        // Does nothing until an EC/PH or time response has filled timeIrrList. The redraw reuses
        // that stored response, so toggling a line never sends a new request.
        if (timeIrrList != null)
        {
            //所有线都未选中时 把 progress 隐藏
            if (lineVisible[0] == false && lineVisible[1] == false && lineVisible[2] == false && lineVisible[3] == false)
            {
                // When all four lines are off, all four readout rows are hidden. In any other case
                // the rows stay as they are until the next marker callback runs
                // updateProgressVisibility.
                linP1.setVisibility(View.GONE);
                linP2.setVisibility(View.GONE);
                linP3.setVisibility(View.GONE);
                linP4.setVisibility(View.GONE);
            }

            drawTimeIrrEcPhChart(timeIrrList);
        }
    }

    /**
     * 根据当前图表类型重绘图表
     */
    public final void reapplyCurrentData()
    {
        // Only the three bar-chart types are redrawn: 0 (time-based volumes), 2 (daily report) and
        // 6 (time-frame volumes). The other types' charts do not read barVisible, so they fall to
        // default.
        switch (selectedType)
        {
            case 0:
                if (timeIrrList != null)
                    drawTimeIrrBarChart(timeIrrList);
                break;
            case 2:
                if (dayIrrList != null)
                    drawDayIrrBarChart(dayIrrList);
                break;
            // Called without a null check because drawTimerFrameBarChart returns at once on null.
            case 6:
                drawTimerFrameBarChart(timerFrameIrrList);
                break;

            default:
                break;
        }
    }


    /**
     * Index into typeNames, from 0 to 6. It drives refreshType, reapplyCurrentData,
     * updateProgressVisibility, exportExcel and the type-0 marker callback. It starts at 0, so the
     * first load shows the time-based volume bars.
     */
    public int selectedType = 0;
    @BindView(3725)
    public TextView tvChose;
    /**
     * Readout rows 1 to 4. Each row pairs with progressN, tvPN and tvPTN. updateProgressVisibility
     * and refreshEcPhLines switch the rows on and off.
     */
    @BindView(2987)
    public LinearLayout linP1;
    @BindView(2988)
    public LinearLayout linP2;
    @BindView(2989)
    public LinearLayout linP3;
    @BindView(2990)
    public LinearLayout linP4;
    /**
     * The five chart panels. showTypeLayout keeps one visible at a time; types 0, 2 and 6 all use
     * linType2, which holds the shared bar chart.
     */
    @BindView(3101)
    public LinearLayout linType1;
    @BindView(3102)
    public LinearLayout linType2;
    @BindView(3103)
    public LinearLayout linType3;
    @BindView(3104)
    public LinearLayout linType4;
    @BindView(3105)
    public LinearLayout linType5;
    @BindView(3886)
    public TextView tvP1;
    @BindView(3887)
    public TextView tvP2;
    @BindView(3888)
    public TextView tvP3;
    @BindView(3889)
    public TextView tvP4;
    @BindView(3890)
    public TextView tvPT1;
    @BindView(3891)
    public TextView tvPT2;
    @BindView(3892)
    public TextView tvPT3;
    @BindView(3893)
    public TextView tvPT4;
    @BindView(3949)
    public TextView tvSd;
    @BindView(3241)
    public ProgressBar progress1;
    @BindView(3242)
    public ProgressBar progress2;
    @BindView(3243)
    public ProgressBar progress3;
    @BindView(3244)
    public ProgressBar progress4;
    /**
     * Parent of the readout rows. onCreateView hides it, and the first marker callback on the
     * first line chart shows it.
     */
    @BindView(3005)
    public LinearLayout linProgress;
    /**
     * Sets which readout rows show for the current type before the marker callback writes values.
     * Type 0 shows three rows: volume, return volume and ratio. Type 1 shows rows by the
     * lineVisible flags and caps rows 3 and 4 at 14. Any other type leaves the rows unchanged.
     */
    public final void updateProgressVisibility()
    {
        switch (selectedType)
        {
            case 0:

                linP1.setVisibility(View.VISIBLE);
                linP2.setVisibility(View.VISIBLE);
                linP3.setVisibility(View.VISIBLE);
                linP4.setVisibility(View.GONE);

                // The drawables are reset on every call because applyProgressColor can swap rows 3
                // and 4 to yellow or green in type 1. Without this reset, a later hover could keep
                // the old colours.
                progress1.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_blue3));
                progress2.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_blue3));
                progress3.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_blue3));


                // Clears the extra caption texts so nothing carries over from the previous type.
                tvPT1.setText("");
                tvPT2.setText("");
                tvPT3.setText("");


                break;

            case 1:


                if (lineVisible[0])
                    linP1.setVisibility(View.VISIBLE);
                else
                    linP1.setVisibility(View.GONE);

                if (lineVisible[1])
                    linP2.setVisibility(View.VISIBLE);
                else
                    linP2.setVisibility(View.GONE);


                if (lineVisible[2])
                    linP3.setVisibility(View.VISIBLE);
                else
                    linP3.setVisibility(View.GONE);

                if (lineVisible[3])
                    linP4.setVisibility(View.VISIBLE);
                else
                    linP4.setVisibility(View.GONE);


                progress1.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_blue3));
                progress2.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_blue3));
                progress3.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_blue3));
                progress3.setMax(14);
                progress4.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_blue3));
                progress4.setMax(14);

                tvPT1.setText("");
                tvPT2.setText("");
                tvPT3.setText("");
                tvPT4.setText("");


                break;


            default:

                break;
        }
    }
    /**
     * The handler branches on R.id constants: taps on tv_chose and lineChart1 do nothing. lin1
     * opens the type picker, dc exports at once, ck asks for permissions and then opens the export
     * history screen, and tv_sd edits the time slots.
     */
    @OnClick({3725, 3155, 2653, 2390, 2360, 3949})
    public void onViewClicked(View view)
    {

        int id = view.getId();
        if (id != R.id.tv_chose && id != R.id.lineChart1)
        {
            if (id == R.id.lin1)
            {
                // The picker starts on the current type. The chosen position becomes selectedType,
                // refreshType switches panels and reloads, and tv2 shows the new name.
                ChoicePickerPopup.create(getContext(), Arrays.asList(typeNames))
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener()
                        {
                            @Override
                            public void onSelect(int position)
                            {

                                selectedType = position;
                                refreshType();

                                tv2.setText(typeNames[selectedType]);

                            }
                        }).showSelected(selectedType);
            } else if (id == R.id.dc)
            {
                // Exports from whichever stored response matches selectedType, so that type's data
                // must already have loaded.
                exportExcel();
            } else if (id == R.id.ck)
            {
                requestExcelPermission();
            } else if (id == R.id.tv_sd)
            {
                // Padding comes first so the popup always gets at least three slots; timeInterval
                // must have been loaded by requestTimeInterval. On confirm, the edited bean
                // replaces timeInterval and is uploaded.
                padTimeIntervals();
                IntervalPopup.create(getContext(), "", timeInterval)
                        .setListener(new IntervalPopup.OnConfirmListener()
                        {
                            @Override
                            public void onConfirm(GetTimeIntervalBean getTimeIntervalBean)
                            {
                                timeInterval = getTimeIntervalBean;
                                uploadTimeSetting();

                            }

                        }).showAt(tvSd);
            }
        }
    }

    /**
     * A public no-argument constructor is what Android needs to re-create the fragment; in that
     * case the window comes back through onCreate's arguments.
     */
    public BWChartFragment()
    {
    }

    /**
     * Both ends arrive as "yyyy-MM-dd HH" and are converted to "yyyy-MM-dd HH:mm:ss", the form the
     * list requests send.
     */
    public BWChartFragment(String start, String end)
    {
        startTime = DateUtils.formatParsedDate(start, "yyyy-MM-dd HH", "yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatParsedDate(end, "yyyy-MM-dd HH", "yyyy-MM-dd HH:mm:ss");
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        // The converted values are stored, not the raw input, so a restored fragment gets the same
        // strings this one uses.
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after either constructor. When the arguments exist, they overwrite the fields. With
        // the no-argument constructor and no arguments, both stay empty strings.
        if (getArguments() != null)
        {
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_chat_bw;
    }

    @BindView(3573) public TextView tvBarTitle;
    @BindView(3498) public TextView tv2;
    /**
     * Hides all five panels and then shows the given one, so exactly one panel is visible when vis
     * is one of them.
     */
    public final void showTypeLayout(LinearLayout vis)
    {
        linType1.setVisibility(View.GONE);
        linType2.setVisibility(View.GONE);
        linType3.setVisibility(View.GONE);
        linType4.setVisibility(View.GONE);
        linType5.setVisibility(View.GONE);

        vis.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState)
    {
        // Order matters here: the charts must be set up before refreshType, because its response
        // handlers draw straight into them. Checkbox state must also exist before the first draw
        // reads the visibility arrays.
        showTypeLayout(linType1);
        // 更新文本显示
        tv2.setText(typeNames[selectedType]);
        // INVISIBLE rather than GONE keeps the readout area's space in the layout until a marker
        // callback shows it.
        linProgress.setVisibility(View.INVISIBLE);

        updateProgressVisibility();
        // LineChart（实时流量/EC-PH）
        irrLineChart = (LineChart) view.findViewById(R.id.lineChart1);
        // Type 0 attaches the marker whose callback feeds the progress readouts; types 1 to 3
        // below get plain markers bound to their own label lists.
        initLineChart(0, irrLineChart);

        // BarChart（柱状图：灌溉量/回淋量/回淋率）
        initBarChart(view);
        
        // matrix weight line chart (基质重量)
        matrixLineChart = (LineChart) view.findViewById(R.id.lineChart2);
        initLineChart(1, matrixLineChart);
        
        // matrix weight by day line chart (基质带日变化曲线)
        matrixDayLineChart = (LineChart) view.findViewById(R.id.lineChart3);
        initLineChart(2, matrixDayLineChart);
        
        // voltage line chart
        voltageLineChart = (LineChart) view.findViewById(R.id.lineChart4);
        initLineChart(3, voltageLineChart);

        initCheckBoxes();
        // Starts the first data load for selectedType 0, which shows linType2 and requests the
        // time-based volume bars.
        refreshType();

    
        // Loads the time slots in advance so that tapping tv_sd can pad and edit them.
        requestTimeInterval();

        // Hidden after refreshType, so the slot button stays hidden on first show; only type 6 in
        // refreshType makes it visible.
        tvSd.setVisibility(View.INVISIBLE);

    }

    /*
      日灌溉数据
     */
    public GetDayIrrList dayIrrList;
    /**
     * Daily report request. Like the other list requests it asks for page 1 with pagesize 10000,
     * so a single call brings back up to 10000 rows for the window. tag(this) ties the request to
     * this fragment for OkGo's tag-based cancelling.
     */
    public final void requestDayIrr()
    {
        OkGo.<GetDayIrrList>post(MyApplication.appHelper.dayIrrListUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("sord", "")
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetDayIrrList>(getContext())
                {
                    @Override
                    public void onSuccess(Response<GetDayIrrList> response)
                    {
                        // The body is stored before drawing so that reapplyCurrentData and
                        // exportExcel type 2 can reuse it later.
                        dayIrrList = response.body();
                        drawDayIrrBarChart(dayIrrList);

                    }


                });

    }

    /*
    基质
     */
    public final void requestMatrixWeight()
    {
        // Substrate-weight series for the window; on success it fills matrixWeightList and redraws
        // matrixLineChart. exportExcel type 3 reads the same field.
        OkGo.<GetMatrixWeightList>post(MyApplication.appHelper.matrixWeightListUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("sord", "")
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetMatrixWeightList>(getContext())
                {
                    @Override
                    public void onSuccess(Response<GetMatrixWeightList> response)
                    {
                        matrixWeightList = response.body();
                        drawMatrixWeightChart(matrixWeightList);

                    }




                });
    }

    /*
    基质带日变化曲线
     */
    public final void requestMatrixWeightByDay()
    {
        // Day-based substrate-weight series; on success it fills matrixWeightByDay and redraws
        // matrixDayLineChart. exportExcel type 4 reads the same field.
        OkGo.<GetMatrixWeightByDay>post(MyApplication.appHelper.matrixWeightByDayUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("sord", "")
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetMatrixWeightByDay>(getContext())
                {
                    @Override
                    public void onSuccess(Response<GetMatrixWeightByDay> response)
                    {
                        matrixWeightByDay = response.body();
                        drawMatrixWeightByDayChart(matrixWeightByDay);

                    }
                });
    }

    @Override
    public void onDestroy()
    {
        // Cancelling stops onFinish from calling dismiss() after the fragment is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Clears all five charts before the views go away. It assumes onCreateView has run, since
     * every chart field is used without a null check.
     */
    @Override
    public void onDestroyView()
    {
        irrLineChart.clear();
        irrLineChart.removeAllViewsInLayout();
        irrLineChart.removeAllViews();
        
        // 销毁基质曲线图
        matrixLineChart.clear();
        matrixLineChart.removeAllViewsInLayout();
        matrixLineChart.removeAllViews();
        
        // 销毁基质带日变化曲线图
        matrixDayLineChart.clear();
        matrixDayLineChart.removeAllViewsInLayout();
        matrixDayLineChart.removeAllViews();
        
        // 销毁电压图表
        voltageLineChart.clear();
        voltageLineChart.removeAllViewsInLayout();
        voltageLineChart.removeAllViews();
        
        barChart.clear();
        barChart.removeAllViewsInLayout();
        barChart.removeAllViews();
        super.onDestroyView();
    }


    /**
     * The one bar chart, shared by the time (0), daily (2) and time-frame (6) types; each draw
     * replaces its data, formatter and marker.
     */
    public BarChart barChart;
    public void initBarChart(View view)
    {
        barChart = (BarChart) view.findViewById(R.id.barChart1);

        barChart.getDescription().setText("");

        XAxis xAxis = barChart.getXAxis();
        YAxis axisLeft = barChart.getAxisLeft();
        YAxis axisRight = barChart.getAxisRight();
        Legend legend = barChart.getLegend();
        // An empty BarData is set so the chart has a data object before the first response
        // arrives.
        BarData lineData = new BarData();

        barChart.setData(lineData);
        //网格背景
        barChart.setDrawGridBackground(false);

        barChart.setDragEnabled(true);//是否可以拖拽
        barChart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so the volume and ratio scales keep their full height
        // while the user zooms into a time range.
        barChart.setScaleYEnabled(false);

        //惯性拖拽
        barChart.setDragDecelerationEnabled(true);
        // A friction coefficient of 0.99 lets a fling keep scrolling for a long time before it
        // stops.
        barChart.setDragDecelerationFrictionCoef(0.99f);

        /*
        缩放
         */
        barChart.setPinchZoom(false);//XY轴同时缩放
        barChart.setDoubleTapToZoomEnabled(false);//取消双击缩放

        barChart.setTouchEnabled(true);//设置是否可以触摸
        barChart.animateX(1500);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴位置
        xAxis.setDrawGridLines(false);
        // At most four labels, and granularity 1 keeps them on whole row indices. Centred labels
        // line up under grouped bars rather than at group edges.
        xAxis.setLabelCount(4, false);
        xAxis.setGranularity(1.f);
        xAxis.setCenterAxisLabels(true);




        int color = Color.parseColor("");


        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);

        axisLeft.enableGridDashedLine(10, 10, 0f);

        axisLeft.setDrawAxisLine(true);
        axisLeft.setTextColor(color);
        // Both axes start at zero: the left axis carries the volumes and the right axis the return
        // ratio in percent.
        axisLeft.setAxisMinimum(0);


        axisRight.setEnabled(true);
        axisRight.setDrawGridLines(false);
        axisRight.enableGridDashedLine(10, 10, 0f);


        axisRight.setDrawAxisLine(false);
        axisRight.setTextColor(color);
        axisRight.setAxisMinimum(0);


        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.setTextColor(color);


        legend.setForm(Legend.LegendForm.CIRCLE);//标签样式
        legend.setTextSize(8f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//标签位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);//标签对齐方式
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//标签排列
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);



    }

    /**
     * Rebuilt on every bar draw. Volume and return volume use the left axis and the ratio uses the
     * right axis, so percentages do not squash the volume bars.
     */
    public BarDataSet barDataVolume, barDataBackVolume, barDataRatio;

    // 灌溉信息 日报表 柱状图
    public final void drawDayIrrBarChart(GetDayIrrList list)
    {
        // Each daily row becomes three bars at x = i. Volumes pass through roundToFloatAlt, and
        // the ratio is calcPercent(bv, iv); for example bv 30 and iv 120 give 25.
        List<GetDayIrrList.DataBean.RowsBean> rows = list.getData().getRows();
        List<BarEntry> barEntryDayVolume = new ArrayList<>();
        List<BarEntry> barEntryDayBackVolume = new ArrayList<>();
        List<BarEntry> barEntryDayDucation = new ArrayList<>();  // 回淋率

        // Cleared in place rather than replaced, because the formatter below and the marker read
        // this same list object.
        barLabels.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            GetDayIrrList.DataBean.RowsBean rowsBeanDay = rows.get(i);
            barEntryDayVolume.add(new BarEntry(i, roundToFloatAlt(rowsBeanDay.getIv())));
            barEntryDayBackVolume.add(new BarEntry(i, roundToFloatAlt(rowsBeanDay.getBv())));
            barEntryDayDucation.add(new BarEntry(i, calcPercent(rowsBeanDay.getBv(), rowsBeanDay.getIv())));
            String d = rowsBeanDay.getT();
            barLabels.add(d);
        }


        // The formatter casts x to an index and returns an empty label outside 0 to size - 1, so
        // grouped-bar offsets and the padded axis end never index past the rows. It parses the
        // label with the pattern "yyyy-MM-dd".
        barChart.getXAxis().setValueFormatter(new ValueFormatter()
        {

            @Override
            public String getFormattedValue(float value)
            {
                int index = (int) value;
                if (index >= barLabels.size() || index < 0)
                    return "";

                return DateUtils.formatParsedDate(barLabels.get(index), "yyyy-MM-dd", "");
            }
        });

        barDataVolume = new BarDataSet(barEntryDayVolume, "");
        barDataVolume.setAxisDependency(YAxis.AxisDependency.LEFT);

        barDataBackVolume = new BarDataSet(barEntryDayBackVolume, "");
        barDataBackVolume.setAxisDependency(YAxis.AxisDependency.LEFT);

        barDataRatio = new BarDataSet(barEntryDayDucation, "");
        barDataRatio.setAxisDependency(YAxis.AxisDependency.RIGHT);

        styleBarDataSet(false, barDataVolume, Color.parseColor(""));
        styleBarDataSet(false, barDataBackVolume, Color.parseColor(""));
        styleBarDataSet(false, barDataRatio, Color.parseColor(""));

        BarData lineData1 = new BarData();
        // Only the series whose checkbox is on are added. With none on, the chart gets an empty
        // BarData.
        if (barVisible[0]) lineData1.addDataSet(barDataVolume);
        if (barVisible[1]) lineData1.addDataSet(barDataBackVolume);
        if (barVisible[2]) lineData1.addDataSet(barDataRatio);

        // The marker gets barLabels so it can show the time of the touched group.
        BWBarMarkerView markerView = new BWBarMarkerView(getContext(), barChart, barLabels);
        markerView.setArrowEnable(false);
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);

        // Opens zoomed in to 1.2 times horizontally, so the first view already fits fewer groups.
        barChart.setScaleMinima(1.2f, 1);
        // Grouping starts at x = 0, so for n rows the axis ends at n + 1; for example 5 rows give
        // a maximum of 6, which leaves room after the last group.
        barChart.getXAxis().setAxisMaximum(barLabels.size() + 1);
        // With three series, a bar width of 1/6 plus the group space of 0.5 gives 3 × 1/6 + 0.5 =
        // 1, so each group fills one x unit and lines up with integer indices.
        lineData1.setBarWidth(1 / 6f);

        // Grouping needs at least two series. A single series is drawn ungrouped, with its bars
        // centred on their indices.
        if (lineData1.getDataSetCount() >= 2)
        {
            float groupSpace = 0.5f;
            float barSpace = 0f;
            lineData1.groupBars(0, groupSpace, barSpace);
        }
        barChart.setData(lineData1);

        barChart.invalidate();
    }

    /**
     * Index-to-label table shared by all three bar draws and their formatters and markers. Each
     * draw clears and refills it.
     */
    public List<String> barLabels = new ArrayList<>();

    // 灌溉信息 时效性 柱状图
    public final void drawTimeIrrBarChart(GetTimeIrrList list)
    {
        List<GetTimeIrrList.DataBean.RowsBean> rows = list.getData().getRows();
        List<BarEntry> barEntryTimeIrrVolume = new ArrayList<>();
        List<BarEntry> barEntryTimeIrrBackVolume = new ArrayList<>();
        List<BarEntry> barEntryTimeIrrDucation = new ArrayList<>();

        barLabels.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBeanTimeIrr = rows.get(i);

            // Volumes are scaled by 1000 before plotting, for example 0.25 becomes 250. The ratio
            // uses the scaled values, and the scale cancels out: 60 / 250 gives 24.
            float irr = (float) (rowsBeanTimeIrr.getIrrVolume() * 1000);
            float back = (float) (rowsBeanTimeIrr.getBackVolume() * 1000);
            barEntryTimeIrrVolume.add(new BarEntry(i, irr));
            barEntryTimeIrrBackVolume.add(new BarEntry(i, back));
            barEntryTimeIrrDucation.add(new BarEntry(i, calcPercent(back, irr)));

            // The irrigation end time labels each group and is parsed as "yyyy-MM-dd HH:mm:ss" by
            // the formatter below.
            String d = rowsBeanTimeIrr.getIrrEndTime();
            barLabels.add(d);
        }


        barChart.getXAxis().setValueFormatter(new ValueFormatter()
        {

            @Override
            public String getFormattedValue(float value)
            {
                int index = (int) value;
                if (index >= barLabels.size() || index < 0)
                    return "";

                return DateUtils.formatParsedDate(barLabels.get(index), "yyyy-MM-dd HH:mm:ss", "");

            }
        });


        barDataVolume = new BarDataSet(barEntryTimeIrrVolume, "");
        barDataVolume.setAxisDependency(YAxis.AxisDependency.LEFT);

        barDataBackVolume = new BarDataSet(barEntryTimeIrrBackVolume, "");
        barDataBackVolume.setAxisDependency(YAxis.AxisDependency.LEFT);

        barDataRatio = new BarDataSet(barEntryTimeIrrDucation, "");
        barDataRatio.setAxisDependency(YAxis.AxisDependency.RIGHT);

        styleBarDataSet(false, barDataVolume, Color.parseColor(""));
        styleBarDataSet(false, barDataBackVolume, Color.parseColor(""));
        styleBarDataSet(false, barDataRatio, Color.parseColor(""));

        BarData lineData1 = new BarData();
        if (barVisible[0]) lineData1.addDataSet(barDataVolume);
        if (barVisible[1]) lineData1.addDataSet(barDataBackVolume);
        if (barVisible[2]) lineData1.addDataSet(barDataRatio);

        BWBarMarkerView markerView = new BWBarMarkerView(getContext(), barChart, barLabels);
        markerView.setArrowEnable(false);
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);

        barChart.setScaleMinima(1.2f, 1);
        barChart.getXAxis().setAxisMaximum(barLabels.size() + 1);
        lineData1.setBarWidth(1 / 6f);

        if (lineData1.getDataSetCount() >= 2)
        {
            float groupSpace = 0.5f;
            float barSpace = 0f;
            lineData1.groupBars(0, groupSpace, barSpace);
        }
        barChart.setData(lineData1);

        barChart.invalidate();
    }

    /**
     * Common setup for all four line charts; type chooses the marker. Type 0 is irrLineChart, with
     * the progress callback. Types 1 to 3 get plain markers on matrixLabels, matrixDayLabels or
     * voltageLabels and turn off the right axis, because their single series uses the left axis.
     */
    public void initLineChart(int type, LineChart lineChart)
    {
        lineChart.getDescription().setText("");

        XAxis xAxis = lineChart.getXAxis();
        YAxis yAxisLeft = lineChart.getAxisLeft();
        YAxis axisRight = lineChart.getAxisRight();
        Legend legend = lineChart.getLegend();

        LineData lineData = new LineData();

        // Setting an empty LineData up front matters: drawIrrLineChart, drawTimeIrrLineChart and
        // drawTimeIrrEcPhChart call getLineData().clearValues() before their first real data
        // arrives.
        lineChart.setData(lineData);
        //网格背景
        lineChart.setDrawGridBackground(false);

        lineChart.setDragEnabled(true);//是否可以拖拽
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        //惯性拖拽
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.99f);

        /*
        缩放
         */
        lineChart.setPinchZoom(false);//XY轴同时缩放
        lineChart.setDoubleTapToZoomEnabled(false);//取消双击缩放

        lineChart.setTouchEnabled(true);//设置是否可以触摸
        lineChart.animateX(1500);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴位置
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(4, false);
        xAxis.setGranularity(1f);

        int color = Color.parseColor("");

        yAxisLeft.setEnabled(true);
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.enableGridDashedLine(10, 10, 0f);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setTextColor(color);

        axisRight.setEnabled(true);
        axisRight.setDrawGridLines(false);
        axisRight.enableGridDashedLine(10, 10, 0f);

        axisRight.setDrawAxisLine(false);
        axisRight.setAxisMinimum(0);
        axisRight.setTextColor(color);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.setTextColor(color);
        xAxis.setLabelCount(4);

        legend.setForm(Legend.LegendForm.CIRCLE);//标签样式
        legend.setTextSize(8f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//标签位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);//标签对齐方式
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//标签排列
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);

        if (type == 0)
        {
            BWMarkerView markerView = new BWMarkerView(getContext(), lineChart,irrLabels);
            markerView.setBackListener(new BWMarkerView.BackListener()
            {
                @Override
                public void onValuesChanged(String result)
                {
                    // result is a comma-separated list of the highlighted point's values from
                    // BWMarkerView. The panel is shown and reset by type first, and the parts are
                    // then parsed according to the current selectedType.
                    Timber.e("result=" + result);

                    linProgress.setVisibility(View.VISIBLE);

                    updateProgressVisibility();

                    switch (selectedType)
                    {
                        case 0://
                            // Type 0 needs volume, return volume and ratio. With fewer than three
                            // parts the method returns, leaving the rows as
                            // updateProgressVisibility set them.
                            String[] ss1 = result.split(",");
                            if (ss1.length < 3)
                                return;

                            progress1.setMax(15);
                            progress2.setMax(15);
                            progress2.setMax(100);

                            // Volumes are rounded and multiplied by 10 for the bar, for example
                            // "12.4" becomes 12 and then 120. The text keeps the original string.
                            int progress11 = Math.round(Float.parseFloat(ss1[0]));
                            progress1.setProgress(progress11 * 10);
                            tvP1.setText(ss1[0] + "");

                            int progress22 = Math.round(Float.parseFloat(ss1[1]));
                            progress2.setProgress(progress22 * 10);
                            tvP2.setText(ss1[1] + "");

                            int progress33 = Math.round(Float.parseFloat(ss1[2]));
                            // The ratio goes in unscaled and its text gets a "%" suffix.
                            progress3.setProgress(progress33);
                            tvP3.setText(ss1[2] + "%");

                            break;

                        case 1:

                            // Type 1 needs four values in the lineVisible order: EC irrigation, EC
                            // return, PH irrigation and PH return.
                            String[] ss = result.split(",");
                            if (ss.length < 4)
                                return;

                            // The maxima for rows 1 and 2 come from NumberFormatter.scaleToInt of
                            // each value, times 3, so the bar scale follows the value being shown.
                            int max1 = NumberFormatter.scaleToInt(Float.parseFloat(ss[0]), 3) * 3;
                            int max2 = NumberFormatter.scaleToInt(Float.parseFloat(ss[1]), 3) * 3;

                            progress1.setMax(max1);
                            progress2.setMax(max2);

                            // Rows 3 and 4 use a fixed 0 to 14 range.
                            progress3.setMax(14);
                            progress4.setMax(14);

                            int progress1 = Math.round(Float.parseFloat(ss[0]));
                            int progress2 = Math.round(Float.parseFloat(ss[1]));
                            int progress3 = Math.round(Float.parseFloat(ss[2]));
                            int progress4 = Math.round(Float.parseFloat(ss[3]));

                            // The local ints shadow the ProgressBar fields of the same names, so
                            // the fields have to be reached through BWChartFragment.this.
                            BWChartFragment.this.progress1.setProgress(progress1);
                            BWChartFragment.this.progress2.setProgress(progress2);
                            BWChartFragment.this.progress3.setProgress(progress3);
                            BWChartFragment.this.progress4.setProgress(progress4);

                            // Recolours rows 3 and 4 from the unrounded values, so 6.9 counts as
                            // below 7 even though it rounds to 7.
                            applyProgressColor(Float.parseFloat(ss[2]), BWChartFragment.this.progress3);
                            applyProgressColor(Float.parseFloat(ss[3]), BWChartFragment.this.progress4);

                            BWChartFragment.this.tvP1.setText(ss[0] + "");
                            BWChartFragment.this.tvP2.setText(ss[1] + "");

                            BWChartFragment.this.tvP3.setText(ss[2]);
                            BWChartFragment.this.tvP4.setText(ss[3]);

                            break;

                    }

                }
            });
            markerView.setChartView(lineChart);
            lineChart.setMarker(markerView);
        }
        if (type == 1)
        {
            MarkerView markerView = new BWMarkerView(getContext(), lineChart,matrixLabels);
            markerView.setChartView(lineChart);
            lineChart.setMarker(markerView);

            // The single left-axis series makes the right axis redundant here, and the same
            // applies to types 2 and 3 below.
            axisRight.setEnabled(false);
        }

        if (type == 2)
        {
            MarkerView markerView = new BWMarkerView(getContext(), lineChart, matrixDayLabels);
            markerView.setChartView(lineChart);
            lineChart.setMarker(markerView);

            axisRight.setEnabled(false);
        }

        if (type == 3)
        {
            MarkerView markerView = new BWMarkerView(getContext(), lineChart, voltageLabels);
            markerView.setChartView(lineChart);
            lineChart.setMarker(markerView);

            axisRight.setEnabled(false);
        }

        lineChart.invalidate();
    }

    /*
     * 时效性数据 实时流量/灌溉量 曲线图
     * */
    public final void drawIrrLineChart(GetIrrList list)
    {
        // Builds three series over the same rows: iv and bv on the left axis, and calcPercent(bv,
        // iv) on the right axis. Unlike the bar chart, the volumes are plotted unscaled.
        List<GetIrrList.DataBean.RowsBean> rows = list.getData().getRows();

        ArrayList<Entry> ent1 = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            ent1.add(new Entry(i, (float) rowsBean.getIv()));
        }

        ArrayList<Entry> ent2 = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            ent2.add(new Entry(i, (float) rowsBean.getBv()));
        }

        ArrayList<Entry> ent3 = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            ent3.add(new Entry(i, calcPercent(rowsBean.getBv(), rowsBean.getIv())));
        }

        // Rebuilt after the entries so the formatter and the type-0 marker read the times of this
        // response.
        irrLabels.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            GetIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            irrLabels.add(rowsBean.getT());
        }

        irrLineChart.getXAxis().setValueFormatter(new ValueFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                int index = (int) value;
                if (index >= irrLabels.size() || index < 0)
                    return "";

                return DateUtils.formatParsedDate(irrLabels.get(index), "yyyy-MM-dd HH:mm:ss", "");
            }
        });

        LineDataSet lineDataSet = new LineDataSet(ent1, "");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        /*
            时效性 流量 折线
         */
        lineDataSet.setValues(ent1);
        styleLineDataSet(lineDataSet, "");

        LineDataSet lineDataSet1 = new LineDataSet(ent2, "");
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

        lineDataSet1.setValues(ent2);
        styleLineDataSet(lineDataSet1, "");

        LineDataSet lineDataSet2 = new LineDataSet(ent3, "");
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);

        lineDataSet2.setValues(ent3);
        styleLineDataSet(lineDataSet2, "");


        LineData lineData = new LineData(lineDataSet, lineDataSet1, lineDataSet2);

        // Clears the old data object before swapping in the new one; this depends on initLineChart
        // having set an initial LineData.
        irrLineChart.getLineData().clearValues();
        irrLineChart.setData(lineData);
        irrLineChart.getData().notifyDataChanged();
        irrLineChart.notifyDataSetChanged();
        irrLineChart.invalidate();
    }

    /*
     * 时效性数据 灌溉量/回淋量/回淋率 曲线图
     * */
    public final void drawTimeIrrLineChart(GetTimeIrrList list)
    {
        // Same layout as drawIrrLineChart, but from time rows: raw irrVolume and backVolume, with
        // the ratio taken from the row's own getRatio rather than from calcPercent.
        List<GetTimeIrrList.DataBean.RowsBean> rows = list.getData().getRows();

        ArrayList<Entry> ent1 = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            ent1.add(new Entry(i, (float) rowsBean.getIrrVolume()));
        }

        ArrayList<Entry> ent2 = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            ent2.add(new Entry(i, (float) rowsBean.getBackVolume()));
        }

        ArrayList<Entry> ent3 = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            ent3.add(new Entry(i, (float) rowsBean.getRatio()));
        }

        irrLabels.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            irrLabels.add(rowsBean.getIrrEndTime());
        }

        irrLineChart.getXAxis().setValueFormatter(new ValueFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                int index = (int) value;
                if (index >= irrLabels.size() || index < 0)
                    return "";

                return DateUtils.formatParsedDate(irrLabels.get(index), "yyyy-MM-dd HH:mm:ss", "");
            }
        });

        LineDataSet lineDataSet = new LineDataSet(ent1, "");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        /*
            时效性 流量 折线
         */
        lineDataSet.setValues(ent1);
        styleLineDataSet(lineDataSet, "");

        LineDataSet lineDataSet1 = new LineDataSet(ent2, "");
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

        lineDataSet1.setValues(ent2);
        styleLineDataSet(lineDataSet1, "");

        LineDataSet lineDataSet2 = new LineDataSet(ent3, "");
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);

        lineDataSet2.setValues(ent3);
        styleLineDataSet(lineDataSet2, "");


        LineData lineData = new LineData(lineDataSet, lineDataSet1, lineDataSet2);

        irrLineChart.getLineData().clearValues();
        irrLineChart.setData(lineData);
        irrLineChart.getData().notifyDataChanged();
        irrLineChart.notifyDataSetChanged();
        irrLineChart.invalidate();
    }


    /*
     * 时效性数据 EC/PH折线图 支持多选显示: 0=ECIrr, 1=ECBack, 2=PHIrr, 3=PHBack
     * */
    public final void drawTimeIrrEcPhChart(GetTimeIrrList list)
    {
        // Builds four series from the same rows, each value rounded through roundToFloat. EC uses
        // the left axis and PH the right. Only the series whose lineVisible flag is set reach the
        // chart, in the order 0 to 3.
        List<GetTimeIrrList.DataBean.RowsBean> rows = list.getData().getRows();

        // EC 灌溉
        ArrayList<Entry> ecIrrEntries = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            ecIrrEntries.add(new Entry(i, roundToFloat(rowsBean.getIrrEC())));
            // Logs every irrigation EC value at error level while building entries.
            Timber.e(rowsBean.getIrrEC()+"");
        }

        // EC 回淋
        ArrayList<Entry> ecBackEntries = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            ecBackEntries.add(new Entry(i, roundToFloat(rowsBean.getBackEC())));
        }

        // PH 灌溉
        ArrayList<Entry> phIrrEntries = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            phIrrEntries.add(new Entry(i, roundToFloat(rowsBean.getIrrPH())));
        }

        // PH 回淋
        ArrayList<Entry> phBackEntries = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            phBackEntries.add(new Entry(i, roundToFloat(rowsBean.getBackPH())));
        }

        irrLabels.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimeIrrList.DataBean.RowsBean rowsBean = rows.get(i);
            irrLabels.add(rowsBean.getIrrEndTime());
        }

        irrLineChart.getXAxis().setValueFormatter(new ValueFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                int index = (int) value;
                if (index >= irrLabels.size() || index < 0)
                    return "";
                return DateUtils.formatParsedDate(irrLabels.get(index), "yyyy-MM-dd HH:mm:ss", "");
            }
        });

        // 创建数据集 - EC灌溉 (left axis)
        LineDataSet ecIrrSet = new LineDataSet(ecIrrEntries, "");
        ecIrrSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        ecIrrSet.setValues(ecIrrEntries);
        styleLineDataSet(ecIrrSet, "");

        // EC回淋 (left axis)
        LineDataSet ecBackSet = new LineDataSet(ecBackEntries, "");
        ecBackSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        ecBackSet.setValues(ecBackEntries);
        styleLineDataSet(ecBackSet, "");

        // PH灌溉 (right axis)
        LineDataSet phIrrSet = new LineDataSet(phIrrEntries, "");
        phIrrSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        phIrrSet.setValues(phIrrEntries);
        styleLineDataSet(phIrrSet, "");

        // PH回淋 (right axis)
        LineDataSet phBackSet = new LineDataSet(phBackEntries, "");
        phBackSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        phBackSet.setValues(phBackEntries);
        styleLineDataSet(phBackSet, "");

        List<ILineDataSet> dataSets = new ArrayList<>();
        if (lineVisible[0]) dataSets.add(ecIrrSet);
        if (lineVisible[1]) dataSets.add(ecBackSet);
        if (lineVisible[2]) dataSets.add(phIrrSet);
        if (lineVisible[3]) dataSets.add(phBackSet);

        // Built from the filtered list, so with all four flags off the chart shows empty data
        // rather than old lines.
        LineData lineData = new LineData(dataSets);
        irrLineChart.getLineData().clearValues();
        irrLineChart.setData(lineData);
        irrLineChart.getData().notifyDataChanged();
        irrLineChart.notifyDataSetChanged();
        irrLineChart.invalidate();
    }

    /*
     * 基质
     * */
    public final void drawMatrixWeightChart(GetMatrixWeightList list)
    {
        // One point per row, with the weight w at x = i. Unlike irrLineChart, this chart's old
        // data is replaced without clearValues first.
        List<GetMatrixWeightList.DataBean.RowsBean> rows = list.getData().getRows();

        ArrayList<Entry> ent1 = new ArrayList<>();
        matrixLabels.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            GetMatrixWeightList.DataBean.RowsBean rowsBean = rows.get(i);
            ent1.add(new Entry(i, rowsBean.getW()));
            
            String time = rowsBean.getT();
            matrixLabels.add(time);
        }

        matrixLineChart.getXAxis().setValueFormatter(new ValueFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                int index = (int) value;
                if (index >= matrixLabels.size() || index < 0)
                    return "";
                    
                return DateUtils.formatParsedDate(matrixLabels.get(index), "yyyy-MM-dd HH:mm:ss", "");
            }
        });

        LineDataSet lineDataSet = new LineDataSet(ent1, "");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        lineDataSet.setValues(ent1);
        styleLineDataSet(lineDataSet, "");

        LineData lineData = new LineData(lineDataSet);

        matrixLineChart.setData(lineData);
        matrixLineChart.getData().notifyDataChanged();
        matrixLineChart.notifyDataSetChanged();
        matrixLineChart.invalidate();
    }

    /*
     * 基质带日变化曲线
     * */
    public final void drawMatrixWeightByDayChart(GetMatrixWeightByDay list)
    {
        // Same structure as the weight chart, but its labels are parsed with "yyyy-MM-dd" since
        // the rows are per day.
        List<GetMatrixWeightByDay.DataBean.RowsBean> rows = list.getData().getRows();

        ArrayList<Entry> ent1 = new ArrayList<>();
        matrixDayLabels.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            GetMatrixWeightByDay.DataBean.RowsBean rowsBean = rows.get(i);
            ent1.add(new Entry(i, rowsBean.getW()));
            matrixDayLabels.add(rowsBean.getT());
        }

        matrixDayLineChart.getXAxis().setValueFormatter(new ValueFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                int index = (int) value;
                if (index >= matrixDayLabels.size() || index < 0)
                    return "";
                    
                return DateUtils.formatParsedDate(matrixDayLabels.get(index), "yyyy-MM-dd", "");
            }
        });

        LineDataSet lineDataSet = new LineDataSet(ent1, "");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        lineDataSet.setValues(ent1);
        styleLineDataSet(lineDataSet, "");

        LineData lineData = new LineData(lineDataSet);

        matrixDayLineChart.setData(lineData);
        matrixDayLineChart.getData().notifyDataChanged();
        matrixDayLineChart.notifyDataSetChanged();
        matrixDayLineChart.invalidate();
    }

    /*
     * 电压
     * */
    public final void drawVoltageChart(GetVoltageList list)
    {
        // One point per row with voltage v, and labels parsed as "yyyy-MM-dd HH:mm:ss".
        List<GetVoltageList.DataBean.RowsBean> rows = list.getData().getRows();

        ArrayList<Entry> ent1 = new ArrayList<>();
        voltageLabels.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            GetVoltageList.DataBean.RowsBean rowsBean = rows.get(i);
            ent1.add(new Entry(i, (float) rowsBean.getV()));
            voltageLabels.add(rowsBean.getT());
        }

        voltageLineChart.getXAxis().setValueFormatter(new ValueFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                int index = (int) value;
                if (index >= voltageLabels.size() || index < 0)
                    return "";
                    
                return DateUtils.formatParsedDate(voltageLabels.get(index), "yyyy-MM-dd HH:mm:ss", "");
            }
        });

        LineDataSet lineDataSet = new LineDataSet(ent1, "");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        lineDataSet.setValues(ent1);
        styleLineDataSet(lineDataSet, "");

        LineData lineData = new LineData(lineDataSet);

        voltageLineChart.setData(lineData);
        voltageLineChart.getData().notifyDataChanged();
        voltageLineChart.notifyDataSetChanged();
        voltageLineChart.invalidate();
    }

    /**************************** 样式设置 ******************************/

    /*
        流量  EC PH 折线 样式
     */
    public final void styleLineDataSet(LineDataSet lineDataSet, String text)
    {

        // One colour is used for the line, its highlight and its circles, so the whole series
        // changes colour together.
        int c = Color.parseColor(text.equals("") ? "" : text);


        lineDataSet.setHighLightColor(c);
        lineDataSet.setColor(c);
        lineDataSet.setCircleColor(c);
        lineDataSet.setLineWidth(1.5f);
        // Circles and value texts are off, so only the line draws; CUBIC_BEZIER then smooths it
        // between points.
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCircleRadius(1.5f);
        lineDataSet.setDrawCircleHole(false);

        lineDataSet.setValueTextSize(6f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(10f);
        lineDataSet.setDrawIcons(false);

        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    /**
     * With soloColor true the bars are forced to white; every caller here passes false, so the
     * given colour applies.
     */
    public final void styleBarDataSet(boolean soloColor, BarDataSet barDataSet, int color)
    {
        if (soloColor) barDataSet.setColor(Color.WHITE);
        else barDataSet.setColor(color);
        barDataSet.setDrawIcons(false);
    }

    public GetTimerFrameIrrListBean timerFrameIrrList;
    /**
     * Time-frame irrigation request for type 6; on success it fills timerFrameIrrList and redraws
     * the bar chart. uploadTimeSetting also calls it through loadDataByType(3) after saving slots.
     */
    public final void requestTimerFrameIrr()
    {

        OkGo.<GetTimerFrameIrrListBean>post(MyApplication.appHelper.timerFrameIrrListUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("sord", "")
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetTimerFrameIrrListBean>(getContext())
                {
                    @Override
                    public void onSuccess(Response<GetTimerFrameIrrListBean> response)
                    {
                        timerFrameIrrList = response.body();
                        drawTimerFrameBarChart(timerFrameIrrList);

                    }


                });

    }

    // 分时段灌溉 柱状图
    public final void drawTimerFrameBarChart(GetTimerFrameIrrListBean list)
    {
        // Guards against reapplyCurrentData running for type 6 before the first response has
        // arrived.
        if (list == null)
            return;

        List<GetTimerFrameIrrListBean.DataBean.RowsBean> rows = list.getData().getRows();
        List<BarEntry> barEntryTimeIrrVolume = new ArrayList<>();
        List<BarEntry> barEntryTimeIrrBackVolume = new ArrayList<>();
        List<BarEntry> barEntryTimeIrrDucation = new ArrayList<>();

        barLabels.clear();
        for (int i = 0; i < rows.size(); i++)
        {
            GetTimerFrameIrrListBean.DataBean.RowsBean rowsBean = rows.get(i);

            // Scaled by 1000 and the ratio taken from the scaled values, as in
            // drawTimeIrrBarChart.
            float irr = (float) (rowsBean.getIv() * 1000);
            float back = (float) (rowsBean.getBv() * 1000);
            barEntryTimeIrrVolume.add(new BarEntry(i, irr));
            barEntryTimeIrrBackVolume.add(new BarEntry(i, back));
            barEntryTimeIrrDucation.add(new BarEntry(i, calcPercent(back, irr)));


            // The label is the day of the month from t followed by the slot number, for example
            // the 7th with seq 2 gives "072".
            String date = DateUtils.formatDate(DateUtils.parseDate(rowsBean.getT(), "yyyy-MM-dd"), "dd");
            String d = date + "" + rowsBean.getSeq();
            barLabels.add(d);
        }


        barChart.getXAxis().setValueFormatter(new ValueFormatter()
        {

            @Override
            public String getFormattedValue(float value)
            {
                int index = (int) value;
                if (index >= barLabels.size() || index < 0)
                    return "";

                // These labels are already short strings, so the formatter returns them without
                // parsing.
                return barLabels.get(index);

            }
        });


        barDataVolume = new BarDataSet(barEntryTimeIrrVolume, "");
        barDataVolume.setAxisDependency(YAxis.AxisDependency.LEFT);

        barDataBackVolume = new BarDataSet(barEntryTimeIrrBackVolume, "");
        barDataBackVolume.setAxisDependency(YAxis.AxisDependency.LEFT);

        barDataRatio = new BarDataSet(barEntryTimeIrrDucation, "");
        barDataRatio.setAxisDependency(YAxis.AxisDependency.RIGHT);

        styleBarDataSet(false, barDataVolume, Color.parseColor(""));
        styleBarDataSet(false, barDataBackVolume, Color.parseColor(""));
        styleBarDataSet(false, barDataRatio, Color.parseColor(""));

        BarData lineData1 = new BarData();
        if (barVisible[0]) lineData1.addDataSet(barDataVolume);
        if (barVisible[1]) lineData1.addDataSet(barDataBackVolume);
        if (barVisible[2]) lineData1.addDataSet(barDataRatio);

        BWBarMarkerView markerView = new BWBarMarkerView(getContext(), barChart, barLabels);
        markerView.setArrowEnable(false);
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);

        barChart.setScaleMinima(1.2f, 1);
        barChart.getXAxis().setAxisMaximum(barLabels.size() + 1);
        lineData1.setBarWidth(1 / 6f);

        if (lineData1.getDataSetCount() >= 2)
        {
            float groupSpace = 0.5f;
            float barSpace = 0f;
            lineData1.groupBars(0, groupSpace, barSpace);
        }
        barChart.setData(lineData1);

        barChart.invalidate();

    }

    /**
     * 计算百分比，出错时返回 0
     */
    public final float calcPercent(double numerator, double denominator) {
        // Computes numerator / denominator × 100, then formats the result with NumberFormatter and
        // parses it back to fix the decimals; for example 30 and 120 give 25. Any exception from
        // formatting or parsing returns 0.
        float result;
        try {
            // 转换为百分比
            double percentage = numerator / denominator * 100;
            result = (float) Double.parseDouble( NumberFormatter.format(percentage));
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }

        return result;
    }



    /**
     * 格式化后转为 float
     */
    public final float roundToFloat(double value) {
        // Rounds through NumberFormatter.format and parses back, so the plotted value matches the
        // text format.
        return (float) Double.parseDouble(NumberFormatter.format(value));
    }

    /**
     * 以另一种格式格式化后转为 float
     */
    public final float roundToFloatAlt(double value) {
        // Like roundToFloat but uses formatShortDecimal; only the daily bar volumes go through
        // this one.
        return (float) Double.parseDouble(NumberFormatter.formatShortDecimal(value));
    }

    /**
     * Time slots for the device. It is null until requestTimeInterval succeeds, padPeriods appends
     * to it in place, and both the popup confirm and the upload response replace it.
     */
    public GetTimeIntervalBean timeInterval;
    /*
        获取 分时时间段
     */
    public final void requestTimeInterval()
    {

        // GET with only deviceId; the window is not needed for slots. It runs from onCreateView
        // and again on "BWRecordFragment" code 2.
        OkGo.<GetTimeIntervalBean>get(MyApplication.appHelper.timeIntervalUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId)
                .execute(new DialogJsonCallback<GetTimeIntervalBean>(getContext())
                {
                    @Override
                    public void onSuccess(Response<GetTimeIntervalBean> response)
                    {
                        timeInterval = response.body();
                    }


                });

    }

    /*
        补齐 分时时间段
     */
    public final void padTimeIntervals()
    {
        // Pads the slot list to three by appending placeholders with "00:00" to "00:00". Ids and
        // numbers continue from the current size, so with one slot two are added, numbered 2 and
        // 3. Lists of three or more are left as they are.
        if (timeInterval.getData().size()<3)
        {
            int length = 3 - timeInterval.getData().size();
            int index = timeInterval.getData().size();
            for (int i=0;i<length;i++){
                GetTimeIntervalBean.DataBean dataBean = new GetTimeIntervalBean.DataBean();
                dataBean.setStartTime("00:00");
                dataBean.setEndTime("00:00");
                dataBean.setDeviceId(MyApplication.deviceId);
                index++;
                dataBean.setId(index);
                dataBean.setNo(index);
                timeInterval.getData().add(dataBean);
            }
        }

    }

    /*
        下发参数修改指令
     */
    public final void sendModifyParam()
    {
        // The timer starts before publishing, so a reply that arrives quickly still finds a
        // running timer to cancel.
        countDownTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setMsgType("modifyParamTopic");
        publish.setData(1);
        publish.setCode(0);
        String json = JsonUtil.toJson(publish);
        // Publishes a "modifyParamTopic" message with data 1 and code 0 to the base topic; the
        // reply comes back through onEventBusMessage as code 305.
        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), json);
    }


    /*
        上传 分时时间段
     */
    public final void uploadTimeSetting()
    {
        // Nothing is sent before the slots have loaded.
        if (timeInterval == null)
            return;


        SetTimeBean bean = new SetTimeBean();
        // The device id comes from the first slot, so at least one slot must exist; padPeriods
        // ensures this before the popup.
        bean.setDeviceId(timeInterval.getData().get(0).getDeviceId());
        List<SetTimeBean.ReturnLTimerListBean> list = new ArrayList<>();
        SetTimeBean.ReturnLTimerListBean returnLTimerListBean;
        for (GetTimeIntervalBean.DataBean dataBean : timeInterval.getData())
        {
            returnLTimerListBean = new SetTimeBean.ReturnLTimerListBean();
            returnLTimerListBean.setNo(dataBean.getNo());
            returnLTimerListBean.setStartTime(dataBean.getStartTime());
            returnLTimerListBean.setEndTime(dataBean.getEndTime());

            // Slots ending at "00:00" are left out, so padded placeholders never reach the server.
            // For example, one real slot plus two placeholders sends one entry.
            if (!dataBean.getEndTime().equals("00:00"))
                list.add(returnLTimerListBean);

        }
        bean.setReturnLTimerList(list);

        String json = JsonUtil.toJson(bean);
        // The bean goes as a raw JSON body rather than form params, unlike the list requests.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<GetTimeIntervalBean>post(MyApplication.appHelper.setTimeIntervalUrl)
                .tag(this)
                .upRequestBody(body)
                .execute(new DialogJsonCallback<GetTimeIntervalBean>(getContext())
                {
                    @Override
                    public void onSuccess(Response<GetTimeIntervalBean> response)
                    {
                        // The server's answer becomes the new slot list. The time-frame chart then
                        // reloads, since the slots decide how its rows are split.
                        timeInterval = response.body();
                        loadDataByType(3);
                        // Posts code 1 under "BWRecordFragment". This class's own subscriber for
                        // that tag only handles codes 0 and 2.
                        EventBus.getDefault().post(new ApiResult(1, ""), "BWRecordFragment");

                    }


                });

    }

    /**
     * Below 7 is yellow, exactly 7 is green and above 7 is blue. The float must equal 7 exactly to
     * be green, so 7.01 is already blue.
     */
    public final void applyProgressColor(float value, ProgressBar progressBar)
    {
        if (value < 7)
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_yellow));
        if (value == 7)
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_green));
        if (value > 7)
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_blue3));


    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult)
    {

        // Only code 305 carries a message, with its JSON in a QmttBean; every other code is
        // ignored.
        int cmd = apiResult.getCode();

        switch (cmd)
        {
            case 305:
                QmttBean bean = (QmttBean) apiResult.getData();

                String json = bean.getJson();

                JSONObject object = null;
                try
                {

                    object = new JSONObject(json);

                    String type = object.getString("MsgType");
                    // "statusTopic" messages return before logging, so the frequent status traffic
                    // stays out of the log.
                    if (type.equals("statusTopic")) return;
                    Timber.e(json);


                    if (type.equals("modifyParamTopic"))
                    {
                        // A "modifyParamTopic" reply cancels the timer first so onFinish cannot
                        // dismiss a second time, then closes and shows the reply's tips.
                        countDownTimer.cancel();
                        dismiss();
                        showTips(object);

                    }

                } catch (JSONException e)
                {
                    e.printStackTrace();
                }


                break;


        }

    }

    @Subscriber(tag = "BWRecordFragment")
    public void onEventBusMessage1(ApiResult apiResult)
    {
        int code = apiResult.getCode();
        // Code 0 carries "start,end,flag". Both times are converted from "yyyy-MM-dd HH:mm" to
        // seconds form, and only flag 0 reloads at once; any other flag keeps the new window for
        // the next load. Code 2 reloads the time slots.
        if (code == 0)
        {
            // 数据格式: 开始时间,结束时间,是否刷新(0=刷新)
            String[] ss = ((String) apiResult.getData()).split(",");
            startTime = ss[0];
            endTime = ss[1];
            startTime = DateUtils.formatParsedDate(startTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss");
            endTime = DateUtils.formatParsedDate(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss");
            if (Integer.parseInt(ss[2]) == 0)
                refreshType();
        } else if (code == 2)
        {
            requestTimeInterval();
        }
    }

    /**
     * The body is stored whatever the chartType, so refreshEcPhLines, reapplyCurrentData and
     * export types 0 and 1 can reuse it. CHANT_V draws bars and CHAT_EC draws EC/PH lines.
     */
    public final void requestTimeIrr(ChartType chartType)
    {

        OkGo.<GetTimeIrrList>post(MyApplication.appHelper.timeIrrListUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("sord", "")
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetTimeIrrList>(getContext())
                {
                    @Override
                    public void onSuccess(Response<GetTimeIrrList> response)
                    {
                        timeIrrList = response.body();
                        if (chartType == ChartType.CHANT_V)
                        {

                            drawTimeIrrBarChart(timeIrrList);
                        }
                        if (chartType == ChartType.CHAT_EC)
                        {

                            drawTimeIrrEcPhChart(timeIrrList);
                        }


                    }


                });

    }

    public final void requestIrrList(ChartType chartType)
    {
        OkGo.<GetIrrList>post(MyApplication.appHelper.irrListUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("sord", "")
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetIrrList>(getContext())
                {
                    @Override
                    public void onSuccess(Response<GetIrrList> response)
                    {
                        // Unlike requestTimeIrr, the body is stored only for CHAT, so irrList
                        // keeps its old value after a request of any other type.
                        if (chartType == ChartType.CHAT)
                        {

                            irrList = response.body();
                            drawIrrLineChart(irrList);

                        }


                    }
                });
    }

    /**
     * Voltage series for type 5; on success it fills voltageList and redraws voltageLineChart.
     * exportExcel type 5 reads the same field.
     */
    public final void requestVoltage()
    {
        OkGo.<GetVoltageList>post(MyApplication.appHelper.voltageListUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("sord", "")
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetVoltageList>(getContext())
                {
                    @Override
                    public void onSuccess(Response<GetVoltageList> response)
                    {
                        voltageList = response.body();
                        drawVoltageChart(voltageList);

                    }


                });
    }
    /**************************************************************************************/



    public final void loadDataByType(int type)
    {


        // 0 loads the flow lines, 1 the time-based bars, 2 the EC/PH lines and 3 the time-frame
        // bars; any other value does nothing. The refreshType cases translate selectedType into
        // these codes.
        switch (type)
        {

            case 0:

                requestIrrList(ChartType.CHAT);

                break;
            case 1:

                requestTimeIrr(ChartType.CHANT_V);

                break;
            case 2://ec ph

                requestTimeIrr(ChartType.CHAT_EC);

                break;
            case 3://分时流量
                requestTimerFrameIrr();

                break;


        }
    }
    /**
     * Maps selectedType to a panel and a request: 0 gives time bars and 2 daily bars, both on
     * linType2; 1 gives EC/PH on linType1; 3, 4 and 5 give the weight, day-weight and voltage
     * panels; 6 gives time-frame bars plus the slot button. Values outside 0 to 6 change nothing
     * except hiding the slot button.
     */
    public final void refreshType()
    {

        // Hidden first so that only case 6 leaves the slot button visible.
        tvSd.setVisibility(View.INVISIBLE);
        switch (selectedType)
        {
            case 0:

                tvBarTitle.setText("");
                showTypeLayout(linType2);
                loadDataByType(1);
                break;
            case 1:
                showTypeLayout(linType1);

                loadDataByType(2);
                break;
            case 6:
                tvSd.setVisibility(View.VISIBLE);
                tvBarTitle.setText("");
                showTypeLayout(linType2);
                loadDataByType(3);
                break;
            case 2:

                tvBarTitle.setText("");
                showTypeLayout(linType2);
                requestDayIrr();
                break;

            case 3:
                showTypeLayout(linType3);
                requestMatrixWeight();
                break;

            case 4://基质带日变化曲线
                showTypeLayout(linType4);
                requestMatrixWeightByDay();

                break;

            case 5:
                showTypeLayout(linType5);
                requestVoltage();
                break;

            default:

                break;
        }

    }

    /**
     * Asks for the permissions needed to browse exported files, then opens the export history
     * screen. Network and Wi-Fi state are always requested; storage read/write below TIRAMISU, and
     * the media permissions from TIRAMISU on.
     */
    @SuppressLint("WrongConstant")
    public final void requestExcelPermission()
    {
        {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
            permissions.add(Manifest.permission.INTERNET);
            permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);

            }


            String[] strings = new String[permissions.size()];
            permissions.toArray(strings);

            PermissionUtils.permission(strings)
                    .callback(new PermissionUtils.SimpleCallback()
                    {


                        @Override
                        public void onGranted()
                        {
                            ARouter.getInstance().build("/device/ExcelHistoryActivity").navigation();
                        }

                        @Override
                        public void onDenied()
                        {
                            showToast("请开启读写权限！");
                        }
                    })
                    .rationale(new PermissionUtils.OnRationaleListener()
                    {
                        @Override
                        public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest)
                        {
                            // On a rationale prompt the request is repeated at once.
                            shouldRequest.again(true);
                        }
                    })
                    .request();
        }

    }

    /**
     * Same permission set as requestExcelPermission, but a grant runs exportExcel instead of
     * opening the history screen.
     */
    @SuppressLint("WrongConstant")
    public final void requestExportPermission()
    {
        {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
            permissions.add(Manifest.permission.INTERNET);
            permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);

            }


            String[] strings = new String[permissions.size()];
            permissions.toArray(strings);

            PermissionUtils.permission(strings)
                    .callback(new PermissionUtils.SimpleCallback()
                    {


                        @Override
                        public void onGranted()
                        {
                            // 导出到应用外部文件目录，无需所有文件访问权限
                            exportExcel();
                        }

                        @Override
                        public void onDenied()
                        {
                            showToast("请开启读写权限！");
                        }
                    })
                    .rationale(new PermissionUtils.OnRationaleListener()
                    {
                        @Override
                        public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest)
                        {
                            shouldRequest.again(true);
                        }
                    })
                    .request();
        }

    }


    /**
     * 导出Excel
     */
    public final void exportExcel()
    {

        String[] titles = null;
        String fileName = "";

        switch (selectedType)
        {
            case 1://ec ph

                titles = new String[]{"", "", "", "", ""};
                fileName = "";

                List<ExcelBean2> excelBean2List = new ArrayList<>();
                // Five columns: end time, EC irrigation, EC return, PH irrigation and PH return,
                // each written as text.
                for (GetTimeIrrList.DataBean.RowsBean rowsBean2 : timeIrrList.getData().getRows())
                {

                    ExcelBean2 row = new ExcelBean2(rowsBean2.getIrrEndTime(), rowsBean2.getIrrEC() + "", rowsBean2.getBackEC() + "", rowsBean2.getIrrPH() + "", rowsBean2.getBackPH() + "");
                    excelBean2List.add(row);
                }


                exportExcelFile(getContext(), titles, "", excelBean2List, fileName);

                break;

            case 0://时效性 灌溉量
                titles = new String[]{"", "", "", ""};
                fileName = "";

                List<ExcelBean1> excelBean1List = new ArrayList<>();
                for (GetTimeIrrList.DataBean.RowsBean rowsBean : timeIrrList.getData().getRows())
                {

                    // The percentage uses the unscaled volumes; the ratio comes out the same, for
                    // example 0.06 and 0.25 give 24 either way.
                    ExcelBean1 bean = new ExcelBean1(rowsBean.getIrrEndTime(), rowsBean.getIrrVolume() * 1000 + "", rowsBean.getBackVolume() * 1000 + "", calcPercent(rowsBean.getBackVolume(), rowsBean.getIrrVolume()) + "%");
                    excelBean1List.add(bean);
                }

                exportExcelFile(getContext(), titles, "", excelBean1List, fileName);

                break;
            case 2://日报表
                titles = new String[]{"", "", "", ""};
                fileName = "";

                List<ExcelBean3> excelBean3List = new ArrayList<>();
                for (GetDayIrrList.DataBean.RowsBean rowsBean : dayIrrList.getData().getRows())
                {

                    // Daily rows write iv and bv as received, with the percentage followed by "%".
                    ExcelBean3 bean = new ExcelBean3(rowsBean.getT(), rowsBean.getIv() + "", rowsBean.getBv() + "", calcPercent(rowsBean.getBv(), rowsBean.getIv()) + "%");
                    excelBean3List.add(bean);
                }

                exportExcelFile(getContext(), titles, "", excelBean3List, fileName);

                break;
            // Both weight exports share the two-column ExcelBean0 with time and weight.
            case 3://基质曲线
                titles = new String[]{"", ""};
                fileName = "";

                List<ExcelBean0> excelBean4List = new ArrayList<>();
                for (GetMatrixWeightList.DataBean.RowsBean rowsBean : matrixWeightList.getData().getRows())
                {

                    ExcelBean0 bean = new ExcelBean0(rowsBean.getT(), rowsBean.getW() + "");
                    excelBean4List.add(bean);
                }

                exportExcelFile(getContext(), titles, "", excelBean4List, fileName);


                break;

            case 4://基质带日变化
                titles = new String[]{"", ""};
                fileName = "基质带日变化曲线";

                List<ExcelBean0> excelBean5List = new ArrayList<>();
                for (GetMatrixWeightByDay.DataBean.RowsBean rowsBean : matrixWeightByDay.getData().getRows())
                {

                    ExcelBean0 bean = new ExcelBean0(rowsBean.getT(), rowsBean.getW() + "");
                    excelBean5List.add(bean);
                }

                exportExcelFile(getContext(), titles, "", excelBean5List, fileName);

                break;

            case 5://电压
                titles = new String[]{"", ""};
                fileName = "";

                List<ExcelBean0> excelBean6List = new ArrayList<>();
                for (GetVoltageList.DataBean.RowsBean rowsBean : voltageList.getData().getRows())
                {

                    ExcelBean0 bean = new ExcelBean0(rowsBean.getT(), rowsBean.getV() + "%");
                    excelBean6List.add(bean);
                }

                exportExcelFile(getContext(), titles, "", excelBean6List, fileName);


                break;
            case 6://分时段灌溉
                titles = new String[]{"", "", "", ""};
                fileName = "";

                List<ExcelBean1> excelBean7List = new ArrayList<>();
                for (GetTimerFrameIrrListBean.DataBean.RowsBean rowsBean : timerFrameIrrList.getData().getRows())
                {

                    // The first column is t joined with the slot number, matching how the
                    // time-frame rows are identified.
                    ExcelBean1 bean = new ExcelBean1(rowsBean.getT() + "" + rowsBean.getSeq(), rowsBean.getIv() * 1000 + "", rowsBean.getBv() * 1000 + "", calcPercent(rowsBean.getBv(), rowsBean.getIv()) + "%");
                    excelBean7List.add(bean);
                }

                exportExcelFile(getContext(), titles, "", excelBean7List, fileName);


                break;


            default:

                break;
        }


    }

    /**
     * Writes into a fixed subfolder of the app's external files directory, creating it if missing.
     * The path is the folder plus fn; every caller passes "" for fn. ExcelExporter.exportExcel
     * runs first with the titles and file name, then writeListToExcel adds the rows to the same
     * path.
     */
    public final <T> void exportExcelFile(Context context, String[] title, String fn, List<T> dataList, String fileName)
    {

        String target = context.getExternalFilesDir(null).getAbsolutePath() + "/" + "FarmNetExcel";


        Timber.e("保存文件路径:" + target);
        File baseFile = new File(target);
        //判断文件夹是否存在,不存在则创建文件夹
        if (!baseFile.exists())
        {
            // mkdirs also creates any missing parent folders; its return value is not checked.
            baseFile.mkdirs();
        }


        String name = target + fn;

        // The order matters: the call with the titles comes before the rows are written to the
        // same path.
        ExcelExporter.exportExcel(getContext(), name, fn, title, fileName);
        ExcelExporter.writeListToExcel(dataList, name, context);

    }
}

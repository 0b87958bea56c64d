package com.dorbevia.device.activity.hsmart_c.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart.GetChartTypeList;

import app.compass.CompassDirections;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import com.base.ui.view.charting.utils.MPPointF;

import format.NumberFormatter;

import timber.log.Timber;

/**
 * describe：传感器mark view
 */
@SuppressLint("ViewConstructor")
public class C_HSmartSensorMarkerView extends MarkerView {

    public final LinearLayout listLayout;
    public final LinearLayout parentLayout;
    public final TextView timeView;
    public List<String> labels;
    public GetChartTypeList chartTypeList;
    public LineChart chart;
    public Context context;
    public List<TextView> valueViews = new ArrayList<>();

    /**
     * labels gives the time text per entry position; chartTypeList decides which value rules
     * apply, and a null list makes refresh do nothing.
     */
    public C_HSmartSensorMarkerView(Context context, LineChart chart, GetChartTypeList chartTypeList, List<String> labels) {
        super(context, R.layout.normal_markview_hsmart);
        this.context = context;
        this.chart = chart;
        this.chartTypeList = chartTypeList;
        this.labels = labels;
        listLayout = (LinearLayout) findViewById(R.id.linList);
        parentLayout = (LinearLayout) findViewById(R.id.lin_parent);
        timeView = (TextView) findViewById(R.id.tvTime);
        Timber.e("HSmartSensorMarkerView");
    }


    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        Timber.e("refreshContent");

        // Without the type list nothing is refreshed, and super.refreshContent is skipped as well.
        if (chartTypeList == null) {
            return;
        }

        parentLayout.setVisibility(View.VISIBLE);

        // Old rows are cleared so each redraw shows one row per data set instead of piling up.
        listLayout.removeAllViews();

        List<ILineDataSet> iDataSets = this.chart.getLineData().getDataSets();

        // index comes from the highlighted data set and is reused for labels and every other data
        // set, so all of them must share the same entry order and length.
        int index = iDataSets.get(highlight.getDataSetIndex()).getEntryIndex(e);

        String time = labels.get(index);

        timeView.setText(time);


        for (ILineDataSet i : iDataSets) {
            Entry entry = i.getEntryForIndex(index);
            addValueRow(entry, i);
        }

        super.refreshContent(e, highlight);
    }

    public final void addValueRow(Entry entry, ILineDataSet iDataSet) {
        TextView valueTv = new TextView(context);
        valueTv.setTextSize(14);
        valueTv.setTextColor(getResources().getColor(R.color.white));

        String title = iDataSet.getLabel();
        // Keeps the text before the first "(": "Temp(C)" becomes "Temp=".
        title = title.split("\\(")[0];
        title = title + "=";

        String id = "";
        String singlePoint = "";

        // The last chart type whose name equals the label wins; with no match, id and singlePoint
        // stay empty and the id rule below is skipped.
        for (GetChartTypeList.DataBean d : chartTypeList.getData()) {
            if (d.getName().equals(iDataSet.getLabel())) {
                // Only the part before the first "_" is kept: "2_7" gives "2".
                id = d.getId().split("_")[0];
                singlePoint = d.getSinglePoint();
            }
        }

        float value = entry.getY();

        // These two values are checked first, so they override every label-based rule below.
        if (value == -100) {
            valueTv.setText(title + context.getString(R.string.cgqdx));
        } else if (value == -50) {
            valueTv.setText(title + context.getString(R.string.cmpdx));
        } else if (id.equals("2") && singlePoint.equals("1")) {
            if (value == 0) {
                valueTv.setText(title + context.getString(R.string.m5_g));
            } else {
                valueTv.setText(title + context.getString(R.string.m5_k));
            }
        } else if (iDataSet.getLabel().contains(context.getString(R.string.fx))) {
            valueTv.setText(title + CompassDirections.getInstance(getContext()).getDirectionName(value));
        } else if (iDataSet.getLabel().contains(context.getString(R.string.yx))) {
            if (value == 0) {
                valueTv.setText(title + context.getString(R.string.wu));
            } else {
                valueTv.setText(title + context.getString(R.string.yy));
            }
        } else if (iDataSet.getLabel().contains(context.getString(R.string.xh))) {
            // Values from 10 to 18 inclusive fall into the last branch; 9.5 and 18.5 fall into the
            // first two.
            if (value < 10) {
                valueTv.setText(title + value + context.getString(R.string.c_));
            } else if (value > 18) {
                valueTv.setText(title + value + context.getString(R.string.yy_));
            } else {
                valueTv.setText(title + value + context.getString(R.string.l_));
            }
        } else if (iDataSet.getLabel().equals(context.getString(R.string.dqsd)) | (iDataSet.getLabel().equals(context.getString(R.string.xygsd)))) {
            if (value == 0) {
                valueTv.setText(title + context.getString(R.string.wsd));
            } else {
                // The float quotient is truncated: 37 and 39 both show as 3.
                valueTv.setText(title + context.getString(R.string.sd) + ((int) (value / 10)));
            }
        } else if (iDataSet.getLabel().equals(context.getString(R.string.dqmwjd))) {
            if (value == 0) {
                valueTv.setText(title + context.getString(R.string.wjd));
            } else {
                valueTv.setText(title + context.getString(R.string.jduan) + ((int) (value / 10)));
            }
        } else {
            // The unit is the bracket text: "Temp(C)" gives "C"; with no "(" or more than one, no
            // unit is appended.
            String[] strings = iDataSet.getLabel().split("\\(");
            String s = "";
            if (strings.length == 2) {
                s = strings[1].replace(")", "");
            }
            valueTv.setText(title + NumberFormatter.formatValue(entry.getY()) + s);
        }

        if (!iDataSet.getLabel().equals("")) {
            listLayout.addView(valueTv);
        }
    }


    @Override
    public MPPointF getOffset() {
        // Centres the marker above the point: a 200x80 view is shifted by (-100, -80). Odd widths
        // lose half a pixel to integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}

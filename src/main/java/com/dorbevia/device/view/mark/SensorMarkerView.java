package com.dorbevia.device.view.mark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import json.JsonUtil;

import com.base.ui.view.charting.utils.MPPointF;

import debug.DebugLog;

import app.compass.CompassDirections;

import format.NumberFormatter;

@SuppressLint("ViewConstructor")
public class SensorMarkerView extends MarkerView {
    public final TextView contentView;
    public LineChart chart;

    public SensorMarkerView(Context context, LineChart chart) {
        super(context, R.layout.normal_markview);
        this.chart = chart;
        contentView = findViewById(R.id.tvContent);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // d() indexes the chart's data set list directly, so it must be within the size of q().
        int dataSetIndex = highlight.getDataSetIndex();

        DebugLog.print("点击DataSetIndex:" + dataSetIndex);
        ILineDataSet dataSet = chart.getLineData().getDataSets().get(dataSetIndex);
        // Serializes the whole data set to the debug log on every call.
        DebugLog.print("点击数据:" + JsonUtil.toJson(dataSet));
        String value = dataSet.getLabel();
        // 名称取 "(" 前的部分，括号中的内容作为单位
        String label = value.split("\\(")[0] + "=";

        float dataValue = e.getY();

        // Exact -100 and -50 are checked first and override every name rule.
        if (dataValue == -100) {
            contentView.setText(label + getContext().getString(R.string.cgqdx));
        } else if (dataValue == -50) {
            contentView.setText(label + getContext().getString(R.string.cmpdx));
        } else {
            // Names are matched with contains. Here yx is tested before s_llkg, so a name holding
            // both takes the yx branch.
            if (value.contains(getContext().getString(R.string.fx))) {
                contentView.setText(label + CompassDirections.getInstance(getContext()).getDirectionName(dataValue));
            } else if (value.contains(getContext().getString(R.string.yx))) {
                if (dataValue == 0) {
                    contentView.setText(label + getContext().getString(R.string.w));
                } else {
                    contentView.setText(label + getContext().getString(R.string.m2_y));
                }
            } else if (value.contains(getContext().getString(R.string.s_llkg))) {
                // Zero is not positive, so it gives m5_g.
                if (dataValue > 0) {
                    contentView.setText(label + getContext().getString(R.string.m5_k));
                } else {
                    contentView.setText(label + getContext().getString(R.string.m5_g));
                }
            } else if (value.contains(getContext().getString(R.string.xh))) {
                // 10 through 18 inclusive give l_; only values below 10 or above 18 change the
                // suffix.
                if (dataValue < 10) {
                    contentView.setText(label + dataValue + getContext().getString(R.string.c_));
                } else if (dataValue > 18) {
                    contentView.setText(label + dataValue + getContext().getString(R.string.yy_));
                } else {
                    contentView.setText(label + dataValue + getContext().getString(R.string.l_));
                }
            } else if (value.contains(getContext().getString(R.string.h_yl))) {
                String[] valueRo = value.split("\\(");
                String remarks = "";
                if (valueRo.length == 2) {
                    remarks = valueRo[1].replace(")", "");
                }
                contentView.setText(label + NumberFormatter.formatDecimal(e.getY()) + remarks);
            } else {
                String[] valueRo = value.split("\\(");
                String remarks = "";
                if (valueRo.length == 2) {
                    remarks = valueRo[1].replace(")", "");
                }
                contentView.setText(label + NumberFormatter.formatDecimal(e.getY()) + remarks);
            }

        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer division applies, so a width of 101 gives -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

package com.dorbevia.device.fragment.nsmart.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.nsmart.NsGetPlotDataTopic;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import com.base.ui.view.charting.highlight.Highlight;

import java.util.List;

import timber.log.Timber;

import numbers.NumberFormatter;

import com.base.ui.view.charting.utils.MPPointF;

/**
 * Popup showing the time and every shown series' value at the touched index. It is built only in
 * code with extra arguments, hence the suppression.
 */
@SuppressLint("ViewConstructor")
public class AcidMarkView extends MarkerView {
    public Context context;
    public final LinearLayout listContainer;
    public final LinearLayout parentLayout;
    public NsGetPlotDataTopic.DataBean plotData;
    public final TextView timeText;
    public List<String> timeLabels;
    public LineChart chart;

    public AcidMarkView(Context context, LineChart lineChart, NsGetPlotDataTopic.DataBean plotData, List<String> timeLabels) {
        super(context, R.layout.normal_markview_hsmart);
        this.context = context;
        this.chart = lineChart;
        this.plotData = plotData;
        this.timeLabels = timeLabels;
        listContainer = findViewById(R.id.linList);
        parentLayout = findViewById(R.id.lin_parent);
        timeText = findViewById(R.id.tvTime);
        Timber.e("HSmartSensorMarkerView");
    }
     @Override
     public void refreshContent(Entry e, Highlight highlight) {
         Timber.e("refreshContent");
         // With no data, it returns before super.refreshContent and the popup content stays
         // unchanged.
         if (plotData == null) {return;}// 如果没有数据，则不显示markView
         parentLayout.setVisibility(View.VISIBLE);
         listContainer.removeAllViews();

         // 获取各曲线数据序列
         List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
         // 选择当前点所属数据的集
         ILineDataSet currentSet = dataSets.get(highlight.getDataSetIndex());
         // 当前点在该数据集中的索引
         int index = currentSet.getEntryIndex(e);
         // 当前点对应的时间
         String timeLabel = timeLabels.get(index);
         timeText.setText(timeLabel);
         // 遍历所有数据集为每条曲线添加对应值
         for (ILineDataSet dataSet : dataSets) {
             Entry entryAtIndex = dataSet.getEntryForIndex(index);
             addEntryRow(entryAtIndex, dataSet);
         }
         super.refreshContent(e, highlight);
     }

    public final void addEntryRow(Entry entry, ILineDataSet dataSet) {
        TextView textView = new TextView(context);
        textView.setTextSize(14f);
        textView.setTextColor(getResources().getColor(R.color.white));
        // The row name is the label text before the jz string. Rows with an empty name are built
        // but not added.
        String dataName = dataSet.getLabel().split(getContext().getString(R.string.jz))[0];
        String gST = dataName+"=";
        float y = entry.getY();
       // -100 and -50 are shown with their own status strings instead of a number.
       if (y == -100f) {
           textView.setText(gST + getContext().getString(R.string.cgqdx));
       }else if (y == -50f) {
           textView.setText(gST + getContext().getString(R.string.cmpdx));
       }else {
           String unit = "";
           // Later matches override earlier ones, and pH rows have no unit.
           if(dataSet.getLabel().contains("EC")){
               unit = "mS/cm";
           }
           if(dataSet.getLabel().contains("PH")){
               unit = "";
           }
           if(dataSet.getLabel().contains(getContext().getString(R.string.lss))){
               unit = "m³/h";
           }
           textView.setText(gST + NumberFormatter.format(entry.getY()) + unit);
       }
       if(!dataName.equals("")) {
           listContainer.addView(textView);
       }
    }

    @Override
    public MPPointF getOffset() {
        // Centres the popup horizontally on the point and places it fully above.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

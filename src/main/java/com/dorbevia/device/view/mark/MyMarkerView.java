package com.dorbevia.device.view.mark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import e1.l_2;

import f1.d_2;

import java.text.DecimalFormat;

import o1.h_2;

import debug.DebugLog;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    public final TextView contentText;
    public final DecimalFormat decimalFormat;
    public final l_2 dataFormatter;

    public MyMarkerView(Context context, l_2 mDataFormatter) {
        super(context, R.layout.layout_markview);
        this.dataFormatter = mDataFormatter;
        contentText = findViewById(R.id.tvContent);
        // 构造具有指定模式的 DecimalFormat
        decimalFormat = new DecimalFormat("###.0");
    }


    @Override
    public void b(Entry e, d_2 highlight) {
        // Only logs the result of j(e) before the base refresh.
        DebugLog.print(dataFormatter.j(e) );
        super.b(e, highlight);
    }

    @Override
    public h_2 getOffset() {
        return new h_2(-(getWidth() / 2), -getHeight());
    }
}
